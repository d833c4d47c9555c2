/*
 * Binds the views of a VolunteerActivityDetailActivity layout to its fields and sends clicks on
 * seven views to one onViewClicked method. The bound views include a Banner, a RecyclerView, a
 * ScaleScrollView and a MaxHeightRecyclerView. All lookups and listeners are set in the
 * constructor, and unbind undoes them in one pass: it clears every field, detaches each listener
 * and forgets the views it kept. A second unbind throws because the target is cleared first. None
 * of the clickable views is stored in an activity field, so the activity learns which one was
 * tapped only from the view passed to onViewClicked.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valritra.app.R;
import com.valritra.app.view.MaxHeightRecyclerView;
import com.valritra.app.view.ScaleScrollView;

public class VolunteerActivityDetailActivity_ViewBinding implements Unbinder {
  private VolunteerActivityDetailActivity target;

  /**
   * Seven kept click views, one per listener, held only so unbind can detach them.
   */
  private View view2131297769;

  private View view2131296315;

  private View view2131296317;

  private View view2131296320;

  private View view2131297519;

  private View view2131296336;

  private View view2131296341;

  /**
   * Uses the window decor view as the search root, so the content view must be set first or the
   * required lookups throw.
   */
  public VolunteerActivityDetailActivity_ViewBinding(VolunteerActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerActivityDetailActivity_ViewBinding(final VolunteerActivityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view has a different class. The quoted
    // text names the field in that error.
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
    target.mAcItemIvBanner = Utils.findRequiredViewAsType(source, R.id.ac_item_banner, "field 'mAcItemIvBanner'", Banner.class);
    target.mAcItemTvStatus = Utils.findRequiredViewAsType(source, R.id.ac_item_tv_status, "field 'mAcItemTvStatus'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.ac_item_rv_upload, "field 'mRvImg'", RecyclerView.class);
    target.mRootSSL = Utils.findRequiredViewAsType(source, R.id.root_ssl, "field 'mRootSSL'", ScaleScrollView.class);
    // mRootLL receives the view with id header_title, cast to LinearLayout.
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mRootLL'", LinearLayout.class);
    target.mAcItemRVJoined = Utils.findRequiredViewAsType(source, R.id.ac_item_rv_joined, "field 'mAcItemRVJoined'", MaxHeightRecyclerView.class);
    // Each click-only view is looked up without a cast, kept for unbind and given a debouncing
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_ll_address, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_ll_converge_address, "method 'onViewClicked'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_ll_tel, "method 'onViewClicked'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is a second back control alongside iv_back, and both forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_tv_share, "method 'onViewClicked'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_item_tv_upload, "method 'onViewClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before the other steps, so a repeated unbind hits the null check and throws.
    VolunteerActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mRvImg = null;
    target.mRootSSL = null;
    target.mRootLL = null;
    target.mAcItemRVJoined = null;

    // Removing each listener drops its captured reference to the activity before the kept view is
    // released.
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
