package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for the share SDK's QZone platform: only its name, which the screens pass to
 * ImageUtils and ShareSDK.getPlatform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
