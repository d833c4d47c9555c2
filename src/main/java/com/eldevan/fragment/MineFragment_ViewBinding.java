/*
 * Connects MineFragment's pager and header fields and its five click targets to the inflated
 * views, and undoes all of it on unbind.
 */
package com.eldevan.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each clickable view is kept so unbind can remove the listener it was given.
   */
  private View settingView;
  private View msgView;
  private View lifeView;
  private View fileView;
  private View payView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is absent from the layout or has the wrong type.
    target.mAgedMineVp = Utils.findRequiredViewAsType(source, R.id.aged_mine_vp, "field 'mAgedMineVp'", ViewPager.class);
    target.mAgederRlHeader = Utils.findRequiredViewAsType(source, R.id.aged_mine_rl_header, "field 'mAgederRlHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aged_mine_ll_setting, "method 'onViewClicked'");
    settingView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, then
    // forwards the click to onViewClicked with the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_ll_msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_rb_life, "method 'onViewClicked'");
    lifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_rb_file, "method 'onViewClicked'");
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_rb_pay, "method 'onViewClicked'");
    payView = view;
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
    MineFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgedMineVp = null;
    target.mAgederRlHeader = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment once the bindings are cleared.
    settingView.setOnClickListener(null);
    settingView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    lifeView.setOnClickListener(null);
    lifeView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
