/*
 * Connects HomeOrderDetailActivity to its layout. It fills eleven view fields from a root view,
 * including the header texts, two image lists, an input box and the order time, duration and
 * location texts. It also sends clicks on four views to the single onViewClicked: the finish text,
 * the back area, the upload text and the picture. unbind nulls every field, detaches all four
 * listeners and rejects a second call.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class HomeOrderDetailActivity_ViewBinding implements Unbinder {
  private HomeOrderDetailActivity target;

  /**
   * Holds the finish view, which is both a field and a click target, so unbind can remove its
   * listener.
   */
  private View view7f09051b;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f0904ef;

  /**
   * Holds the upload view; it has no field of its own, so this is the only reference kept to it.
   */
  private View view7f09051f;

  /**
   * Holds the picture view; like the upload view, it is kept only so its listener can be removed.
   */
  private View view7f090516;

  public HomeOrderDetailActivity_ViewBinding(HomeOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeOrderDetailActivity_ViewBinding(final HomeOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type, so a layout missing any of these
    // views fails at bind time.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    // The view list comes from home_order_detail_rv_img, while mRecyclerView below comes from the
    // add-image list; the two are easy to confuse.
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.home_order_detail_rv_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_order_detail_rv_add_img, "field 'mRecyclerView'", RecyclerView.class);
    target.mHomeOrderDetailEdTxt = Utils.findRequiredViewAsType(source, R.id.home_order_detail_ed_txt, "field 'mHomeOrderDetailEdTxt'", EditTextWithDelAndClear.class);
    target.mHomeOrderDetailTvContent = Utils.findRequiredViewAsType(source, R.id.home_order_detail_tv_content, "field 'mHomeOrderDetailTvContent'", TextView.class);
    target.mHomeOrderDetailTvPreTime = Utils.findRequiredViewAsType(source, R.id.home_order_detail_tv_preTime, "field 'mHomeOrderDetailTvPreTime'", TextView.class);
    target.mHomeOrderDetailTvStarTime = Utils.findRequiredViewAsType(source, R.id.home_order_detail_tv_startTime, "field 'mHomeOrderDetailTvStarTime'", TextView.class);
    target.mHomeOrderDetailTvDuration = Utils.findRequiredViewAsType(source, R.id.home_order_detail_tv_duration, "field 'mHomeOrderDetailTvDuration'", TextView.class);
    target.mHomeOrderDetailTvLocation = Utils.findRequiredViewAsType(source, R.id.home_order_detail_tv_location, "field 'mHomeOrderDetailTvLocation'", TextView.class);
    // Looked up once and then cast, because this view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.home_order_detail_tv_finish, "field 'mHomeOrderDetailTvFinish' and method 'onViewClicked'");
    target.mHomeOrderDetailTvFinish = Utils.castView(view, R.id.home_order_detail_tv_finish, "field 'mHomeOrderDetailTvFinish'", TextView.class);
    view7f09051b = view;
    // All four listeners call the same onViewClicked, which must tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload view is looked up with findRequiredView only, since no field receives it.
    view = Utils.findRequiredView(source, R.id.home_order_detail_tv_upload, "method 'onViewClicked'");
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_order_detail_iv_pic, "method 'onViewClicked'");
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOrderDetailActivity target = this.target;
    // Once target is null, the binding is treated as released, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target is already null at this
    // point.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mRecyclerViewImg = null;
    target.mRecyclerView = null;
    target.mHomeOrderDetailEdTxt = null;
    target.mHomeOrderDetailTvContent = null;
    target.mHomeOrderDetailTvPreTime = null;
    target.mHomeOrderDetailTvStarTime = null;
    target.mHomeOrderDetailTvDuration = null;
    target.mHomeOrderDetailTvLocation = null;
    target.mHomeOrderDetailTvFinish = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
  }
}
