/*
 * Fills EditPlanActivity's view fields from its layout and routes clicks on the cancel text, the
 * start-time text and the commit button to the activity's onViewClicked method. The two-argument
 * constructor looks up each view by id with Butter Knife's Utils, which throws if a required view
 * is missing or has the wrong type. The three clicked views are also kept in fields here so that
 * unbind can detach their listeners. unbind reverses the binding and may run only once per
 * binding.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class EditPlanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EditPlanActivity target;

  /**
   * This field and the two below are kept only so unbind can remove the click listener from the
   * same view later.
   */
  private View viewEdPlanTvCancel;

  private View viewEdPlanTvStartTime;

  private View viewEdPlanBtCommit;

  public EditPlanActivity_ViewBinding(EditPlanActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditPlanActivity_ViewBinding(final EditPlanActivity target, View source) {
    this.target = target;

    View view;
    // The description string only ends up in the exception message if the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.ed_plan_tv_cancel, "field 'mEdPlanTvCancel' and method 'onViewClicked'");
    target.mEdPlanTvCancel = Utils.castView(view, R.id.ed_plan_tv_cancel, "field 'mEdPlanTvCancel'", TextView.class);
    viewEdPlanTvCancel = view;
    // Butter Knife's debouncing listener passes on one click and ignores further clicks until the
    // main thread resets it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method with the tapped view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mEdPlanTvTitle = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_title, "field 'mEdPlanTvTitle'", TextView.class);
    target.mEdPlanTvConfirm = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_confirm, "field 'mEdPlanTvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_plan_tv_start_time, "field 'mEdPlanTvStartTime' and method 'onViewClicked'");
    target.mEdPlanTvStartTime = Utils.castView(view, R.id.ed_plan_tv_start_time, "field 'mEdPlanTvStartTime'", TextView.class);
    viewEdPlanTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdPlanTvContent = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_content, "field 'mEdPlanTvContent'", EditText.class);
    target.mEdPlanRbPersonalPlan = Utils.findRequiredViewAsType(source, R.id.ed_plan_rb_personal_plan, "field 'mEdPlanRbPersonalPlan'", RadioButton.class);
    target.mEdPlanRbPersonalSummary = Utils.findRequiredViewAsType(source, R.id.ed_plan_rb_personal_summary, "field 'mEdPlanRbPersonalSummary'", RadioButton.class);
    target.mEdPlanRgPlanType = Utils.findRequiredViewAsType(source, R.id.ed_plan_rg_plan_type, "field 'mEdPlanRgPlanType'", RadioGroup.class);
    target.mEdPlanLlPlan = Utils.findRequiredViewAsType(source, R.id.ed_plan_ll_plan, "field 'mEdPlanLlPlan'", LinearLayout.class);
    target.mEdPlanTvSummaryContent = Utils.findRequiredViewAsType(source, R.id.ed_plan_tv_summary_content, "field 'mEdPlanTvSummaryContent'", EditText.class);
    target.mEdPlanLlSummary = Utils.findRequiredViewAsType(source, R.id.ed_plan_ll_summary, "field 'mEdPlanLlSummary'", LinearLayout.class);
    target.mEdPlanRlTime = Utils.findRequiredViewAsType(source, R.id.ed_plan_rl_start_time, "field 'mEdPlanRlTime'", RelativeLayout.class);
    target.mEdPlanRvImg = Utils.findRequiredViewAsType(source, R.id.ed_plan_rv_img, "field 'mEdPlanRvImg'", RecyclerView.class);
    target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'mTvPlan'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    // The commit button has a click handler but no field in the activity, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.ed_plan_bt_commit, "method 'onViewClicked'");
    viewEdPlanBtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditPlanActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to its views after unbinding.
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

    // Each listener is an anonymous class that captures the activity, so it is detached here so
    // the views no longer reference the activity through it.
    viewEdPlanTvCancel.setOnClickListener(null);
    viewEdPlanTvCancel = null;
    viewEdPlanTvStartTime.setOnClickListener(null);
    viewEdPlanTvStartTime = null;
    viewEdPlanBtCommit.setOnClickListener(null);
    viewEdPlanBtCommit = null;
  }
}
