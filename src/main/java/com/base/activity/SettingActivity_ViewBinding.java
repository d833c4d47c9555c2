/*
 * Connects SettingActivity's four view fields and seven clickable views to the activity, and
 * disconnects them in unbind. Every click listener passes the tapped view to onViewClicked(View),
 * which dispatches on its id. The version row is both a field and a click target, so one lookup
 * serves both. The single-argument constructor roots lookups at the decor view, and unbind may run
 * only once.
 */
package com.base.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This and the following view fields hold the clicked views solely so unbind can remove their
   * listeners.
   */
  private View view2131298139;

  private View view2131297157;

  private View view2131298137;

  private View view2131298136;

  private View view2131298135;

  private View view2131298138;

  private View view2131297601;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Reads the activity's window, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mSettingTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'mSettingTvVersion'", TextView.class);
    target.mSettingTvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'mSettingTvCache'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.setting_rl_version, "field 'mSettingRlVersion' and method 'onViewClicked'");
    // castView type-checks the view already found as a RelativeLayout instead of searching again.
    target.mSettingRlVersion = Utils.castView(view, R.id.setting_rl_version, "field 'mSettingRlVersion'", RelativeLayout.class);
    view2131298139 = view;
    // The debouncing listener drops a click that arrives before an earlier one's handling has
    // finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reassigned for each target; the field assignment that follows keeps each
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_login_out, "method 'onViewClicked'");
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_pwd, "method 'onViewClicked'");
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_face_recognition, "method 'onViewClicked'");
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_clear_cache, "method 'onViewClicked'");
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_user_agreement, "method 'onViewClicked'");
    view2131298138 = view;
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
    SettingActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all four bound fields so the activity no longer holds the views.
    target.mHeaderTvTitle = null;
    target.mSettingTvVersion = null;
    target.mSettingTvCache = null;
    target.mSettingRlVersion = null;

    // Removing each listener drops its captured activity reference; each view field is then
    // nulled.
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
  }
}
