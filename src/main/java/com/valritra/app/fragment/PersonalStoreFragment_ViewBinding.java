/*
 * Binds PersonalStoreFragment's title text and product list to views in the inflated layout and
 * routes taps on the back header to its onViewClicked. unbind clears those fields and removes the
 * click listener, and it may only be called once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class PersonalStoreFragment_ViewBinding implements Unbinder {
  private PersonalStoreFragment target;

  /**
   * Keeps the back view so that unbind can remove the listener attached to it.
   */
  private View view7f0904ef;

  @UiThread
  public PersonalStoreFragment_ViewBinding(final PersonalStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mProductsRv = Utils.findRequiredViewAsType(source, R.id.personal_store_rv, "field 'mProductsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mProductsRv = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
