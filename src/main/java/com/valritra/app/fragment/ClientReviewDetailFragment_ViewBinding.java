/*
 * Connects ClientReviewDetailFragment's bound fields and its back-row click to views in an
 * inflated layout, using ButterKnife. The constructor looks up each id in source, assigns the view
 * to the matching fragment field and hooks the back row to onViewClicked. unbind reverses this by
 * nulling the fields, detaching the listener and dropping the target, and may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ClientReviewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ClientReviewDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back row.
   */
  private View view7f0904ef;

  public ClientReviewDetailFragment_ViewBinding(final ClientReviewDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, and the quoted text names the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    target.mClientReViewTvProject = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_project, "field 'mClientReViewTvProject'", TextView.class);
    target.mClientReViewTvTarget = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_target, "field 'mClientReViewTvTarget'", TextView.class);
    target.mClientReViewTvUploader = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_uploader, "field 'mClientReViewTvUploader'", TextView.class);
    target.mClientReViewTvType = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_type, "field 'mClientReViewTvType'", TextView.class);
    target.mClientReViewTvLevel = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_level, "field 'mClientReViewTvLevel'", TextView.class);
    target.mClientReViewTvContent = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_content, "field 'mClientReViewTvContent'", TextView.class);
    target.mClientReViewTvLocation = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_location, "field 'mClientReViewTvLocation'", TextView.class);
    target.mClientReViewTvMonth = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_month, "field 'mClientReViewTvMonth'", TextView.class);
    target.mClientReViewTvCreateTime = Utils.findRequiredViewAsType(source, R.id.client_review_detail_tv_createTime, "field 'mClientReViewTvCreateTime'", TextView.class);
    target.mClientReViewRv = Utils.findRequiredViewAsType(source, R.id.client_review_detail_rv, "field 'mClientReViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientReviewDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment release the old view tree after unbind.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mClientReViewTvProject = null;
    target.mClientReViewTvTarget = null;
    target.mClientReViewTvUploader = null;
    target.mClientReViewTvType = null;
    target.mClientReViewTvLevel = null;
    target.mClientReViewTvContent = null;
    target.mClientReViewTvLocation = null;
    target.mClientReViewTvMonth = null;
    target.mClientReViewTvCreateTime = null;
    target.mClientReViewRv = null;

    // Removing the listener stops the back row from holding a reference that calls back into the
    // fragment.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
