/*
 * Turns upload progress and results into toasts. Each one is posted to the given activity's UI
 * thread, so callers on any thread can use it.
 */
package com.ralrirel.masterly.utils.oss;

import android.app.Activity;

import com.garriro.network.utils.AToast;

/**
 * 在主线程上以提示显示上传进度和结果
 */
public class UIDisplayer {
    private Activity activity;

    public UIDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void updateProgress(int progress) {
        // Each progress call becomes its own toast, so a single upload can show many in a row.
        displayInfo("上传进度：" + progress + "%");
    }

    public void displayInfo(final String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AToast.show(info);
            }
        });
    }
}
