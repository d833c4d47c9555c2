/*
 * Connects the volunteer profile fragment to its layout: the constructor looks up three display
 * views and stores them in the fragment's fields. It then finds six tappable rows and buttons,
 * keeps each in its own field, and routes all their clicks to the fragment's single onViewClicked
 * handler, which receives the tapped view and so must tell them apart by id. unbind reverses both
 * steps and may be called only once.
 */
package com.dorbelor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class VolunteerMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private VolunteerMineFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener without
   * searching the layout again.
   */
  private View view2131231152;

  private View view2131231148;

  private View view2131231095;

  private View view2131231140;

  private View view2131230914;

  private View view2131231119;

  @UiThread
  public VolunteerMineFragment_ViewBinding(final VolunteerMineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id or the view has another type; the
    // quoted text names the field in that error.
    target.mVolunteerMineIvPortrait = Utils.findRequiredViewAsType(source, R.id.volunteer_mine_iv_portrait, "field 'mVolunteerMineIvPortrait'", ImageView.class);
    target.mVolunteerMineTvAccount = Utils.findRequiredViewAsType(source, R.id.volunteer_mine_tv_account, "field 'mVolunteerMineTvAccount'", TextView.class);
    target.mVolunteerMineTvName = Utils.findRequiredViewAsType(source, R.id.volunteer_mine_tv_name, "field 'mVolunteerMineTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rl_personal_center, "method 'onViewClicked'");
    view2131231152 = view;
    // The debouncing wrapper drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_point, "method 'onViewClicked'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_activities_record, "method 'onViewClicked'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_training_record, "method 'onViewClicked'");
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bt_login_out, "method 'onViewClicked'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_contact, "method 'onViewClicked'");
    view2131231119 = view;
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
    VolunteerMineFragment target = this.target;
    // Because target is cleared before the fields, a second call fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVolunteerMineIvPortrait = null;
    target.mVolunteerMineTvAccount = null;
    target.mVolunteerMineTvName = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
