/*
 * Butter Knife view binding for ProfileInfoActivity. The constructor looks up each view from a
 * source view, stores it in the activity's fields and attaches debounced click listeners. It keeps
 * references to the clickable views so that unbind can later null every field and detach those
 * listeners. Each lookup must succeed for binding to finish.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class ProfileInfoActivity_ViewBinding implements Unbinder {
  private ProfileInfoActivity target;

  private View view7f090590;

  private View view7f090385;

  @UiThread
  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view is not of the
    // requested type, so a layout change that drops a view fails here.
    target.mHeaderRlRoot = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderRlRoot'", RelativeLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mNurseInfoEdAccount = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_account, "field 'mNurseInfoEdAccount'", EditText.class);
    target.mNurseInfoEdName = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_name, "field 'mNurseInfoEdName'", EditText.class);
    target.mNurseInfoEdCenter = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_center, "field 'mNurseInfoEdCenter'", EditText.class);
    target.mNurseInfoEdRole = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_role, "field 'mNurseInfoEdRole'", EditText.class);
    target.mNurseInfoEdTel = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_tel, "field 'mNurseInfoEdTel'", EditText.class);
    target.mNurseInfoEdIdentify = Utils.findRequiredViewAsType(source, R.id.nurse_info_ed_identify, "field 'mNurseInfoEdIdentify'", EditText.class);
    // The address view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.nurse_info_ed_address, "field 'mNurseInfoEdAddress' and method 'onViewClicked'");
    target.mNurseInfoEdAddress = Utils.castView(view, R.id.nurse_info_ed_address, "field 'mNurseInfoEdAddress'", EditText.class);
    // The reference is kept only so that unbind can remove this listener.
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field. Its listener runs back(), which calls finish(), and then
    // onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'back' and method 'onViewClicked'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInfoActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners stops the views from keeping this binding and the activity reachable.
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
