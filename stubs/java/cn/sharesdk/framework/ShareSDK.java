package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the share SDK's entry point: gives the platform of a name (Wechat.NAME,
 * WechatMoments.NAME, QQ.NAME, QZone.NAME), which shares into the app's cache directory.
 */
public class ShareSDK {

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
