/*
 * Binds the views of an employee-list screen to an EmployeeListActivity's fields as a ButterKnife
 * Unbinder, and routes ten clickable views to the activity's single onViewClicked handler. The
 * constructor looks up each view by resource id in the given root and casts it to the field's
 * declared type. For clickable views, it also installs a debouncing listener that forwards the
 * clicked View. Those clickable views are kept in this object's own fields so that unbind can
 * detach their listeners. unbind may run only once, and afterwards the activity's bound fields are
 * null.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.MyListView;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class EmployeeListActivity_ViewBinding implements Unbinder {
  private EmployeeListActivity target;

  /**
   * Each of these View fields keeps a clickable view found during binding, so unbind can clear its
   * listener after the activity's own fields have been nulled.
   */
  private View addressView;

  private View llCenterView;

  private View rlCustomerView;

  private View llEmployeeView;

  private View rlRechargeView;

  private View rlExpensesView;

  private View rlRecordCountView;

  private View rlAttendanceView;

  private View rlStatisticView;

  /**
   * The back button has no matching field on the activity, so this reference is the only handle
   * unbind has on it.
   */
  private View backView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs, or every required lookup below fails.
   */
  public EmployeeListActivity_ViewBinding(EmployeeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes ButterKnife's required lookups throw with the quoted field
   * description. A layout that drops one of these ids therefore fails here at binding time rather
   * than with a null later.
   */
  public EmployeeListActivity_ViewBinding(final EmployeeListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast to the
    // field's type and also kept for listener removal.
    View view;
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employee_list_tv_address, "field 'employeeListTvAddress' and method 'onViewClicked'");
    target.employeeListTvAddress = Utils.castView(view, R.id.employee_list_tv_address, "field 'employeeListTvAddress'", TextView.class);
    addressView = view;
    // Every listener passes the clicked View itself, so onViewClicked must tell the ten sources
    // apart by the view's id. ButterKnife's debouncing base ignores a further click that arrives
    // before it has re-enabled itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings like this one only assign the view and attach no behaviour.
    target.employeeListIvSearch = Utils.findRequiredViewAsType(source, R.id.employee_list_iv_search, "field 'employeeListIvSearch'", ImageView.class);
    target.employeeListEdName = Utils.findRequiredViewAsType(source, R.id.employee_list_ed_name, "field 'employeeListEdName'", EditText.class);
    target.employeeListTvCenter = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_center, "field 'employeeListTvCenter'", TextView.class);
    target.employeeListTvTips = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_tips, "field 'employeeListTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employee_list_ll_center, "field 'employeeListLlCenter' and method 'onViewClicked'");
    target.employeeListLlCenter = Utils.castView(view, R.id.employee_list_ll_center, "field 'employeeListLlCenter'", LinearLayout.class);
    llCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout is bound as a field only and gets no click listener, unlike the
    // employee_list_ll_employee layout bound further down.
    target.employeeListRlEmployee = Utils.findRequiredViewAsType(source, R.id.employee_list_rl_employee, "field 'employeeListRlEmployee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.employee_list_rl_customer, "field 'employeeListRlCustomer' and method 'onViewClicked'");
    target.employeeListRlCustomer = Utils.castView(view, R.id.employee_list_rl_customer, "field 'employeeListRlCustomer'", RelativeLayout.class);
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // MyListView is cast like any other type, so the view with this id in the layout must be that
    // class or a subclass, or the cast check throws.
    target.employeeListLvCenter = Utils.findRequiredViewAsType(source, R.id.employee_list_lv_center, "field 'employeeListLvCenter'", MyListView.class);
    target.employeeListRv = Utils.findRequiredViewAsType(source, R.id.employee_list_rv, "field 'employeeListRv'", RecyclerView.class);
    target.employeeSearchLl = Utils.findRequiredViewAsType(source, R.id.employee_search_ll, "field 'employeeSearchLl'", LinearLayout.class);
    target.employeeListTvCount = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_count, "field 'employeeListTvCount'", TextView.class);
    target.employeeListTvName = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_name, "field 'employeeListTvName'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.mElderSearchIvDetail = Utils.findRequiredViewAsType(source, R.id.employee_list_iv_detail, "field 'mElderSearchIvDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.employee_list_ll_employee, "field 'employeeListLlEmployee' and method 'onViewClicked'");
    target.employeeListLlEmployee = Utils.castView(view, R.id.employee_list_ll_employee, "field 'employeeListLlEmployee'", LinearLayout.class);
    llEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.employeeListLlOther = Utils.findRequiredViewAsType(source, R.id.employee_list_ll_other, "field 'employeeListLlOther'", LinearLayout.class);
    target.employeeListTvCustomer = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_customer, "field 'employeeListTvCustomer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employee_list_rl_recharge, "field 'employeeListRlRecharge' and method 'onViewClicked'");
    target.employeeListRlRecharge = Utils.castView(view, R.id.employee_list_rl_recharge, "field 'employeeListRlRecharge'", RelativeLayout.class);
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_expenses, "field 'employeeListRlExpenses' and method 'onViewClicked'");
    target.employeeListRlExpenses = Utils.castView(view, R.id.employee_list_rl_expenses, "field 'employeeListRlExpenses'", RelativeLayout.class);
    rlExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_record_count, "field 'employeeListRlRecordCount' and method 'onViewClicked'");
    target.employeeListRlRecordCount = Utils.castView(view, R.id.employee_list_rl_record_count, "field 'employeeListRlRecordCount'", RelativeLayout.class);
    rlRecordCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_attendance, "field 'employeeListRlAttendance' and method 'onViewClicked'");
    target.employeeListRlAttendance = Utils.castView(view, R.id.employee_list_rl_attendance, "field 'employeeListRlAttendance'", RelativeLayout.class);
    rlAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_statistic, "field 'employeeListRlStatistic' and method 'onViewClicked'");
    target.employeeListRlStatistic = Utils.castView(view, R.id.employee_list_rl_statistic, "field 'employeeListRlStatistic'", RelativeLayout.class);
    rlStatisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is attached here; there is no activity field to assign, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the views are released; a second
    // unbind finds null and throws instead of running twice.
    EmployeeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 view fields on the activity are nulled, so the activity stops referencing its views
    // after unbinding.
    target.headerTvTitle = null;
    target.employeeListTvAddress = null;
    target.employeeListIvSearch = null;
    target.employeeListEdName = null;
    target.employeeListTvCenter = null;
    target.employeeListTvTips = null;
    target.employeeListLlCenter = null;
    target.employeeListRlEmployee = null;
    target.employeeListRlCustomer = null;
    target.employeeListLvCenter = null;
    target.employeeListRv = null;
    target.employeeSearchLl = null;
    target.employeeListTvCount = null;
    target.employeeListTvName = null;
    target.tvBg = null;
    target.mElderSearchIvDetail = null;
    target.employeeListLlEmployee = null;
    target.employeeListLlOther = null;
    target.employeeListTvCustomer = null;
    target.employeeListRlRecharge = null;
    target.employeeListRlExpenses = null;
    target.employeeListRlRecordCount = null;
    target.employeeListRlAttendance = null;
    target.employeeListRlStatistic = null;

    // Listeners are removed before each reference is dropped, because the anonymous listeners
    // capture the activity; a view that outlived it would otherwise keep the activity reachable.
    addressView.setOnClickListener(null);
    addressView = null;
    llCenterView.setOnClickListener(null);
    llCenterView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    llEmployeeView.setOnClickListener(null);
    llEmployeeView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    rlExpensesView.setOnClickListener(null);
    rlExpensesView = null;
    rlRecordCountView.setOnClickListener(null);
    rlRecordCountView = null;
    rlAttendanceView.setOnClickListener(null);
    rlAttendanceView = null;
    rlStatisticView.setOnClickListener(null);
    rlStatisticView = null;
    // The back view is handled through its stored reference alone, since nothing on the activity
    // was ever assigned for it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
