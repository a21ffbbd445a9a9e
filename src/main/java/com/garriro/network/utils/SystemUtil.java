package com.garriro.network.utils;

import java.util.Locale;

public class SystemUtil {

    /**
     * Whether the device language is Chinese.
     */
    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
