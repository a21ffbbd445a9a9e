/*
 * Loads the sample answers for one question and plays their voice recordings. initData first binds
 * PlayService, then builds an empty list shared by the adapter and the network callback, then
 * requests the answers by the "id" extra. The callback fills that same list in place. Row taps
 * drive playback through the service held in AppCache, using myPosition and type to decide between
 * restarting and stopping. onDestroy releases the binding made in initService, so initService must
 * run before it.
 */
package com.ralrirel.masterly.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.service.PlayService;
import com.ralrirel.masterly.service.PlayServiceConnection;
import com.ralrirel.masterly.ui.adapter.AskDetailAdapter;
import com.ralrirel.masterly.ui.bean.AskDetailBean;
import com.ralrirel.masterly.utils.AppCache;
import com.garriro.network.base.BaseMyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 询问详情
 */

public class AskDetailActivity extends BaseMyActivity{
    /**
     * Index of the row last tapped; -1 means no row has been tapped yet, so the first tap always
     * takes the new-row branch.
     */
    int myPosition=-1;
    /**
     * Flips between 0 and 1 on repeated taps of the same row, choosing whether that tap calls play
     * again or only stopPlayVoiceAnimation.
     */
    int type=0;
    @Override
    protected void initData() {
        // Bound before the list is built so the service can reach AppCache by the time a row is
        // tapped; taps are ignored until AppCache returns a service.
        initService();
        RecyclerView recyclerView = findViewById(R.id.rv_ask);
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(getString(R.string.sample_answer));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String id = getIntent().getStringExtra("id");
        // The adapter keeps this exact list, so the network callback must mutate it and not
        // replace it.
        final List<AskDetailBean> list=new ArrayList<>();
        final AskDetailAdapter askDetailAdapter = new AskDetailAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        recyclerView.setAdapter(askDetailAdapter);
        askDetailAdapter.setOnItemClickLister(new AskDetailAdapter.onItemClickLister() {

            @Override
            public void onItemClick(ImageView imageView, TextView textView, String path, int position) {
                if (AppCache.getPlayService() != null) {
                    // Trace: the first tap on row 2 plays it and sets type 0. A second tap while
                    // the service is playing takes the inner else, stops the animation and sets
                    // type 1. A third tap, still playing, plays again and resets type 0.
                    if (myPosition == position) {
                        if (!AppCache.getPlayService().isPlaying()) {
                            myPosition = position;
                            if (type <= 0) {
                                // The service is given this row's icon and label before stopping
                                // and playing, so the animation follows the tapped row.
                                AppCache.getPlayService().setImageView(imageView, textView);
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                AppCache.getPlayService().play(path, list.get(position).getRecording_sec(), true);
                                type += 1;
                            } else {
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                type -= 1;
                            }
                        } else {
                            if (type > 0) {
                                AppCache.getPlayService().setImageView(imageView, textView);
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                AppCache.getPlayService().play(path, list.get(position).getRecording_sec(), true);
                                type -= 1;
                            } else {
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                type += 1;
                            }
                        }
                    } else {
                        // A different row always starts fresh playback and resets the toggle
                        // counter to 0.
                        myPosition = position;
                        AppCache.getPlayService().setImageView(imageView, textView);
                        AppCache.getPlayService().stopPlayVoiceAnimation();
                        AppCache.getPlayService().play(path, list.get(position).getRecording_sec(), true);
                        type = 0;
                    }
                }
            }
        });
        // Runs on an IO thread and delivers on the main thread; handleResult unwraps the server
        // response into the bean list.
        WanService.askDetail(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<AskDetailBean>>() {
                    @Override
                    public void _onNext(List<AskDetailBean> userInfoBean) {
                        list.clear();
                        list.addAll(userInfoBean);
                        askDetailAdapter.notifyDataSetChanged();
                        // The empty-state view is only ever shown, never hidden again, since this
                        // callback runs once per screen.
                        if (list.size() == 0) {
                            findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                        }
                    }
                });



    }

    private PlayServiceConnection mPlayServiceConnection;

    /**
     * The connection is kept in a field because unbindService in onDestroy needs the same
     * instance.
     */
    private void initService() {
        Intent intent =   new Intent();
        intent.setClass(mContent, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(intent,mPlayServiceConnection, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_ask_detail;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reads the service's isPlaying field directly and calls stopPlayVoiceAnimation2 when
        // leaving the foreground, so a recording does not keep animating off screen.
        if (AppCache.getPlayService().isPlaying) {
            AppCache.getPlayService().stopPlayVoiceAnimation2();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppCache.getPlayService().isPlaying) {
            AppCache.getPlayService().stopPlayVoiceAnimation2();
        }
        // Matches the bindService call in initService; it runs after the playback cleanup above.
        unbindService(mPlayServiceConnection);
    }
}
