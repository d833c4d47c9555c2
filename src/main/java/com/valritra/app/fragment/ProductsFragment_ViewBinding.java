/*
 * Binds ProductsFragment to its layout. The constructor looks up the product RecyclerView and
 * writes it into the fragment, then gives four category views click listeners that forward to
 * onViewClicked. It keeps those four views so unbind can detach their listeners and clear the
 * field. unbind can be called only once.
 */
package com.valritra.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  private View viewBaojian;

  private View viewYao;

  private View viewYouji;

  private View viewQixie;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source, so the
   * layout must contain all five ids.
   */
  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    target.mFgProductsRvList = Utils.findRequiredViewAsType(source, R.id.fg_products_rv_list, "field 'mFgProductsRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fg_products_ll_baojian, "method 'onViewClicked'");
    viewBaojian = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_products_ll_yao, "method 'onViewClicked'");
    viewYao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_products_ll_youji, "method 'onViewClicked'");
    viewYouji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_products_ll_qixie, "method 'onViewClicked'");
    viewQixie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a second unbind fails at the check above.
    this.target = null;

    target.mFgProductsRvList = null;

    // Each anonymous listener holds the fragment through the final target parameter, so removing
    // the listeners ends that reference.
    viewBaojian.setOnClickListener(null);
    viewBaojian = null;
    viewYao.setOnClickListener(null);
    viewYao = null;
    viewYouji.setOnClickListener(null);
    viewYouji = null;
    viewQixie.setOnClickListener(null);
    viewQixie = null;
  }
}
