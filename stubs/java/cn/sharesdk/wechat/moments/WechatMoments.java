// Stand-in for MobSDK ShareSDK (not served by any registry): the name of the WechatMoments share target.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
