/*
 * Connects AgencyCenterFragment's station dashboard to its layout. The constructor looks up every
 * required view in source and stores 25 of them in the fragment's fields. It also gives 19 views a
 * debouncing click listener, and each of these forwards the tapped view to the fragment's single
 * onViewClicked. Every clickable view is also kept in a field here, so unbind can later detach its
 * listener. unbind clears both the fragment's fields and these references, and it can run only
 * once: a second call throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;

/**
 * Binds the station dashboard views of AgencyCenterFragment and sends clicks on its entries to
 * onViewClicked.
 */
public class AgencyCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AgencyCenterFragment target;

  /**
   * Holds ll_money so unbind can remove its click listener.
   */
  private View view7f091082;

  /**
   * Holds agency_ll_worker for listener removal in unbind.
   */
  private View view7f090d85;

  /**
   * Holds agency_ll_worker_jingLaoYuan for listener removal in unbind.
   */
  private View view7f090d86;

  /**
   * Holds ll_equipment for listener removal in unbind.
   */
  private View view7f091079;

  /**
   * Holds agency_ll_reimbursement for listener removal in unbind.
   */
  private View view7f090d83;

  /**
   * Holds agency_ll_introduction for listener removal in unbind.
   */
  private View view7f090d7e;

  /**
   * Holds agency_ll_work_record for listener removal in unbind.
   */
  private View view7f090d84;

  /**
   * Holds agency_ll_customer_record for listener removal in unbind.
   */
  private View view7f090d7c;

  /**
   * Holds ll_work_record, which is a different id from agency_ll_work_record, for listener
   * removal.
   */
  private View view7f091094;

  /**
   * Holds ll_work_activity for listener removal in unbind.
   */
  private View view7f091092;

  /**
   * Holds the header back area, header_ll_back, for listener removal.
   */
  private View view7f0904ef;

  /**
   * Holds agency_ll_learning for listener removal in unbind.
   */
  private View view7f090d7f;

  /**
   * Holds agency_ll_expense_record for listener removal in unbind.
   */
  private View view7f090d7d;

  /**
   * Holds agency_ll_recharge_record for listener removal in unbind.
   */
  private View view7f090d82;

  /**
   * Holds agency_lv_location for listener removal in unbind.
   */
  private View view7f090d87;

  /**
   * Holds agency_ll_monitor, which is also stored in the fragment as mLLMonitor.
   */
  private View view7f090d80;

  /**
   * Holds agency_ll_aged_jingLaoYuan for listener removal in unbind.
   */
  private View view7f090d7b;

  /**
   * Holds agency_ll_monitor_scmz, which is also stored in the fragment as mLLMonitorSCMZ.
   */
  private View view7f090d81;

  /**
   * Holds agency_ll_activity for listener removal in unbind.
   */
  private View view7f090d7a;

  /**
   * source must contain every id listed below. A missing id, or a view of the wrong class, makes
   * the ButterKnife lookup throw IllegalStateException, so a layout change that drops one of these
   * ids fails here rather than later with a null field.
   */
  public AgencyCenterFragment_ViewBinding(final AgencyCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied into its own field before the
    // next lookup overwrites this variable.
    View view;
    // The quoted description is used only to build the exception message when a lookup or cast
    // fails.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAgencyTvName = Utils.findRequiredViewAsType(source, R.id.agency_tv_name, "field 'mAgencyTvName'", TextView.class);
    target.mAgencyTvWorkerCount = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_count, "field 'mAgencyTvWorkerCount'", TextView.class);
    target.mAgencyTvWorkerCheckInDate = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_checkIn_date, "field 'mAgencyTvWorkerCheckInDate'", TextView.class);
    target.mAgencyTvWorkerHomeRecord = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_home_record, "field 'mAgencyTvWorkerHomeRecord'", TextView.class);
    target.mAgencyTvWorkerHospitalRecord = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_hospital_record, "field 'mAgencyTvWorkerHospitalRecord'", TextView.class);
    target.mAgencyTvWorkerFieldworkRecord = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_fieldwork_record, "field 'mAgencyTvWorkerFieldworkRecord'", TextView.class);
    target.mAgencyTvWorkerCheckIn = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_checkIn, "field 'mAgencyTvWorkerCheckIn'", TextView.class);
    // The cast checks that the layout element at agency_mp_location really is a MapView.
    target.mAgencyMapView = Utils.findRequiredViewAsType(source, R.id.agency_mp_location, "field 'mAgencyMapView'", MapView.class);
    target.mAgencyTvRechargeCount = Utils.findRequiredViewAsType(source, R.id.agency_tv_recharge_count, "field 'mAgencyTvRechargeCount'", TextView.class);
    target.mAgencyTvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.agency_tv_recharge_total, "field 'mAgencyTvRechargeTotal'", TextView.class);
    target.mAgencyTvExpenseCount = Utils.findRequiredViewAsType(source, R.id.agency_tv_expense_count, "field 'mAgencyTvExpenseCount'", TextView.class);
    target.mAgencyTvExpenseTotal = Utils.findRequiredViewAsType(source, R.id.agency_tv_expense_total, "field 'mAgencyTvExpenseTotal'", TextView.class);
    target.mAgencyTvMonitorCount = Utils.findRequiredViewAsType(source, R.id.agency_tv_monitor_count, "field 'mAgencyTvMonitorCount'", TextView.class);
    target.mAgencyTvAgeCreateFile = Utils.findRequiredViewAsType(source, R.id.agency_tv_age_createFile, "field 'mAgencyTvAgeCreateFile'", TextView.class);
    // The two LinearLayout containers are bound only as fields and get no click listener here.
    target.mLLAgency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'mLLAgency'", LinearLayout.class);
    target.mLLJingLaoYuan = Utils.findRequiredViewAsType(source, R.id.ll_jingLaoYuan, "field 'mLLJingLaoYuan'", LinearLayout.class);
    target.mAgencyTvAgedCount = Utils.findRequiredViewAsType(source, R.id.agency_tv_aged_count, "field 'mAgencyTvAgedCount'", TextView.class);
    target.mAgencyTvWorkerCountJingLaoYuan = Utils.findRequiredViewAsType(source, R.id.agency_tv_worker_count_jingLaoYuan, "field 'mAgencyTvWorkerCountJingLaoYuan'", TextView.class);
    target.mAgencyTvAgedType = Utils.findRequiredViewAsType(source, R.id.agency_tv_aged_type, "field 'mAgencyTvAgedType'", TextView.class);
    target.mAgencyTvAged60 = Utils.findRequiredViewAsType(source, R.id.agency_tv_aged_60, "field 'mAgencyTvAged60'", TextView.class);
    target.mAgencyTvAgedCheckIn = Utils.findRequiredViewAsType(source, R.id.agency_tv_aged_checkIn, "field 'mAgencyTvAgedCheckIn'", TextView.class);
    target.mAgencyTvAgedServed = Utils.findRequiredViewAsType(source, R.id.agency_tv_aged_served, "field 'mAgencyTvAgedServed'", TextView.class);
    // The monitor entries are both fragment fields and click targets, so a single lookup serves
    // the cast to LinearLayout and the listener.
    view = Utils.findRequiredView(source, R.id.agency_ll_monitor, "field 'mLLMonitor' and method 'onViewClicked'");
    target.mLLMonitor = Utils.castView(view, R.id.agency_ll_monitor, "field 'mLLMonitor'", LinearLayout.class);
    // Kept so unbind can detach this listener.
    view7f090d80 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread message, so a second tap on any of these views in the
    // same frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onViewClicked has to tell the entries
        // apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_monitor_scmz, "field 'mLLMonitorSCMZ' and method 'onViewClicked'");
    target.mLLMonitorSCMZ = Utils.castView(view, R.id.agency_ll_monitor_scmz, "field 'mLLMonitorSCMZ'", LinearLayout.class);
    view7f090d81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is only a click target; this binding sets no fragment field for it.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    view7f091082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The worker entry and its jingLaoYuan counterpart below are separate ids that share the one
    // handler.
    view = Utils.findRequiredView(source, R.id.agency_ll_worker, "method 'onViewClicked'");
    view7f090d85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_worker_jingLaoYuan, "method 'onViewClicked'");
    view7f090d86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_equipment, "method 'onViewClicked'");
    view7f091079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_reimbursement, "method 'onViewClicked'");
    view7f090d83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_introduction, "method 'onViewClicked'");
    view7f090d7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_work_record, "method 'onViewClicked'");
    view7f090d84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_customer_record, "method 'onViewClicked'");
    view7f090d7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_work_record and ll_work_activity sit alongside the agency_ll_* entries and are routed to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.ll_work_record, "method 'onViewClicked'");
    view7f091094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_activity, "method 'onViewClicked'");
    view7f091092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header back area goes through the same handler as the dashboard entries.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_learning, "method 'onViewClicked'");
    view7f090d7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_expense_record, "method 'onViewClicked'");
    view7f090d7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_recharge_record, "method 'onViewClicked'");
    view7f090d82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location view, agency_lv_location, is clickable too, separate from the MapView field
    // bound above.
    view = Utils.findRequiredView(source, R.id.agency_lv_location, "method 'onViewClicked'");
    view7f090d87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_aged_jingLaoYuan, "method 'onViewClicked'");
    view7f090d7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agency_ll_activity, "method 'onViewClicked'");
    view7f090d7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    AgencyCenterFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as spent even if a later step fails.
    this.target = null;

    // Dropping these references means the fragment no longer holds the old view tree after its
    // view is destroyed.
    target.mHeaderTvTitle = null;
    target.mAgencyTvName = null;
    target.mAgencyTvWorkerCount = null;
    target.mAgencyTvWorkerCheckInDate = null;
    target.mAgencyTvWorkerHomeRecord = null;
    target.mAgencyTvWorkerHospitalRecord = null;
    target.mAgencyTvWorkerFieldworkRecord = null;
    target.mAgencyTvWorkerCheckIn = null;
    target.mAgencyMapView = null;
    target.mAgencyTvRechargeCount = null;
    target.mAgencyTvRechargeTotal = null;
    target.mAgencyTvExpenseCount = null;
    target.mAgencyTvExpenseTotal = null;
    target.mAgencyTvMonitorCount = null;
    target.mAgencyTvAgeCreateFile = null;
    target.mLLAgency = null;
    target.mLLJingLaoYuan = null;
    target.mAgencyTvAgedCount = null;
    target.mAgencyTvWorkerCountJingLaoYuan = null;
    target.mAgencyTvAgedType = null;
    target.mAgencyTvAged60 = null;
    target.mAgencyTvAgedCheckIn = null;
    target.mAgencyTvAgedServed = null;
    target.mLLMonitor = null;
    target.mLLMonitorSCMZ = null;

    // Removing each listener also releases the anonymous listener object, which holds the fragment
    // through the captured final target parameter.
    view7f091082.setOnClickListener(null);
    view7f091082 = null;
    view7f090d85.setOnClickListener(null);
    view7f090d85 = null;
    view7f090d86.setOnClickListener(null);
    view7f090d86 = null;
    view7f091079.setOnClickListener(null);
    view7f091079 = null;
    view7f090d83.setOnClickListener(null);
    view7f090d83 = null;
    view7f090d7e.setOnClickListener(null);
    view7f090d7e = null;
    view7f090d84.setOnClickListener(null);
    view7f090d84 = null;
    view7f090d7c.setOnClickListener(null);
    view7f090d7c = null;
    view7f091094.setOnClickListener(null);
    view7f091094 = null;
    view7f091092.setOnClickListener(null);
    view7f091092 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090d7f.setOnClickListener(null);
    view7f090d7f = null;
    view7f090d7d.setOnClickListener(null);
    view7f090d7d = null;
    view7f090d82.setOnClickListener(null);
    view7f090d82 = null;
    view7f090d87.setOnClickListener(null);
    view7f090d87 = null;
    view7f090d80.setOnClickListener(null);
    view7f090d80 = null;
    view7f090d7b.setOnClickListener(null);
    view7f090d7b = null;
    view7f090d81.setOnClickListener(null);
    view7f090d81 = null;
    view7f090d7a.setOnClickListener(null);
    view7f090d7a = null;
  }
}
