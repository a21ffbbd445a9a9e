/*
 * Shows a fixed about screen: initData sets the title from a string resource and routes the back
 * row to onClick, which closes the activity.
 */
package com.ralrirel.masterly.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.garriro.network.base.BaseMyActivity;

/**
 * 关于我们
 */

public class AboutMeActivity extends BaseMyActivity implements View.OnClickListener{
    @Override
    protected void initData() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        TextView name = findViewById(R.id.tv_name);
        name.setText(mContent.getString(R.string.about_us));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about_me;
    }

    @Override
    public void onClick(View v) {
        // Only the back row is registered with this listener, so every click here closes the
        // screen.
        finish();
    }
}
