/*
 * Connects EmployeeDetailActivity's layout to its view fields and its click handler. The
 * constructor finds each view by id under the given root, assigns fourteen fields and attaches
 * debouncing listeners to five views. All five listeners forward to onViewClicked. The tel and
 * record views are both fields and click targets, while back, moment and chat are click targets
 * only. unbind may run once: it nulls the fields, then detaches and drops the five kept views.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings are already gone, and unbind will
   * throw.
   */
  private EmployeeDetailActivity target;

  /**
   * These five views are kept only so that unbind can detach their listeners. They are separate
   * references from the target's fields.
   */
  private View employeeDetailTvTelView;
  private View employeeDetailLlRecordView;
  private View headerLlBackView;
  private View employeeDetailLlMomentView;
  private View employeeDetailTvChatView;

  /**
   * Binds against the decor view, which covers every view in the activity's window.
   */
  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws if the id is absent or the view has a different type. The message
    // string names the field involved.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mEmployeeDetailTvCenter = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_center, "field 'mEmployeeDetailTvCenter'", TextView.class);
    target.mEmployeeDetailIvPortrait = Utils.findRequiredViewAsType(source, R.id.employee_detail_iv_portrait, "field 'mEmployeeDetailIvPortrait'", ImageView.class);
    target.mEmployeeDetailTvName = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_name, "field 'mEmployeeDetailTvName'", TextView.class);
    target.mEmployeeDetailTvRole = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_role, "field 'mEmployeeDetailTvRole'", TextView.class);
    target.mEmployeeDetailTvDepartment = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_department, "field 'mEmployeeDetailTvDepartment'", TextView.class);
    target.mEmployeeDetailTvDuty = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_duty, "field 'mEmployeeDetailTvDuty'", TextView.class);
    // The tel view is found once and then cast, so the same instance is both the field and the
    // listener host. Its taps reach the phone branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.employee_detail_tv_tel, "field 'mEmployeeDetailTvTel' and method 'onViewClicked'");
    target.mEmployeeDetailTvTel = Utils.castView(view, R.id.employee_detail_tv_tel, "field 'mEmployeeDetailTvTel'", TextView.class);
    employeeDetailTvTelView = view;
    // The anonymous listener captures target. unbind detaches it so the view stops referencing the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmployeeDetailTvStatus = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_status, "field 'mEmployeeDetailTvStatus'", TextView.class);
    target.mEmployeeDetailTvEntryTime = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_entry_time, "field 'mEmployeeDetailTvEntryTime'", TextView.class);
    target.mEmployeeDetailTvLeaveTime = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_leave_time, "field 'mEmployeeDetailTvLeaveTime'", TextView.class);
    target.mEmployeeDetailLlLeaveTime = Utils.findRequiredViewAsType(source, R.id.employee_detail_ll_leave_time, "field 'mEmployeeDetailLlLeaveTime'", LinearLayout.class);
    target.mEmployeeDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.employee_detail_tv_address, "field 'mEmployeeDetailTvAddress'", TextView.class);
    // The record row is bound the same way as tel. It serves both as a field and as the click that
    // opens the work record screen.
    view = Utils.findRequiredView(source, R.id.employee_detail_ll_record, "field 'mEmployeeDetailLlRecord' and method 'onViewClicked'");
    target.mEmployeeDetailLlRecord = Utils.castView(view, R.id.employee_detail_ll_record, "field 'mEmployeeDetailLlRecord'", LinearLayout.class);
    employeeDetailLlRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views have no field on the target, but the lookup still requires them to exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_detail_ll_moment, "method 'onViewClicked'");
    employeeDetailLlMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_detail_tv_chat, "method 'onViewClicked'");
    employeeDetailTvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before anything else, so a repeated call throws IllegalStateException instead
    // of nulling the fields a second time.
    EmployeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mEmployeeDetailTvCenter = null;
    target.mEmployeeDetailIvPortrait = null;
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
    target.mEmployeeDetailLlRecord = null;

    // Each kept view loses its listener and is then dropped. Without this, the views would keep
    // holding listeners that reference the activity.
    employeeDetailTvTelView.setOnClickListener(null);
    employeeDetailTvTelView = null;
    employeeDetailLlRecordView.setOnClickListener(null);
    employeeDetailLlRecordView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    employeeDetailLlMomentView.setOnClickListener(null);
    employeeDetailLlMomentView = null;
    employeeDetailTvChatView.setOnClickListener(null);
    employeeDetailTvChatView = null;
  }
}
