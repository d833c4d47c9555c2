/*
 * Constructed with the fragment and its root view, it looks up each view by id, checks its type
 * and stores it in the fragment's fields, then attaches click listeners. The five clickable views
 * are kept in viewSource fields because only one of them is also a fragment field, and unbind
 * needs all five to detach their listeners. unbind nulls every fragment field it filled, so those
 * fields are null afterward.
 */
package com.daltatix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Binds CompanyFragment's views by id from the given root and routes clicks on five of them to
 * onViewClicked. unbind releases all of them.
 */
public class CompanyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private CompanyFragment target;

  /**
   * The video row, also bound as mFgCompanyRlVideo. viewSource1 to viewSource4 hold the
   * fg_company_iv_ac view and the fg_company_rl_sz, rl_sc and rl_xf rows, which have no fragment
   * field.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type. A layout change therefore fails here at
    // bind time rather than later.
    target.mFgCompanyRvNews = Utils.findRequiredViewAsType(source, R.id.fg_company_rv_news, "field 'mFgCompanyRvNews'", RecyclerView.class);
    target.mFgCompanyRvVideo = Utils.findRequiredViewAsType(source, R.id.fg_company_rv_video, "field 'mFgCompanyRvVideo'", RecyclerView.class);
    target.mFgCompanyTvSz = Utils.findRequiredViewAsType(source, R.id.fg_company_tv_sz, "field 'mFgCompanyTvSz'", TextView.class);
    target.mFgCompanyTvSc = Utils.findRequiredViewAsType(source, R.id.fg_company_tv_sc, "field 'mFgCompanyTvSc'", TextView.class);
    target.mFgCompanyTvXf = Utils.findRequiredViewAsType(source, R.id.fg_company_tv_xf, "field 'mFgCompanyTvXf'", TextView.class);
    target.mFgCompanyRvCenters = Utils.findRequiredViewAsType(source, R.id.fg_company_rv_centers, "field 'mFgCompanyRvCenters'", RecyclerView.class);
    target.mNsl = Utils.findRequiredViewAsType(source, R.id.fg_company_root_nsl, "field 'mNsl'", NestedScrollView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    // This view is both a field and a click target, so it is looked up once and cast separately;
    // castView performs the type check.
    view = Utils.findRequiredView(source, R.id.fg_company_rl_video, "field 'mFgCompanyRlVideo' and method 'onViewClicked'");
    target.mFgCompanyRlVideo = Utils.castView(view, R.id.fg_company_rl_video, "field 'mFgCompanyRlVideo'", RelativeLayout.class);
    viewSource = view;
    // DebouncingOnClickListener ignores taps on any debounced view until the previous one has been
    // handled on the main thread. It passes the clicked view on, so onViewClicked can tell the
    // five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_company_iv_ac, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_company_rl_sz, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_company_rl_sc, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_company_rl_xf, "method 'onViewClicked'");
    viewSource4 = view;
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
    CompanyFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFgCompanyRvNews = null;
    target.mFgCompanyRvVideo = null;
    target.mFgCompanyTvSz = null;
    target.mFgCompanyTvSc = null;
    target.mFgCompanyTvXf = null;
    target.mFgCompanyRvCenters = null;
    target.mNsl = null;
    target.mIvVideo = null;
    target.mFgCompanyRlVideo = null;

    // Detaching the listeners drops the references from the views back to this fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
