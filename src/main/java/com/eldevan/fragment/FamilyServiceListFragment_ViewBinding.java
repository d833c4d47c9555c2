/*
 * Connects the six annotated view fields of FamilyServiceListFragment to views in an inflated
 * tree, and clears them again on unbind.
 */
package com.eldevan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;

public class FamilyServiceListFragment_ViewBinding implements Unbinder {
  private FamilyServiceListFragment target;

  @UiThread
  public FamilyServiceListFragment_ViewBinding(FamilyServiceListFragment target, View source) {
    this.target = target;

    target.myWorkOrderRv = Utils.findRequiredViewAsType(source, R.id.rv_daily_work_task, "field 'myWorkOrderRv'", RecyclerView.class);
    target.mTvNothingTips = Utils.findRequiredViewAsType(source, R.id.tv_nothing_tips, "field 'mTvNothingTips'", TextView.class);
    target.mTvSelectedMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mTvSelectedMonth'", TextView.class);
    target.mTvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'mTvLastMonth'", TextView.class);
    target.mTvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'mTvNextMonth'", TextView.class);
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyServiceListFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its callbacks use to detect that the
    // view is gone.
    target.myWorkOrderRv = null;
    target.mTvNothingTips = null;
    target.mTvSelectedMonth = null;
    target.mTvLastMonth = null;
    target.mTvNextMonth = null;
    target.mMiui10Calendar = null;
  }
}
