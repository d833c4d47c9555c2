/*
 * Wires the employee-list screen's views into the fields of an EmployeeListActivity and routes
 * every clickable view's taps to its one onViewClicked(View) method. The constructor resolves each
 * view by id from a root view and keeps the clickable ones in private fields. unbind() uses those
 * fields to null the activity's view fields and remove every listener. Calls must come in order:
 * construct once on the UI thread after the layout is inflated, then call unbind() at most once.
 */
package com.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.MyListView;

public class EmployeeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and uses that to reject a second call.
   */
  private EmployeeListActivity target;

  /**
   * Each of the ten view fields holds one clickable view only so unbind() can later detach its
   * listener.
   */
  private View view7f0902da;

  private View view7f0902ce;

  private View view7f0902d3;

  private View view7f0902cf;

  private View view7f090385;

  private View view7f0902d8;

  private View view7f0902d5;

  private View view7f0902d6;

  private View view7f0902d7;

  private View view7f0902d2;

  @UiThread
  public EmployeeListActivity_ViewBinding(EmployeeListActivity target) {
    // Uses the activity's window decor view as the search root, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeListActivity_ViewBinding(final EmployeeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the described field if the id is absent from source
    // or the view is not a TextView. Every lookup in this constructor therefore fails fast rather
    // than leaving a null field.
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    // Views that need both a typed field and a click handler are looked up once as plain Views,
    // cast for the field, and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.employee_list_tv_address, "field 'employeeListTvAddress' and method 'onViewClicked'");
    target.employeeListTvAddress = Utils.castView(view, R.id.employee_list_tv_address, "field 'employeeListTvAddress'", TextView.class);
    view7f0902da = view;
    // The debouncing listener drops repeat taps that arrive in quick succession. Every handler
    // calls the same target.onViewClicked, which must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeeListIvSearch = Utils.findRequiredViewAsType(source, R.id.employee_list_iv_search, "field 'employeeListIvSearch'", ImageView.class);
    target.employeeListEdName = Utils.findRequiredViewAsType(source, R.id.employee_list_ed_name, "field 'employeeListEdName'", EditText.class);
    target.employeeListTvCenter = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_center, "field 'employeeListTvCenter'", TextView.class);
    target.employeeListTvTips = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_tips, "field 'employeeListTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employee_list_ll_center, "field 'employeeListLlCenter' and method 'onViewClicked'");
    target.employeeListLlCenter = Utils.castView(view, R.id.employee_list_ll_center, "field 'employeeListLlCenter'", LinearLayout.class);
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeeListRlEmployee = Utils.findRequiredViewAsType(source, R.id.employee_list_rl_employee, "field 'employeeListRlEmployee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.employee_list_rl_customer, "field 'employeeListRlCustomer' and method 'onViewClicked'");
    target.employeeListRlCustomer = Utils.castView(view, R.id.employee_list_rl_customer, "field 'employeeListRlCustomer'", RelativeLayout.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeeListLvCenter = Utils.findRequiredViewAsType(source, R.id.employee_list_lv_center, "field 'employeeListLvCenter'", MyListView.class);
    target.employeeListRv = Utils.findRequiredViewAsType(source, R.id.employee_list_rv, "field 'employeeListRv'", RecyclerView.class);
    target.employeeSearchLl = Utils.findRequiredViewAsType(source, R.id.employee_search_ll, "field 'employeeSearchLl'", LinearLayout.class);
    target.employeeListTvCount = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_count, "field 'employeeListTvCount'", TextView.class);
    target.employeeListTvName = Utils.findRequiredViewAsType(source, R.id.employee_list_tv_name, "field 'employeeListTvName'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    // The id employee_list_iv_detail is stored in the field named mElderSearchIvDetail.
    target.mElderSearchIvDetail = Utils.findRequiredViewAsType(source, R.id.employee_list_iv_detail, "field 'mElderSearchIvDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.employee_list_ll_employee, "field 'employeeListLlEmployee' and method 'onViewClicked'");
    target.employeeListLlEmployee = Utils.castView(view, R.id.employee_list_ll_employee, "field 'employeeListLlEmployee'", LinearLayout.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.employeeListLlOther = Utils.findRequiredViewAsType(source, R.id.employee_list_ll_other, "field 'employeeListLlOther'", LinearLayout.class);
    // The six views from here on have only a click handler and no field on the activity, so only
    // this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_statistic, "method 'onViewClicked'");
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_expenses, "method 'onViewClicked'");
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_recharge, "method 'onViewClicked'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_record_count, "method 'onViewClicked'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_list_rl_attendance, "method 'onViewClicked'");
    view7f0902d2 = view;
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
    EmployeeListActivity target = this.target;
    // A second unbind() call reaches this throw because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 18 view fields lets the activity drop its view references after unbinding.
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

    // Each anonymous listener captures target, so removing the listeners ends the views'
    // references to the activity. Each field is dereferenced here without a check, so unbind()
    // relies on the constructor having completed.
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d2.setOnClickListener(null);
    view7f0902d2 = null;
  }
}
