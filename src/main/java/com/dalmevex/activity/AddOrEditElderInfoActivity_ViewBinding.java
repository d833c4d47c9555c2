/*
 * Connects AddOrEditElderInfoActivity to its layout views with ButterKnife: the constructor looks
 * up each view by id, stores it in the activity's fields and attaches click listeners, and unbind
 * later undoes all of it. The one-argument constructor searches the activity's decor view, while
 * the two-argument form accepts any root view. Six clickable views send every click to the same
 * target.onViewClicked, passing the clicked view. Each of those views is also kept in a field here
 * so unbind can remove its listener. Construction must come after the layout is set, and unbind
 * may run only once.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class AddOrEditElderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private AddOrEditElderInfoActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners;
   * headerLlBackView has no matching field in the activity.
   */
  private View headerTvSaveView;
  private View tvNameView;
  private View tvIdentityView;
  private View tvCenterView;
  private View ivCenterView;
  private View headerLlBackView;

  @UiThread
  public AddOrEditElderInfoActivity_ViewBinding(AddOrEditElderInfoActivity target) {
    // Uses the whole window's decor view as the search root, so any id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditElderInfoActivity_ViewBinding(final AddOrEditElderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class; the
    // quoted text names the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // Clickable views are looked up in two steps, findRequiredView and then castView, so the
    // untyped view can be saved here and given a listener.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not each reach onViewClicked.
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
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_elder_info_tv_identity, "field 'mEditElderInfoTvIdentity' and method 'onViewClicked'");
    target.mEditElderInfoTvIdentity = Utils.castView(view, R.id.edit_elder_info_tv_identity, "field 'mEditElderInfoTvIdentity'", TextView.class);
    tvIdentityView = view;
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
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_management_iv_center, "field 'mEmployeeManagementIvCenter' and method 'onViewClicked'");
    target.mEmployeeManagementIvCenter = Utils.castView(view, R.id.employee_management_iv_center, "field 'mEmployeeManagementIvCenter'", ImageView.class);
    ivCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area is bound only for its click; the activity gets no field for it, just the
    // callback.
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
  @CallSuper
  public void unbind() {
    AddOrEditElderInfoActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // lives on.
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

    // Removing each listener drops the anonymous listener's reference to the activity, and each
    // view field is then nulled.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    ivCenterView.setOnClickListener(null);
    ivCenterView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
