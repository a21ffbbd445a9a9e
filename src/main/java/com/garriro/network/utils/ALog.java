/*
 * Writes debug messages to logcat under the single tag ALog.
 */
package com.garriro.network.utils;

import android.util.Log;

public class ALog {

    public static void d(String msg) {
        Log.d("ALog", msg);
    }
}
