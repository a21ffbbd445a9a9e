/*
 * Shows one bundled HTML page in a WebView under a title bar. Its back control closes the screen,
 * and an int extra on the intent picks both the page and the title.
 */
package com.ralrirel.masterly.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.garriro.network.base.BaseMyActivity;

/**
 * The user agreement, or the privacy policy when the "web" extra is 1; both ship in assets.
 */
public class WtHelpWebViewActivity extends BaseMyActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView name = findViewById(R.id.tv_name);
        WebView webView = findViewById(R.id.web_view);
        // A missing extra reads as 0, so any value other than 1 shows the agreement.
        if (getIntent().getIntExtra("web", 0) == 1) {
            name.setText(R.string.privacy_title);
            webView.loadUrl("file:///android_asset/privacy.html");
        } else {
            name.setText(R.string.agreement_title);
            webView.loadUrl("file:///android_asset/agreement.html");
        }
    }
}
