/*
 * Connects CustomerListActivity's annotated fields to the views in its layout and routes clicks on
 * the query text and the back header to onViewClicked. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView. Every lookup is required, so a missing
 * view id fails when binding. unbind clears the fields and both click listeners and can succeed
 * only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class CustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private CustomerListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the query text view.
   */
  private View mCustomListTvNameView;

  private View mHeaderLlBackView;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mCustomList = Utils.findRequiredViewAsType(source, R.id.custom_list, "field 'mCustomList'", RecyclerView.class);
    target.mCustomListEdName = Utils.findRequiredViewAsType(source, R.id.custom_list_ed_name, "field 'mCustomListEdName'", EditTextWithDelAndClear.class);
    // This view is both a field and a click target, so it is found once, cast to TextView and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.custom_list_tv_name, "field 'mCustomListTvName' and method 'onViewClicked'");
    target.mCustomListTvName = Utils.castView(view, R.id.custom_list_tv_name, "field 'mCustomListTvName'", TextView.class);
    mCustomListTvNameView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCustomListCbMan = Utils.findRequiredViewAsType(source, R.id.custom_list_cb_man, "field 'mCustomListCbMan'", CheckBox.class);
    target.mCustomListCbWoman = Utils.findRequiredViewAsType(source, R.id.custom_list_cb_woman, "field 'mCustomListCbWoman'", CheckBox.class);
    // The back header has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mHeaderLlBackView = view;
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
    CustomerListActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mCustomList = null;
    target.mCustomListEdName = null;
    target.mCustomListTvName = null;
    target.mCustomListCbMan = null;
    target.mCustomListCbWoman = null;

    mCustomListTvNameView.setOnClickListener(null);
    mCustomListTvNameView = null;
    mHeaderLlBackView.setOnClickListener(null);
    mHeaderLlBackView = null;
  }
}
