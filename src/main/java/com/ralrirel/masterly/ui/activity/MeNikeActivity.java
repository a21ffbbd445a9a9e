/*
 * Edits the user's nickname. The current name and portrait arrive as extras. Saving sends both to
 * the profile edit call, with the portrait unchanged. The name the server returns is handed back
 * to the caller as the result before the screen closes.
 */
package com.ralrirel.masterly.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.bean.EditBean;
import com.garriro.network.base.BaseMyActivity;
import com.garriro.network.utils.AToast;

/**
 * 昵称
 */

public class MeNikeActivity extends BaseMyActivity implements View.OnClickListener{
    private EditText etName;
    private String nick_name;
    /**
     * Kept only so the edit request can send the existing portrait back unchanged.
     */
    private String portrait;
    @Override
    protected void initData() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_right_tv).setOnClickListener(this);
        findViewById(R.id.rl_right_tv).setVisibility(View.VISIBLE);
        TextView name = findViewById(R.id.tv_name);
        name.setText(mContent.getString(R.string.name));
        // These extras are put by MeSettingActivity in the bundle it starts this screen with.
        nick_name = getIntent().getStringExtra("name");
        portrait = getIntent().getStringExtra("portrait");
        etName = findViewById(R.id.et_name);
        // With no starting name the field stays empty and is not focused by this code.
        if (!TextUtils.isEmpty(nick_name)){
            etName.setText(nick_name);
            // The cursor is placed after the last character, so typing continues the existing
            // name.
            etName.setSelection(etName.getText().length());
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etName.requestFocus();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_me_nike;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_tv:
                // isEmpty checks only for zero length, so a name made of spaces passes this guard.
                if (TextUtils.isEmpty(etName.getText().toString())){
                    AToast.show("昵称不能为空");
                    return;
                }
                nick_name = etName.getText().toString();
                // Both values are sent, so the server receives the old portrait and the new name
                // in one edit.
                WanService.edits(portrait,nick_name)
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<EditBean>() {
                            @Override
                            public void _onNext(EditBean editBean) {
                                Intent intent = new Intent();
                                // The name comes from the server's reply, not from the field, and
                                // MeSettingActivity reads it under request code 10050.
                                intent.putExtra("name",editBean.getName());
                                mActivity.setResult(RESULT_OK,intent);
                                finish();
                            }
                        });
                break;
        }
    }
}
