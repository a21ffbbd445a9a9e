package com.ralrirel.masterly.ui.activity;

import android.content.Intent;

import com.ralrirel.masterly.R;
import com.garriro.network.base.BaseMyActivity;
import com.garriro.network.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseMyActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        doCreateView();
    }

    private Timer timer;

    /*** 延时后进入主页；版本变化时重置登录信息并进入引导页 */
    protected void doCreateView() {
        // Runs once after 2000 ms on the Timer's own thread, then finishes this screen. The timer
        // is cancelled when the screen is destroyed, so its thread ends and a screen left early
        // starts nothing.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                String localVersion = SPUtils.getInstance().getString("version");
                // A stored version of "1.2" goes straight to the main screen. A missing or
                // different value shows the guide pages, clears the login data and stores "1.2",
                // so the next launch skips them.
                if (localVersion!=null && "1.2".equals(localVersion)){
                    startMain();
                }else {
                    startToViewPage();
                    SPUtils.getInstance().put("version","1.2");
                    SPUtils.getInstance().put("user_id","");
                    SPUtils.getInstance().put("portrait","");
                    SPUtils.getInstance().put("access_session","");
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivitys.class));
        finish();
    }

    private void startToViewPage() {
        startActivity(new Intent(this, ViewPageActivity.class));
        finish();
    }
}
