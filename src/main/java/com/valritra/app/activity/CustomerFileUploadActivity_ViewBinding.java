/*
 * Binds CustomerFileUploadActivity's view fields to views found under a root view and routes four
 * clicks to its onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view is kept in a field so that unbind can remove its listener. unbind also
 * nulls the activity's view fields, and a second call throws IllegalStateException.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class CustomerFileUploadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CustomerFileUploadActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View customerFileIvAddView;

  private View customerFileIvDeleteView;

  private View headerLlBackView;

  private View customerFileBtCommitView;

  @UiThread
  public CustomerFileUploadActivity_ViewBinding(CustomerFileUploadActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFileUploadActivity_ViewBinding(final CustomerFileUploadActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvBack = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeaderTvBack'", TextView.class);
    target.mHeaderIvBack = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeaderIvBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.customer_file_iv_add, "field 'mCustomerFileIvAdd' and method 'onViewClicked'");
    target.mCustomerFileIvAdd = Utils.castView(view, R.id.customer_file_iv_add, "field 'mCustomerFileIvAdd'", ImageView.class);
    customerFileIvAddView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_file_iv_delete, "field 'mCustomerFileIvDelete' and method 'onViewClicked'");
    target.mCustomerFileIvDelete = Utils.castView(view, R.id.customer_file_iv_delete, "field 'mCustomerFileIvDelete'", ImageView.class);
    customerFileIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so unbind only nulls them.
    target.mCustomerFileIvResult = Utils.findRequiredViewAsType(source, R.id.customer_file_iv_result, "field 'mCustomerFileIvResult'", ImageView.class);
    target.mCustomerFileTvName = Utils.findRequiredViewAsType(source, R.id.customer_file_tv_name, "field 'mCustomerFileTvName'", TextView.class);
    target.mCustomerFileEdTitle = Utils.findRequiredViewAsType(source, R.id.customer_file_ed_title, "field 'mCustomerFileEdTitle'", EditTextWithDelAndClear.class);
    target.mCustomerFileEdRemark = Utils.findRequiredViewAsType(source, R.id.customer_file_ed_remark, "field 'mCustomerFileEdRemark'", EditTextWithDelAndClear.class);
    // Back and commit get click listeners but no field on the activity.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_file_bt_commit, "method 'onViewClicked'");
    customerFileBtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFileUploadActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvBack = null;
    target.mHeaderIvBack = null;
    target.mCustomerFileIvAdd = null;
    target.mCustomerFileIvDelete = null;
    target.mCustomerFileIvResult = null;
    target.mCustomerFileTvName = null;
    target.mCustomerFileEdTitle = null;
    target.mCustomerFileEdRemark = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    customerFileIvAddView.setOnClickListener(null);
    customerFileIvAddView = null;
    customerFileIvDeleteView.setOnClickListener(null);
    customerFileIvDeleteView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    customerFileBtCommitView.setOnClickListener(null);
    customerFileBtCommitView = null;
  }
}
