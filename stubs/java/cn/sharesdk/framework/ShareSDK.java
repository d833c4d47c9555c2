// Stand-in for MobSDK ShareSDK (not served by any registry): gives the share target of a name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
