package cn.sharesdk.tencent.qq;

/**
 * Stand-in for the share SDK's QQ platform: only its name, which the screens pass to
 * ImageUtils and ShareSDK.getPlatform.
 */
public class QQ {
    public static final String NAME = "QQ";
}
