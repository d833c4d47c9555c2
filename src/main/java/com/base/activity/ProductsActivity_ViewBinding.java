/*
 * Binds ProductsActivity to its layout, starting from a root view. Each required view is looked up
 * by id, and three of them are stored in the activity's fields. Eight views get a debouncing click
 * listener, and every one of these listeners calls the activity's single onViewClicked handler.
 * Those eight views are also kept in this object's fields so that unbind can detach the listeners
 * later. Construction must happen on the UI thread, and unbind may run only once.
 */
package com.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  /**
   * Holds the view whose listener must be removed in unbind; each of the eight view fields below
   * plays the same role for one clickable view.
   */
  private View view2131297157;

  private View view2131297166;

  private View view2131297258;

  private View view2131297858;

  private View view2131297859;

  private View view2131297860;

  private View view2131297861;

  private View view2131297862;

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under the root. The description string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
    // Throws if the found view is not a LinearLayout, so a layout change to another view type
    // fails here at bind time.
    target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    view2131297157 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list only gets a field and no listener, so it is not kept for unbind.
    target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hp_service_tv_search, "method 'onViewClicked'");
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five type entries share one handler, so onViewClicked must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.product_ll_type_1, "method 'onViewClicked'");
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_ll_type_2, "method 'onViewClicked'");
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_ll_type_3, "method 'onViewClicked'");
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_ll_type_4, "method 'onViewClicked'");
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_ll_type_5, "method 'onViewClicked'");
    view2131297862 = view;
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
    ProductsActivity target = this.target;
    // The target is cleared before fields are reset, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLlBack = null;
    target.mHeaderTvTitle = null;
    target.mProductRv = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297858.setOnClickListener(null);
    view2131297858 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
  }
}
