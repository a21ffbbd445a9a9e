/*
 * Searches topics by keyword and plays their recordings. A search starts from the search icon, the
 * Enter key or a pull-down refresh, always with page 0. netWork fetches a page and refills
 * topicList, the list the on-screen UserCorpusAdapter also holds, so clearing, appending and
 * notifying it is all a refresh takes. Item taps drive playback through PlayService and
 * PlayTeacherService, which initData binds before anything else and onDestroy unbinds. Child-view
 * taps open a topic's detail, or report a share to the server and build a share image for one of
 * four targets.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.ralrirel.masterly.ui.login.activity.LoginActivity;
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
import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * Everything runs on the main thread except the image loading started in initShareImage, which
 * writes the bitmap fields from a worker thread.
 */
public class StudentSoSoActivity extends BaseMyActivity {


    private RelativeLayout rlSoSO;
    private TextView tv_name;
    private EditText etSoso;
    private LinearLayout noData;
    private SmartRefreshLayout refreshLayouts;
    private RecyclerView recyclerView;
    private UserCorpusAdapter adapter;

    /**
     * Every search trigger sets this to 0; load-more never advances it, so only the first page is
     * ever requested.
     */
    private int mPage;
    /**
     * The same list object is handed to the list adapter in initRecyclerView, so changes here show
     * after notifyDataSetChanged.
     */
    private List<StudentCorusBean.TopicsBean> topicList = new ArrayList<>();
    /**
     * Holds just the one topic being shared, as the data source of the adapter built in
     * initShareImage; cleared on each call.
     */
    private List<StudentCorusBean.TopicsBean> shareList = new ArrayList<>();
    public long lastClickTime = 0;
    /**
     * Target code sent to the share endpoint: 1 WeChat chat, 2 WeChat Moments, 3 QQ, 4 QZone; -1
     * until the first share.
     */
    private int shareType = -1;
    private Bitmap bitmap;
    private Bitmap mBitmap;
    private List<Bitmap> bitmapList;
    private Bitmap mBitmapHead;
    private AlertDialog dialog;
    private ProgressDialog dialog1;
    private Timer timers = null;

    @Override
    protected void initData() {
        // The bindings start before the views are wired, and item taps do nothing until both
        // services are reachable through AppCache and AppTeacherCache.
        initService();
        initServiceTeacher();
        noData = findViewById(R.id.ll_no_data);
        recyclerView = findViewById(R.id.rv_refash);
        etSoso = findViewById(R.id.tv_yl_soso);
        tv_name = findViewById(R.id.tv_name);
        rlSoSO = findViewById(R.id.rl_soso);
        tv_name.setText("Masterly");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayouts = findViewById(R.id.refash_user_corus);
        //初始化适配器
        try {
            initRecyclerView();
        } catch (Exception e) {

        }


        // Registering a listener makes the view clickable, so taps on this search bar are consumed
        // here and do nothing.
        rlSoSO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //下拉刷新
        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed at once rather than when the response arrives;
                // with an empty field no request is made at all.
                refreshlayout.finishRefresh();
                if (!TextUtils.isEmpty(etSoso.getText().toString().trim())) {
                    mPage = 0;
                    netWork(mPage, etSoso.getText().toString().trim());
                }
            }
        });

        //上啦加载
        refreshLayouts.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only closes the indicator; no further page is fetched.
                refreshlayout.finishLoadmore();
            }
        });

        //点击搜索按钮搜索
        findViewById(R.id.ivs_soso).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etSoso.getText().toString().trim())) {
                    mPage = 0;
                    netWork(mPage, etSoso.getText().toString().trim());
                }
            }
        });

        //点击软件盘上回车键搜索
        etSoso.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press from searching twice, once for the
                // press and once for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)//监听Enter 事件
                {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(etSoso.getText().toString().trim())) {
                        mPage = 0;
                        netWork(mPage, etSoso.getText().toString().trim());
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(etSoso.getText().toString())) {
                    }
                }
                // Returning false leaves the key to the EditText's own handling, so typing and
                // deleting still work.
                return false;
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_student_corpus_soso;
    }

    /** Both bindings are released in onDestroy. */
    private PlayServiceConnection mPlayServiceConnection;
    private PlayServiceTeacherConnection mPlayServiceTeacherConnection;

    private void initService() {
        Intent intent = new Intent();
        intent.setClass(mContent, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE starts the service if it isn't running; the connection object is kept
        // so onDestroy can unbind it.
        mContent.bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initServiceTeacher() {
        Intent intent = new Intent();
        intent.setClass(mContent, PlayTeacherService.class);
        mPlayServiceTeacherConnection = new PlayServiceTeacherConnection();
        mContent.bindService(intent, mPlayServiceTeacherConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Toggle counter for repeated taps on the same item; it is reset to 0 whenever a different
     * item starts playing.
     */
    int type = 0;
    /**
     * Position of the item last tapped; -1 means none, so the first tap always takes the
     * different-item path.
     */
    int myPosition = -1;

    private void initRecyclerView() {
        rlSoSO = findViewById(R.id.rl_soso);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        // The list is passed by reference, so the adapter and netWork share it.
        adapter = new UserCorpusAdapter(true, topicList, mActivity, true);
        recyclerView.setAdapter(adapter);
        mPage = 0;

        adapter.setOnItemClickLister(new UserCorpusAdapter.onItemClickLister() {
            @Override
            public void onItemClick(ImageView imageView, TextView textView, String path, int position) {
                // Taps arriving before both service connections are in place are dropped without
                // any action.
                if (AppCache.getPlayService() != null && AppTeacherCache.getPlayService() != null) {
                    // Each tap replaces the adapter's item-event listener with one that does
                    // nothing.
                    adapter.setOnItemEventLister(new UserCorpusAdapter.onItemEventLister() {
                        @Override
                        public void onItemEvent(int position) {
                        }
                    });
                    // Example: tap item 3 (myPosition -1) and it plays with type 0. Tap it again
                    // while playing: type 0 stops both animations and type becomes 1. Tap once
                    // more after playback has stopped: type 1 only stops animations and drops to
                    // 0. A further tap then plays again and raises type to 1.
                    if (myPosition == position) {  //相等
                        if (!AppCache.getPlayService().isPlaying()) {  //不播放
                            //相等
                            myPosition = position;
                            // With type above 0 and nothing playing, the tap stops the animations
                            // without replaying.
                            if (type > 0) {

                                AppCache.getPlayService().stopPlayVoiceAnimation();  //普通
                                //老师自己
                                if (PlayTeacherService.isPlaying) {
                                    AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                type--;
                            } else {
                                AppCache.getPlayService().setImageView(imageView, textView);
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                if (PlayTeacherService.isPlaying) {
                                    AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                                type++;
                            }
                        } else {
                            // Here the service is still playing: type above 0 restarts the same
                            // recording from the start, otherwise playback animation on both
                            // services is stopped.
                            if (type > 0) {
                                AppCache.getPlayService().setImageView(imageView, textView);
                                AppCache.getPlayService().stopPlayVoiceAnimation();  //普通
                                //老师自己
                                if (PlayTeacherService.isPlaying) {
                                    AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                                type--;
                            } else {
                                AppCache.getPlayService().stopPlayVoiceAnimation();
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                                type++;
                            }

                        }
                        //不相等
                    } else {
                        // A new item always takes over: its icon and text are handed to the
                        // service, any running animation is stopped, and its recording is played
                        // with the duration from the topic.
                        myPosition = position;
                        AppCache.getPlayService().setImageView(imageView, textView);
                        AppCache.getPlayService().stopPlayVoiceAnimation();
                        if (PlayTeacherService.isPlaying) {
                            AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                        }
                        AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                        // Reset so the next tap on this same item counts from 0.
                        type = 0;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // An empty stored user_id counts as logged out, and every child-view tap then
                // opens the login screen instead.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
                    startAct(LoginActivity.class);
                } else {
                    // The tapped view is identified by comparing it with the view the adapter
                    // holds for each child id at position i.
                    if (view == adapter.getViewByPosition(recyclerView, i, R.id.rl_share_friends)) {
                        shareType = 2;
                        shareTypes(topicList.get(i).getId(), 1, shareType);
                        mBitmap = initShareImage(WechatMoments.NAME, i);
                    } else if (view == adapter.getViewByPosition(recyclerView, i, R.id.ll_item_corpus_content)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", topicList.get(i).getId() + "");
                        startAct(AskDetailActivity.class, bundle);
                    } else if (view == adapter.getViewByPosition(recyclerView, i, R.id.rl_share_wx)) {
                        mBitmap = initShareImage(Wechat.NAME, i);
                        shareType = 1;
                        shareTypes(topicList.get(i).getId(), 1, shareType);
                    } else if (view == adapter.getViewByPosition(recyclerView, i, R.id.rl_more_share)) {
                        // The dialog reports the chosen target by its platform name; each branch
                        // builds the share image, sets shareType and reports the share, the same
                        // as the direct buttons.
                        UMShareDialog shareDialog = UMShareDialog.newInstance();
                        shareDialog.setListener(new UMShareDialog.ItemClickListener() {
                            @Override
                            public void onItemClick(String whereItShare) {
                                if (Wechat.NAME.equals(whereItShare)) {
                                    mBitmap = initShareImage(Wechat.NAME, i);
                                    shareType = 1;
                                    shareTypes(topicList.get(i).getId(), 1, shareType);
                                } else if (WechatMoments.NAME.equals(whereItShare)) {
                                    mBitmap = initShareImage(WechatMoments.NAME, i);
                                    shareType = 2;
                                    shareTypes(topicList.get(i).getId(), 1, shareType);
                                } else if (QQ.NAME.equals(whereItShare)) {
                                    mBitmap = initShareImage(QQ.NAME, i);
                                    shareType = 3;
                                    shareTypes(topicList.get(i).getId(), 1, shareType);
                                } else if (QZone.NAME.equals(whereItShare)) {
                                    mBitmap = initShareImage(QZone.NAME, i);
                                    shareType = 4;
                                    shareTypes(topicList.get(i).getId(), 1, shareType);
                                }
                            }
                        });

                        shareDialog.show(getSupportFragmentManager(), "share_dialog");
                    }
                }

            }
        });

    }


    /**
     * Page 0 replaces the list; any other page appends. The sticky "sosokey" event is posted only
     * for non-empty results and carries keyword, the trimmed text that was searched.
     */
    private void netWork(int page, String keyword) {
        // The request runs on an io thread and the result arrives on the main thread, after
        // RxResultHelper has unwrapped the server response.
        WanService.getCorus(page, keyword)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<StudentCorusBean>() {
                    @Override
                    public void _onNext(StudentCorusBean studentCorusBean) {
                        // For page 0, dismiss runs and the old results are cleared before the new
                        // ones are added.
                        if (page == 0) {
                            dismiss();
                            topicList.clear();
                        }
                        if (studentCorusBean.getTopics().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            EventData eventData = new EventData();
                            eventData.setKey("sosokey");
                            eventData.setValue1(keyword);
                            EventBus.getDefault().postSticky(eventData);
                            noData.setVisibility(View.GONE);
                        }

                        topicList.addAll(studentCorusBean.getTopics());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                    }
                });
    }

    /**
     * Same handling as the keyword version, but the request carries only the page and the posted
     * event reads its keyword from the input field when the response arrives.
     */
    private void netWork(int page) {
        WanService.getCorus(page)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<StudentCorusBean>() {
                    @Override
                    public void _onNext(StudentCorusBean studentCorusBean) {
                        if (page == 0) {
                            dismiss();
                            topicList.clear();
                        }
                        if (studentCorusBean.getTopics().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            EventData eventData = new EventData();
                            eventData.setKey("sosokey");
                            eventData.setValue1(etSoso.getText().toString().trim());
                            EventBus.getDefault().postSticky(eventData);
                            noData.setVisibility(View.GONE);
                        }

                        topicList.addAll(studentCorusBean.getTopics());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                    }
                });
    }


    private Bitmap initShareImage(String share, int i) {

        // Marks the chosen topic for sharing; since it is the same object as in topicList, the
        // flag stays set on the list item afterwards.
        shareList.clear();
        StudentCorusBean.TopicsBean topicsBean = topicList.get(i);
        topicsBean.setShare(true);
        shareList.add(topicsBean);
        View viewShare = View.inflate(mContent, R.layout.dialog_share, null);
        RecyclerView shareListView = viewShare.findViewById(R.id.rv_share);
        CircleImageView headShare = viewShare.findViewById(R.id.head_share);
        TextView tvShare = viewShare.findViewById(R.id.tv_name_share);
        tvShare.setText(topicsBean.getName());
        shareListView.setLayoutManager(new LinearLayoutManager(mContent));
        UserCorpusAdapter shareAdapter = new UserCorpusAdapter(true, shareList, mActivity);
        shareListView.setAdapter(shareAdapter);
        // Fresh per call, with one slot per teacher filled by the worker thread.
        bitmapList = new ArrayList<>();
        bitmapList.clear();
        bitmap = null;
        mBitmap = null;
        mBitmapHead = null;
        // Glide's get() blocks until the image is loaded, which is why the loading happens on a
        // separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
//                为照片赋值
                if (TextUtils.isEmpty(topicsBean.getPicture_url())) {
                    bitmap = null;
                } else {
                    try {
                        Bitmap picture = Glide.with(mContent)
                                .load(topicsBean.getPicture_url())
                                .asBitmap()
                                .into(800, 300)
                                .get();
                        if (picture != null) {
                            bitmap = picture;
                        } else {
                            bitmap = null;
                        }
                        // The portrait URL comes from the value stored under "portrait", and the
                        // image is requested at 800 by 300 like the topic picture.
                        Bitmap portrait = Glide.with(mContent)
                                .load(SPUtils.getInstance().getString("portrait"))
                                .asBitmap()
                                .into(800, 300)
                                .get();
                        if (portrait != null) {
                            mBitmapHead = portrait;
                        } else {
                            mBitmapHead = null;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        mBitmapHead = null;
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        mBitmapHead = null;
                    }
                }

                // A null is added for an empty URL or a failed load, so each index in bitmapList
                // still matches the teacher at that index.
                for (int j = 0; j < topicsBean.getTeachers().size(); j++) {
                    if (TextUtils.isEmpty(topicsBean.getTeachers().get(j).getPortrait())) {
                        bitmapList.add(null);
                    } else {
                        try {
                            Bitmap teacherPortrait = Glide.with(mContent)
                                    .load(topicsBean.getTeachers().get(j).getPortrait())
                                    .asBitmap()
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
                // The loaded bitmaps, the share target name and the topic are passed on here to
                // ImageUtils, which works on the main list's RecyclerView.
                ImageUtils.getRecyclerItemsToBitmap(share, mActivity, recyclerView, topicsBean, bitmap, bitmapList, mBitmapHead);
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Returns as soon as the thread is started, without waiting for any image to load.
        return mBitmap;
    }


    /**
     * Reports a share of topic topics_id to the server, always with share_type 1 from this screen
     * and the target code in type; the reply is ignored.
     */
    private void shareTypes(int topics_id, int share_type, int type) {
        WanService.share(topics_id, share_type, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onNext(String s) {
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The static playing flags are checked first, so the animation-stop calls are made only
        // when a service reports playback.
        if (PlayService.isPlaying) {
            AppCache.getPlayService().stopPlayVoiceAnimation2();
        }
        if (PlayTeacherService.isPlaying) {
            AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same check as in onStop, for when the activity is destroyed without an earlier stop. The
        // bindings and the list adapter's bus registration end with the screen.
        if (PlayService.isPlaying) {
            AppCache.getPlayService().stopPlayVoiceAnimation2();
        }
        if (PlayTeacherService.isPlaying) {
            AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
        }
        mContent.unbindService(mPlayServiceConnection);
        mContent.unbindService(mPlayServiceTeacherConnection);
        EventBus.getDefault().unregister(adapter);
    }


}
