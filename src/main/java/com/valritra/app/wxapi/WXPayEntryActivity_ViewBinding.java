/*
 * Fills WXPayEntryActivity's header views and confirm button from a view tree and sets them back
 * to null in unbind, which may run only once.
 */
package com.valritra.app.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // The decor view contains the activity's content, so this constructor must run after the
    // layout is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    // Four header views are expected in the layout alongside btn_confirm; each missing id or wrong
    // type raises an error naming the field.
    target.mHeader_ll_back = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeader_ll_back'", LinearLayout.class);
    target.mHeader_txt_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeader_txt_title'", TextView.class);
    target.mHeader_iv_back = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeader_iv_back'", ImageView.class);
    target.mHeader_txt_back = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeader_txt_back'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind is caught by the check above.
    this.target = null;

    target.mHeader_ll_back = null;
    target.mHeader_txt_title = null;
    target.mHeader_iv_back = null;
    target.mHeader_txt_back = null;
    target.btn_confirm = null;
  }
}
