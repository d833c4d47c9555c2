/*
 * Looks up each view by id under a root view, casts it to the declared type, and assigns it to the
 * matching EditPlanActivity field. The cancel, start-time and commit views also get debounced
 * click listeners that call onViewClicked. These three views are kept in fields so unbind can
 * detach their listeners; unbind then nulls every bound field and may be called only once.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

public class EditPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private EditPlanActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View tvCancelView;

  private View tvStartTimeView;

  private View btCommitView;

  @UiThread
  public EditPlanActivity_ViewBinding(EditPlanActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPlanActivity_ViewBinding(final EditPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ed_plan_tv_cancel, "field 'mEdPlanTvCancel' and method 'onViewClicked'");
    target.mEdPlanTvCancel = Utils.castView(view, R.id.ed_plan_tv_cancel, "field 'mEdPlanTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdPlanTvTitle = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_title, "field 'mEdPlanTvTitle'", TextView.class);
    target.mEdPlanTvConfirm = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_confirm, "field 'mEdPlanTvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_plan_tv_start_time, "field 'mEdPlanTvStartTime' and method 'onViewClicked'");
    target.mEdPlanTvStartTime = Utils.castView(view, R.id.ed_plan_tv_start_time, "field 'mEdPlanTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdPlanTvContent = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_content, "field 'mEdPlanTvContent'", EditTextWithDelAndClear.class);
    target.mEdPlanRbPersonalPlan = Utils.findRequiredViewAsType(source, R.id.ed_plan_rb_personal_plan, "field 'mEdPlanRbPersonalPlan'", RadioButton.class);
    target.mEdPlanRbPersonalSummary = Utils.findRequiredViewAsType(source, R.id.ed_plan_rb_personal_summary, "field 'mEdPlanRbPersonalSummary'", RadioButton.class);
    target.mEdPlanRgPlanType = Utils.findRequiredViewAsType(source, R.id.ed_plan_rg_plan_type, "field 'mEdPlanRgPlanType'", RadioGroup.class);
    target.mEdPlanLlPlan = Utils.findRequiredViewAsType(source, R.id.ed_plan_ll_plan, "field 'mEdPlanLlPlan'", LinearLayout.class);
    target.mEdPlanTvSummaryContent = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_summary_content, "field 'mEdPlanTvSummaryContent'", EditTextWithDelAndClear.class);
    target.mEdPlanLlSummary = Utils.findRequiredViewAsType(source, R.id.ed_plan_ll_summary, "field 'mEdPlanLlSummary'", LinearLayout.class);
    target.mEdPlanRlTime = Utils.findRequiredViewAsType(source, R.id.ed_plan_rl_start_time, "field 'mEdPlanRlTime'", RelativeLayout.class);
    target.mEdPlanRvImg = Utils.findRequiredViewAsType(source, R.id.ed_plan_rv_img, "field 'mEdPlanRvImg'", RecyclerView.class);
    target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'mTvPlan'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    // The commit button has no field on the activity; only its listener is bound, so btCommitView
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ed_plan_bt_commit, "method 'onViewClicked'");
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPlanActivity target = this.target;
    // Fails on a second call instead of silently clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views.
    target.mEdPlanTvCancel = null;
    target.mEdPlanTvTitle = null;
    target.mEdPlanTvConfirm = null;
    target.mEdPlanTvStartTime = null;
    target.mEdPlanTvContent = null;
    target.mEdPlanRbPersonalPlan = null;
    target.mEdPlanRbPersonalSummary = null;
    target.mEdPlanRgPlanType = null;
    target.mEdPlanLlPlan = null;
    target.mEdPlanTvSummaryContent = null;
    target.mEdPlanLlSummary = null;
    target.mEdPlanRlTime = null;
    target.mEdPlanRvImg = null;
    target.mTvPlan = null;
    target.mTvSummary = null;

    // Detaching the listeners stops them from calling back into the activity after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
