/*
 * Binds PersonalStoreGroupsFragment's title text and group list to views in the inflated layout
 * and sends back-header taps to its onViewClicked. The constructor throws if a required view is
 * missing from the layout. unbind nulls the fields and detaches the listener, and it throws if
 * called a second time.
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

public class PersonalStoreGroupsFragment_ViewBinding implements Unbinder {
  private PersonalStoreGroupsFragment target;

  /**
   * Held only so that unbind can clear the back view's listener.
   */
  private View view7f0904ef;

  @UiThread
  public PersonalStoreGroupsFragment_ViewBinding(final PersonalStoreGroupsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mGroupsRv = Utils.findRequiredViewAsType(source, R.id.personal_store_groups_rv, "field 'mGroupsRv'", RecyclerView.class);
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
    PersonalStoreGroupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mGroupsRv = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls into
    // it.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
