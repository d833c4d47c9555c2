/*
 * Assigns the web view and radio group of a WebViewFragment from its layout by id, failing if
 * either is missing or has the wrong type. unbind clears both fields once and throws on a second
 * call.
 */
package com.base.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.dalmevex.widget.MyWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.mWvDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'mWvDetail'", MyWebView.class);
    target.mRgDetail = Utils.findRequiredViewAsType(source, R.id.rg_record, "field 'mRgDetail'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mWvDetail = null;
    target.mRgDetail = null;
  }
}
