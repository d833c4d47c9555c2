/*
 * Fills DailyLifeListActivity's five view fields from views found by id under a root view, and
 * sends clicks on the back and add icons to its onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and both click listeners and works only once, since a second call throws
 * IllegalStateException.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class DailyLifeListActivity_ViewBinding implements Unbinder {
  private DailyLifeListActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view7f090381;

  /**
   * Kept so unbind can remove the add icon's click listener.
   */
  private View view7f090382;

  public DailyLifeListActivity_ViewBinding(DailyLifeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyLifeListActivity_ViewBinding(final DailyLifeListActivity target, View source) {
    this.target = target;

    View view;
    target.mDailyLifeTvName = Utils.findRequiredViewAsType(source, R.id.daily_life_tv_name, "field 'mDailyLifeTvName'", TextView.class);
    // Looked up once and used both for the field and for the click listener, so the error text for
    // a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.daily_life_iv_back, "field 'mDailyLifeIvBack' and method 'onViewClicked'");
    target.mDailyLifeIvBack = Utils.castView(view, R.id.daily_life_iv_back, "field 'mDailyLifeIvBack'", ImageView.class);
    view7f090381 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so one tap cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDailyLifeListRv = Utils.findRequiredViewAsType(source, R.id.daily_life_list_rv, "field 'mDailyLifeListRv'", RecyclerView.class);
    target.mDailyLifeListSRL = Utils.findRequiredViewAsType(source, R.id.daily_life_list_srl, "field 'mDailyLifeListSRL'", SwipeRefreshLayout.class);
    // Same pattern as the back icon: one lookup serves the field and the click routing.
    view = Utils.findRequiredView(source, R.id.daily_life_list_iv_add, "field 'mDailyLifeIvAdd' and method 'onViewClicked'");
    target.mDailyLifeIvAdd = Utils.castView(view, R.id.daily_life_list_iv_add, "field 'mDailyLifeIvAdd'", ImageView.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyLifeListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyLifeTvName = null;
    target.mDailyLifeIvBack = null;
    target.mDailyLifeListRv = null;
    target.mDailyLifeListSRL = null;
    target.mDailyLifeIvAdd = null;

    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
  }
}
