/*
 * Shows the user's name and portrait from WanService.userInfo(), stores both in SPUtils, and sends
 * taps to a settings screen or an about screen. The fetched name and portrait are kept in fields
 * so the settings screen can be launched with them. When that screen returns RESULT_OK under the
 * same request code, its returned name and portrait replace the fields and the shown text.
 */
package com.ralrirel.masterly.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.activity.AboutMeActivity;
import com.ralrirel.masterly.ui.activity.MeSettingActivity;
import com.ralrirel.masterly.ui.bean.UserInfoBean;
import com.ralrirel.masterly.ui.utils.GlideUtils;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseFragment implements View.OnClickListener {
    private CircleImageView head;
    /**
     * These hold the last name and portrait from the server or from the settings result. Both are
     * null until the first response arrives, so tapping the header before then passes null values.
     */
    private String name;
    private String portrait;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_me;
    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.rl_click_me_head).setOnClickListener(this);
        mView.findViewById(R.id.rl_click_about).setOnClickListener(this);
        head = mView.findViewById(R.id.head_me);
        TextView tvName = mView.findViewById(R.id.tv_me_name);
        WanService.userInfo().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UserInfoBean>() {
                    @Override
                    public void _onNext(UserInfoBean userInfoBean) {
                        // Both values are written to SPUtils under the keys "name" and "portrait",
                        // as well as being kept in the fields below.
                        SPUtils.getInstance().put("name", userInfoBean.getName());
                        SPUtils.getInstance().put("portrait", userInfoBean.getPortrait());
                        name = userInfoBean.getName();
                        portrait = userInfoBean.getPortrait();
                        GlideUtils.getImagHead(head, portrait);
                        tvName.setText(name);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_click_me_head:
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("portrait", portrait);
                // Request code 10090 must match the check in onActivityResult, or the returned
                // values are never applied.
                startActForResult(MeSettingActivity.class, bundle, 10090);
                break;
            case R.id.rl_click_about:
                startAct(AboutMeActivity.class);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the screen unchanged.
        if (requestCode == 10090 && resultCode == Activity.RESULT_OK) {
            portrait = data.getStringExtra("portrait");
            name=data.getStringExtra("name");
            ((TextView) mView.findViewById(R.id.tv_me_name)).setText(name);
            // Both fields are overwritten and the name is shown, but the image is only reloaded
            // for a non-empty portrait, so the old picture stays on screen.
            if (!TextUtils.isEmpty(portrait)){
                GlideUtils.getImagHead(head, portrait);

            }
        }
    }
}
