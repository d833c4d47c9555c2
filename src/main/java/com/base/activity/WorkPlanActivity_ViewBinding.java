/*
 * Binds WorkPlanActivity's views for ButterKnife. The constructor finds each view in the source
 * tree and stores it in the activity's field. Clicks on the add-plan text and on the header back
 * area go to the activity's onViewClicked. Both clickable views are kept here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;

public class WorkPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private WorkPlanActivity target;

  private View viewWpTvAddPlan;

  private View viewHeaderLlBack;

  @UiThread
  public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    target.mWpRvPlanList = Utils.findRequiredViewAsType(source, R.id.wp_rv_plan_list, "field 'mWpRvPlanList'", RecyclerView.class);
    // Found as a plain View first because the same view fills a field and gets a click listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.wp_tv_add_plan, "field 'mWpTvAddPlan' and method 'onViewClicked'");
    target.mWpTvAddPlan = Utils.castView(view, R.id.wp_tv_add_plan, "field 'mWpTvAddPlan'", TextView.class);
    viewWpTvAddPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWpTvTips = Utils.findRequiredViewAsType(source, R.id.wp_tv_tips, "field 'mWpTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    viewHeaderLlBack = view;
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
    WorkPlanActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mMiui10Calendar = null;
    target.mWpRvPlanList = null;
    target.mWpTvAddPlan = null;
    target.mWpTvTips = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    viewWpTvAddPlan.setOnClickListener(null);
    viewWpTvAddPlan = null;
    viewHeaderLlBack.setOnClickListener(null);
    viewHeaderLlBack = null;
  }
}
