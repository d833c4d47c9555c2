/*
 * Binds a ProductSearchResultActivity to its layout through ButterKnife. The constructor finds the
 * recycler view, search box, pager and tab strip inside the source view and stores them in the
 * activity's fields. It also sends clicks on the search box and the back view to onViewClicked.
 * unbind runs once: it nulls the four fields and removes both click listeners, and a second call
 * throws IllegalStateException.
 */
package com.valritra.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.tablayoutniubility.TabLayoutScroll;
import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class ProductSearchResultActivity_ViewBinding implements Unbinder {
  private ProductSearchResultActivity target;

  /**
   * Held so unbind can detach the search box's click listener.
   */
  private View view7f0901b3;

  private View view7f0901ad;

  public ProductSearchResultActivity_ViewBinding(ProductSearchResultActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding, as
    // the activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchResultActivity_ViewBinding(final ProductSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recyclerView, "field 'mProductRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_ed, "field 'mProductEd' and method 'onViewClicked'");
    target.mProductEd = Utils.castView(view, R.id.product_ed, "field 'mProductEd'", EditTextWithDelAndClear.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProductVp = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'mProductVp'", ViewPager2.class);
    target.mProductTab = Utils.findRequiredViewAsType(source, R.id.product_tablayout, "field 'mProductTab'", TabLayoutScroll.class);
    view = Utils.findRequiredView(source, R.id.product_back, "method 'onViewClicked'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductRecyclerView = null;
    target.mProductEd = null;
    target.mProductVp = null;
    target.mProductTab = null;

    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
  }
}
