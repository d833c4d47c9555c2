// Stand-in for the JPush/JCore Android SDK (not served by any registry): a custom (in-app) message as the receiver gets it.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;
    public String appId;
    public String senderId;
}
