/*
 * Binds each answer entry to one list row, showing a voice button only when the entry has a
 * recording, a duration label, a score line and the reference answer text. A voice-button click
 * goes to the listener set through setOnItemClickLister, along with the row's icon, label,
 * recording URL and position.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.AskDetailBean;
import com.ralrirel.masterly.ui.utils.ActivityUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class AskDetailAdapter extends BaseAdapter<AskDetailBean> {

    public AskDetailAdapter(@Nullable List<AskDetailBean> data) {
        super(R.layout.item_ask_detail, data);
    }

    public void setOnItemClickLister(onItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Stays null until setOnItemClickLister is called, and while it is null, clicks on the voice
     * button do nothing.
     */
    private onItemClickLister onItemClickLister;

    public interface onItemClickLister {
        void onItemClick(ImageView imageView, TextView textView, String url, int position);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailBean item) {
        // Resets the icon on every bind so that a reused row does not keep an icon set for another
        // item.
        helper.setImageResource(R.id.iv_voice, R.drawable.audition_3);
        LinearLayout btn_voice = helper.getView(R.id.btn_voice);

        // A null or empty recording URL hides the button, which also removes its click target.
        if (TextUtils.isEmpty(item.getRecording_url())) {
            btn_voice.setVisibility(View.GONE);
        } else {
            btn_voice.setVisibility(View.VISIBLE);
        }

        // Seconds become milliseconds before formatting, so 75 seconds is passed as 75000.
        helper.setText(R.id.tv_voice, ActivityUtils.formatTime(item.getRecording_sec() * 1000));
        // A new listener is attached on each bind, replacing the one from the item this row showed
        // before.
        btn_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister!=null) {
                    // The position is read when the click happens, not when the row was bound.
                    onItemClickLister.onItemClick(helper.getView(R.id.iv_voice), helper.getView(R.id.tv_voice), item.getRecording_url(), helper.getPosition());
                }
            }
        });
        helper.setText(R.id.tv_ask_num, mContext.getString(R.string.sample_answer) + item.getScore() + " " + mContext.getString(R.string.minuite));
        helper.setText(R.id.tv_ask_content, item.getReference_answer());
    }

}
