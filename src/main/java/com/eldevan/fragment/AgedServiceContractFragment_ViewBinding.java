/*
 * Runs in field order: each of the four RelativeLayout rows is found, cast, stored in the fragment
 * and given a click listener, and then the RecyclerView below it is bound. The rows are also kept
 * in this class's view fields, so unbind can detach their listeners after nulling the seven
 * fragment fields. unbind clears target first, and a second call throws.
 */
package com.eldevan.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Binds the three file lists and the four rows of AgedServiceContractFragment; every row click
 * goes to onViewClicked.
 */
public class AgedServiceContractFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private AgedServiceContractFragment target;

  /**
   * The same views as the four agedDetailRl fields, held here because unbind nulls those fragment
   * fields before clearing the listeners.
   */
  private View contractView;
  private View otherFileView;
  private View doctorOrderView;
  private View recordView;

  @UiThread
  public AgedServiceContractFragment_ViewBinding(final AgedServiceContractFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing, naming both
    // the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_contract, "field 'agedDetailRlContract' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, for example if the layout swapped
    // it for a LinearLayout.
    target.agedDetailRlContract = Utils.castView(view, R.id.aged_detail_rl_contract, "field 'agedDetailRlContract'", RelativeLayout.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share onViewClicked, which receives the tapped row as p0, the only way it
        // can tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    target.agedDetailRvContract = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_contract, "field 'agedDetailRvContract'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_other_file, "field 'agedDetailRlOtherFile' and method 'onViewClicked'");
    target.agedDetailRlOtherFile = Utils.castView(view, R.id.aged_detail_rl_other_file, "field 'agedDetailRlOtherFile'", RelativeLayout.class);
    otherFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agedDetailRvOtherFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_other_file, "field 'agedDetailRvOtherFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_doctor_order, "field 'agedDetailRlDoctorOrder' and method 'onViewClicked'");
    target.agedDetailRlDoctorOrder = Utils.castView(view, R.id.aged_detail_rl_doctor_order, "field 'agedDetailRlDoctorOrder'", RelativeLayout.class);
    doctorOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agedDetailRvDoctorOrder = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_doctor_order, "field 'agedDetailRvDoctorOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_record, "field 'agedDetailRlRecord' and method 'onViewClicked'");
    target.agedDetailRlRecord = Utils.castView(view, R.id.aged_detail_rl_record, "field 'agedDetailRlRecord'", RelativeLayout.class);
    recordView = view;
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
    AgedServiceContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agedDetailRlContract = null;
    target.agedDetailRvContract = null;
    target.agedDetailRlOtherFile = null;
    target.agedDetailRvOtherFile = null;
    target.agedDetailRlDoctorOrder = null;
    target.agedDetailRvDoctorOrder = null;
    target.agedDetailRlRecord = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners capture through target.
    contractView.setOnClickListener(null);
    contractView = null;
    otherFileView.setOnClickListener(null);
    otherFileView = null;
    doctorOrderView.setOnClickListener(null);
    doctorOrderView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
