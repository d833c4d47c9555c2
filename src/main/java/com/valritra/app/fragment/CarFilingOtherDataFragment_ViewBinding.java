/*
 * Connects a CarFilingOtherDataFragment to its inflated layout: the constructor looks up the
 * title, picture list and commit view by id, stores them in the fragment's fields, and routes
 * clicks on the commit and back views to the fragment's onViewClicked. The two clicked views are
 * also kept here so that unbind can detach their listeners. unbind may run only once; it clears
 * the fragment's fields and listeners and marks the binding as cleared.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Binds the picture list of CarFilingOtherDataFragment and sends clicks on back and commit to
 * onViewClicked.
 */
public class CarFilingOtherDataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses that null as its
   * already-cleared marker.
   */
  private CarFilingOtherDataFragment target;

  private View headerLlBackView;

  private View carFilingOtherTvCommitView;

  public CarFilingOtherDataFragment_ViewBinding(final CarFilingOtherDataFragment target, View source) {
    this.target = target;

    // Reused for each clicked view: it is found untyped first so it can both fill a field and
    // receive a listener.
    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mCarFilingOtherRv = Utils.findRequiredViewAsType(source, R.id.car_filing_other_rv, "field 'mCarFilingOtherRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.car_filing_other_tv_commit, "field 'mCarFilingOtherTvCommit' and method 'onViewClicked'");
    target.mCarFilingOtherTvCommit = Utils.castView(view, R.id.car_filing_other_tv_commit, "field 'mCarFilingOtherTvCommit'", TextView.class);
    carFilingOtherTvCommitView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so clicks
    // delivered together call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    CarFilingOtherDataFragment target = this.target;
    // A second unbind fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mCarFilingOtherRv = null;
    target.mCarFilingOtherTvCommit = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    carFilingOtherTvCommitView.setOnClickListener(null);
    carFilingOtherTvCommitView = null;
  }
}
