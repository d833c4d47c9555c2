/*
 * Connects IntegralActivity's annotated fields to views in its layout and forwards clicks on seven
 * views to its onViewClicked; unbind undoes both. The one-argument constructor searches from the
 * window's decor view. Each required lookup fails if its id is missing or the view has the wrong
 * type. Every click view is kept in a field so unbind can detach its listener.
 */
package com.base.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  private IntegralActivity target;

  /**
   * This field and the six view fields below it are kept only so unbind can remove their
   * listeners.
   */
  private View headerTvSaveView;

  private View headerBackView;

  private View rechargeView;

  private View productView;

  private View activityView;

  private View exchangeRuleView;

  private View heartRecordView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderRlRoot = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderRlRoot'", RelativeLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // header_tv_save is both a bound field and a click target, so a single lookup serves both. The
    // view is found first and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // The debouncing listener ignores a further click that arrives before the first has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntegnal = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegnal'", TextView.class);
    target.mTvRedHeart = Utils.findRequiredViewAsType(source, R.id.tv_redHeart, "field 'mTvRedHeart'", TextView.class);
    target.mIntegralRv = Utils.findRequiredViewAsType(source, R.id.integral_rv, "field 'mIntegralRv'", RecyclerView.class);
    // header_ll_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_product, "method 'onViewClicked'");
    productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_activity, "method 'onViewClicked'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onViewClicked'");
    exchangeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart_record, "method 'onViewClicked'");
    heartRecordView = view;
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
    IntegralActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold the views.
    target.mHeaderRlRoot = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mTvIntegnal = null;
    target.mTvRedHeart = null;
    target.mIntegralRv = null;

    // Each listener is removed before its field is dropped, so the views stop calling back into
    // the activity.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    productView.setOnClickListener(null);
    productView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    exchangeRuleView.setOnClickListener(null);
    exchangeRuleView = null;
    heartRecordView.setOnClickListener(null);
    heartRecordView = null;
  }
}
