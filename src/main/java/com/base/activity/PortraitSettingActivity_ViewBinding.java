/*
 * Binds PortraitSettingActivity's views and click handlers. The constructor looks up the title,
 * save text and portrait image in the source view and routes clicks on the save text and the back
 * layout to onViewClicked; unbind reverses all of it.
 */
package com.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class PortraitSettingActivity_ViewBinding implements Unbinder {
  private PortraitSettingActivity target;

  /**
   * Held only so unbind can remove the save text's click listener; the field below plays the same
   * role for the back layout.
   */
  private View view7f09038d;

  private View view7f090385;

  @UiThread
  public PortraitSettingActivity_ViewBinding(PortraitSettingActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortraitSettingActivity_ViewBinding(final PortraitSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // ButterKnife's required lookup fails with an exception when the id is absent from the layout.
    // The description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f09038d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap on save starts the
    // camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPortraitSettingIvPortrait = Utils.findRequiredViewAsType(source, R.id.portrait_setting_iv_portrait, "field 'mPortraitSettingIvPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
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
    PortraitSettingActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mPortraitSettingIvPortrait = null;

    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
