/*
 * Connects the views of ElderRecordListFragment to its annotated fields and its two header click
 * targets to onViewClicked, then undoes that wiring on unbind.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ElderRecordListFragment_ViewBinding implements Unbinder {
  private ElderRecordListFragment target;

  private View headerTvSaveView;

  private View headerLlBackView;

  /**
   * Each required lookup fails at once if the layout lacks that id. The save and back views are
   * kept so unbind can remove their listeners; the back view has no field on the fragment. Clicks
   * pass through DebouncingOnClickListener, which drops rapid repeated clicks.
   */
  public ElderRecordListFragment_ViewBinding(final ElderRecordListFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterWordRecordRbHome = Utils.findRequiredViewAsType(source, R.id.elder_record_rb_home, "field 'mCenterWordRecordRbHome'", RadioButton.class);
    target.mCenterWordRecordRbHospital = Utils.findRequiredViewAsType(source, R.id.elder_record_rb_hospital, "field 'mCenterWordRecordRbHospital'", RadioButton.class);
    target.mCenterWordRecordRg = Utils.findRequiredViewAsType(source, R.id.elder_record_rg, "field 'mCenterWordRecordRg'", RadioGroup.class);
    target.mCenterWordRecordRv = Utils.findRequiredViewAsType(source, R.id.elder_record_rv, "field 'mCenterWordRecordRv'", RecyclerView.class);
    target.mCenterWordRecordSRL = Utils.findRequiredViewAsType(source, R.id.elder_record_srl, "field 'mCenterWordRecordSRL'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once: a second call throws because target is already null. It nulls every bound
   * field and removes both listeners, so neither the views nor the fragment stay referenced once
   * the view is gone.
   */
  @Override
  public void unbind() {
    ElderRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mCenterWordRecordRbHome = null;
    target.mCenterWordRecordRbHospital = null;
    target.mCenterWordRecordRg = null;
    target.mCenterWordRecordRv = null;
    target.mCenterWordRecordSRL = null;

    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
