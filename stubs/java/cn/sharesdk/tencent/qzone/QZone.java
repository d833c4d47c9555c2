// Stand-in for MobSDK ShareSDK (not served by any registry): the name of the QZone share target.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
