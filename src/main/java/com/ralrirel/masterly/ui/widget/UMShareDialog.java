/*
 * A DialogFragment pinned to the bottom of the screen that offers four share targets. A tap maps
 * the tapped view's id to the matching ShareSDK platform name, passes that name to the listener,
 * then dismisses the dialog. newInstance takes no arguments, so the listener can only come from
 * setListener.
 */
package com.ralrirel.masterly.ui.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ralrirel.masterly.R;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Bottom dialog with the four share targets; a tap hands the platform name to the listener and
 * closes the dialog.
 */
public class UMShareDialog extends DialogFragment implements View.OnClickListener {

    /**
     * An ordinary field, not stored in the fragment's arguments. If the system re-creates the
     * fragment, it starts out null again until setListener is called.
     */
    private ItemClickListener listener;

    public static UMShareDialog newInstance() {
        return new UMShareDialog();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before any content is inflated into the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_um_share, container, false);
        view.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog first, so its window exists before it is sized and placed
        // below.
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog spans the full width, and its height wraps the four targets.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        String name;
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                name = Wechat.NAME;
                break;
            case R.id.tv_share_moments:
                name = WechatMoments.NAME;
                break;
            case R.id.tv_share_qq:
                name = QQ.NAME;
                break;
            // Every id other than the first three falls through to QZone; with the four listeners
            // set above, only tv_share_qzone reaches this case.
            default:
                name = QZone.NAME;
                break;
        }
        // A listener must have been set before any tap, because it is called without a check.
        listener.onItemClick(name);
        dismiss();
    }

    public interface ItemClickListener {
        void onItemClick(String platformName);
    }
}
