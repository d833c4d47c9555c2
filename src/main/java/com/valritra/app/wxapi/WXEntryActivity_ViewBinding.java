/*
 * Binds WXEntryActivity's five header and button fields to views by id, and clears them again.
 * Construction looks up each view and fails if one is missing or of the wrong type. unbind nulls
 * the fields and may run only once per binding.
 */
package com.valritra.app.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
    private WXEntryActivity target;

    public WXEntryActivity_ViewBinding(WXEntryActivity target) {
        // With no source view given, lookups search the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
        this.target = target;

        target.mHeader_ll_back = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeader_ll_back'", LinearLayout.class);
        target.mHeader_txt_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeader_txt_title'", TextView.class);
        target.mHeader_iv_back = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeader_iv_back'", ImageView.class);
        target.mHeader_txt_back = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeader_txt_back'", TextView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    public void unbind() {
        WXEntryActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader_ll_back = null;
        target.mHeader_txt_title = null;
        target.mHeader_iv_back = null;
        target.mHeader_txt_back = null;
        target.btn_confirm = null;
    }
}
