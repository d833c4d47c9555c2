/*
 * Connects an EmployeeDetailActivity to its layout through ButterKnife. The constructor looks up
 * twelve views by resource id and stores them in the activity's fields. It also attaches debounced
 * click listeners to the back header and the header multiple-choices view, and both listeners
 * forward to the activity's onViewClicked. Those two clicked views are kept in fields so that
 * unbind can detach their listeners. unbind works once after binding: it nulls every assigned
 * field and listener, and a second call throws.
 */
package com.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private EmployeeDetailActivity target;

  /**
   * Back header view, kept only so that unbind can remove its click listener.
   */
  private View view7f090385;

  /**
   * Multiple-choices header view, kept for the same reason as the back view.
   */
  private View view7f09038b;

  @UiThread
  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class. A layout that drops one of these ids therefore fails during binding, not
    // later on first use.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mEmployeeDetailTvCenter = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_center, "field 'mEmployeeDetailTvCenter'", TextView.class);
    target.mEmployeeDetailTvName = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_name, "field 'mEmployeeDetailTvName'", TextView.class);
    target.mEmployeeDetailTvRole = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_role, "field 'mEmployeeDetailTvRole'", TextView.class);
    target.mEmployeeDetailTvDepartment = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_department, "field 'mEmployeeDetailTvDepartment'", TextView.class);
    target.mEmployeeDetailTvDuty = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_duty, "field 'mEmployeeDetailTvDuty'", TextView.class);
    target.mEmployeeDetailTvTel = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_tel, "field 'mEmployeeDetailTvTel'", TextView.class);
    target.mEmployeeDetailTvStatus = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_status, "field 'mEmployeeDetailTvStatus'", TextView.class);
    target.mEmployeeDetailTvEntryTime = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_entry_time, "field 'mEmployeeDetailTvEntryTime'", TextView.class);
    target.mEmployeeDetailTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_leave_time, "field 'mEmployeeDetailTvLeaveTime'", TextView.class);
    target.mEmployeeDetailLlLeaveTime = Utils.findRequiredViewAsType(source, R.id.employee_detail_ll_leave_time, "field 'mEmployeeDetailLlLeaveTime'", LinearLayout.class);
    target.mEmployeeDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_address, "field 'mEmployeeDetailTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Shares the same onViewClicked as the back view; the activity tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.header_tv_multipleChoices, "method 'onViewClicked'");
    view7f09038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeDetailActivity target = this.target;
    // Because target is cleared right after this check, any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mEmployeeDetailTvCenter = null;
    target.mEmployeeDetailTvName = null;
    target.mEmployeeDetailTvRole = null;
    target.mEmployeeDetailTvDepartment = null;
    target.mEmployeeDetailTvDuty = null;
    target.mEmployeeDetailTvTel = null;
    target.mEmployeeDetailTvStatus = null;
    target.mEmployeeDetailTvEntryTime = null;
    target.mEmployeeDetailTvLeaveTime = null;
    target.mEmployeeDetailLlLeaveTime = null;
    target.mEmployeeDetailTvAddress = null;

    // Removing the listeners releases the views' references to the anonymous listeners, which hold
    // the activity.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
  }
}
