/*
 * Connects VolunteerPersonalCenterActivity's six profile views to its fields and routes clicks on
 * the back area and portrait row to its onViewClicked(View). The constructor searches the given
 * root, which defaults to the window's decor view. It throws IllegalStateException naming the
 * field or method when an id is missing or a view has the wrong class. unbind may run only once;
 * it nulls the activity's fields and detaches both listeners, after which those fields must not be
 * read.
 */
package com.dorbelor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;

public class VolunteerPersonalCenterActivity_ViewBinding implements Unbinder {
  private VolunteerPersonalCenterActivity target;

  /**
   * These two views have no activity field; they are kept only so unbind can detach their
   * listeners.
   */
  private View headerLlBackView;

  private View vpcRlPortraitView;

  @UiThread
  public VolunteerPersonalCenterActivity_ViewBinding(VolunteerPersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerPersonalCenterActivity_ViewBinding(final VolunteerPersonalCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mVpcTvServiceCenter = Utils.findRequiredViewAsType(source, R.id.vpc_tv_service_center, "field 'mVpcTvServiceCenter'", TextView.class);
    target.mVpcTvAccount = Utils.findRequiredViewAsType(source, R.id.vpc_tv_account, "field 'mVpcTvAccount'", TextView.class);
    target.mVpcTvName = Utils.findRequiredViewAsType(source, R.id.vpc_tv_name, "field 'mVpcTvName'", TextView.class);
    target.mVpcTvAddress = Utils.findRequiredViewAsType(source, R.id.vpc_tv_address, "field 'mVpcTvAddress'", TextView.class);
    target.mVpcIvPortrait = Utils.findRequiredViewAsType(source, R.id.vpc_iv_portrait, "field 'mVpcIvPortrait'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    // The clicked view is forwarded because onViewClicked chooses between finish and the image
    // screen by its id; debouncing drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vpc_rl_portrait, "method 'onViewClicked'");
    vpcRlPortraitView = view;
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
    VolunteerPersonalCenterActivity target = this.target;
    // Guards against a second unbind; this.target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mVpcTvServiceCenter = null;
    target.mVpcTvAccount = null;
    target.mVpcTvName = null;
    target.mVpcTvAddress = null;
    target.mVpcIvPortrait = null;

    // Each listener holds the activity, so leaving it attached would keep the activity reachable
    // from the views.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    vpcRlPortraitView.setOnClickListener(null);
    vpcRlPortraitView = null;
  }
}
