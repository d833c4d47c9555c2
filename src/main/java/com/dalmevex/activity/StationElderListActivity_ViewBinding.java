/*
 * Connects StationElderListActivity to its layout: it looks up each annotated view by id, stores
 * it in the activity's field, and routes clicks on the back and image header areas to
 * onViewClicked. unbind undoes all of this and can run only once.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class StationElderListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
   */
  private StationElderListActivity target;

  /**
   * Kept, like the field below, so unbind can detach the click listener from that header view.
   */
  private View view1112;

  private View view1111;

  @UiThread
  public StationElderListActivity_ViewBinding(StationElderListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationElderListActivity_ViewBinding(final StationElderListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mElderListRv = Utils.findRequiredViewAsType(source, R.id.elder_list_rv, "field 'mElderListRv'", RecyclerView.class);
    target.elderListRbFit = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_fit, "field 'elderListRbFit'", RadioButton.class);
    target.elderListRbCreate = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_create, "field 'elderListRbCreate'", RadioButton.class);
    target.elderListRbService = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_service, "field 'elderListRbService'", RadioButton.class);
    target.elderListRbCheckIn = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_check_in, "field 'elderListRbCheckIn'", RadioButton.class);
    target.mElderListRgType = Utils.findRequiredViewAsType(source, R.id.elder_list_rg_type, "field 'mElderListRgType'", RadioGroup.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.elder_list_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view1112 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_img, "method 'onViewClicked'");
    view1111 = view;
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
    StationElderListActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mElderListRv = null;
    target.elderListRbFit = null;
    target.elderListRbCreate = null;
    target.elderListRbService = null;
    target.elderListRbCheckIn = null;
    target.mElderListRgType = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed so these views no longer hold references to this binding or the
    // activity.
    view1112.setOnClickListener(null);
    view1112 = null;
    view1111.setOnClickListener(null);
    view1111 = null;
  }
}
