/*
 * Binds VolunteerActivityDetailActivity's annotated fields and click handler to views looked up
 * under a root view, and undoes that on unbind. The constructor assigns every view field. It then
 * attaches a debouncing click listener to six views, each forwarding the click to onViewClicked,
 * and keeps those views in fields. unbind must be called at most once: it clears the activity's
 * view fields, removes the six listeners and drops its own references.
 */
package com.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.ScaleScrollView;
import com.dalmevex.R;
import com.dalmevex.widget.MaxHeightRecyclerView;

public class VolunteerActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VolunteerActivityDetailActivity target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewAddress;

  private View viewConvergeAddress;

  private View viewTel;

  private View viewHeaderBack;

  private View viewShare;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window content.
   */
  @UiThread
  public VolunteerActivityDetailActivity_ViewBinding(VolunteerActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerActivityDetailActivity_ViewBinding(final VolunteerActivityDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn, while the per-id fields keep each reference.
    View view;
    // Each lookup throws if the id is not found under source, or if the view has another type; the
    // description string is used only in that error message.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAcItemTvParticipant = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_participant, "field 'mAcItemTvParticipant'", TextView.class);
    target.mAcItemTvStartTime = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_value_startTime, "field 'mAcItemTvStartTime'", TextView.class);
    target.mAcItemTvEndTime = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_value_endTime, "field 'mAcItemTvEndTime'", TextView.class);
    target.mAcItemTvTitle = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_title, "field 'mAcItemTvTitle'", TextView.class);
    target.mAcItemTvContent = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_content, "field 'mAcItemTvContent'", TextView.class);
    target.mAcItemTvAward = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_award, "field 'mAcItemTvAward'", TextView.class);
    target.mAcItemTvAddress = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_address, "field 'mAcItemTvAddress'", TextView.class);
    target.mAcItemTvConvergeAddress = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_converge_address, "field 'mAcItemTvConvergeAddress'", TextView.class);
    target.mAcItemTvTel = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_tel, "field 'mAcItemTvTel'", TextView.class);
    target.mAcItemTvName = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_name, "field 'mAcItemTvName'", TextView.class);
    target.mAcItemIvBanner = Utils.findRequiredViewAsType(source, R.id.ac_item_iv_banner, "field 'mAcItemIvBanner'", ImageView.class);
    target.mAcItemTvStatus = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_status, "field 'mAcItemTvStatus'", TextView.class);
    target.mRootSSL = Utils.findRequiredViewAsType(source, R.id.root_ssl, "field 'mRootSSL'", ScaleScrollView.class);
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mRootLL'", LinearLayout.class);
    target.mAcItemRVJoined = Utils.findRequiredViewAsType(source, R.id.ac_item_rv_joined, "field 'mAcItemRVJoined'", MaxHeightRecyclerView.class);
    // From here on, each clickable id gets a DebouncingOnClickListener, which ignores further taps
    // until the main thread has run after the first one. It passes the tapped view to
    // onViewClicked, which switches on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_ll_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_ll_converge_address, "method 'onViewClicked'");
    viewConvergeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_ll_tel, "method 'onViewClicked'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share view is wired the same way, and the activity's switch decides what a tap on it
    // does.
    view = Utils.findRequiredView(source, R.id.ac_item_tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding, because a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    VolunteerActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above.
    this.target = null;

    // Nulling the activity's fields lets its views be released; the activity must not use them
    // after this point.
    target.mHeaderTvTitle = null;
    target.mAcItemTvParticipant = null;
    target.mAcItemTvStartTime = null;
    target.mAcItemTvEndTime = null;
    target.mAcItemTvTitle = null;
    target.mAcItemTvContent = null;
    target.mAcItemTvAward = null;
    target.mAcItemTvAddress = null;
    target.mAcItemTvConvergeAddress = null;
    target.mAcItemTvTel = null;
    target.mAcItemTvName = null;
    target.mAcItemIvBanner = null;
    target.mAcItemTvStatus = null;
    target.mRootSSL = null;
    target.mRootLL = null;
    target.mAcItemRVJoined = null;

    // Each listener is removed before its view is dropped, so the views no longer hold callbacks
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewConvergeAddress.setOnClickListener(null);
    viewConvergeAddress = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
