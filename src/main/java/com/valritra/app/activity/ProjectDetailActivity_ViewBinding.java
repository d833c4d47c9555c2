/*
 * Binds the project detail screen's views from a root view into the fields of a
 * ProjectDetailActivity and routes four clickable views to its onViewClicked method, using
 * ButterKnife's lookup helpers. The constructor must run after the layout is set, since each
 * required lookup fails with its description string when the id is missing. Each clickable view is
 * kept in one of the four view7f… fields so that unbind can detach its listener. unbind clears all
 * fifteen fields and the four listeners, and may be called only once per binding.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled by unbind, which is how a repeated unbind is
   * detected.
   */
  private ProjectDetailActivity target;

  /**
   * Holds the title view so unbind can remove its click listener.
   */
  private View view7f0904f8;

  private View view7f0904f7;

  private View view7f0908a1;

  private View view7f0904ef;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Searches from the window's decor view, so the activity must have called setContentView
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title view is both a bound field and a click target; onViewClicked has no case for its
    // id, so its clicks have no effect.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f0904f8 = view;
    // Debounced listener, so rapid repeated taps are collapsed before reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header save view is bound as a field and routed to onViewClicked, which opens the
    // project content screen.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.item_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.mProjectDetailRecordTvProjectManager = Utils.findRequiredViewAsType(source, R.id.project_detail_record_tv_manager, "field 'mProjectDetailRecordTvProjectManager'", TextView.class);
    target.mProjectDetailRecordTvContent = Utils.findRequiredViewAsType(source, R.id.project_detail_record_tv_content, "field 'mProjectDetailRecordTvContent'", TextView.class);
    target.mProjectDetailRecordTvCount = Utils.findRequiredViewAsType(source, R.id.project_detail_record_tv_count, "field 'mProjectDetailRecordTvCount'", TextView.class);
    target.mProjectDetailRecordRg = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rg, "field 'mProjectDetailRecordRg'", RadioGroup.class);
    // The client review view is bound as a field and routed to onViewClicked, which opens the
    // client review list.
    view = Utils.findRequiredView(source, R.id.project_detail_record_tv_client_review, "field 'mProjectDetailClientReview' and method 'onViewClicked'");
    target.mProjectDetailClientReview = Utils.castView(view, R.id.project_detail_record_tv_client_review, "field 'mProjectDetailClientReview'", TextView.class);
    view7f0908a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second list is bound here but receives no adapter in the activity's own code.
    target.mProjectDetailRecordRv = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rv, "field 'mProjectDetailRecordRv'", RecyclerView.class);
    target.mProjectDetailRecordRvClientReview = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rv_client_review, "field 'mProjectDetailRecordRvClientReview'", RecyclerView.class);
    target.mProjectDetailRecordRbAll = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rb_all, "field 'mProjectDetailRecordRbAll'", RadioButton.class);
    target.mProjectDetailRecordRbGood = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rb_good, "field 'mProjectDetailRecordRbGood'", RadioButton.class);
    target.mProjectDetailRecordRbGeneral = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rb_general, "field 'mProjectDetailRecordRbGeneral'", RadioButton.class);
    target.mProjectDetailRecordRbBad = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rb_bad, "field 'mProjectDetailRecordRbBad'", RadioButton.class);
    target.mProjectDetailRecordRbUnRead = Utils.findRequiredViewAsType(source, R.id.project_detail_record_rb_unRead, "field 'mProjectDetailRecordRbUnRead'", RadioButton.class);
    // The back view gets no field, only a listener, which makes onViewClicked close the activity.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind sees null and throws.
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mEmptyView = null;
    target.mProjectDetailRecordTvProjectManager = null;
    target.mProjectDetailRecordTvContent = null;
    target.mProjectDetailRecordTvCount = null;
    target.mProjectDetailRecordRg = null;
    target.mProjectDetailClientReview = null;
    target.mProjectDetailRecordRv = null;
    target.mProjectDetailRecordRvClientReview = null;
    target.mProjectDetailRecordRbAll = null;
    target.mProjectDetailRecordRbGood = null;
    target.mProjectDetailRecordRbGeneral = null;
    target.mProjectDetailRecordRbBad = null;
    target.mProjectDetailRecordRbUnRead = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it after unbind.
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f0908a1.setOnClickListener(null);
    view7f0908a1 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
