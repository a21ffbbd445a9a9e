/*
 * Static helpers for opening another app and for formatting durations. goToActivity uses
 * isInstalledApp to check whether the package is present. If it is, it starts a fixed component in
 * that package with home and id extras; if not, goToMarket opens the store listing for it.
 * formatTime and formatSeconds both produce a minutes-and-seconds label whose minutes are not
 * capped at 60.
 */
package com.ralrirel.masterly.ui.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garriro.network.utils.AToast;

public class ActivityUtils {
    /**
     * 前往具体的activity
     */
    public static void goToActivity(Activity myContext, String appPackageName, Long ids) {
        boolean isInstallApp = isInstalledApp(myContext, appPackageName);
        if (isInstallApp) {
            // The class name is fixed, so only appPackageName changes which app is targeted;
            // NEW_TASK starts it in its own task instead of on this app's back stack.
            ComponentName componentName = new ComponentName(appPackageName,"com.kouyuxia.app.fragments.TeacherDetailFragment");
            Intent intent = new Intent();
            intent.putExtra("home", true);
            intent.putExtra("id", ids);
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myContext.startActivity(intent);
        } else { // 跳转到应用商店
            goToMarket(myContext, appPackageName);
        }
    }

    /**
     * 判断app是否在手机上安装
     */
    public static boolean isInstalledApp(Context myContext, String appPackageName) {
        // A missing package shows a toast and returns false. Any package that is found returns
        // true, whatever activities it declares.
        boolean isInstallApp = false;
        PackageManager pm = myContext.getPackageManager();
        try {
            pm.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
            isInstallApp = true;
        } catch (PackageManager.NameNotFoundException e) {
            AToast.show("没有安装 app: 口语侠");
        }
        return isInstallApp;
    }
    public static void goToMarket(Context myContext, String appPackageName) {
        // Needs an app that handles market: URIs; if none is installed, startActivity throws
        // ActivityNotFoundException.
        Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myContext.startActivity(myIntent);
    }

    /**
     * 将毫秒数格式化为 分 '秒" 形式
     */
    public static String formatTime(long millisUntilFinished) {
        // For example, 125000 ms gives day 0, hour 0, minute 2 and second 5, so the result is 2
        // '5". Days and hours count as minutes: 3725000 ms gives 62 '5".
        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
        long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        if (day > 0) {
            hour += 24 * day;
        }
        minute += 60 * hour;
        return minute + " '" + second + "\"";
    }

    // 入参为秒数
    public static String formatSeconds(long seconds) {
        // For example, 125 gives 2 '5". Seconds are not zero-padded, so 65 gives 1 '5" and 600
        // gives 10 '0".
        long minute = seconds / 60;
        long second = seconds % 60;
        return minute + " '" + second + "\"";
    }
}
