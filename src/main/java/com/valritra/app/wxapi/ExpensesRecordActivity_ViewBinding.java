/*
 * Links ExpensesRecordActivity's annotated fields to views found under a source view, and routes
 * clicks on the back header and the month row into its onViewClicked. The one-argument constructor
 * uses the activity's decor view as that source. unbind clears the six fields and both click
 * listeners, and works only once per binding.
 */
package com.valritra.app.wxapi;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ExpensesRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ExpensesRecordActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners later.
   */
  private View view7f0904ef;

  private View view7f0906f8;

  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpensesRecordActivity_ViewBinding(final ExpensesRecordActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, the lookup fails, and the quoted field name
    // appears in the error message.
    target.mMoneyRecordRbRecharge = Utils.findRequiredViewAsType(source, R.id.money_record_rb_recharge, "field 'mMoneyRecordRbRecharge'", RadioButton.class);
    target.mMoneyRecordRbExpense = Utils.findRequiredViewAsType(source, R.id.money_record_rb_expense, "field 'mMoneyRecordRbExpense'", RadioButton.class);
    target.mMoneyRecordRgMoneyRecord = Utils.findRequiredViewAsType(source, R.id.money_record_rg_money_record, "field 'mMoneyRecordRgMoneyRecord'", RadioGroup.class);
    target.mMoneyRecordTvDay = Utils.findRequiredViewAsType(source, R.id.money_record_tv_day, "field 'mMoneyRecordTvDay'", TextView.class);
    target.mMoneyRecordTvMoney = Utils.findRequiredViewAsType(source, R.id.money_record_tv_money, "field 'mMoneyRecordTvMoney'", TextView.class);
    target.mMomeyRecordRv = Utils.findRequiredViewAsType(source, R.id.momey_record_rv, "field 'mMomeyRecordRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // The debouncing listener drops a click that comes in before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_record_ll_day, "method 'onViewClicked'");
    view7f0906f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpensesRecordActivity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyRecordRbRecharge = null;
    target.mMoneyRecordRbExpense = null;
    target.mMoneyRecordRgMoneyRecord = null;
    target.mMoneyRecordTvDay = null;
    target.mMoneyRecordTvMoney = null;
    target.mMomeyRecordRv = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0906f8.setOnClickListener(null);
    view7f0906f8 = null;
  }
}
