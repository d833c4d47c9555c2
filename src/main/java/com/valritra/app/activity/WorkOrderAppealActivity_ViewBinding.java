/*
 * Connects WorkOrderAppealActivity to its layout. Every annotated field is looked up by id and
 * cast to its declared type. The back text, the new-time text and the confirm text get click
 * listeners that forward to the activity's onViewClicked. Those three views are also kept here so
 * unbind can remove their listeners. unbind clears every field it set and may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class WorkOrderAppealActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private WorkOrderAppealActivity target;

  private View headerTvBackView;
  private View newTimeView;
  private View confirmView;

  public WorkOrderAppealActivity_ViewBinding(WorkOrderAppealActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderAppealActivity_ViewBinding(final WorkOrderAppealActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given the listener. A missing id or a wrong type throws with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "field 'mHeaderTvBack' and method 'onViewClicked'");
    target.mHeaderTvBack = Utils.castView(view, R.id.header_tv_back, "field 'mHeaderTvBack'", TextView.class);
    headerTvBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled
    // clicking, which keeps a double tap on confirm from sending the appeal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mWorkOrderAppealTvOldTime = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_tv_old_time, "field 'mWorkOrderAppealTvOldTime'", TextView.class);
    target.mWorkOrderAppealTvContent = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_tv_content, "field 'mWorkOrderAppealTvContent'", TextView.class);
    // The check boxes are bound as plain fields; their click handling is set in the activity's
    // intView, not here.
    target.mWorkOrderAppealCbChange = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_cb_change, "field 'mWorkOrderAppealCbChange'", CheckBox.class);
    target.mWorkOrderAppealCbDelete = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_cb_delete, "field 'mWorkOrderAppealCbDelete'", CheckBox.class);
    target.mWorkOrderAppealIvChange = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_iv_change, "field 'mWorkOrderAppealIvChange'", ImageView.class);
    target.mWorkOrderAppealIvDelete = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_iv_delete, "field 'mWorkOrderAppealIvDelete'", ImageView.class);
    target.mWorkOrderAppealLlNewTime = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_ll_new_time, "field 'mWorkOrderAppealLlNewTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.work_order_appeal_tv_new_time, "field 'mWorkOrderAppealTvNewTime' and method 'onViewClicked'");
    target.mWorkOrderAppealTvNewTime = Utils.castView(view, R.id.work_order_appeal_tv_new_time, "field 'mWorkOrderAppealTvNewTime'", TextView.class);
    newTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkOrderAppealTvReson = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_tv_reason, "field 'mWorkOrderAppealTvReson'", TextView.class);
    target.mWorkOrderAppealEdReason = Utils.findRequiredViewAsType(source, R.id.work_order_appeal_ed_reason, "field 'mWorkOrderAppealEdReason'", EditTextWithDelAndClear.class);
    view = Utils.findRequiredView(source, R.id.work_order_appeal_tv_confirm, "field 'mWorkOrderAppealTvConfirm' and method 'onViewClicked'");
    target.mWorkOrderAppealTvConfirm = Utils.castView(view, R.id.work_order_appeal_tv_confirm, "field 'mWorkOrderAppealTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderAppealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from referencing the views after unbinding.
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

    // Each listener captures the activity, so clearing them also removes the reference from view
    // to activity.
    headerTvBackView.setOnClickListener(null);
    headerTvBackView = null;
    newTimeView.setOnClickListener(null);
    newTimeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
