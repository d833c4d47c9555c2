/*
 * Connects AddOrEditElderInfoActivity to its layout. The constructor finds each view by id and
 * stores it in the activity's field. For the six clickable ids it attaches a debouncing listener
 * that forwards to onViewClicked. It keeps those clickable views so unbind can detach their
 * listeners and null every field. A binding works once: unbind nulls target, and a second call
 * throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class AddOrEditElderInfoActivity_ViewBinding implements Unbinder {
  private AddOrEditElderInfoActivity target;

  /**
   * These view references exist only so unbind can remove each click listener.
   */
  private View headerTvSaveView;

  private View editElderInfoTvNameView;

  private View editElderInfoTvIdentityView;

  private View employeeManagementTvCenterView;

  private View employeeManagementIvCenterView;

  /**
   * header_ll_back has no field on the activity, so this is its only reference.
   */
  private View headerLlBackView;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public AddOrEditElderInfoActivity_ViewBinding(AddOrEditElderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditElderInfoActivity_ViewBinding(final AddOrEditElderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // DebouncingOnClickListener forwards a rapid double tap once, so onViewClicked is not run
    // twice for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditElderInfoEdName = Utils.findRequiredViewAsType(source, R.id.edit_elder_info_ed_name, "field 'mEditElderInfoEdName'", EditText.class);
    target.mEditElderInfoEdIdentity = Utils.findRequiredViewAsType(source, R.id.edit_elder_info_ed_identity, "field 'mEditElderInfoEdIdentity'", EditText.class);
    target.mEditElderInfoRlResult = Utils.findRequiredViewAsType(source, R.id.edit_elder_info_rl_result, "field 'mEditElderInfoRlResult'", RecyclerView.class);
    target.mEditElderInfoLl = Utils.findRequiredViewAsType(source, R.id.edit_elder_info_ll, "field 'mEditElderInfoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_elder_info_tv_name, "field 'mEditElderInfoTvName' and method 'onViewClicked'");
    target.mEditElderInfoTvName = Utils.castView(view, R.id.edit_elder_info_tv_name, "field 'mEditElderInfoTvName'", TextView.class);
    editElderInfoTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_elder_info_tv_identity, "field 'mEditElderInfoTvIdentity' and method 'onViewClicked'");
    target.mEditElderInfoTvIdentity = Utils.castView(view, R.id.edit_elder_info_tv_identity, "field 'mEditElderInfoTvIdentity'", TextView.class);
    editElderInfoTvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditElderInfoTvTips = Utils.findRequiredViewAsType(source, R.id.edit_elder_info_tv_tips, "field 'mEditElderInfoTvTips'", TextView.class);
    target.mEmployeeManagementLvCenter = Utils.findRequiredViewAsType(source, R.id.employee_management_lv_center, "field 'mEmployeeManagementLvCenter'", ListView.class);
    view = Utils.findRequiredView(source, R.id.employee_management_tv_center, "field 'mEmployeeManagementTvCenter' and method 'onViewClicked'");
    target.mEmployeeManagementTvCenter = Utils.castView(view, R.id.employee_management_tv_center, "field 'mEmployeeManagementTvCenter'", TextView.class);
    employeeManagementTvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_management_iv_center, "field 'mEmployeeManagementIvCenter' and method 'onViewClicked'");
    target.mEmployeeManagementIvCenter = Utils.castView(view, R.id.employee_management_iv_center, "field 'mEmployeeManagementIvCenter'", ImageView.class);
    employeeManagementIvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is needed here; the activity keeps no field for the back view.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditElderInfoActivity target = this.target;
    // target acts as the guard: the first unbind nulls it, so a repeat fails here instead of
    // touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to the layout's views.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mEditElderInfoEdName = null;
    target.mEditElderInfoEdIdentity = null;
    target.mEditElderInfoRlResult = null;
    target.mEditElderInfoLl = null;
    target.mEditElderInfoTvName = null;
    target.mEditElderInfoTvIdentity = null;
    target.mEditElderInfoTvTips = null;
    target.mEmployeeManagementLvCenter = null;
    target.mEmployeeManagementTvCenter = null;
    target.mEmployeeManagementIvCenter = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding stops calling onViewClicked.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    editElderInfoTvNameView.setOnClickListener(null);
    editElderInfoTvNameView = null;
    editElderInfoTvIdentityView.setOnClickListener(null);
    editElderInfoTvIdentityView = null;
    employeeManagementTvCenterView.setOnClickListener(null);
    employeeManagementTvCenterView = null;
    employeeManagementIvCenterView.setOnClickListener(null);
    employeeManagementIvCenterView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
