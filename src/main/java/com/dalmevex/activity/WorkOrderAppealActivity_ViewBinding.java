/*
 * Connects WorkOrderAppealActivity's annotated fields and its click handler to the views under a
 * root view. Each required id is looked up and cast to the field's declared type. The three
 * clickable views also get a DebouncingOnClickListener that forwards to onViewClicked, and they
 * are kept so unbind can detach those listeners. unbind clears every field and listener and may
 * run only once per instance.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

public class WorkOrderAppealActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. It is set to null in unbind, and that null doubles as the
   * already-unbound marker.
   */
  private WorkOrderAppealActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view2131297161;

  private View view2131298640;

  private View view2131298638;

  @UiThread
  public WorkOrderAppealActivity_ViewBinding(WorkOrderAppealActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderAppealActivity_ViewBinding(final WorkOrderAppealActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // id is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "field 'mHeaderTvBack' and method 'onViewClicked'");
    target.mHeaderTvBack = Utils.castView(view, R.id.header_tv_back, "field 'mHeaderTvBack'", TextView.class);
    view2131297161 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // so a double tap on confirm is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mWorkOrderAppealTvOldTime = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_tv_old_time, "field 'mWorkOrderAppealTvOldTime'", TextView.class);
    target.mWorkOrderAppealTvContent = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_tv_content, "field 'mWorkOrderAppealTvContent'", TextView.class);
    target.mWorkOrderAppealCbChange = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_cb_change, "field 'mWorkOrderAppealCbChange'", CheckBox.class);
    target.mWorkOrderAppealCbDelete = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_cb_delete, "field 'mWorkOrderAppealCbDelete'", CheckBox.class);
    target.mWorkOrderAppealIvChange = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_iv_change, "field 'mWorkOrderAppealIvChange'", ImageView.class);
    target.mWorkOrderAppealIvDelete = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_iv_delete, "field 'mWorkOrderAppealIvDelete'", ImageView.class);
    target.mWorkOrderAppealLlNewTime = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_ll_new_time, "field 'mWorkOrderAppealLlNewTime'", LinearLayout.class);
    // The new-time view is both a bound field and a click source, so it takes the same three steps
    // as the back label.
    view = Utils.findRequiredView(source, R.id.work_order_appeal_tv_new_time, "field 'mWorkOrderAppealTvNewTime' and method 'onViewClicked'");
    target.mWorkOrderAppealTvNewTime = Utils.castView(view, R.id.work_order_appeal_tv_new_time, "field 'mWorkOrderAppealTvNewTime'", TextView.class);
    view2131298640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkOrderAppealTvReson = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_tv_reason, "field 'mWorkOrderAppealTvReson'", TextView.class);
    target.mWorkOrderAppealEdReason = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_ed_reason, "field 'mWorkOrderAppealEdReason'", EditTextWithDelAndClear.class);
    // Confirm is bound the same way; its click starts uploadData through onViewClicked.
    view = Utils.findRequiredView(source, R.id.work_order_appeal_tv_confirm, "field 'mWorkOrderAppealTvConfirm' and method 'onViewClicked'");
    target.mWorkOrderAppealTvConfirm = Utils.castView(view, R.id.work_order_appeal_tv_confirm, "field 'mWorkOrderAppealTvConfirm'", TextView.class);
    view2131298638 = view;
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
    // Copied into a local because the field is cleared next. A second call finds null and throws.
    WorkOrderAppealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is set to null, so code that touches them after unbind
    // will hit null.
    target.mHeaderTvBack = null;
    target.mHeaderTvTitle = null;
    target.mWorkOrderAppealTvOldTime = null;
    target.mWorkOrderAppealTvContent = null;
    target.mWorkOrderAppealCbChange = null;
    target.mWorkOrderAppealCbDelete = null;
    target.mWorkOrderAppealIvChange = null;
    target.mWorkOrderAppealIvDelete = null;
    target.mWorkOrderAppealLlNewTime = null;
    target.mWorkOrderAppealTvNewTime = null;
    target.mWorkOrderAppealTvReson = null;
    target.mWorkOrderAppealEdReason = null;
    target.mWorkOrderAppealTvConfirm = null;

    // Removing each listener drops the views' references back to the target activity.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131298640.setOnClickListener(null);
    view2131298640 = null;
    view2131298638.setOnClickListener(null);
    view2131298638 = null;
  }
}
