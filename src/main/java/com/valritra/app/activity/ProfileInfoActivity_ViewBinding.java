/*
 * Binds the profile info screen's views from a root view into the fields of a ProfileInfoActivity
 * and attaches click listeners to four of them, using ButterKnife's lookup helpers. The
 * constructor must run after the activity's layout is in place, because each required lookup fails
 * with its description string when the id is absent. The four view7f… fields keep the clickable
 * views so that unbind can detach their listeners later. unbind is the only teardown step: it
 * clears every bound field and listener and may be called once per binding.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ProfileInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ProfileInfoActivity target;

  /**
   * Holds the address field view so unbind can remove its click listener.
   */
  private View view7f090751;

  private View view7f0904ef;

  private View view7f09075a;

  private View view7f090759;

  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderRlRoot = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderRlRoot'", RelativeLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mNurseInfoEdAccount = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_account, "field 'mNurseInfoEdAccount'", EditText.class);
    target.mNurseInfoEdName = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_name, "field 'mNurseInfoEdName'", EditText.class);
    target.mNurseInfoEdCenter = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_center, "field 'mNurseInfoEdCenter'", EditText.class);
    target.mNurseInfoEdRole = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_role, "field 'mNurseInfoEdRole'", EditText.class);
    target.mNurseInfoEdTel = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_tel, "field 'mNurseInfoEdTel'", EditText.class);
    target.mNurseInfoEdIdentify = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_identify, "field 'mNurseInfoEdIdentify'", EditText.class);
    // The address field is looked up once and serves both as a bound EditText field and as a click
    // target routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nurse_info_ed_address, "field 'mNurseInfoEdAddress' and method 'onViewClicked'");
    target.mNurseInfoEdAddress = Utils.castView(view, R.id.nurse_info_ed_address, "field 'mNurseInfoEdAddress'", EditText.class);
    view7f090751 = view;
    // Debounced listener, so rapid repeated taps on the address field are collapsed before
    // reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNurseInfoEddepartment = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_department, "field 'mNurseInfoEddepartment'", EditText.class);
    target.mNurseInfoEdPosition = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_position, "field 'mNurseInfoEdPosition'", EditText.class);
    target.mNurseInfoRvFile = Utils.findRequiredViewAsType(source, R.id.nurse_info_rv_file, "field 'mNurseInfoRvFile'", RecyclerView.class);
    // The back view is not stored in a field, only kept for listener removal, and a tap on it runs
    // back() first and then onViewClicked with the same view.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'back' and method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.onViewClicked(p0);
      }
    });
    // This view and the next one have click handlers only; the activity has no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.nurse_info_rl_file, "method 'onViewClicked'");
    view7f09075a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_info_ll_car_filing, "method 'onViewClicked'");
    view7f090759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileInfoActivity target = this.target;
    // A binding can be unbound only once; a second call throws instead of clearing views that no
    // longer belong to it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees null and throws.
    this.target = null;

    target.mHeaderRlRoot = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTitle = null;
    target.mNurseInfoEdAccount = null;
    target.mNurseInfoEdName = null;
    target.mNurseInfoEdCenter = null;
    target.mNurseInfoEdRole = null;
    target.mNurseInfoEdTel = null;
    target.mNurseInfoEdIdentify = null;
    target.mNurseInfoEdAddress = null;
    target.mNurseInfoEddepartment = null;
    target.mNurseInfoEdPosition = null;
    target.mNurseInfoRvFile = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer hold it after unbind.
    view7f090751.setOnClickListener(null);
    view7f090751 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09075a.setOnClickListener(null);
    view7f09075a = null;
    view7f090759.setOnClickListener(null);
    view7f090759 = null;
  }
}
