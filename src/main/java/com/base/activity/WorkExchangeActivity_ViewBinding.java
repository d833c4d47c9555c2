/*
 * Connects a work-exchange screen's layout to its activity. The constructor looks up each required
 * view by id under a root view and stores it in the matching field of the target. It also attaches
 * click handlers that all forward to the target's single onViewClicked method. The clickable views
 * are kept here so unbind can later detach their listeners. unbind nulls the target's view fields
 * and this object's own references, and it may be called only once per binding.
 */
package com.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;
import com.dalmevex.widget.MyListView;

public class WorkExchangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private WorkExchangeActivity target;

  /**
   * Each of these six fields keeps one view that received a click listener, so that unbind can
   * remove that listener. None of them is exposed to the target.
   */
  private View view7f090942;

  private View view7f090945;

  private View view7f09038d;

  private View view7f090385;

  private View view7f090936;

  private View view7f09093b;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window content.
   */
  @UiThread
  public WorkExchangeActivity_ViewBinding(WorkExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. Any id absent from it makes the lookup throw with the quoted
   * field or method description, so the layout must contain every id used here.
   */
  @UiThread
  public WorkExchangeActivity_ViewBinding(final WorkExchangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.work_exchange_tv_location, "field 'mWorkExchangeTvLocation' and method 'onViewClicked'");
    // Reuses the view already found for the click binding and casts it, failing if that view is
    // not a TextView.
    target.mWorkExchangeTvLocation = Utils.castView(view, R.id.work_exchange_tv_location, "field 'mWorkExchangeTvLocation'", TextView.class);
    view7f090942 = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view here calls the same
    // onViewClicked, so the target tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkExchangeTvCenter = Utils.findRequiredViewAsType(source, R.id.work_exchange_tv_center, "field 'mWorkExchangeTvCenter'", TextView.class);
    target.mWorkExchangeRvPeople = Utils.findRequiredViewAsType(source, R.id.work_exchange_rv_people, "field 'mWorkExchangeRvPeople'", RecyclerView.class);
    target.mWorkExchangeEdContent = Utils.findRequiredViewAsType(source, R.id.work_exchange_ed_content, "field 'mWorkExchangeEdContent'", EditTextWithDelAndClear.class);
    target.mWorkExchangeRvImg = Utils.findRequiredViewAsType(source, R.id.work_exchange_rv_img, "field 'mWorkExchangeRvImg'", RecyclerView.class);
    target.mWorkExchangeLvCenter = Utils.findRequiredViewAsType(source, R.id.work_exchange_lv_center, "field 'mWorkExchangeLvCenter'", MyListView.class);
    target.mWorkExchangeIvSearch = Utils.findRequiredViewAsType(source, R.id.work_exchange_iv_search, "field 'mWorkExchangeIvSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.work_exchange_tv_time, "field 'mWorkExchangeTvTime' and method 'onViewClicked'");
    target.mWorkExchangeTvTime = Utils.castView(view, R.id.work_exchange_tv_time, "field 'mWorkExchangeTvTime'", TextView.class);
    view7f090945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkExchangeEdName = Utils.findRequiredViewAsType(source, R.id.work_exchange_ed_name, "field 'mWorkExchangeEdName'", EditText.class);
    target.mWorkExchangeLLPublic = Utils.findRequiredViewAsType(source, R.id.work_exchange_ll_public, "field 'mWorkExchangeLLPublic'", LinearLayout.class);
    target.mWorkExchangeTvTarget = Utils.findRequiredViewAsType(source, R.id.work_exchange_tv_target, "field 'mWorkExchangeTvTarget'", TextView.class);
    // The back, commit and centre views are wired only for clicks; no field of the target receives
    // them.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_exchange_bt_commit, "method 'onViewClicked'");
    view7f090936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_exchange_ll_center, "method 'onViewClicked'");
    view7f09093b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading target into a local and then clearing the field makes a second call fail with the
   * exception below instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mWorkExchangeTvTarget = null;

    // Each anonymous listener holds a reference to the activity. Removing the listeners, along
    // with clearing the view fields, means the views no longer point back to the activity after
    // unbind.
    view7f090942.setOnClickListener(null);
    view7f090942 = null;
    view7f090945.setOnClickListener(null);
    view7f090945 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090936.setOnClickListener(null);
    view7f090936 = null;
    view7f09093b.setOnClickListener(null);
    view7f09093b = null;
  }
}
