/*
 * Shows a paged list of recorded topics for the theme id passed in the launching intent. Each page
 * is fetched through WanService.getCorusDetail and appended to topicList, which backs a
 * UserCorpusAdapter. Pull-to-refresh restarts at page 0 and load-more asks for the next page.
 * initData binds two playback services that onDestroy unbinds, and taps on an item's audio toggle
 * playback through AppCache's service while stopping the teacher service's animation. While the
 * activity is started, sticky EventData events keyed "AppCache" set the current playing position.
 * Share taps build an offscreen share layout, load its images on a worker thread, and hand the
 * result to ImageUtils.
 */
package com.ralrirel.masterly.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.service.PlayService;
import com.ralrirel.masterly.service.PlayServiceConnection;
import com.ralrirel.masterly.service.PlayServiceTeacherConnection;
import com.ralrirel.masterly.service.PlayTeacherService;
import com.ralrirel.masterly.ui.adapter.UserCorpusAdapter;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.ralrirel.masterly.ui.utils.ImageUtils;
import com.ralrirel.masterly.ui.widget.UMShareDialog;
import com.ralrirel.masterly.utils.AppCache;
import com.ralrirel.masterly.utils.AppTeacherCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.network.base.BaseMyActivity;
import com.garriro.network.utils.EventData;
import com.garriro.network.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortDetailActivity extends BaseMyActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list shared by reference with the page adapter; adapter positions index straight
     * into it, so every change must be followed by notifyDataSetChanged.
     */
    private List<StudentCorusBean.TopicsBean> topicList = new ArrayList<>();
    private RelativeLayout rlSoSO;
    private SmartRefreshLayout refreshLayouts;
    /**
     * Zero-based page index: refresh sets it to 0, and load-more increments it before requesting,
     * so after page 2 the next load-more asks for page 3.
     */
    private int mPage;
    private LinearLayout ll_no_data;
    private RelativeLayout rlBack;
    private TextView tv_name;
    private String theme_id;
    private UserCorpusAdapter adapter;
    /**
     * Holds only the one topic being shared; initShareImage clears it on every call.
     */
    private List<StudentCorusBean.TopicsBean> shareList = new ArrayList<>();
    private Bitmap mBitmap;
    private ProgressDialog dialog1;
    public long lastClickTime = 0;
    private Bitmap bitmap;
    private Bitmap bitmapHead;
    private List<Bitmap> bitmapList;
    private int shareType = -1;
    private AlertDialog dialog;

    /**
     * 定位
     */
    int myPosition = -1;

    @Override
    protected void onStart() {
        super.onStart();
        // Because the subscriber is sticky, the last posted EventData is delivered as soon as
        // registration happens here, so myPosition can change before any tap.
        EventBus.getDefault().register(this);
    }

    /**
     * Ignores null events and any key other than "AppCache"; runs on the main thread, the same
     * thread as the tap handler that reads myPosition.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null && "AppCache".equals(event.getKey())) {
            myPosition = event.getValue();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reads each service's isPlaying field and stops only the animation of a service that is
        // playing when the activity stops.
        if (AppTeacherCache.getPlayService().isPlaying) {
            AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
        }
        if (AppCache.getPlayService().isPlaying) {
            AppCache.getPlayService().stopPlayVoiceAnimation2();
        }
        // Balances the register call in onStart, so the sticky subscription only exists while the
        // activity is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both connections are created in initData, so these unbind calls depend on initData
        // having run first.
        unbindService(mPlayServiceConnection);
        unbindService(mPlayServiceTeacherConnection);
    }

    private PlayServiceConnection mPlayServiceConnection;
    private PlayServiceTeacherConnection mPlayServiceTeacherConnection;

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running. Both bindings are
     * released in onDestroy.
     */
    private void initService() {
        Intent intent = new Intent();
        intent.setClass(mContent, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same binding as initService but for PlayTeacherService; its connection is kept in its own
     * field so onDestroy can unbind it separately.
     */
    private void initServiceTeacher() {
        Intent intent = new Intent();
        intent.setClass(mContent, PlayTeacherService.class);
        mPlayServiceTeacherConnection = new PlayServiceTeacherConnection();
        bindService(intent, mPlayServiceTeacherConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void initData() {
        //初始化语音播放服务
        initService();
        initServiceTeacher();

        recyclerView = findViewById(R.id.rv_refash);
        rlSoSO = findViewById(R.id.rl_soso);
        ll_no_data = findViewById(R.id.ll_no_data);
        rlBack = findViewById(R.id.rl_back);
        tv_name = findViewById(R.id.tv_name);
        // Sent with every page request; getStringExtra gives null when the extra is absent.
        theme_id = getIntent().getStringExtra("theme_id");
        tv_name.setText(getIntent().getStringExtra("title"));
        refreshLayouts = findViewById(R.id.refash_user_corus);
        // initRecyclerView also sends the first page request; any exception from it is swallowed,
        // leaving an empty list with no message.
        try {
            initRecyclerView();
        } catch (Exception e) {
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlSoSO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed right away rather than when the response arrives;
                // resetting mPage to 0 makes netWork clear the list before adding the results.
                refreshlayout.finishRefresh();
                mPage = 0;
                netWork(mPage);
                // Turns load-more back on after a refresh.
                refreshLayouts.setLoadmoreFinished(false);
            }
        });

        refreshLayouts.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Results of this request are appended after the items already shown.
                refreshlayout.finishLoadmore();
                mPage++;
                netWork(mPage);
            }
        });


    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sort_detail;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        // The adapter holds the same topicList instance, so netWork's clear and addAll show up
        // after notifyDataSetChanged.
        adapter = new UserCorpusAdapter(topicList, mActivity);
        recyclerView.setAdapter(adapter);

        netWork(0);

        // Toggle logic keyed on myPosition and the type counter. Trace for item 3 with myPosition
        // -1: first tap takes the last branch, plays and sets type 0; a second tap while playing
        // (type 0) stops the animation and sets type 1; a third tap while still playing takes the
        // type > 0 branch, plays again and sets type back to 0.
        adapter.setOnItemClickLister(new UserCorpusAdapter.onItemClickLister() {
            @Override
            public void onItemClick(final ImageView ivAudio, final TextView tvDuration, final String path, int position) {
                if (AppCache.getPlayService() != null) {
                    // Replaces the item-event listener with an empty one on every tap.
                    adapter.setOnItemEventLister(new UserCorpusAdapter.onItemEventLister() {
                        @Override
                        public void onItemEvent(int times) {
                        }
                    });
                    if (myPosition == position) {//同一个录音点击
                        // The branch depends on whether AppCache's service is currently playing as
                        // well as on type.
                        if (!AppCache.getPlayService().isPlaying()) {
                            myPosition = position;
                            if (type <= 0) {//播
                                AppCache.getPlayService().setImageView(ivAudio, tvDuration);
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                if (AppTeacherCache.getPlayService().isPlaying) {
                                    AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                // The duration passed to play comes from the item at the tapped
                                // position in topicList.
                                AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                                type++;
                            } else {//暂停操作
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                if (AppTeacherCache.getPlayService().isPlaying) {
                                    AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                type--;
                            }
                        } else if (type > 0) {
                            AppCache.getPlayService().setImageView(ivAudio, tvDuration);
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                            if (AppTeacherCache.getPlayService().isPlaying) {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                            }
                            AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                            type--;
                        } else {
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                            if (AppTeacherCache.getPlayService().isPlaying) {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                            }
                            type++;
                        }
                    } else {
                        // A different item becomes current; type is reset to 0 so the same-item
                        // toggle starts fresh for it.
                        myPosition = position;
                        AppCache.getPlayService().setImageView(ivAudio, tvDuration);
                        AppCache.getPlayService().stopPlayVoiceAnimation();
                        if (AppTeacherCache.getPlayService().isPlaying) {
                            AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                        }
                        AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                        type = 0;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tells the action apart by comparing the clicked view with the child views of
                // known ids at that adapter position.
                if (view == adapter.getViewByPosition(recyclerView, position, R.id.rl_share_friends)) {//朋友圈
                    mBitmap = initShareImage(WechatMoments.NAME, position);
                } else if (view == adapter.getViewByPosition(recyclerView, position, R.id.ll_item_corpus_content)) {//详情
                    Bundle bundle = new Bundle();
                    // The topic id is passed to AskDetailActivity as a string under the key "id".
                    bundle.putString("id", topicList.get(position).getId() + "");
                    startAct(AskDetailActivity.class, bundle);
                } else if (view == adapter.getViewByPosition(recyclerView, position, R.id.rl_share_wx)) {//微信
                    mBitmap = initShareImage(Wechat.NAME, position);
                } else if (view == adapter.getViewByPosition(recyclerView, position, R.id.rl_more_share)) {//分享
                    UMShareDialog shareDialog = UMShareDialog.newInstance();
                    shareDialog.setListener(new UMShareDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(String shareMedia) {
                            if (Wechat.NAME.equals(shareMedia)) {
                                mBitmap = initShareImage(Wechat.NAME, position);
                            } else if (WechatMoments.NAME.equals(shareMedia)) {
                                mBitmap = initShareImage(WechatMoments.NAME, position);
                            } else if (QQ.NAME.equals(shareMedia)) {
                                mBitmap = initShareImage(QQ.NAME, position);
                            } else if (QZone.NAME.equals(shareMedia)) {
                                mBitmap = initShareImage(QZone.NAME, position);
                            }
                        }
                    });
                    shareDialog.show(getSupportFragmentManager(), "share_dialog");
                }
            }
        });
    }


    /**
     * Page 0 replaces the list and decides whether the no-data view shows; later pages only
     * append, so an empty later page changes nothing on screen.
     */
    private void netWork(final int page) {
        WanService.getCorusDetail(page, theme_id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<StudentCorusBean>() {
                    @Override
                    public void _onNext(StudentCorusBean studentCorusBean) {
                        // Example: a refresh returning 3 topics clears the list, hides the no-data
                        // view and then adds those 3.
                        if (page == 0) {
                            topicList.clear();
                            if (studentCorusBean.getTopics().size() > 0) {
                                ll_no_data.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                        if (studentCorusBean.getTotal_count() < 5) {
                        }
                        topicList.addAll(studentCorusBean.getTopics());
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * Counter for repeated taps on the same item in the click handler; set to 0 whenever a
     * different item is tapped.
     */
    int type = 0;

    /**
     * Builds the dialog_share layout with its own adapter over shareList and the topic's name,
     * then loads the topic picture, the user portrait and each teacher portrait on a worker thread
     * before calling ImageUtils with the share platform name.
     */
    private Bitmap initShareImage(String share, int position) {
        shareList.clear();
        StudentCorusBean.TopicsBean topicsBean = topicList.get(position);
        // The flag is set on the same object held in topicList, so the page item stays marked as
        // shared.
        topicsBean.setShare(true);
        shareList.add(topicsBean);
        View viewShare = View.inflate(mContent, R.layout.dialog_share, null);

        RecyclerView shareListView = viewShare.findViewById(R.id.rv_share);
        CircleImageView headShare = viewShare.findViewById(R.id.head_share);
        TextView tvShare = viewShare.findViewById(R.id.tv_name_share);
        tvShare.setText(topicsBean.getName());
        shareListView.setLayoutManager(new LinearLayoutManager(mContent));
        UserCorpusAdapter shareAdapter = new UserCorpusAdapter(shareList, mActivity);
        shareListView.setAdapter(shareAdapter);
        // Image fields are reset before the worker starts, so results from an earlier share are
        // not reused.
        bitmapList = new ArrayList<>();
        bitmapList.clear();
        bitmap = null;
        bitmapHead = null;
        mBitmap = null;

        // Glide's get() blocks until the image is ready, so all loads run on this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The user portrait is only loaded when the topic has a picture URL; with an empty
                // URL both bitmap and bitmapHead stay null from the reset above.
                if (TextUtils.isEmpty(topicsBean.getPicture_url())) {
                    bitmap = null;
                } else {
                    try {
                        // Loaded at 800 by 300; asBitmap is needed for get() to yield a Bitmap.
                        final Bitmap picture = Glide.with(mContent)
                                .load(topicsBean.getPicture_url())
                                .asBitmap() //必须
                                .into(800, 300)
                                .get();
                        if (picture != null) {
                            bitmap = picture;
                        } else {
                            bitmap = null;
                        }

                        // The portrait URL is read from SPUtils under the key "portrait".
                        final Bitmap portrait = Glide.with(mContent)
                                .load(SPUtils.getInstance().getString("portrait"))
                                .asBitmap() //必须
                                .into(800, 300)
                                .get();

                        if (portrait != null) {
                            bitmapHead = portrait;
                        } else {
                            bitmapHead = null;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        bitmapHead = null;
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        bitmapHead = null;
                    }
                }

                // Adds exactly one entry per teacher, null for an empty URL or a failed load, so
                // indices match getTeachers(); teachers [a with URL, b without] give [a's bitmap,
                // null].
                for (int i = 0; i < topicsBean.getTeachers().size(); i++) {
                    if (TextUtils.isEmpty(topicsBean.getTeachers().get(i).getPortrait())) {
                        bitmapList.add(null);
                    } else {
                        try {
                            // Teacher portraits are loaded at 300 by 300.
                            final Bitmap teacherPortrait = Glide.with(mContent)
                                    .load(topicsBean.getTeachers().get(i).getPortrait())
                                    .asBitmap() //必须
                                    .into(300, 300)
                                    .get();
                            if (teacherPortrait != null) {
                                bitmapList.add(teacherPortrait);
                            } else {
                                bitmapList.add(null);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            bitmapList.add(null);
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            bitmapList.add(null);
                        }
                    }
                }

                // This passes the page list, not the share view's list.
                ImageUtils.getRecyclerItemsToBitmap(share, mActivity, recyclerView, topicsBean, bitmap, bitmapList, bitmapHead);

                try {
                    // Keeps the worker alive for 1500 ms after the handoff; an interrupt is only
                    // logged.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        return mBitmap;
    }

}
