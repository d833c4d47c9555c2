/*
 * Wires ServicePackageDetailActivity to its layout. The constructor looks up every annotated view,
 * assigns it to the matching activity field, and routes clicks on four views to
 * target.onViewClicked; unbind reverses all of it. The field names and ids here must stay in step
 * with the activity's @BindView and @OnClick annotations. Construction must follow setContentView,
 * because the lookups search views that already exist.
 */
package com.daltatix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.banner.BannerViewPager;
import com.dalmevex.R;

public class ServicePackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already released.
   */
  private ServicePackageDetailActivity target;

  /**
   * The four click-bound views are kept in fields so that unbind can detach their listeners later.
   */
  private View view7f090389;

  private View view7f090385;

  private View view7f090749;

  private View view7f090746;

  @UiThread
  public ServicePackageDetailActivity_ViewBinding(ServicePackageDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePackageDetailActivity_ViewBinding(ServicePackageDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of another type. A layout mismatch therefore fails at bind time rather than later as a
    // null field.
    target.mServicePackageIvBanner = Utils.findRequiredViewAsType(source, R.id.service_package_banner, "field 'mServicePackageIvBanner'", BannerViewPager.class);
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
    view7f090389 = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // A quick double tap therefore cannot finish the activity twice or open the dialog twice.
    view7f090389.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090385 = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090749 = Utils.findRequiredView(source, R.id.service_package_tv_buy, "method 'onViewClicked'");
    view7f090749.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090746 = Utils.findRequiredView(source, R.id.service_package_iv_back, "method 'onViewClicked'");
    view7f090746.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePackageDetailActivity target = this.target;
    // A second unbind call fails here, instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners lets the views and activity be collected. The
    // activity must not use these fields after this point.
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

    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
    view7f090746.setOnClickListener(null);
    view7f090746 = null;
  }
}
