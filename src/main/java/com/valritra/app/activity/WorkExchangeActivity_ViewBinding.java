/*
 * Connects WorkExchangeActivity to its layout. The constructor looks up each view by id and casts
 * it into the matching activity field. Clicks from six views are routed to the activity's single
 * onViewClicked handler, which tells them apart by view id. The clickable views are also kept here
 * so that unbind can detach their listeners later. The binding has to be built after the layout is
 * set, and unbind may run only once, because a second call throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.MyListView;

public class WorkExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private WorkExchangeActivity target;

  /**
   * Views that carry a click listener are remembered separately, because three of them (back,
   * commit, center) have no activity field and unbind still needs each one to clear its listener.
   */
  private View tvLocationView;
  private View tvTimeView;
  private View headerTvSaveView;
  private View headerLlBackView;
  private View btCommitView;
  private View llCenterView;

  public WorkExchangeActivity_ViewBinding(WorkExchangeActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkExchangeActivity_ViewBinding(final WorkExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is absent
    // from the layout, so a renamed or removed id fails at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.work_exchange_tv_location, "field 'mWorkExchangeTvLocation' and method 'onViewClicked'");
    target.mWorkExchangeTvLocation = Utils.castView(view, R.id.work_exchange_tv_location, "field 'mWorkExchangeTvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has posted its re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling use findRequiredViewAsType, which finds and casts in one step.
    // A cast to the wrong class also throws, with the field name in the message.
    target.mWorkExchangeTvCenter = Utils.findRequiredViewAsType(source, R.id.work_exchange_tv_center, "field 'mWorkExchangeTvCenter'", TextView.class);
    target.mWorkExchangeRvPeople = Utils.findRequiredViewAsType(source, R.id.work_exchange_rv_people, "field 'mWorkExchangeRvPeople'", RecyclerView.class);
    target.mWorkExchangeEdContent = Utils.findRequiredViewAsType(source, R.id.work_exchange_ed_content, "field 'mWorkExchangeEdContent'", EditTextWithDelAndClear.class);
    target.mWorkExchangeRvImg = Utils.findRequiredViewAsType(source, R.id.work_exchange_rv_img, "field 'mWorkExchangeRvImg'", RecyclerView.class);
    target.mWorkExchangeLvCenter = Utils.findRequiredViewAsType(source, R.id.work_exchange_lv_center, "field 'mWorkExchangeLvCenter'", MyListView.class);
    target.mWorkExchangeIvSearch = Utils.findRequiredViewAsType(source, R.id.work_exchange_iv_search, "field 'mWorkExchangeIvSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.work_exchange_tv_time, "field 'mWorkExchangeTvTime' and method 'onViewClicked'");
    target.mWorkExchangeTvTime = Utils.castView(view, R.id.work_exchange_tv_time, "field 'mWorkExchangeTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.mWorkExchangeEdName = Utils.findRequiredViewAsType(source, R.id.work_exchange_ed_name, "field 'mWorkExchangeEdName'", EditText.class);
    target.mWorkExchangeLLPublic = Utils.findRequiredViewAsType(source, R.id.work_exchange_ll_public, "field 'mWorkExchangeLLPublic'", LinearLayout.class);
    target.mWorkExchangeLLSearch = Utils.findRequiredViewAsType(source, R.id.work_exchange_ll_search, "field 'mWorkExchangeLLSearch'", LinearLayout.class);
    target.mWorkExchangeTvTarget = Utils.findRequiredViewAsType(source, R.id.work_exchange_tv_target, "field 'mWorkExchangeTvTarget'", TextView.class);
    // Only a listener is attached here. The activity has no field for this view, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_exchange_bt_commit, "method 'onViewClicked'");
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_exchange_ll_center, "method 'onViewClicked'");
    llCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // cleared.
    target.mWorkExchangeTvLocation = null;
    target.mWorkExchangeTvCenter = null;
    target.mWorkExchangeRvPeople = null;
    target.mWorkExchangeEdContent = null;
    target.mWorkExchangeRvImg = null;
    target.mWorkExchangeLvCenter = null;
    target.mWorkExchangeIvSearch = null;
    target.mWorkExchangeTvTime = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mWorkExchangeEdName = null;
    target.mWorkExchangeLLPublic = null;
    target.mWorkExchangeLLSearch = null;
    target.mWorkExchangeTvTarget = null;

    // Listeners are removed because each one captures the activity. Every stored view was assigned
    // in the constructor, so none is null at this point.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    llCenterView.setOnClickListener(null);
    llCenterView = null;
  }
}
