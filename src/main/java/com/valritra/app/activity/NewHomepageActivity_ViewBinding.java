/*
 * Wires a NewHomepageActivity to its layout. The constructor stores fifteen views in the
 * activity's fields and puts a debounced listener on seven views, all of which forward to
 * onViewClicked. Six of the seven are also activity fields; map_hp_iv_ai is click-only and held
 * just in a binder field. The content view must be set first. unbind clears the fields and
 * listeners once and throws on a repeat.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;
import com.valritra.app.view.ExpandableLayout;

/**
 * Binds the map home views of NewHomepageActivity and sends clicks on its menu, check-in and work
 * views to onViewClicked.
 */
public class NewHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses a null value to reject a second call.
   */
  private NewHomepageActivity target;

  /**
   * Like the other view-named fields, this keeps one clicked view so unbind can reach it after the
   * activity's fields are cleared.
   */
  private View view7f0910a5;

  private View view7f0910b2;

  private View view7f0910a6;

  private View view7f0910a9;

  private View view7f0910b9;

  private View view7f0910aa;

  private View view7f0910c0;

  /**
   * Uses the decor view, so the whole window is searched and setContentView must already have run.
   */
  public NewHomepageActivity_ViewBinding(NewHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is captured by every listener below.
   */
  public NewHomepageActivity_ViewBinding(final NewHomepageActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_mv, "field 'mMapView'", MapView.class);
    target.mHpMenu = Utils.findRequiredViewAsType(source, R.id.map_hp_ll_menu, "field 'mHpMenu'", LinearLayout.class);
    target.mHpMenuCbCenter = Utils.findRequiredViewAsType(source, R.id.map_hp_cb_center, "field 'mHpMenuCbCenter'", CheckBox.class);
    // Of the three check boxes, only this one gets a listener. A CheckBox toggles itself before
    // calling its click listener, so onViewClicked sees the new checked state.
    view = Utils.findRequiredView(source, R.id.map_hp_cb_worker, "field 'mHpMenuCbWorker' and method 'onViewClicked'");
    target.mHpMenuCbWorker = Utils.castView(view, R.id.map_hp_cb_worker, "field 'mHpMenuCbWorker'", CheckBox.class);
    view7f0910a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHpMenuCbProject = Utils.findRequiredViewAsType(source, R.id.map_hp_cb_project, "field 'mHpMenuCbProject'", CheckBox.class);
    // castView requires an ImageView at map_hp_iv_mine and throws IllegalStateException naming the
    // field otherwise.
    view = Utils.findRequiredView(source, R.id.map_hp_iv_mine, "field 'mHpMenuIvPortrait' and method 'onViewClicked'");
    target.mHpMenuIvPortrait = Utils.castView(view, R.id.map_hp_iv_mine, "field 'mHpMenuIvPortrait'", ImageView.class);
    view7f0910aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_work, "field 'mHpWork' and method 'onViewClicked'");
    target.mHpWork = Utils.castView(view, R.id.map_hp_work, "field 'mHpWork'", RelativeLayout.class);
    view7f0910c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_check, "field 'mHpCheckIn' and method 'onViewClicked'");
    target.mHpCheckIn = Utils.castView(view, R.id.map_hp_check, "field 'mHpCheckIn'", ImageView.class);
    view7f0910a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener is set on the RadioGroup view itself. It reports clicks that the group
    // receives, not changes to the checked state of its buttons.
    view = Utils.findRequiredView(source, R.id.map_hp_rg, "field 'mHpRg' and method 'onViewClicked'");
    target.mHpRg = Utils.castView(view, R.id.map_hp_rg, "field 'mHpRg'", RadioGroup.class);
    view7f0910b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mHpMsgCount is a clickable TextView here, with its clicks forwarded like the other six.
    view = Utils.findRequiredView(source, R.id.map_hp_msg_count, "field 'mHpMsgCount' and method 'onViewClicked'");
    target.mHpMsgCount = Utils.castView(view, R.id.map_hp_msg_count, "field 'mHpMsgCount'", TextView.class);
    view7f0910b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through mHpIvAI the views are bound as fields only, with no listener. They are the
    // bottom sheet, the expandable layout, the fragment container, the ViewPager2 and the hp_iv_ai
    // image.
    target.mHpCompat = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mHpCompat'", LinearLayoutCompat.class);
    target.mHpEL = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'mHpEL'", ExpandableLayout.class);
    target.mHpFragmentContainerView = Utils.findRequiredViewAsType(source, R.id.hp_fragment_container, "field 'mHpFragmentContainerView'", FragmentContainerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mHpIvAI = Utils.findRequiredViewAsType(source, R.id.hp_iv_ai, "field 'mHpIvAI'", ImageView.class);
    // map_hp_iv_ai is a different id from hp_iv_ai above. This one is click-only, while that one
    // is a field without a listener.
    view = Utils.findRequiredView(source, R.id.map_hp_iv_ai, "method 'onViewClicked'");
    view7f0910a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomepageActivity target = this.target;
    // A repeated unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fifteen activity fields in the order they were bound.
    target.mMapView = null;
    target.mHpMenu = null;
    target.mHpMenuCbCenter = null;
    target.mHpMenuCbWorker = null;
    target.mHpMenuCbProject = null;
    target.mHpMenuIvPortrait = null;
    target.mHpWork = null;
    target.mHpCheckIn = null;
    target.mHpRg = null;
    target.mHpMsgCount = null;
    target.mHpCompat = null;
    target.mHpEL = null;
    target.mHpFragmentContainerView = null;
    target.mViewPager = null;
    target.mHpIvAI = null;

    // Then each listener is removed and the binder's reference is dropped, so no listener keeps
    // the activity reachable.
    view7f0910a5.setOnClickListener(null);
    view7f0910a5 = null;
    view7f0910b2.setOnClickListener(null);
    view7f0910b2 = null;
    view7f0910a6.setOnClickListener(null);
    view7f0910a6 = null;
    view7f0910a9.setOnClickListener(null);
    view7f0910a9 = null;
    view7f0910b9.setOnClickListener(null);
    view7f0910b9 = null;
    view7f0910aa.setOnClickListener(null);
    view7f0910aa = null;
    view7f0910c0.setOnClickListener(null);
    view7f0910c0 = null;
  }
}
