/*
 * Connects IntegralActivity's view fields to views in its layout and routes seven clickable views
 * to its onViewClicked, keeping each clicked view so unbind can detach it. The constructor must
 * run after the layout is set, since every lookup is required and fails when its id is absent.
 * unbind clears the fields and listeners once and rejects a second call.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View view2131297527;

  private View view2131297519;

  private View view2131298961;

  private View view2131298960;

  private View view2131298959;

  private View view2131299369;

  private View view2131299372;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it to the given class,
    // throwing with the quoted field description if the view is missing or of another type.
    target.mHeaderRlRoot = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderRlRoot'", RelativeLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // header_tv_save is both a field and a click target, so one lookup serves both: it is cast
    // into mHeaderTvSave and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view2131297527 = view;
    // Each listener is a DebouncingOnClickListener, which drops clicks arriving in quick
    // succession so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIntegnal = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegnal'", TextView.class);
    target.mTvRedHeart = Utils.findRequiredViewAsType(source, R.id.tv_redHeart, "field 'mTvRedHeart'", TextView.class);
    target.mIntegralRv = Utils.findRequiredViewAsType(source, R.id.integral_rv, "field 'mIntegralRv'", RecyclerView.class);
    // The remaining click targets are looked up only for their listener; each is stored in its own
    // field so unbind can remove that listener later.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_recharge, "method 'onViewClicked'");
    view2131298961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_product, "method 'onViewClicked'");
    view2131298960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral_activity, "method 'onViewClicked'");
    view2131298959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_rule, "method 'onViewClicked'");
    view2131299369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart_record, "method 'onViewClicked'");
    view2131299372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity keeps no references to its views after unbinding.
    target.mHeaderRlRoot = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mTvIntegnal = null;
    target.mTvRedHeart = null;
    target.mIntegralRv = null;

    // Listeners are removed before the stored views are dropped, so a late click cannot reach the
    // unbound activity.
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131298961.setOnClickListener(null);
    view2131298961 = null;
    view2131298960.setOnClickListener(null);
    view2131298960 = null;
    view2131298959.setOnClickListener(null);
    view2131298959 = null;
    view2131299369.setOnClickListener(null);
    view2131299369 = null;
    view2131299372.setOnClickListener(null);
    view2131299372 = null;
  }
}
