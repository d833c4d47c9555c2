// Stand-in for MobSDK ShareSDK (not served by any registry): the name of the Wechat share target.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
