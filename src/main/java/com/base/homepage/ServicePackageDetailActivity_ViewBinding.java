/*
 * Connects ServicePackageDetailActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's matching field, and wires click listeners on the buy text and back
 * layout to the activity's onViewClicked. The two clickable views are also kept here so unbind can
 * detach their listeners. unbind may run only once, after which the activity's view fields are
 * null.
 */
package com.base.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.zoom.CustomRoundAngleImageView;
import com.dalmevex.R;

public class ServicePackageDetailActivity_ViewBinding implements Unbinder {
  private ServicePackageDetailActivity target;

  private View adHpServiceTvBuyView;

  private View headerLlBackView;

  @UiThread
  public ServicePackageDetailActivity_ViewBinding(ServicePackageDetailActivity target) {
    // Given only an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePackageDetailActivity_ViewBinding(final ServicePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.adHpServiceIvCover = Utils.findRequiredViewAsType(source, R.id.ad_hp_service_iv_cover, "field 'adHpServiceIvCover'", CustomRoundAngleImageView.class);
    target.adHpServiceTvTitle = Utils.findRequiredViewAsType(source, R.id.ad_hp_service_tv_title, "field 'adHpServiceTvTitle'", TextView.class);
    target.adHpServiceTvContent = Utils.findRequiredViewAsType(source, R.id.ad_hp_service_tv_content, "field 'adHpServiceTvContent'", TextView.class);
    target.adHpServiceTvPrice = Utils.findRequiredViewAsType(source, R.id.ad_hp_service_tv_price, "field 'adHpServiceTvPrice'", TextView.class);
    // The buy view needs both a field and a listener, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.ad_hp_service_tv_buy, "field 'adHpServiceTvBuy' and method 'onViewClicked'");
    target.adHpServiceTvBuy = Utils.castView(view, R.id.ad_hp_service_tv_buy, "field 'adHpServiceTvBuy'", TextView.class);
    adHpServiceTvBuyView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so rapid taps do
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adHpServiceLlItem = Utils.findRequiredViewAsType(source, R.id.ad_hp_service_ll_item, "field 'adHpServiceLlItem'", LinearLayout.class);
    target.mServicePackageDetailRv = Utils.findRequiredViewAsType(source, R.id.service_package_detail_rv, "field 'mServicePackageDetailRv'", RecyclerView.class);
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    // The back layout has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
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
    ServicePackageDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adHpServiceIvCover = null;
    target.adHpServiceTvTitle = null;
    target.adHpServiceTvContent = null;
    target.adHpServiceTvPrice = null;
    target.adHpServiceTvBuy = null;
    target.adHpServiceLlItem = null;
    target.mServicePackageDetailRv = null;
    target.headerTvTitle = null;

    adHpServiceTvBuyView.setOnClickListener(null);
    adHpServiceTvBuyView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
