/*
 * Connects a ReimburseManageFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view by id in the source view, casts it to the type of
 * the matching field and stores it on the target. Eight clickable views also get a listener that
 * forwards every click to the single target.onViewClicked method, which tells them apart by view
 * id. Those eight views are also kept in this object's own fields so that unbind can later remove
 * their listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Keeps the bound fragment and every view that has a click listener, because unbind needs both
 * after construction.
 */
public class ReimburseManageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that to reject a
   * second call.
   */
  private ReimburseManageFragment target;

  /**
   * This and the following view fields exist only so unbind can detach the click listeners
   * installed by the constructor.
   */
  private View headerTvSaveView;

  private View reimbursementManageTvCompanyView;

  private View reimbursementManageTvDepartmentView;

  private View reimbursementManageTvStartTimeView;

  private View reimbursementManageTvEndTimeView;

  private View headerLlBackView;

  private View reimbursementManageTvSearchView;

  private View reimbursementManageTvResetView;

  public ReimburseManageFragment_ViewBinding(final ReimburseManageFragment target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type. The quoted text names the field in that exception's message.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // The view is fetched as a plain View first because the same instance is then cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // The debouncing listener ignores rapid repeat taps and passes each accepted click to the
    // fragment's shared onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.mReimbursementManageRv = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_rv_list, "field 'mReimbursementManageRv'", RecyclerView.class);
    target.mReimbursementManageTvCount = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_tv_count, "field 'mReimbursementManageTvCount'", TextView.class);
    target.mReimbursementManageRgStatus = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_rg_status, "field 'mReimbursementManageRgStatus'", RadioGroup.class);
    target.mReimbursementManageRbAll = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_rb_all, "field 'mReimbursementManageRbAll'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.reimbursement_manage_tv_company, "field 'mReimbursementManageTvCompany' and method 'onViewClicked'");
    target.mReimbursementManageTvCompany = Utils.castView(view, R.id.reimbursement_manage_tv_company, "field 'mReimbursementManageTvCompany'", TextView.class);
    reimbursementManageTvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimbursement_manage_tv_department, "field 'mReimbursementManageTvDepartment' and method 'onViewClicked'");
    target.mReimbursementManageTvDepartment = Utils.castView(view, R.id.reimbursement_manage_tv_department, "field 'mReimbursementManageTvDepartment'", TextView.class);
    reimbursementManageTvDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReimbursementManageEdName = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_ed_name, "field 'mReimbursementManageEdName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reimbursement_manage_tv_startTime, "field 'mReimbursementManageTvStartTime' and method 'onViewClicked'");
    target.mReimbursementManageTvStartTime = Utils.castView(view, R.id.reimbursement_manage_tv_startTime, "field 'mReimbursementManageTvStartTime'", TextView.class);
    reimbursementManageTvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimbursement_manage_tv_endTime, "field 'mReimbursementManageTvEndTime' and method 'onViewClicked'");
    target.mReimbursementManageTvEndTime = Utils.castView(view, R.id.reimbursement_manage_tv_endTime, "field 'mReimbursementManageTvEndTime'", TextView.class);
    reimbursementManageTvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReimbursementManageCbAll = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_cb_all, "field 'mReimbursementManageCbAll'", CheckBox.class);
    target.mReimbursementManageTvSelectedTotal = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_tv_selected_total, "field 'mReimbursementManageTvSelectedTotal'", TextView.class);
    target.mReimbursementManageTvTotal = Utils.findRequiredViewAsType(source, R.id.reimbursement_manage_tv_total, "field 'mReimbursementManageTvTotal'", TextView.class);
    // The back header, search and reset views have no field on the fragment, so this binding holds
    // the only references that unbind uses to clear their listeners.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimbursement_manage_tv_search, "method 'onViewClicked'");
    reimbursementManageTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimbursement_manage_tv_reset, "method 'onViewClicked'");
    reimbursementManageTvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so that the fragment's fields can still be
    // cleared below.
    ReimburseManageFragment target = this.target;
    // A second unbind on the same binding fails here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after the binding ends.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mReimbursementManageRv = null;
    target.mReimbursementManageTvCount = null;
    target.mReimbursementManageRgStatus = null;
    target.mReimbursementManageRbAll = null;
    target.mReimbursementManageTvCompany = null;
    target.mReimbursementManageTvDepartment = null;
    target.mReimbursementManageEdName = null;
    target.mReimbursementManageTvStartTime = null;
    target.mReimbursementManageTvEndTime = null;
    target.mReimbursementManageCbAll = null;
    target.mReimbursementManageTvSelectedTotal = null;
    target.mReimbursementManageTvTotal = null;

    // Each anonymous listener holds the fragment, so removing the listeners breaks that link from
    // the views back to the fragment.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    reimbursementManageTvCompanyView.setOnClickListener(null);
    reimbursementManageTvCompanyView = null;
    reimbursementManageTvDepartmentView.setOnClickListener(null);
    reimbursementManageTvDepartmentView = null;
    reimbursementManageTvStartTimeView.setOnClickListener(null);
    reimbursementManageTvStartTimeView = null;
    reimbursementManageTvEndTimeView.setOnClickListener(null);
    reimbursementManageTvEndTimeView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    reimbursementManageTvSearchView.setOnClickListener(null);
    reimbursementManageTvSearchView = null;
    reimbursementManageTvResetView.setOnClickListener(null);
    reimbursementManageTvResetView = null;
  }
}
