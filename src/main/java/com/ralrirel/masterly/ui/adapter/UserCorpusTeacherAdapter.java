/*
 * Binds each teacher reply under a topic: its sentences in a nested list built with
 * StudentCorpusTeacherAdapter, plus name, label, like count, time, portrait, recording button and
 * duration. A non-empty search text given at construction is passed on to every sentence adapter.
 * Recording taps go to onItemClickLister, while the like area is registered as a child click for
 * the enclosing adapter to handle.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.ralrirel.masterly.ui.utils.ActivityUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class UserCorpusTeacherAdapter extends BaseAdapter<StudentCorusBean.TopicsBean.TeachersBean> {
    private String type = "";

    /**
     * Replaced on each bind, so every row gets its own sentence adapter.
     */
    private StudentCorpusTeacherAdapter adapter;
    private String id = "";
    private onItemClickLister onItemClickLister;

    public UserCorpusTeacherAdapter(@Nullable List<StudentCorusBean.TopicsBean.TeachersBean> data) {
        super(R.layout.item_other_teacher_reply1, data);
    }

    private String sosoContent = "";

    public UserCorpusTeacherAdapter(@Nullable List<StudentCorusBean.TopicsBean.TeachersBean> data, String sosoContent) {
        super(R.layout.item_other_teacher_reply1, data);
        this.sosoContent = sosoContent;
    }

    /**
     * Every view is set on each bind, including the empty cases, so a recycled row keeps nothing
     * from its previous teacher.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudentCorusBean.TopicsBean.TeachersBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_other_teacher);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (!TextUtils.isEmpty(sosoContent)) {
            adapter = new StudentCorpusTeacherAdapter(item.getSentences(), sosoContent);
        } else {
            adapter = new StudentCorpusTeacherAdapter(item.getSentences());
        }
        recyclerView.setAdapter(adapter);
        helper.setText(R.id.tv_item_corpus_good_num, item.getLike_count() + "");
        helper.setText(R.id.tv_item_corpus_teacher_name, item.getName());
        if (!TextUtils.isEmpty(item.getLabel())) {
            helper.setGone(R.id.tv_item_corpus_teacher_type, true);

            // Spaces out the separators, so "a|b" becomes "a | b". An empty label hides the view
            // and clears its text.
            type = item.getLabel().replace("|", " | ");
            helper.setText(R.id.tv_item_corpus_teacher_type, type);
        } else {
            helper.setGone(R.id.tv_item_corpus_teacher_type, false);
            helper.setText(R.id.tv_item_corpus_teacher_type, "");
        }
        final LinearLayout btn_voice = helper.getView(R.id.ll_teacher_ask);
        // The recording button shows only when a recording URL exists. Its tap passes the icon,
        // duration text, URL and the holder's position at tap time to onItemClickLister, if one is
        // set.
        if (TextUtils.isEmpty(item.getRecording_url())) {
            btn_voice.setVisibility(View.GONE);
        } else {
            btn_voice.setVisibility(View.VISIBLE);
        }
        btn_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(helper.getView(R.id.iv_teacher_ask), helper.getView(R.id.tv_teacher_ask), item.getRecording_url(), helper.getPosition());
                }
            }
        });
        // Resets the recording icon on every bind, so a recycled row starts from the default image
        // whatever was set on it before.
        helper.setImageResource(R.id.iv_teacher_ask, R.drawable.auditons_defult);

        // For example "45" shows 45” and 60 or more is formatted by ActivityUtils.formatSeconds.
        // Empty clears a recycled view's old text, and text that isn't numeric throws.
        if (!TextUtils.isEmpty(item.getRecording_sec())) {
            int times = Integer.parseInt(item.getRecording_sec());
            if (times < 60) {
                helper.setText(R.id.tv_teacher_ask, item.getRecording_sec() + "”");
            } else {
                helper.setText(R.id.tv_teacher_ask, ActivityUtils.formatSeconds(times));
            }
        } else {
            helper.setText(R.id.tv_teacher_ask, "");
        }
        helper.setText(R.id.tv_item_corpus_time, item.getCreate_at());
        Glide.with(mContext).load(item.getPortrait()).into((ImageView) helper.getView(R.id.item_head_teacher));
        // In UserCorpusAdapter this child click flips is_like and like_count and then calls
        // notifyDataSetChanged, which redraws the lines below.
        helper.addOnClickListener(R.id.rl_item_corpus_good);
        // is_like 1 shows good_select and main_red; any other value shows good_nomer and
        // main_red1.
        helper.setImageResource(R.id.iv_item_corpus_good, item.getIs_like() == 1 ? R.drawable.good_select : R.drawable.good_nomer);
        helper.setTextColor(R.id.tv_item_corpus_good_num, item.getIs_like() == 1 ? mContext.getResources().getColor(R.color.main_red) : mContext.getResources().getColor(R.color.main_red1));
    }

    public void setOnItemClickLister(onItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface onItemClickLister {
        void onItemClick(ImageView iv, TextView tv_voice, String url, int position);
    }
}
