/*
 * Binds MyStoreProductsFragment's five view fields by id from the given root view and routes
 * clicks on the header back button to its onViewClicked. The constructor does all lookups, and
 * unbind undoes them once.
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

public class MyStoreProductsFragment_ViewBinding implements Unbinder {
  private MyStoreProductsFragment target;

  /**
   * Held so unbind can remove the click listener.
   */
  private View view7f0904ef;

  public MyStoreProductsFragment_ViewBinding(final MyStoreProductsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mMyStoreProductsRv = Utils.findRequiredViewAsType(source, R.id.my_store_products_rv, "field 'mMyStoreProductsRv'", RecyclerView.class);
    target.mProductVp = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'mProductVp'", ViewPager2.class);
    target.mMyStoreProductsEd = Utils.findRequiredViewAsType(source, R.id.my_store_products_ed, "field 'mMyStoreProductsEd'", EditText.class);
    target.mProductTab = Utils.findRequiredViewAsType(source, R.id.product_tablayout, "field 'mProductTab'", TabLayoutScroll.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // A debouncing listener drops clicks that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreProductsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no references to the released views.
    target.mHeaderTvTitle = null;
    target.mMyStoreProductsRv = null;
    target.mProductVp = null;
    target.mMyStoreProductsEd = null;
    target.mProductTab = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
