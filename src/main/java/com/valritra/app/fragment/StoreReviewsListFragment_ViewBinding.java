/*
 * Connects StoreReviewsListFragment to its inflated layout. The constructor looks up the title
 * TextView and the RecyclerView by id, requiring each to exist with the right type, and routes
 * clicks on the back button to onViewClicked through a debouncing listener. unbind reverses this
 * once, nulling the fragment fields and removing the click listener; a second call throws
 * IllegalStateException.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class StoreReviewsListFragment_ViewBinding implements Unbinder {
  private StoreReviewsListFragment target;

  /**
   * Kept so unbind can remove the listener attached to the back button.
   */
  private View view7f0904ef;

  public StoreReviewsListFragment_ViewBinding(final StoreReviewsListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mFragmentStoreReviewsListRv = Utils.findRequiredViewAsType(source, R.id.fragment_store_reviews_list_rv, "field 'mFragmentStoreReviewsListRv'", RecyclerView.class);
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
    StoreReviewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mFragmentStoreReviewsListRv = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
