/*
 * Connects a ServiceFragment to its inflated layout. The constructor looks up each required view
 * by ID and casts it into the fragment's fields. It also routes clicks on the type image, package
 * radio button and search text to onViewClicked through debouncing listeners. unbind reverses this
 * by nulling the fields and listeners, and it may run only once.
 */
package com.daltatix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ServiceFragment target;

  /**
   * These fields keep the three clickable views so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error that uses this description when the ID is missing from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.hp_service_iv_type, "field 'mHpServiceIvType' and method 'onViewClicked'");
    target.mHpServiceIvType = Utils.castView(view, R.id.hp_service_iv_type, "field 'mHpServiceIvType'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.mHpServiceRbServiceItem = Utils.findRequiredViewAsType(source, R.id.hp_service_rb_service_item, "field 'mHpServiceRbServiceItem'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.hp_service_rb_service_package, "field 'mHpServiceRbServicePackage' and method 'onViewClicked'");
    target.mHpServiceRbServicePackage = Utils.castView(view, R.id.hp_service_rb_service_package, "field 'mHpServiceRbServicePackage'", RadioButton.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHpServiceRbServiceProduct = Utils.findRequiredViewAsType(source, R.id.hp_service_rb_service_product, "field 'mHpServiceRbServiceProduct'", RadioButton.class);
    target.mHpServiceRgType = Utils.findRequiredViewAsType(source, R.id.hp_service_rg_type, "field 'mHpServiceRgType'", RadioGroup.class);
    target.mHpServiceRvItem = Utils.findRequiredViewAsType(source, R.id.hp_service_rv_item, "field 'mHpServiceRvItem'", RecyclerView.class);
    target.mHpServiceRvPackage = Utils.findRequiredViewAsType(source, R.id.hp_service_rv_package, "field 'mHpServiceRvPackage'", RecyclerView.class);
    target.mHpServiceRvProduct = Utils.findRequiredViewAsType(source, R.id.hp_service_rv_product, "field 'mHpServiceRvProduct'", RecyclerView.class);
    target.mNsl = Utils.findRequiredViewAsType(source, R.id.service_root_nsl, "field 'mNsl'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.hp_service_tv_search, "field 'mHpServiceTvSearch' and method 'onViewClicked'");
    target.mHpServiceTvSearch = Utils.castView(view, R.id.hp_service_tv_search, "field 'mHpServiceTvSearch'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.service_root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpServiceIvType = null;
    target.mHpServiceRbServiceItem = null;
    target.mHpServiceRbServicePackage = null;
    target.mHpServiceRbServiceProduct = null;
    target.mHpServiceRgType = null;
    target.mHpServiceRvItem = null;
    target.mHpServiceRvPackage = null;
    target.mHpServiceRvProduct = null;
    target.mNsl = null;
    target.mHpServiceTvSearch = null;
    target.mRootLl = null;

    // Removing the listeners drops the references the views hold back to the fragment through
    // target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
