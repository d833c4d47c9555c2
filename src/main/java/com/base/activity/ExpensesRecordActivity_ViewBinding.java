/*
 * Looks up the views of an ExpensesRecordActivity under a given root view, stores them in the
 * activity's fields, and sends clicks on the back header and the day row to the activity's
 * onViewClicked. The constructors do every lookup at once, and each lookup fails fast if the id is
 * missing or the view has the wrong type. unbind undoes the work: it clears the activity fields
 * and detaches both click listeners. Because it nulls the target on the first call, it can succeed
 * only once per binding.
 */
package com.base.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class ExpensesRecordActivity_ViewBinding implements Unbinder {
  private ExpensesRecordActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back header view.
   */
  private View view7f090385;

  private View view7f09054a;

  @UiThread
  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesRecordActivity_ViewBinding(final ExpensesRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with this id exists under source or if it is not of
    // the given class; the quoted text names the field in that error.
    target.mMoneyRecordRbRecharge = Utils.findRequiredViewAsType(source, R.id.money_record_rb_recharge, "field 'mMoneyRecordRbRecharge'", RadioButton.class);
    target.mMoneyRecordRbExpense = Utils.findRequiredViewAsType(source, R.id.money_record_rb_expense, "field 'mMoneyRecordRbExpense'", RadioButton.class);
    target.mMoneyRecordRgMoneyRecord = Utils.findRequiredViewAsType(source, R.id.money_record_rg_money_record, "field 'mMoneyRecordRgMoneyRecord'", RadioGroup.class);
    target.mMoneyRecordTvDay = Utils.findRequiredViewAsType(source, R.id.money_record_tv_day, "field 'mMoneyRecordTvDay'", TextView.class);
    target.mMoneyRecordTvCount = Utils.findRequiredViewAsType(source, R.id.money_record_tv_count, "field 'mMoneyRecordTvCount'", TextView.class);
    target.mMoneyRecordTvMoney = Utils.findRequiredViewAsType(source, R.id.money_record_tv_money, "field 'mMoneyRecordTvMoney'", TextView.class);
    target.mMoneyRecordTvEmpty = Utils.findRequiredViewAsType(source, R.id.money_record_tv_empty, "field 'mMoneyRecordTvEmpty'", TextView.class);
    target.mMomeyRecordRv = Utils.findRequiredViewAsType(source, R.id.momey_record_rv, "field 'mMomeyRecordRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
    // The debouncing listener filters out repeat clicks that come in quick succession, so a fast
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day row shares the back header's handler, and onViewClicked tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.money_record_ll_day, "method 'onViewClicked'");
    view7f09054a = view;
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
    ExpensesRecordActivity target = this.target;
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // unbind throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyRecordRbRecharge = null;
    target.mMoneyRecordRbExpense = null;
    target.mMoneyRecordRgMoneyRecord = null;
    target.mMoneyRecordTvDay = null;
    target.mMoneyRecordTvCount = null;
    target.mMoneyRecordTvMoney = null;
    target.mMoneyRecordTvEmpty = null;
    target.mMomeyRecordRv = null;

    // Removing the listeners means the views stop holding the anonymous listeners, each of which
    // holds the activity.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
  }
}
