/*
 * Attaches the reimbursement detail layout's views to a ReimburseDetailFragment and sends clicks
 * on the pay, back and commit views to the fragment's single onViewClicked handler. The
 * constructor looks up each view by id under the source view and casts it to the field's type.
 * Every listed id must therefore exist in the inflated layout with a matching widget class, or
 * binding fails during construction. The three clickable views are also kept here, so unbind can
 * detach their listeners after it has nulled the fragment's view fields. unbind may run only once
 * per binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ReimburseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ReimburseDetailFragment target;

  /**
   * Pay view, kept only so unbind can remove its click listener; the back and commit fields below
   * serve the same purpose.
   */
  private View mPayView;

  private View mBackView;

  private View mCommitView;

  /**
   * Must be given the root view the fragment inflated, because every lookup searches below source.
   * Each lookup's description string names the field or method it serves, so a failed lookup says
   * which binding broke.
   */
  public ReimburseDetailFragment_ViewBinding(final ReimburseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    target.mDetailTvContent = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_content, "field 'mDetailTvContent'", TextView.class);
    target.mDetailTvAmount = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_amount, "field 'mDetailTvAmount'", TextView.class);
    target.mDetailTvName = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_name, "field 'mDetailTvName'", TextView.class);
    target.mDetailTvStatus = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_status, "field 'mDetailTvStatus'", TextView.class);
    target.mDetailTvPayStatus = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_payStatus, "field 'mDetailTvPayStatus'", TextView.class);
    // The pay view is both a field and a click target. It is found once as a plain View and then
    // cast, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.reimbursement_detail_tv_pay, "field 'mDetailTvPay' and method 'onViewClicked'");
    target.mDetailTvPay = Utils.castView(view, R.id.reimbursement_detail_tv_pay, "field 'mDetailTvPay'", TextView.class);
    mPayView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once. The handler tells the three views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailTvTime = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_time, "field 'mDetailTvTime'", TextView.class);
    target.mDetailTvCreateTime = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_createTime, "field 'mDetailTvCreateTime'", TextView.class);
    target.mDetailTvRemark = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_remark, "field 'mDetailTvRemark'", TextView.class);
    target.mDetailTvCompany = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_company, "field 'mDetailTvCompany'", TextView.class);
    target.mDetailTvDepartment = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_department, "field 'mDetailTvDepartment'", TextView.class);
    target.mDetailRv = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_rv, "field 'mDetailRv'", RecyclerView.class);
    target.mDetailRvReviewer = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_rv_review_record, "field 'mDetailRvReviewer'", RecyclerView.class);
    target.mDetailLlPays = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_ll_pay, "field 'mDetailLlPays'", LinearLayout.class);
    target.mDetailLlOperation = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_ll_operation, "field 'mDetailLlOperation'", LinearLayout.class);
    target.mDetailRgOperation = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_rg_operation, "field 'mDetailRgOperation'", RadioGroup.class);
    target.mDetailEdRemark = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_ed_remark, "field 'mDetailEdRemark'", EditText.class);
    target.mDetailTvCapitalizeMoney = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_capitalize_money, "field 'mDetailTvCapitalizeMoney'", TextView.class);
    target.mDetailTvReviewer = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_reviewer, "field 'mDetailTvReviewer'", TextView.class);
    target.mDetailCbComplete = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_cb_complete, "field 'mDetailCbComplete'", CheckBox.class);
    target.mDetailTvProject = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_project, "field 'mDetailTvProject'", TextView.class);
    target.mDetailTvNumber = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_number, "field 'mDetailTvNumber'", TextView.class);
    target.mDetailTvInvoice = Utils.findRequiredViewAsType(source, R.id.reimbursement_detail_tv_invoice, "field 'mDetailTvInvoice'", TextView.class);
    // The back view has no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimbursement_detail_tv_commit, "method 'onViewClicked'");
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is
    // nulled.
    ReimburseDetailFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mDetailTvContent = null;
    target.mDetailTvAmount = null;
    target.mDetailTvName = null;
    target.mDetailTvStatus = null;
    target.mDetailTvPayStatus = null;
    target.mDetailTvPay = null;
    target.mDetailTvTime = null;
    target.mDetailTvCreateTime = null;
    target.mDetailTvRemark = null;
    target.mDetailTvCompany = null;
    target.mDetailTvDepartment = null;
    target.mDetailRv = null;
    target.mDetailRvReviewer = null;
    target.mDetailLlPays = null;
    target.mDetailLlOperation = null;
    target.mDetailRgOperation = null;
    target.mDetailEdRemark = null;
    target.mDetailTvCapitalizeMoney = null;
    target.mDetailTvReviewer = null;
    target.mDetailCbComplete = null;
    target.mDetailTvProject = null;
    target.mDetailTvNumber = null;
    target.mDetailTvInvoice = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, so these views
    // no longer reach it after unbinding.
    mPayView.setOnClickListener(null);
    mPayView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
