package com.garriro.network.utils;

import android.widget.Toast;

import com.garriro.network.base.BaseApplication;

public class AToast {

    /**
     * A short toast on the application.
     */
    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
