/*
 * Binds a reimbursement form fragment to its layout. The constructor writes eighteen views into
 * the fragment's fields and sets debounced click listeners on seven views, all forwarding to
 * onViewClicked. Five of the clickable views are also fields; back and commit are only clickable.
 * Each clickable view is kept so unbind can remove its listener. unbind clears the target, nulls
 * every field and then every listener, and can be called only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ReimburseApplyFragment_ViewBinding implements Unbinder {
  private ReimburseApplyFragment target;

  private View headerTvSaveView;

  private View reimburseFormTvCenterView;

  private View reimburseFormTvDepartmentView;

  private View reimburseFormTvProjectView;

  private View reimburseFormTvDateView;

  private View headerLlBackView;

  private View reimburseFormTvCommitView;

  /**
   * The fragment's bound fields are assigned directly from here, so they cannot be private in
   * ReimburseApplyFragment.
   */
  public ReimburseApplyFragment_ViewBinding(final ReimburseApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView, which throws if the view is not a TextView. The description names both
    // the field and the method, so a missing-view error points to both.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimburse_form_tv_center, "field 'mReimburseFormTvCenter' and method 'onViewClicked'");
    target.mReimburseFormTvCenter = Utils.castView(view, R.id.reimburse_form_tv_center, "field 'mReimburseFormTvCenter'", TextView.class);
    reimburseFormTvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimburse_form_tv_department, "field 'mReimburseFormTvDepartment' and method 'onViewClicked'");
    target.mReimburseFormTvDepartment = Utils.castView(view, R.id.reimburse_form_tv_department, "field 'mReimburseFormTvDepartment'", TextView.class);
    reimburseFormTvDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimburse_form_tv_project, "field 'mReimburseFormTvProject' and method 'onViewClicked'");
    target.mReimburseFormTvProject = Utils.castView(view, R.id.reimburse_form_tv_project, "field 'mReimburseFormTvProject'", TextView.class);
    reimburseFormTvProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Amount, content and remark are edit fields with no click listener.
    target.mReimburseFormEdAmount = Utils.findRequiredViewAsType(source, R.id.reimburse_form_ed_amount, "field 'mReimburseFormEdAmount'", EditText.class);
    target.mReimburseFormEdContent = Utils.findRequiredViewAsType(source, R.id.reimburse_form_ed_content, "field 'mReimburseFormEdContent'", EditText.class);
    target.mReimburseFormEdRemark = Utils.findRequiredViewAsType(source, R.id.reimburse_form_ed_remark, "field 'mReimburseFormEdRemark'", EditText.class);
    // Date is the last clickable field. Like save, the center, department, project and date views
    // all lead to onViewClicked.
    view = Utils.findRequiredView(source, R.id.reimburse_form_tv_date, "field 'mReimburseFormTvDate' and method 'onViewClicked'");
    target.mReimburseFormTvDate = Utils.castView(view, R.id.reimburse_form_tv_date, "field 'mReimburseFormTvDate'", TextView.class);
    reimburseFormTvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name, creation time and amount are display text views, bound without listeners.
    target.mReimburseFormTvName = Utils.findRequiredViewAsType(source, R.id.reimburse_form_tv_name, "field 'mReimburseFormTvName'", TextView.class);
    target.mReimburseFormTvCreateTime = Utils.findRequiredViewAsType(source, R.id.reimburse_form_tv_createTime, "field 'mReimburseFormTvCreateTime'", TextView.class);
    target.mReimburseFormTvAmount = Utils.findRequiredViewAsType(source, R.id.reimburse_form_tv_amount, "field 'mReimburseFormTvAmount'", TextView.class);
    target.mReimburseFormRvIMG = Utils.findRequiredViewAsType(source, R.id.reimburse_form_rv_img, "field 'mReimburseFormRvIMG'", RecyclerView.class);
    // rb_daily is bound to the field mReimburseFormRb, while the budget and money buttons keep
    // field names that match their ids. Each button and the invoice group is looked up on its own,
    // so each id must exist in the layout.
    target.mReimburseFormRb = Utils.findRequiredViewAsType(source, R.id.reimburse_form_rb_daily, "field 'mReimburseFormRb'", RadioButton.class);
    target.mReimburseFormRbBudget = Utils.findRequiredViewAsType(source, R.id.reimburse_form_rb_budget, "field 'mReimburseFormRbBudget'", RadioButton.class);
    target.mReimburseFormRbMoney = Utils.findRequiredViewAsType(source, R.id.reimburse_form_rb_money, "field 'mReimburseFormRbMoney'", RadioButton.class);
    target.mReimburseFormRgInvoice = Utils.findRequiredViewAsType(source, R.id.reimburse_form_rg_invoice, "field 'mReimburseFormRgInvoice'", RadioGroup.class);
    // The department row container is bound separately from its clickable department text.
    target.mReimburseFormLLDepartment = Utils.findRequiredViewAsType(source, R.id.reimburse_form_ll_department, "field 'mReimburseFormLLDepartment'", LinearLayout.class);
    // Back and commit have no field. Their views are held only here, so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimburse_form_tv_commit, "method 'onViewClicked'");
    reimburseFormTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReimburseApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    // All eighteen field references are dropped, so the fragment no longer holds views from this
    // layout.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mReimburseFormTvCenter = null;
    target.mReimburseFormTvDepartment = null;
    target.mReimburseFormTvProject = null;
    target.mReimburseFormEdAmount = null;
    target.mReimburseFormEdContent = null;
    target.mReimburseFormEdRemark = null;
    target.mReimburseFormTvDate = null;
    target.mReimburseFormTvName = null;
    target.mReimburseFormTvCreateTime = null;
    target.mReimburseFormTvAmount = null;
    target.mReimburseFormRvIMG = null;
    target.mReimburseFormRb = null;
    target.mReimburseFormRbBudget = null;
    target.mReimburseFormRbMoney = null;
    target.mReimburseFormRgInvoice = null;
    target.mReimburseFormLLDepartment = null;

    // Listeners are removed from the same seven views they were set on. Each one holds the
    // fragment through the final target parameter, so removing them ends that reference.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    reimburseFormTvCenterView.setOnClickListener(null);
    reimburseFormTvCenterView = null;
    reimburseFormTvDepartmentView.setOnClickListener(null);
    reimburseFormTvDepartmentView = null;
    reimburseFormTvProjectView.setOnClickListener(null);
    reimburseFormTvProjectView = null;
    reimburseFormTvDateView.setOnClickListener(null);
    reimburseFormTvDateView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    reimburseFormTvCommitView.setOnClickListener(null);
    reimburseFormTvCommitView = null;
  }
}
