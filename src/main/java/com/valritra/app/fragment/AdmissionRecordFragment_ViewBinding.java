/*
 * Connects AdmissionRecordFragment's annotated fields and its click method to views under the
 * given root. The time view is both a field and a click target, so it is looked up once, cast to
 * TextView and given a listener; the back and commit views take clicks only. Every listener
 * forwards to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind nulls the fields and detaches each listener, and it may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class AdmissionRecordFragment_ViewBinding implements Unbinder {
  private AdmissionRecordFragment target;

  /**
   * Holds the time view so unbind can remove its click listener.
   */
  private View view7f090173;

  private View view7f0904ef;

  private View view7f090171;

  public AdmissionRecordFragment_ViewBinding(final AdmissionRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAdmissionRecordTvName = Utils.findRequiredViewAsType(source, R.id.admission_record_tv_name, "field 'mAdmissionRecordTvName'", TextView.class);
    // The description names both uses so that a missing view is reported against the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.admission_record_tv_time, "field 'mAdmissionRecordTvTime' and method 'onViewClicked'");
    target.mAdmissionRecordTvTime = Utils.castView(view, R.id.admission_record_tv_time, "field 'mAdmissionRecordTvTime'", TextView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAdmissionRecordEdReason = Utils.findRequiredViewAsType(source, R.id.admission_record_ed_reason, "field 'mAdmissionRecordEdReason'", EditText.class);
    target.mAdmissionRecordRg = Utils.findRequiredViewAsType(source, R.id.admission_record_rg_status, "field 'mAdmissionRecordRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view has no field; it is only a click target for submitting the form.
    view = Utils.findRequiredView(source, R.id.admission_record_tv_commit, "method 'onViewClicked'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdmissionRecordFragment target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mAdmissionRecordTvName = null;
    target.mAdmissionRecordTvTime = null;
    target.mAdmissionRecordEdReason = null;
    target.mAdmissionRecordRg = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
