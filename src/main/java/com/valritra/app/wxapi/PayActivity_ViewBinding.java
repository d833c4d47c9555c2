/*
 * Links PayActivity's title, record shortcut and two input fields to views under a source view. It
 * sends clicks on six views to onViewClicked: the record shortcut, back, submit and the three
 * payment types. The one-argument constructor uses the activity's decor view as the source. unbind
 * nulls the four fields and the six listeners, and refuses a second call.
 */
package com.valritra.app.wxapi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what rejects a repeated unbind.
   */
  private PayActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener later.
   */
  private View view7f0904f7;

  private View view7f0904ef;

  private View view7f090b71;

  private View view7f0907d4;

  private View view7f0907d2;

  private View view7f0907d3;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // header_tv_save is both a bound field and a click target, so it is looked up once, cast to
    // TextView for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    // The debouncing listener ignores a click that comes in before the previous one is handled, so
    // a double tap on the record shortcut opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup fails if either input is missing or is not an EditText, and the quoted field name
    // appears in the error.
    target.mEt_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEt_amount'", EditText.class);
    target.mEt_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEt_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view7f090b71 = view;
    // Also debounced, so a quick double tap on submit reaches weChatPay once and sends one order
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_wechat, "method 'onViewClicked'");
    view7f0907d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_alipay, "method 'onViewClicked'");
    view7f0907d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_bank, "method 'onViewClicked'");
    view7f0907d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Throws on a repeated call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mEt_amount = null;
    target.mEt_comment = null;

    // Each listener is removed so the views can no longer call into the activity after unbinding.
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090b71.setOnClickListener(null);
    view7f090b71 = null;
    view7f0907d4.setOnClickListener(null);
    view7f0907d4 = null;
    view7f0907d2.setOnClickListener(null);
    view7f0907d2 = null;
    view7f0907d3.setOnClickListener(null);
    view7f0907d3 = null;
  }
}
