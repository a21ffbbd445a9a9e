/*
 * Binds each topic of a StudentCorusBean into a row with its picture, name, theme, share panel and
 * own recording button, plus a nested list of teacher replies built with UserCorpusTeacherAdapter.
 * Topic recording taps go to the host's onItemClickLister. Teacher recordings are played here
 * through the AppTeacherCache play service. A teacher like is flipped in the bean at once and then
 * sent with WanService.getGood. Search text arrives as a sticky EventBus event and paints matches
 * red. The fields myPosition, myItem and type carry the play toggle from one tap to the next.
 */
package com.ralrirel.masterly.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.service.PlayService;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;
import com.ralrirel.masterly.ui.utils.ActivityUtils;
import com.ralrirel.masterly.ui.widget.GlideRoundTransform;
import com.ralrirel.masterly.utils.AppCache;
import com.ralrirel.masterly.utils.AppTeacherCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.garriro.network.base.BaseAdapter;
import com.garriro.network.utils.ALog;
import com.garriro.network.utils.EventData;
import com.garriro.network.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCorpusAdapter extends BaseAdapter<StudentCorusBean.TopicsBean> {

    private onItemEventLister onItemEventLister;
    /**
     * Play toggle counter for repeated taps on the same teacher row. It is reset to 0 when a
     * different row is tapped, and moved up or down by one on each tap of the same row.
     */
    int type = 0;
    /**
     * Index of the last tapped teacher row within myItem, -1 for none. It is also written by the
     * "AppTeacherCache" event and reset to -1 by setOnItemEventLister.
     */
    int myPosition = -1;
    /** The topic whose teacher row myPosition counts in. */
    private StudentCorusBean.TopicsBean myItem;
    /**
     * Controls tv_update_ask. -1, the default, hides it, 1 shows it, and 2 shows it and sets its
     * label. Any other value leaves the recycled view as it was.
     */
    private int teacher = -1;
    private onItemTeacherClickLister onItemTeacherClickLister;
    private onItemClickLister onItemClickLister;
    /**
     * Replaced on every bind, so it refers to the teacher adapter of the most recently bound row.
     * Each row's listeners are attached to that row's own instance.
     */
    private UserCorpusTeacherAdapter adapter;

    public UserCorpusAdapter(@Nullable List<StudentCorusBean.TopicsBean> data) {
        super(R.layout.item_student_corpus, data);
    }

    public UserCorpusAdapter(@Nullable List<StudentCorusBean.TopicsBean> data, Activity activity) {
        super(R.layout.item_student_corpus, data);
        this.activity = activity;
    }
    public UserCorpusAdapter(@Nullable List<StudentCorusBean.TopicsBean> data, Activity activity, int teacher) {
        super(R.layout.item_student_corpus, data);
        this.activity = activity;
        this.teacher = teacher;
    }
    private Activity activity;
    private boolean isSoso;

    /**
     * Only this constructor and the isTop one that also takes isSoso register with EventBus. So
     * only those instances receive the search and share events handled in StickyEvent.
     */
    public UserCorpusAdapter(@Nullable List<StudentCorusBean.TopicsBean> data, Activity activity, boolean isSoso) {
        super(R.layout.item_student_corpus, data);
        this.activity = activity;
        this.isSoso = isSoso;
        EventBus.getDefault().register(this);
    }

    private boolean isTop;

    public UserCorpusAdapter(boolean isTop, @Nullable List<StudentCorusBean.TopicsBean> data, Activity activity) {
        super(R.layout.item_student_corpus, data);
        this.activity = activity;
        this.isTop = isTop;
    }
    public UserCorpusAdapter(boolean isTop, @Nullable List<StudentCorusBean.TopicsBean> data, Activity activity,boolean isSoso) {
        super(R.layout.item_student_corpus, data);
        this.activity = activity;
        this.isTop = isTop;
        this.isSoso=isSoso;
        EventBus.getDefault().register(this);
    }

    /**
     * Sets every part of the row again, including a new teacher adapter and fresh listeners,
     * because the holder may be recycled from another topic.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudentCorusBean.TopicsBean item) {
        helper.addOnClickListener(R.id.btn_voice);
        TextView tv_update_ask = helper.getView(R.id.tv_update_ask);
        TextView tv_is_top = helper.getView(R.id.tv_is_top);
        TextView tv_item_corpus_name = helper.getView(R.id.tv_item_corpus_name);
        if (teacher == -1) {
            tv_update_ask.setVisibility(View.GONE);
        } else if (teacher == 1) {
            tv_update_ask.setVisibility(View.VISIBLE);
        } else if (teacher == 2) {
            tv_update_ask.setVisibility(View.VISIBLE);
            tv_update_ask.setText("我要修改");
        }
        ALog.d("istop" + isTop);
        // With isTop, the name goes to tv_item_corpus_name and the theme to
        // tv_item_corpus_content. Otherwise the name moves to tv_item_corpus_content_detail and
        // tv_item_corpus_name is hidden. Further down, tv_item_corpus_content is shown only in the
        // top layout and view_top only in the other.
        if (isTop) {
            tv_is_top.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_corpus_name, item.getAssist_en() + " " + item.getName());
            tv_is_top.setText(item.getCate_name());
            helper.setText(R.id.tv_item_corpus_content, item.getTheme_name());
        } else {
            tv_is_top.setVisibility(View.GONE);
            helper.setGone(R.id.tv_item_corpus_content_detail, true);
            helper.setGone(R.id.tv_item_corpus_name, false);
            helper.setText(R.id.tv_item_corpus_content_detail, item.getAssist_en() + " " + item.getName());
        }


        RelativeLayout openShare = helper.getView(R.id.rl_item_share);

        ImageView showShare = helper.getView(R.id.iv_share);
        // A shared topic hides the share panel, and an unshared one shows rl_item_share. iv_share
        // is hidden in both cases.
        if (item.isShare()) {
            openShare.setVisibility(View.GONE);
            showShare.setVisibility(View.GONE);
        } else {
            openShare.setVisibility(View.VISIBLE);
            showShare.setVisibility(View.GONE);
        }


        RecyclerView recyclerView = helper.getView(R.id.rv_item_other_teacher);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A non-empty search text is handed to the teacher adapter, which passes it on to each
        // sentence list.
        if (!TextUtils.isEmpty(sosoContent)) {
            adapter = new UserCorpusTeacherAdapter(item.getTeachers(), sosoContent);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new UserCorpusTeacherAdapter(item.getTeachers());
            recyclerView.setAdapter(adapter);
        }
        // Resets the topic's voice icon on every bind, so a recycled row starts with the default
        // image.
        helper.setImageResource(R.id.iv_voice, R.drawable.audition_3);
        helper.setGone(R.id.tv_item_corpus_content, isTop);
        helper.setGone(R.id.view_top, !isTop);
        // These run after the plain texts are set, so the highlighted text replaces them. The name
        // goes to whichever view the isTop branch above used.
        if (isSoso && !TextUtils.isEmpty(sosoContent)) {
            setSosoName(item.getTheme_name(), helper.getView(R.id.tv_item_corpus_content));
        }
        if (isSoso && !TextUtils.isEmpty(sosoContent)) {
            setSosoName(item.getAssist_en() + " " + item.getName(), helper.getView(isTop ? R.id.tv_item_corpus_name : R.id.tv_item_corpus_content_detail));
        }
        List<String> imageUrl = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getPicture_url())) {
            imageUrl.add(item.getPicture_url());
        }
        // The picture is center-cropped first, and GlideRoundTransform is applied to the result.
        Glide.with(mContext).load(item.getPicture_url())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 8)).
                into((ImageView) helper.getView(R.id.iv_item_corpus_content));

        // Tapping a teacher row opens that teacher through ActivityUtils.goToActivity, using the
        // teacher id at the tapped position in this topic's list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("home", true);
                bundle.putLong("id", item.getTeachers().get(position).getTeacher_id());
                ActivityUtils.goToActivity(activity, "com.meicheshuo.speakingenglish", item.getTeachers().get(position).getTeacher_id());
            }
        });
        // time comes from the teacher's recording_sec and is 0 when that is empty; non-numeric
        // text throws in parseInt. play receives false as its last argument under 60 seconds and
        // true at 60 or more, so "75" plays with true.
        adapter.setOnItemClickLister(new UserCorpusTeacherAdapter.onItemClickLister() {
            @Override
            public void onItemClick(ImageView imageView, TextView textView, String path, int position) {
                int time = 0;
                if (!TextUtils.isEmpty(item.getTeachers().get(position).getRecording_sec())) {
                    time = Integer.parseInt(item.getTeachers().get(position).getRecording_sec());
                }

                // Toggle the teacher recording; "type" tracks play/stop state for repeated taps on the same row
                if (AppCache.getPlayService() != null && AppTeacherCache.getPlayService() != null) {
                    // The event is posted sticky, so a subscriber that registers later still gets
                    // the last one. Nothing below runs unless both play services are bound.
                    EventData eventData = new EventData();
                    eventData.setKey("AppCache");
                    eventData.setValue(-1);
                    EventBus.getDefault().postSticky(eventData);
                    // A repeat tap counts only if both the index and the topic match. myItem is
                    // compared by reference, so the same index in another topic counts as a new
                    // row. When the teacher service is idle, type 0 or below starts playback and
                    // raises type, while above 0 only stops the animation and lowers it. When it
                    // is playing this reverses: above 0 restarts playback and lowers type, and 0
                    // or below stops the animation and raises it.
                    if (myPosition == position && myItem == item) {
                        if (!AppTeacherCache.getPlayService().isPlaying()) {
                            myPosition = position;
                            if (type <= 0) {
                                AppTeacherCache.getPlayService().setImageView(imageView, textView);
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                                if (PlayService.isPlaying) {
                                    AppCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                if (time < 60) {
                                    AppTeacherCache.getPlayService().play(path, time, false);
                                } else {
                                    AppTeacherCache.getPlayService().play(path, time, true);
                                }
                                type++;
                            } else {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                                if (PlayService.isPlaying) {
                                    AppCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                type--;
                            }
                        } else {
                            if (type > 0) {
                                AppTeacherCache.getPlayService().setImageView(imageView, textView);
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                                if (time < 60) {
                                    AppTeacherCache.getPlayService().play(path, time, false);
                                } else {
                                    AppTeacherCache.getPlayService().play(path, time, true);
                                }
                                if (PlayService.isPlaying) {
                                    AppCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                type--;
                            } else {
                                AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                                if (PlayService.isPlaying) {
                                    AppCache.getPlayService().stopPlayVoiceAnimation2();
                                }
                                type++;
                            }
                        }
                    } else {
                        // For a new row or topic, the handler records it and points the service at
                        // this row's icon and text. It then stops the animations, starts playback
                        // and resets type to 0.
                        myPosition = position;
                        myItem = item;
                        AppTeacherCache.getPlayService().setImageView(imageView, textView);
                        AppTeacherCache.getPlayService().stopPlayVoiceAnimation();
                        if (PlayService.isPlaying) {
                            AppCache.getPlayService().stopPlayVoiceAnimation2();
                        }
                        if (time < 60) {
                            AppTeacherCache.getPlayService().play(path, time, false);
                        } else {
                            AppTeacherCache.getPlayService().play(path, time, true);
                        }
                        type = 0;
                    }
                }

            }
        });

        // Handles the like area that UserCorpusTeacherAdapter registers as a child click. Without
        // a stored user_id it only opens LoginActivity. Otherwise it flips the like in the bean
        // first, then sends it. For example, is_like 1 with 5 likes becomes 0 with 4, and getGood
        // receives 0. Any is_like other than 1 becomes 1 with one more like.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    int isLike = item.getTeachers().get(position).getIs_like();
                    // This local type shadows the play toggle field, so the field is untouched
                    // here.
                    int type = 0;
                    if (isLike == 1) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    item.getTeachers().get(position).setIs_like(type);
                    int count = item.getTeachers().get(position).getLike_count();
                    if (isLike == 1) {
                        item.getTeachers().get(position).setLike_count(count - 1);
                    } else {
                        item.getTeachers().get(position).setLike_count(count + 1);

                    }
                    // adapter here is the callback's parameter, the tapped teacher adapter, so
                    // only its rows redraw.
                    adapter.notifyDataSetChanged();
                    // getGood receives the new state, the topic id and the teacher id as strings,
                    // and _onNext does nothing with the reply.
                    WanService.getGood(type, item.getId() + "", item.getTeachers().get(position).getTeacher_id() + "")
                            .compose(RxResultHelper.handleResult())
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new RxObserver<String>() {
                                @Override
                                public void _onNext(String studentCorusBean) {
                                }
                            });
                }
            }
        });
        // These ids reach the host through the adapter's item child click listener.
        helper.addOnClickListener(R.id.rl_share_friends);
        helper.addOnClickListener(R.id.rl_share_wx);
        helper.addOnClickListener(R.id.rl_more_share);
        helper.addOnClickListener(R.id.tv_update_ask);
        helper.addOnClickListener(R.id.ll_item_corpus_content);
        final LinearLayout btn_voice = helper.getView(R.id.btn_voice);
        // Shows recording_sec followed by a quote mark, for example 12" for "12".
        helper.setText(R.id.tv_voice, item.getRecording_sec() + "\"");
        // The topic's voice button shows only when the topic has a recording path.
        if (TextUtils.isEmpty(item.getPath())) {
            btn_voice.setVisibility(View.GONE);
        } else {
            btn_voice.setVisibility(View.VISIBLE);
        }
        // Passes this row's icon, duration text, recording path and the holder's position at tap
        // time to onItemClickLister. Nothing happens when no listener is set.
        btn_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(helper.getView(R.id.iv_voice), helper.getView(R.id.tv_voice), item.getPath(), helper.getPosition());
                }

            }
        });

    }

    /**
     * Sticky delivery hands over the last posted EventData as soon as the adapter registers.
     * EventBus keeps one sticky event per class, so the "AppCache" event posted by the teacher
     * play handler replaces any earlier "share" or "sosokey" event. That event reaches this method
     * too, but it matches none of the keys.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("share".equals(event.getKey())) {
                if (1 == event.getValue()) {
                    isShare = event.isShow();
                    index = event.getIndex();
                    // Setting the value to 2 makes later deliveries of the same sticky object skip
                    // this branch.
                    event.setValue(2);
                }
            } else if ("sosokey".equals(event.getKey())) {
                // New search text takes effect on the next bind. Nothing here refreshes rows
                // already on screen.
                sosoContent = event.getValue1();

            } else if ("AppTeacherCache".equals(event.getKey())) {
                myPosition = event.getValue();
            }
        }
    }

    private boolean isShare;
    private int index;
    private String sosoContent = "";
    int pos = -1;

    /**
     * Builds Universal Image Loader options with the default image for an empty or failed URI,
     * memory-only caching, RGB_565 bitmaps and a RoundedBitmapDisplayer of 20.
     */
    private DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.image_defult)
                .showImageOnFail(R.mipmap.image_defult)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
    }

    /**
     * Paints the first case-insensitive match of sosoContent in red, keeping the name's own
     * letters. For "Hello World" and "wor", index is 6 and len is 3, giving Hello, a red Wor, then
     * ld. No match, or a null name, sets the text unchanged. Callers check that sosoContent is
     * non-empty first.
     */
    void setSosoName(String name, TextView helper) {
        if (name != null && name.toLowerCase().contains(sosoContent.toLowerCase())) {
            int index = name.toLowerCase().indexOf(sosoContent.toLowerCase());

            int len = sosoContent.toLowerCase().length();
            Spanned temp = Html.fromHtml(name.substring(0, index)
                    + "<font color=#FF0000>"
                    + name.substring(index, index + len) + "</font>"
                    + name.substring(index + len, name.length()));
            helper.setText(temp);
        } else {
            helper.setText(name);
        }

    }

    /**
     * Calls a non-null listener once with -1 and clears myPosition, so the next teacher tap is
     * treated as a new row.
     */
    public void setOnItemEventLister(onItemEventLister onItemEventLister) {
        this.onItemEventLister = onItemEventLister;
        if (onItemEventLister != null) {
            onItemEventLister.onItemEvent(-1);
            myPosition = -1;

        }
    }

    public interface onItemEventLister {
        void onItemEvent(int position);
    }

    public interface onItemTeacherClickLister {
        void onItemTeacherClick(ImageView iv, TextView tv_voice, String url, int position);
    }

    public void setOnItemTeacherClickLister(onItemTeacherClickLister onItemTeacherClickLister) {
        this.onItemTeacherClickLister = onItemTeacherClickLister;
    }

    public void setOnItemClickLister(onItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface onItemClickLister {
        void onItemClick(ImageView iv, TextView tv_voice, String path, int position);
    }
}
