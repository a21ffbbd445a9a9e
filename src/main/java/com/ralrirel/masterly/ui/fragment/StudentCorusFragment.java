/*
 * Shows a paged, pull-to-refresh list of student topics, plays their voice recordings through two
 * bound playback services, and builds share images for social platforms. initData binds both
 * services, wires the search entry and the refresh and load-more listeners, then initRecyclerView
 * attaches the adapter and requests page 0 through netWork, which replaces topicList on page 0 and
 * appends on later pages. Item taps start or stop playback based on the shared myPosition and type
 * fields. Child clicks open the detail screen or start a share, which reports the share through
 * shareTypes and renders images on a background thread in initShareImage. Sticky EventBus events,
 * received between onStart and onStop, reload the list after login or move myPosition.
 */
package com.ralrirel.masterly.ui.fragment;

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
import com.ralrirel.masterly.ui.activity.AskDetailActivity;
import com.ralrirel.masterly.ui.activity.StudentSoSoActivity;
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
import com.garriro.network.base.BaseMyFragment;
import com.garriro.network.utils.DialogUtils;
import com.garriro.network.utils.EventData;
import com.garriro.network.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentCorusFragment extends BaseMyFragment {


    /**
     * The adapter holds this list by reference, so netWork's clear and addAll show up after
     * notifyDataSetChanged. Item positions from the adapter index straight into it.
     */
    private List<StudentCorusBean.TopicsBean> topicList = new ArrayList<>();
    private RecyclerView recyclerView;
    private UserCorpusAdapter adapter;
    /**
     * Reset to 0 by refresh, by initRecyclerView and by the login event. Load-more increments it
     * before the login check, so a load-more with no user still advances the page.
     */
    private int mPage;
    private SmartRefreshLayout refreshLayouts;
    /**
     * Holds only the topic being shared, as a one-item list for the share layout's adapter.
     */
    private List<StudentCorusBean.TopicsBean> shareList = new ArrayList<>();
    private RelativeLayout rlSoSO;
    private AlertDialog dialog;
    private ProgressDialog dialog1;
    public long lastClickTime = 0;
    private Bitmap mBitmap, mBitmapHead;
    /**
     * Set to 1 for Wechat, 2 for WechatMoments, 3 for QQ and 4 for QZone before it is passed to
     * shareTypes.
     */
    private int shareType = -1;
    private Timer timers = null;
    /**
     * Toggle counter for repeated taps on the same item. It is reset to 0 whenever a different
     * item starts playing.
     */
    int type = 0;
    /**
     * Adapter position of the item last started, or -1 before any tap. The "AppCache" sticky event
     * can also overwrite it.
     */
    int myPosition = -1;
    private Bitmap bitmap;
    /**
     * Teacher portraits in the same order as the topic's teachers, with null wherever a portrait
     * is empty or fails to load.
     */
    private List<Bitmap> bitmapList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_student_corpus;
    }

    @Override
    protected void initData() {
        initService();
        initServiceTeacher();
        // The indicator opened by show() is closed by dismiss() in netWork, either when the page-0
        // result arrives or on any error.
        show();
        recyclerView = mView.findViewById(R.id.rv_refash);
        rlSoSO = mView.findViewById(R.id.rl_soso);
        refreshLayouts = mView.findViewById(R.id.refash_user_corus);
        // Any exception thrown from initRecyclerView is swallowed, so the search and refresh
        // listeners below are still attached.
        try {
            initRecyclerView();
        } catch (Exception e) {

        }

        rlSoSO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user_id is treated as logged out and sends the tap to
                // LoginActivity instead of the search screen.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
                    startAct(LoginActivity.class);
                } else {
                    startAct(StudentSoSoActivity.class);
                }
            }
        });

        refreshLayouts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends at once, and the list is replaced later when
                // netWork's page-0 result arrives. Re-enabling load-more afterwards allows paging
                // again after a refresh.
                refreshlayout.finishRefresh();
                mPage = 0;
                netWork(mPage);
                refreshLayouts.setLoadmoreFinished(false);
            }
        });

        refreshLayouts.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();//结束动画
                mPage++;
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
                    // A logged-out user gets a login prompt instead of a new page. Both buttons
                    // dismiss it, and the enter button also opens LoginActivity.
                    View view = View.inflate(mContext, R.layout.pop_login_go, null);
                    final AlertDialog dialog = DialogUtils.defultCenter1(getActivity(), view);
                    TextView enter = view.findViewById(R.id.tv_open_vip);
                    TextView esc = view.findViewById(R.id.tv_escs);
                    esc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            startAct(LoginActivity.class);
                        }
                    });
                } else {
                    netWork(mPage);
                }
            }
        });
    }

    /** Both bindings are released in onDestroy. */
    private PlayServiceConnection mPlayServiceConnection;
    private PlayServiceTeacherConnection mPlayServiceTeacherConnection;

    private void initService() {
        //启动服务
        Intent intent = new Intent();
        intent.setClass(mContext, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if it is not running. The connection object is kept
        // so the same instance can be passed to unbindService.
        mContext.bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initServiceTeacher() {
        //启动服务
        Intent intent = new Intent();
        intent.setClass(mContext, PlayTeacherService.class);
        mPlayServiceTeacherConnection = new PlayServiceTeacherConnection();
        mContext.bindService(intent, mPlayServiceTeacherConnection, Context.BIND_AUTO_CREATE);
    }

    private void initRecyclerView() {
        // This is the same view initData already looked up, fetched again here.
        rlSoSO = mView.findViewById(R.id.rl_soso);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares topicList, so it starts empty and fills when the netWork(0) call
        // below returns.
        adapter = new UserCorpusAdapter(true, topicList, getActivity());
        recyclerView.setAdapter(adapter);
        mPage = 0;
        netWork(mPage);
        // Same position while playing: type 0 stops playback and sets type to 1, and type above 0
        // replays and counts down. Same position while stopped: type 0 or less plays and counts
        // up, and type above 0 only stops and counts down. A different position always plays and
        // resets type to 0. For example, tapping item A gives play (type 0), tap again while
        // playing gives stop (1), tap when stopped gives stop (0), and tap again gives play (1).
        adapter.setOnItemClickLister(new UserCorpusAdapter.onItemClickLister() {
            @Override
            public void onItemClick(ImageView iconImage, TextView animationView, String path, final int position) {
                // Taps are ignored until both play services are available, because binding in
                // initService and initServiceTeacher completes asynchronously.
                if (AppCache.getPlayService() == null || AppTeacherCache.getPlayService() == null) {
                    return;
                }
                adapter.setOnItemEventLister(new UserCorpusAdapter.onItemEventLister() {
                    @Override
                    public void onItemEvent(int positions) {
                    }
                });
                // The teacher service's animation is stopped in every play path, so only one voice
                // animates at a time.
                if (myPosition == position) {
                    if (AppCache.getPlayService().isPlaying()) {
                        if (type > 0) {
                            AppCache.getPlayService().setImageView(iconImage, animationView);
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                            if (AppTeacherCache.getPlayService().isPlaying) {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                            }
                            // Playback is driven by the tapped row's path together with that
                            // topic's recording_sec.
                            AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                            type--;
                        } else {
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                            AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                            type++;
                        }
                    } else {
                        myPosition = position;
                        if (type <= 0) {
                            AppCache.getPlayService().setImageView(iconImage, animationView);
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                            if (AppTeacherCache.getPlayService().isPlaying) {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                            }
                            AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                            type++;
                        } else {
                            AppCache.getPlayService().stopPlayVoiceAnimation();
                            if (AppTeacherCache.getPlayService().isPlaying) {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                            }
                            type--;
                        }
                    }
                } else {
                    // Taps on a new row always start playback there, whatever state the previous
                    // row was in.
                    myPosition = position;
                    AppCache.getPlayService().setImageView(iconImage, animationView);
                    AppCache.getPlayService().stopPlayVoiceAnimation();
                    if (AppTeacherCache.getPlayService().isPlaying) {
                        AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
                    }
                    AppCache.getPlayService().play(path, topicList.get(position).getRecording_sec(), false);
                    type = 0;
                }
            }
        });
        // The tapped child is identified by comparing it with the view at each known id for this
        // row. Every branch requires a stored user_id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
                    startAct(LoginActivity.class);
                } else {
                    // Both direct share buttons report the share with shareKind 1. Only the order
                    // of shareTypes and initShareImage differs between them.
                    if (view == adapter.getViewByPosition(recyclerView, position, R.id.rl_share_friends)) {
                        shareType = 2;
                        shareTypes(topicList.get(position).getId(), 1, shareType);
                        mBitmap = initShareImage(WechatMoments.NAME, position);
                    } else if (view == adapter.getViewByPosition(recyclerView, position, R.id.ll_item_corpus_content)) {
                        Bundle bundle = new Bundle();
                        // The topic id is passed to AskDetailActivity as a string under the key
                        // "id".
                        bundle.putString("id", topicList.get(position).getId() + "");
                        startAct(AskDetailActivity.class, bundle);
                    } else if (view == adapter.getViewByPosition(recyclerView, position, R.id.rl_share_wx)) {
                        mBitmap = initShareImage(Wechat.NAME, position);
                        shareType = 1;
                        shareTypes(topicList.get(position).getId(), 1, shareType);
                    } else if (view == adapter.getViewByPosition(recyclerView, position, R.id.rl_more_share)) {
                        // The dialog maps the chosen platform name to shareType 1–4. Any other
                        // name does nothing, so no share is reported.
                        UMShareDialog shareDialog = UMShareDialog.newInstance();
                        shareDialog.setListener(new UMShareDialog.ItemClickListener() {
                            @Override
                            public void onItemClick(String shareMedia) {
                                if (Wechat.NAME.equals(shareMedia)) {
                                    mBitmap = initShareImage(Wechat.NAME, position);
                                    shareType = 1;
                                    shareTypes(topicList.get(position).getId(), 1, shareType);
                                } else if (WechatMoments.NAME.equals(shareMedia)) {
                                    mBitmap = initShareImage(WechatMoments.NAME, position);
                                    shareType = 2;
                                    shareTypes(topicList.get(position).getId(), 1, shareType);
                                } else if (QQ.NAME.equals(shareMedia)) {
                                    mBitmap = initShareImage(QQ.NAME, position);
                                    shareType = 3;
                                    shareTypes(topicList.get(position).getId(), 1, shareType);
                                } else if (QZone.NAME.equals(shareMedia)) {
                                    mBitmap = initShareImage(QZone.NAME, position);
                                    shareType = 4;
                                    shareTypes(topicList.get(position).getId(), 1, shareType);
                                }
                            }
                        });
                        shareDialog.show(getFragmentManager(), "share_dialog");
                    }
                }
            }
        });
    }


    /**
     * On success, page 0 closes the loading indicator and replaces topicList, while other pages
     * only append. On error the indicator is closed and the list is kept. Because load-more has
     * already incremented mPage, a failed page is not requested again by the next load-more.
     */
    private void netWork(int page) {
        WanService.getCorus(page).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<StudentCorusBean>() {

                    @Override
                    public void _onNext(StudentCorusBean studentCorusBean) {
                        if (page == 0) {
                            dismiss();
                            topicList.clear();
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
     * 分享图片
     */
    private Bitmap initShareImage(String share, int position) {
        // The topic object is the same instance as in topicList, so setShare(true) also changes
        // the row in the main list.
        shareList.clear();
        final StudentCorusBean.TopicsBean topicsBean = topicList.get(position);
        topicsBean.setShare(true);
        shareList.add(topicsBean);
        View viewShare = View.inflate(mContext, R.layout.dialog_share, null);
        RecyclerView shareListView = viewShare.findViewById(R.id.rv_share);
        CircleImageView headShare = viewShare.findViewById(R.id.head_share);
        TextView tvShare = viewShare.findViewById(R.id.tv_name_share);
        tvShare.setText(topicsBean.getName());
        shareListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The share layout reuses UserCorpusAdapter over the one-item shareList, with the user's
        // name in tvShare.
        UserCorpusAdapter shareAdapter = new UserCorpusAdapter(true, shareList, getActivity());
        shareListView.setAdapter(shareAdapter);
        // All image fields are cleared before the thread starts, so values from an earlier share
        // cannot leak into this one.
        bitmapList = new ArrayList<>();
        bitmapList.clear();
        bitmap = null;
        mBitmap = null;
        mBitmapHead = null;
        // Glide's get() blocks until the image is ready, so the loads run on this worker thread.
        // The method returns mBitmap without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The user's portrait is fetched only together with the topic picture. With an
                // empty picture_url, both bitmap and mBitmapHead stay null. A failed portrait load
                // clears only the portrait and keeps the picture loaded before it.
                if (TextUtils.isEmpty(topicsBean.getPicture_url())) {
                    bitmap = null;
                } else {
                    try {
                        // Both the topic picture and the user portrait are requested at 800 by
                        // 300.
                        Bitmap picture = Glide.with(mContext)
                                .load(topicsBean.getPicture_url())
                                .asBitmap()
                                .into(800, 300)// Width and height
                                .get();
                        if (picture != null) {
                            bitmap = picture;
                        } else {
                            bitmap = null;
                        }
                        Bitmap portrait = Glide.with(mContext)
                                .load(SPUtils.getInstance().getString("portrait"))
                                .asBitmap()
                                .into(800, 300)// Width and height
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
                // One entry is added per teacher in every case, so index i in bitmapList matches
                // teacher i. For example, three teachers with the second portrait empty give
                // [bitmap, null, bitmap].
                for (int i = 0; i < topicsBean.getTeachers().size(); i++) {
                    if (TextUtils.isEmpty(topicsBean.getTeachers().get(i).getPortrait())) {
                        bitmapList.add(null);
                    } else {
                        try {
                            Bitmap teacherPortrait = Glide.with(mContext)
                                    .load(topicsBean.getTeachers().get(i).getPortrait())
                                    .asBitmap()
                                    .into(300, 300)// Width and height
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
                // The share target name, the main recyclerView, the topic and all loaded images
                // are handed to ImageUtils on this worker thread.
                ImageUtils.getRecyclerItemsToBitmap(share, mActivity, recyclerView, topicsBean, bitmap, bitmapList, mBitmapHead);
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return mBitmap;
    }

    /**
     * Reports a share to the server and ignores the returned string. The type parameter here is
     * the share platform code and hides the playback counter field of the same name.
     */
    private void shareTypes(int topicsId, int shareKind, int type) {
        WanService.share(topicsId, shareKind, type).compose(RxSchedulersHelper.io_main())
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
        // The subscriber is sticky, so events posted while the fragment was stopped are delivered
        // again when it registers here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Leaving the screen ends any running voice animation in both services.
        if (AppCache.getPlayService().isPlaying) {
            AppCache.getPlayService().stopPlayVoiceAnimation2();
        }
        if (AppTeacherCache.getPlayService().isPlaying) {
            AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both connections from initService and initServiceTeacher are unbound here, after
        // super.onDestroy.
        mContext.unbindService(mPlayServiceConnection);
        mContext.unbindService(mPlayServiceTeacherConnection);
    }

    /**
     * A "login" event with value 1 reloads page 0 and sets the value to 2. Sticky events are
     * delivered again on each register, so this stops the same login from reloading on every
     * onStart. An "AppCache" event moves myPosition, so the next tap on that row counts as the
     * same item.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("login".equals(event.getKey())) {
                if (event.getValue() == 1) {
                    mPage = 0;
                    netWork(mPage);
                    event.setValue(2);
                }
            } else if ("AppCache".equals(event.getKey())) {
                myPosition = event.getValue();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding the fragment stops the animations. Showing it again does not restart
        // anything.
        if (hidden) {
            if (AppCache.getPlayService().isPlaying) {
                AppCache.getPlayService().stopPlayVoiceAnimation2();
            }
            if (AppTeacherCache.getPlayService().isPlaying) {
                AppTeacherCache.getPlayService().stopPlayVoiceAnimation2();
            }
        }
    }
}
