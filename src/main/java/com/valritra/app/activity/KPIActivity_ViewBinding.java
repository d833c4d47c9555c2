/*
 * Attaches KPIActivity's four view fields by id under a source view and routes the header back
 * button to onViewClicked through a debouncing listener. unbind may run only once: it nulls the
 * fields, removes the back button's listener and throws if called again.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class KPIActivity_ViewBinding implements Unbinder {
  private KPIActivity target;

  private View view2131297519;

  /**
   * Uses the window decor view as the root for the lookups, so it must run after the layout has
   * been set.
   */
  public KPIActivity_ViewBinding(KPIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KPIActivity_ViewBinding(final KPIActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mKpiRbReviewRecord = Utils.findRequiredViewAsType(source, R.id.kpi_rb_review_record, "field 'mKpiRbReviewRecord'", RadioButton.class);
    target.mKpiRg = Utils.findRequiredViewAsType(source, R.id.kpi_rg, "field 'mKpiRg'", RadioGroup.class);
    target.mKpiVp = Utils.findRequiredViewAsType(source, R.id.kpi_vp, "field 'mKpiVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KPIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mKpiRbReviewRecord = null;
    target.mKpiRg = null;
    target.mKpiVp = null;

    // The back button is kept only so that its listener can be removed here.
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
