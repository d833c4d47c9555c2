/*
 * Connects VolunteerAc's annotated view fields and its click handler to the views of an inflated
 * layout, and removes that link again. The constructor looks up each required view by id and fails
 * if one is missing or has the wrong type. It routes clicks on the back and finish views to
 * onViewClicked through a debouncing listener. unbind may run only once: it nulls the fragment's
 * view fields and removes both click listeners.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.ScaleScrollView;

public class VolunteerAc_ViewBinding implements Unbinder {
  private VolunteerAc target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View headerLlBackView;

  private View ivFinishView;

  public VolunteerAc_ViewBinding(final VolunteerAc target, View source) {
    this.target = target;

    View view;
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mSSL = Utils.findRequiredViewAsType(source, R.id.volunteer_activities_ssl, "field 'mSSL'", ScaleScrollView.class);
    target.mVolunteerActivitiesIv = Utils.findRequiredViewAsType(source, R.id.volunteer_activities_iv, "field 'mVolunteerActivitiesIv'", ImageView.class);
    target.mVolunteerActivitiesRv = Utils.findRequiredViewAsType(source, R.id.volunteer_activities_rv, "field 'mVolunteerActivitiesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    // The debouncing wrapper drops a click that arrives right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerAc target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;
    target.mHeaderTvTitle = null;
    target.mSSL = null;
    target.mVolunteerActivitiesIv = null;
    target.mVolunteerActivitiesRv = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
