/*
 * Binds ProductsDetailActivity to its layout. The six views the activity uses are assigned
 * directly to its fields. The back container and the header image each get a debouncing click
 * listener that calls onViewClicked. Those two views are kept so that unbind can remove the
 * listeners and clear every reference once.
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

import com.base.banner.BannerViewPager;
import com.dalmevex.R;

public class ProductsDetailActivity_ViewBinding implements Unbinder {
  private ProductsDetailActivity target;

  private View view2131297157;

  private View view2131297156;

  @UiThread
  public ProductsDetailActivity_ViewBinding(ProductsDetailActivity target) {
    // The root is the window's decor view, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsDetailActivity_ViewBinding(final ProductsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so layout
    // mismatches surface at bind time.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mProductDetailBanner = Utils.findRequiredViewAsType(source, R.id.product_detail_banner, "field 'mProductDetailBanner'", BannerViewPager.class);
    target.mProductDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_title, "field 'mProductDetailTvTitle'", TextView.class);
    target.mProductDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_price, "field 'mProductDetailTvPrice'", TextView.class);
    target.mProductDetailLlDetail = Utils.findRequiredViewAsType(source, R.id.product_detail_ll_detail, "field 'mProductDetailLlDetail'", LinearLayout.class);
    target.mProductDetailRvDetail = Utils.findRequiredViewAsType(source, R.id.product_detail_rv_detail1, "field 'mProductDetailRvDetail'", RecyclerView.class);
    // The header_ll_back view is found only for its click handler and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header_iv_img view must exist in the layout even though onViewClicked ignores its id.
    view = Utils.findRequiredView(source, R.id.header_iv_img, "method 'onViewClicked'");
    view2131297156 = view;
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
    ProductsDetailActivity target = this.target;
    // Because the field is cleared right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mProductDetailBanner = null;
    target.mProductDetailTvTitle = null;
    target.mProductDetailTvPrice = null;
    target.mProductDetailLlDetail = null;
    target.mProductDetailRvDetail = null;

    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
