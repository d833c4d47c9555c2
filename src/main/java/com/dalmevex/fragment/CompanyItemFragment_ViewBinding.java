/*
 * Connects the two views named by the fragment's BindView fields. The constructor looks up each
 * one by id in the inflated layout and casts it, and fails if a view is missing or of another
 * type. unbind clears both fields and drops the target.
 */
package com.dalmevex.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CompanyItemFragment_ViewBinding implements Unbinder {
  private CompanyItemFragment target;

  @UiThread
  public CompanyItemFragment_ViewBinding(CompanyItemFragment target, View source) {
    this.target = target;

    target.mCompany_item_tv = Utils.findRequiredViewAsType(source, R.id.company_item_tv, "field 'mCompany_item_tv'", TextView.class);
    target.mCompany_item_webView = Utils.findRequiredViewAsType(source, R.id.company_item_webView, "field 'mCompany_item_webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyItemFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompany_item_tv = null;
    target.mCompany_item_webView = null;
  }
}
