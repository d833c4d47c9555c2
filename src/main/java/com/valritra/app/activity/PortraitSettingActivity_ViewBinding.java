/*
 * Connects a PortraitSettingActivity to its views through ButterKnife. The constructor finds the
 * title text, the save text and the portrait image inside a source view and assigns them to the
 * activity's fields. It also sends clicks on the save text and the back layout to the activity's
 * onViewClicked. unbind undoes this once, nulling those fields and detaching both click listeners;
 * a second call throws IllegalStateException.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class PortraitSettingActivity_ViewBinding implements Unbinder {
  private PortraitSettingActivity target;

  /**
   * Kept so unbind can remove the save text's click listener.
   */
  private View view7f09017a;

  /**
   * Kept so unbind can remove the back layout's click listener.
   */
  private View view7f0901ae;

  public PortraitSettingActivity_ViewBinding(PortraitSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PortraitSettingActivity_ViewBinding(final PortraitSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPortraitSettingIvPortrait = Utils.findRequiredViewAsType(source, R.id.portrait_setting_iv_portrait, "field 'mPortraitSettingIvPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PortraitSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mPortraitSettingIvPortrait = null;

    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
