package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the share SDK's WeChat friends platform: only its name, which the screens pass to
 * ImageUtils and ShareSDK.getPlatform.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
