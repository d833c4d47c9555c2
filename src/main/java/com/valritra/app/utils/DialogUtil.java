/*
 * Shows two-button dialogs on the app's AlertDialog view and routes the taps to a listener. Each
 * overload calls builder() first. It then sets the title only when that text is not empty, makes
 * the dialog cancelable per formlguide, and chains the message, the buttons and show(). The later
 * overloads also switch on an input box, a hint or a password box, and hand the dialog's edit text
 * to confirmClick. A null listener is allowed, and the callbacks are then skipped.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valritra.app.view.AlertDialog;

/**
 * 对话框工具类
 */

public class DialogUtil {

    // 显示对话框
    public static void showDialog(Context context, String cancelable, String message, String positiveButton, String negativeButton, boolean formlguide, final DialogUtilListener listener) {
        AlertDialog dialog = new AlertDialog(context);
        dialog.builder();
        // The String parameter named cancelable is used as the title text, while the boolean
        // formlguide sets whether the dialog can be cancelled.
        if (!TextUtils.isEmpty(cancelable))
            dialog.setTitle(cancelable);
        dialog.setCancelable(formlguide).setMsg(message).
                setPositiveButton(positiveButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirmClick();
                }
            }
        }).setNegativeButton(negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        }).show();
    }

    /**
     * Callbacks for the plain dialog; confirmClick receives no text.
     */
    public interface DialogUtilListener {
        void confirmClick();
        void cancelClick();
    }


    // 显示可带输入框的对话框
    public static void showDialog(final Context context, final String cancelable, final String message, final String positiveButton, final String negativeButton, final boolean formlguide, final boolean showEd,final DialogUtilListeners listener) {
        final AlertDialog dialog = new AlertDialog(context);
        // showEd switches the input box on or off. The dialog is final so the click handler can
        // read its text later.
        dialog.builder().showEd(showEd);
        if (!TextUtils.isEmpty(cancelable))
            dialog.setTitle(cancelable);
        dialog.setCancelable(formlguide).setMsg(message).
                setPositiveButton(positiveButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read when the button is tapped, not when the dialog is built.
                    listener.confirmClick(dialog.getEditStr());
                }
            }
        }).setNegativeButton(negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        }).show();
    }
    // 显示可带输入框及提示文字的对话框
    public static void showDialog(final Context context, final String cancelable, final String message, final String positiveButton, final String negativeButton, final boolean formlguide, final boolean showEd, final String hintStr,final DialogUtilListeners listener) {
        final AlertDialog dialog = new AlertDialog(context);
        // editHint is chained after showEd on the object returned by builder().
        dialog.builder().showEd(showEd).editHint(hintStr);
        if (!TextUtils.isEmpty(cancelable))
            dialog.setTitle(cancelable);
        dialog.setCancelable(formlguide).setMsg(message).
                setPositiveButton(positiveButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirmClick(dialog.getEditStr());
                }
            }
        }).setNegativeButton(negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        }).show();
    }
    // 显示可带输入框、提示文字及密码输入框的对话框
    public static void showDialog(final Context context, final String cancelable, final String message, final String positiveButton, final String negativeButton, final boolean formlguide, final boolean showEd, final String hintStr,final boolean showEds,final DialogUtilListeners listener) {
        final AlertDialog dialog = new AlertDialog(context);
        // confirmClick is still given dialog.getEditStr(), the same call as in the other input
        // variants.
        dialog.builder().showEd(showEd).editHint(hintStr).showPwdEd(showEds);
        if (!TextUtils.isEmpty(cancelable))
            dialog.setTitle(cancelable);
        dialog.setCancelable(formlguide).setMsg(message).
                setPositiveButton(positiveButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirmClick(dialog.getEditStr());
                }
            }
        }).setNegativeButton(negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        }).show();
    }

    /**
     * Callbacks for the input variants: confirmClick receives the string from getEditStr(), and
     * cancelClick receives nothing.
     */
    public interface DialogUtilListeners {
        void confirmClick(String str);
        void cancelClick();
    }
}
