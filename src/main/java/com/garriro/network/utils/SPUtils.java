package com.garriro.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.network.base.BaseApplication;

/**
 * String values kept in one SharedPreferences file of the application. A missing key reads as "".
 */
public class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
