/*
 * Opens contact channels from a Context: an email composer, two chat apps by URI or explicit
 * component, and the phone dialer behind a confirmation dialog. Each static method first ignores
 * empty input, then builds an Intent and starts it. The email, chat and dial paths catch any
 * exception from startActivity and log it instead of throwing, so a missing target app only
 * produces a log line. The instance side holds a Context, cached once by getInstance.
 */
package com.valritra.app.utils;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valritra.app.view.AlertDialog;

public class ContactUtil {
    private Context mContext;

    private static ContactUtil instance;

    public ContactUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Lazily creates one shared instance. The Context passed on the first call is the one kept,
     * and contexts passed to later calls are ignored.
     */
    public static ContactUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (ContactUtil.class) {
                if (instance == null) {
                    instance = new ContactUtil(context);
                }
            }
        }
        return instance;
    }

    public static void sendEmail(Context context, String mailText) {
        if (!TextUtils.isEmpty(mailText)) {
            try {
                // ACTION_SENDTO with a mailto: URI targets email apps. The recipient is the given
                // text, and the subject and body are sent empty.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + mailText));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");//默认邮件主题
                intent.putExtra(Intent.EXTRA_TEXT, ""); //默认邮件内容
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("info", "邮件调用失败：" + e.toString());
            }
        }
    }

    public static void qqTalk(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // The given text is appended as the uin query value of the app's chat URI, and
                // ACTION_VIEW hands it to whichever app handles that scheme.
                String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + url;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("info", "qq连接失败：" + e.toString());
            }
        }
    }

    public static void weChatTalk(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            try {
                // The toast and the clipboard copy happen before the launch, so the user sees the
                // copied notice even if the app then fails to start.
                Toast.makeText(context, "微信号已复制到粘贴板", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(url);
                // Starts the target package's launcher activity by explicit component.
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("info", "微信调用失败：" + e.toString());
            }
        }
    }

    public static void telephoneCall(final Context context, final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            AlertDialog dialog = new AlertDialog(context);
            dialog.builder();
            // Confirm opens the dialer with the number filled in via ACTION_DIAL, which does not
            // place the call itself.
            dialog.setCancelable(true).setTitle("确定要拨打该号码？").setMsg(phone).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because of the trim, a phone of only spaces passes the empty check above but
                    // then opens nothing.
                    String temp = phone.trim();
                    if (temp != null && !temp.equals("")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + temp));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e("ContactUsActivity", e.getMessage());
                        }
                    }
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        } else {
            // Only this overload tells the user about an empty number; the overload below does
            // nothing in that case.
            Toast.makeText(context, "号码为空", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as the overload above, but with a fixed title and the caller's message text in
     * place of the number.
     */
    public static void telephoneCall(final Context context, String msg, final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            AlertDialog dialog = new AlertDialog(context);
            dialog.builder();
            dialog.setCancelable(true).setTitle("提示").setMsg(msg).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String temp = phone.trim();
                    if (temp != null && !temp.equals("")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + temp));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e("ContactUsActivity", e.getMessage());
                        }
                    }
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }
}
