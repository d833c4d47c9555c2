/*
 * Binds VolunteerHomepageActivity's header, view pager and bottom navigation views into its fields
 * and wires six clickable views to its viewClick method; unbind undoes all of it. The constructor
 * looks up every view by id under the given root and fails at once if any is missing or of the
 * wrong type. It also stores the clickable views in its own fields. unbind clears the activity's
 * fields and detaches those listeners; it may run only once per binding, and the activity's fields
 * must not be read afterward.
 */
package com.dorbelor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.view.zoom.NoScrollViewPager;
import com.valritra.app.R;

public class VolunteerHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VolunteerHomepageActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; header_fl,
   * header_ll_back and navigation_view_rl_map have no matching activity field.
   */
  private View navigationViewRlAcView;

  private View navigationViewRlMoreView;

  private View navigationViewRlMineView;

  private View headerFlView;

  private View headerLlBackView;

  private View navigationViewRlMapView;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the activity's
   * inflated window; call after setContentView.
   */
  @UiThread
  public VolunteerHomepageActivity_ViewBinding(VolunteerHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerHomepageActivity_ViewBinding(final VolunteerHomepageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is missing or the view is not the requested class, so a layout change fails here rather than
    // as a later NullPointerException.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.navigation_view_vp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvBack = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeaderTvBack'", TextView.class);
    target.mHeaderIvScan = Utils.findRequiredViewAsType(source, R.id.header_iv_img, "field 'mHeaderIvScan'", ImageView.class);
    // The description names both the field and viewClick because this one lookup serves both;
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.navigation_view_rl_ac, "field 'mNavigationViewRlAc' and method 'viewClick'");
    target.mNavigationViewRlAc = Utils.castView(view, R.id.navigation_view_rl_ac, "field 'mNavigationViewRlAc'", RelativeLayout.class);
    navigationViewRlAcView = view;
    // DebouncingOnClickListener drops clicks that arrive before it resets on the main thread, so
    // rapid taps on a tab call viewClick once; the clicked view is passed on so viewClick can tell
    // the six callers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_view_rl_more, "field 'mNavigationViewRlMore' and method 'viewClick'");
    target.mNavigationViewRlMore = Utils.castView(view, R.id.navigation_view_rl_more, "field 'mNavigationViewRlMore'", RelativeLayout.class);
    navigationViewRlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_view_rl_mine, "field 'mNavigationViewRlMine' and method 'viewClick'");
    target.mNavigationViewRlMine = Utils.castView(view, R.id.navigation_view_rl_mine, "field 'mNavigationViewRlMine'", RelativeLayout.class);
    navigationViewRlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // These CheckBox and TextView entries are bound as plain fields with no listeners; only the
    // RelativeLayouts and header views react to clicks.
    target.mNavigationViewCbMap = Utils.findRequiredViewAsType(source, R.id.navigation_view_cb_map, "field 'mNavigationViewCbMap'", CheckBox.class);
    target.mNavigationViewTvMap = Utils.findRequiredViewAsType(source, R.id.navigation_view_tv_map, "field 'mNavigationViewTvMap'", TextView.class);
    target.mNavigationViewCbAc = Utils.findRequiredViewAsType(source, R.id.navigation_view_cb_ac, "field 'mNavigationViewCbAc'", CheckBox.class);
    target.mNavigationViewTvAc = Utils.findRequiredViewAsType(source, R.id.navigation_view_tv_ac, "field 'mNavigationViewTvAc'", TextView.class);
    target.mNavigationViewCbMore = Utils.findRequiredViewAsType(source, R.id.navigation_view_cb_more, "field 'mNavigationViewCbMore'", CheckBox.class);
    target.mNavigationViewTvMore = Utils.findRequiredViewAsType(source, R.id.navigation_view_tv_more, "field 'mNavigationViewTvMore'", TextView.class);
    target.mNavigationViewCbMime = Utils.findRequiredViewAsType(source, R.id.navigation_view_cb_mime, "field 'mNavigationViewCbMime'", CheckBox.class);
    target.mNavigationViewTvMime = Utils.findRequiredViewAsType(source, R.id.navigation_view_tv_mime, "field 'mNavigationViewTvMime'", TextView.class);
    target.mNavigationViewMsgTvAc = Utils.findRequiredViewAsType(source, R.id.navigation_view_msg_tv_ac, "field 'mNavigationViewMsgTvAc'", TextView.class);
    target.mNavigationViewMsgTvMore = Utils.findRequiredViewAsType(source, R.id.navigation_view_msg_tv_more, "field 'mNavigationViewMsgTvMore'", TextView.class);
    target.mNavigationViewMsgTvMime = Utils.findRequiredViewAsType(source, R.id.navigation_view_msg_tv_mime, "field 'mNavigationViewMsgTvMime'", TextView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.header_fl, "method 'viewClick'");
    headerFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'viewClick'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_view_rl_map, "method 'viewClick'");
    navigationViewRlMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerHomepageActivity target = this.target;
    // A binding can be unbound only once; the check relies on this.target being cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the old layout.
    target.mViewPager = null;
    target.mHeaderTitle = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTvBack = null;
    target.mHeaderIvScan = null;
    target.mNavigationViewRlAc = null;
    target.mNavigationViewRlMore = null;
    target.mNavigationViewRlMine = null;
    target.mNavigationViewCbMap = null;
    target.mNavigationViewTvMap = null;
    target.mNavigationViewCbAc = null;
    target.mNavigationViewTvAc = null;
    target.mNavigationViewCbMore = null;
    target.mNavigationViewTvMore = null;
    target.mNavigationViewCbMime = null;
    target.mNavigationViewTvMime = null;
    target.mNavigationViewMsgTvAc = null;
    target.mNavigationViewMsgTvMore = null;
    target.mNavigationViewMsgTvMime = null;

    // Removing the listeners matters because each anonymous listener holds the activity, so a view
    // that outlives the activity would keep it reachable.
    navigationViewRlAcView.setOnClickListener(null);
    navigationViewRlAcView = null;
    navigationViewRlMoreView.setOnClickListener(null);
    navigationViewRlMoreView = null;
    navigationViewRlMineView.setOnClickListener(null);
    navigationViewRlMineView = null;
    headerFlView.setOnClickListener(null);
    headerFlView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    navigationViewRlMapView.setOnClickListener(null);
    navigationViewRlMapView = null;
  }
}
