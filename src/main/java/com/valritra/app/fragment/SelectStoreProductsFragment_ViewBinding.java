/*
 * Assigns SelectStoreProductsFragment's five view fields from views found by id under the source
 * view, and routes clicks on the back header view to onViewClicked through a debouncing listener.
 * The required-view lookups fail when a view is missing, and their messages quote the field or
 * method name. unbind clears the fields and the listener and may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.tablayoutniubility.TabLayoutScroll;
import com.valritra.app.R;

public class SelectStoreProductsFragment_ViewBinding implements Unbinder {
  private SelectStoreProductsFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f0904ef;

  public SelectStoreProductsFragment_ViewBinding(final SelectStoreProductsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mProductsRv = Utils.findRequiredViewAsType(source, R.id.select_store_products_rv, "field 'mProductsRv'", RecyclerView.class);
    target.mProductTab = Utils.findRequiredViewAsType(source, R.id.product_tab, "field 'mProductTab'", TabLayoutScroll.class);
    target.mProductVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'mProductVp'", ViewPager2.class);
    target.mSelectStoreProductsEd = Utils.findRequiredViewAsType(source, R.id.select_store_products_ed, "field 'mSelectStoreProductsEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStoreProductsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mProductsRv = null;
    target.mProductTab = null;
    target.mProductVp = null;
    target.mSelectStoreProductsEd = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
