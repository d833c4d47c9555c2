/*
 * A click listener whose onClick does nothing. It only keeps a reference to the ApkUpdateUtil it
 * was created with, and onClick never uses it.
 */
package com.valritra.app.utils;

import android.view.View;

/**
 * @基本描述：空点击监听器
 */
class EmptyClickListener implements View.OnClickListener {
    final ApkUpdateUtil apkUpdateUtil;

    EmptyClickListener(ApkUpdateUtil context) {
        apkUpdateUtil = context;
    }

    @Override
    public void onClick(View v) {

    }
}
