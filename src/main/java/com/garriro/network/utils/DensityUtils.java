package com.garriro.network.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Pixels to dp, rounded: 1100 px at density 2 gives 550.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
