/*
 * Wires ServicePackageDetailActivity to its layout with ButterKnife. The constructor finds
 * thirteen views by resource id and stores them in the activity's fields. It then gives four more
 * views a debouncing click listener, and each of those listeners calls the activity's
 * onViewClicked. The four clickable views are also kept here so that unbind can detach their
 * listeners. Create this binding once the activity's content view is set, and call unbind only
 * once, because a second call throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valritra.app.R;

/**
 * Binds by writing straight into the activity's package-visible fields, so those fields must stay
 * non-private and keep the names used here.
 */
public class ServicePackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses null to mean the bindings are
   * already cleared.
   */
  private ServicePackageDetailActivity target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners. Nothing else reads them.
   */
  private View view7f0904f3;

  private View view7f0904ef;

  private View view7f090af0;

  private View view7f090aed;

  /**
   * Looks views up in the window's decor view. The activity must already have called
   * setContentView, or every required lookup below fails.
   */
  public ServicePackageDetailActivity_ViewBinding(ServicePackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and the first missing id throws, which stops binding part
   * way. The quoted description strings only appear in that exception's message.
   */
  public ServicePackageDetailActivity_ViewBinding(final ServicePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or if the view is not a Banner. It never
    // returns null.
    target.mServicePackageIvBanner = Utils.findRequiredViewAsType(source, R.id.service_package_banner, "field 'mServicePackageIvBanner'", Banner.class);
    target.mServicePackageTvTitle = Utils.findRequiredViewAsType(source, R.id.service_package_tv_title, "field 'mServicePackageTvTitle'", TextView.class);
    target.mServicePackageTvPrice = Utils.findRequiredViewAsType(source, R.id.service_package_tv_price, "field 'mServicePackageTvPrice'", TextView.class);
    target.mServicePackageTvBedPrice = Utils.findRequiredViewAsType(source, R.id.service_package_tv_bed_price, "field 'mServicePackageTvBedPrice'", TextView.class);
    target.mServicePackageTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.service_package_tv_food_price, "field 'mServicePackageTvFoodPrice'", TextView.class);
    target.mServicePackageTvOtherPrice = Utils.findRequiredViewAsType(source, R.id.service_package_tv_other_price, "field 'mServicePackageTvOtherPrice'", TextView.class);
    target.mServicePackageTvNursingPrice = Utils.findRequiredViewAsType(source, R.id.service_package_tv_nursing_price, "field 'mServicePackageTvNursingPrice'", TextView.class);
    target.mServicePackageTvTarget = Utils.findRequiredViewAsType(source, R.id.service_package_tv_target, "field 'mServicePackageTvTarget'", TextView.class);
    target.mServicePackageTvNursingProject = Utils.findRequiredViewAsType(source, R.id.service_package_tv_nursing_project, "field 'mServicePackageTvNursingProject'", TextView.class);
    target.mServicePackageTvMedicalProject = Utils.findRequiredViewAsType(source, R.id.service_package_tv_medical_project, "field 'mServicePackageTvMedicalProject'", TextView.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderLl'", LinearLayout.class);
    target.mNsl = Utils.findRequiredViewAsType(source, R.id.service_package_nsl, "field 'mNsl'", NestedScrollView.class);
    // Every clickable view forwards to the same onViewClicked, so the activity has to tell the
    // back, buy and icon taps apart by view id. The debouncing listener drops repeat taps that
    // arrive before the previous click has finished being handled.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_package_tv_buy, "method 'onViewClicked'");
    view7f090af0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_package_iv_back, "method 'onViewClicked'");
    view7f090aed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and then removes the four click listeners. Each anonymous
   * listener captures the activity, so leaving them attached would keep it reachable from its
   * views.
   */
  @Override
  public void unbind() {
    ServicePackageDetailActivity target = this.target;
    // Calling unbind a second time lands here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step fails, a retry is reported
    // as already cleared.
    this.target = null;

    target.mServicePackageIvBanner = null;
    target.mServicePackageTvTitle = null;
    target.mServicePackageTvPrice = null;
    target.mServicePackageTvBedPrice = null;
    target.mServicePackageTvFoodPrice = null;
    target.mServicePackageTvOtherPrice = null;
    target.mServicePackageTvNursingPrice = null;
    target.mServicePackageTvTarget = null;
    target.mServicePackageTvNursingProject = null;
    target.mServicePackageTvMedicalProject = null;
    target.mHeaderTvTitle = null;
    target.mHeaderLl = null;
    target.mNsl = null;

    // setOnClickListener(null) detaches the listener holding the activity, and dropping the
    // reference lets this binding release the view.
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090af0.setOnClickListener(null);
    view7f090af0 = null;
    view7f090aed.setOnClickListener(null);
    view7f090aed = null;
  }
}
