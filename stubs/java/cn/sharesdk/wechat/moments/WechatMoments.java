package cn.sharesdk.wechat.moments;

/**
 * Stand-in for the share SDK's WeChat Moments platform: only its name, which the screens pass to
 * ImageUtils and ShareSDK.getPlatform.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
