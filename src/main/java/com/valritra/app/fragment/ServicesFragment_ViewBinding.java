/*
 * Connects a ServicesFragment to its inflated layout. The constructor finds one RecyclerView field
 * and four clickable views in the source view. Each click on those four goes to the fragment's
 * onViewClicked through a debouncing listener. Unbind may run only once: it nulls the target, so a
 * second call throws.
 */
package com.valritra.app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  /**
   * Each click-target view is kept in a field so unbind can remove the listener from the same view
   * instance it was set on.
   */
  private View view7f0906c2;

  private View view7f0906a3;

  private View view7f0906c7;

  private View view7f0906ac;

  @UiThread
  public ServicesFragment_ViewBinding(final ServicesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not a RecyclerView, so a layout change shows up here at bind time.
    target.mFgProductsRvList = Utils.findRequiredViewAsType(source, R.id.fg_products_rv_list, "field 'mFgProductsRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.map_hp_service_home_care, "method 'onViewClicked'");
    view7f0906c2 = view;
    // All four listeners call the same onViewClicked, which has to tell the targets apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_baojie, "method 'onViewClicked'");
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_weixiu, "method 'onViewClicked'");
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_kuaidi, "method 'onViewClicked'");
    view7f0906ac = view;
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
    ServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFgProductsRvList = null;

    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
    view7f0906ac.setOnClickListener(null);
    view7f0906ac = null;
  }
}
