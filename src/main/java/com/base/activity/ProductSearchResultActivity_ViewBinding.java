/*
 * Binds ProductSearchResultActivity's grid and search box and routes clicks on the search box and
 * the back button to onViewClicked. It keeps both clickable views so unbind can remove their
 * listeners and clear the bound fields.
 */
package com.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

public class ProductSearchResultActivity_ViewBinding implements Unbinder {
  private ProductSearchResultActivity target;

  private View view7f090641;

  private View view7f09063b;

  @UiThread
  public ProductSearchResultActivity_ViewBinding(ProductSearchResultActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchResultActivity_ViewBinding(final ProductSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recyclerView, "field 'mProductRecyclerView'", RecyclerView.class);
    // The search box is both assigned to mProductEd and given a click listener. Required lookups
    // throw when an id is missing, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.product_ed, "field 'mProductEd' and method 'onViewClicked'");
    target.mProductEd = Utils.castView(view, R.id.product_ed, "field 'mProductEd'", EditTextWithDelAndClear.class);
    view7f090641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_back, "method 'onViewClicked'");
    view7f09063b = view;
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
    ProductSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductRecyclerView = null;
    target.mProductEd = null;

    // Removing the listeners drops their references to the activity, and a second unbind is
    // stopped by the null check above.
    view7f090641.setOnClickListener(null);
    view7f090641 = null;
    view7f09063b.setOnClickListener(null);
    view7f09063b = null;
  }
}
