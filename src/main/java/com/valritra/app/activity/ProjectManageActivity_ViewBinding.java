/*
 * Links ProjectManageActivity's fields to views in its layout and routes clicks to its handlers.
 * The title, the back button, the info, target, worker, record and map sections, and four reform
 * action texts all call onViewClicked(View). A click on the root view itself calls the no-argument
 * onViewClicked(). Each clickable view is kept in its own field so unbind can remove its listener
 * after nulling the activity's view fields. unbind may be called only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;

public class ProjectManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  private ProjectManageActivity target;

  /**
   * Each of these fields holds one clickable view so its listener can be removed in unbind.
   */
  private View view7f08011b;

  private View view7f0800d0;

  private View view7f08011c;

  private View view7f08011f;

  private View view7f08011d;

  private View view7f08011e;

  private View view7f080110;

  private View view7f080112;

  private View view7f080111;

  private View view7f080113;

  private View view7f080114;

  /**
   * The root view passed to the constructor, which also gets a click listener.
   */
  private View viewSource;

  public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is found untyped first, then cast with a
    // type check, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f08011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Map view used by the activity; if the id is missing from the layout the lookup throws, as
    // every required lookup here does.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.project_map, "field 'mMapView'", MapView.class);
    // Text views for customer counts by category, plus the customer total.
    target.mProjectTvCustomerTypeServing = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_type_serving, "field 'mProjectTvCustomerTypeServing'", TextView.class);
    target.mProjectTvCustomerTypeOutSide = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_type_outSide, "field 'mProjectTvCustomerTypeOutSide'", TextView.class);
    target.mProjectTvCustomerTypeHospital = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_type_hospital, "field 'mProjectTvCustomerTypeHospital'", TextView.class);
    target.mProjectTvCustomerTypeRefused = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_type_refused, "field 'mProjectTvCustomerTypeRefused'", TextView.class);
    target.mProjectTvCustomerTypeDie = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_type_die, "field 'mProjectTvCustomerTypeDie'", TextView.class);
    target.mProjectTvCustomerTypeYangLaoYuan = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_type_yangLaoYuan, "field 'mProjectTvCustomerTypeYangLaoYuan'", TextView.class);
    target.mProjectTvCustomerTotalCount = Utils.findRequiredViewAsType(source, R.id.project_tv_customer_total_count, "field 'mProjectTvCustomerTotalCount'", TextView.class);
    // Text views for worker totals and per-role counts, the manager and project content, and the
    // expense, recharge and usage figures.
    target.mProjectTvWorkerTotalCount = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_total_count, "field 'mProjectTvWorkerTotalCount'", TextView.class);
    target.mProjectTvWorkerTypeDoctor = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_type_doctor, "field 'mProjectTvWorkerTypeDoctor'", TextView.class);
    target.mProjectTvWorkerTypeNurse = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_type_nurse, "field 'mProjectTvWorkerTypeNurse'", TextView.class);
    target.mProjectTvWorkerTypeNursing = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_type_nursing, "field 'mProjectTvWorkerTypeNursing'", TextView.class);
    target.mProjectTvWorkerTypePm = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_type_pm, "field 'mProjectTvWorkerTypePm'", TextView.class);
    target.mProjectTvProjectManager = Utils.findRequiredViewAsType(source, R.id.project_tv_project_manager, "field 'mProjectTvProjectManager'", TextView.class);
    target.mProjectTvProjectContent = Utils.findRequiredViewAsType(source, R.id.project_tv_project_content, "field 'mProjectTvProjectContent'", TextView.class);
    target.mProjectTvWorkerTypeControl = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_type_control, "field 'mProjectTvWorkerTypeControl'", TextView.class);
    target.mProjectTvWorkerTypeDudao = Utils.findRequiredViewAsType(source, R.id.project_tv_worker_type_dudao, "field 'mProjectTvWorkerTypeDudao'", TextView.class);
    target.mProjectTvExpense = Utils.findRequiredViewAsType(source, R.id.project_tv_expense, "field 'mProjectTvExpense'", TextView.class);
    target.mProjectTvRecharge = Utils.findRequiredViewAsType(source, R.id.project_tv_recharge, "field 'mProjectTvRecharge'", TextView.class);
    target.mProjectTvUsageRate = Utils.findRequiredViewAsType(source, R.id.project_tv_usageRate, "field 'mProjectTvUsageRate'", TextView.class);
    // Layout containers and the reform list, bound as fields only, with no click handling.
    target.mProjectLl105 = Utils.findRequiredViewAsType(source, R.id.project_ll_105, "field 'mProjectLl105'", LinearLayout.class);
    target.mProjectLlReform = Utils.findRequiredViewAsType(source, R.id.project_ll_reform, "field 'mProjectLlReform'", LinearLayout.class);
    target.mProjectRvReform = Utils.findRequiredViewAsType(source, R.id.project_reform_rv, "field 'mProjectRvReform'", RecyclerView.class);
    // Header back button, bound only as a click target.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Section rows that share the same onViewClicked(View) handler; the handler tells them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.project_ll_info, "method 'onViewClicked'");
    view7f08011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_ll_target, "method 'onViewClicked'");
    view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_ll_worker, "method 'onViewClicked'");
    view7f08011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_ll_record, "method 'onViewClicked'");
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_ll_map, "method 'onViewClicked'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reform action texts, also sent to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.project_reform_tv_detail, "method 'onViewClicked'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_reform_tv_target, "method 'onViewClicked'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_reform_tv_woker, "method 'onViewClicked'");
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_reform_tv_money, "method 'onViewClicked'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root itself is made clickable and calls the no-argument overload, so a tap on the root
    // reaches that handler rather than onViewClicked(View).
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectManageActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mHeaderTvTitle = null;
    target.mMapView = null;
    target.mProjectTvCustomerTypeServing = null;
    target.mProjectTvCustomerTypeOutSide = null;
    target.mProjectTvCustomerTypeHospital = null;
    target.mProjectTvCustomerTypeRefused = null;
    target.mProjectTvCustomerTypeDie = null;
    target.mProjectTvCustomerTypeYangLaoYuan = null;
    target.mProjectTvCustomerTotalCount = null;
    target.mProjectTvWorkerTotalCount = null;
    target.mProjectTvWorkerTypeDoctor = null;
    target.mProjectTvWorkerTypeNurse = null;
    target.mProjectTvWorkerTypeNursing = null;
    target.mProjectTvWorkerTypePm = null;
    target.mProjectTvProjectManager = null;
    target.mProjectTvProjectContent = null;
    target.mProjectTvWorkerTypeControl = null;
    target.mProjectTvWorkerTypeDudao = null;
    target.mProjectTvExpense = null;
    target.mProjectTvRecharge = null;
    target.mProjectTvUsageRate = null;
    target.mProjectLl105 = null;
    target.mProjectLlReform = null;
    target.mProjectRvReform = null;

    // Each listener is removed before its field is nulled, so no view can call back into the
    // activity after unbinding.
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    // The root's listener is removed last, ending the no-argument click route as well.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
