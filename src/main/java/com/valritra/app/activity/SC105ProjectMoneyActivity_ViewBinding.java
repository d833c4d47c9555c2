/*
 * Binds SC105ProjectMoneyActivity's header, total label, search box, result list and empty
 * placeholder, and routes taps on the title, the header save text and the back area to the
 * activity's onViewClicked. Each view is looked up under the given root and cast to its field
 * type, throwing at once if it is missing or of another type. The one-argument constructor takes
 * the activity window's decor view as that root. Views that got a listener are kept here so unbind
 * can detach them.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class SC105ProjectMoneyActivity_ViewBinding implements Unbinder {
  private SC105ProjectMoneyActivity target;

  private View headerTvTitleView;
  private View headerTvSaveView;
  private View headerLlBackView;

  public SC105ProjectMoneyActivity_ViewBinding(SC105ProjectMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SC105ProjectMoneyActivity_ViewBinding(final SC105ProjectMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    headerTvTitleView = view;
    // All three listeners are debouncing and pass the tapped view on, so onViewClicked separates
    // back, recharge record and title by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProjectMoneyTvCount = Utils.findRequiredViewAsType(source, R.id.project_money_tv_count, "field 'mProjectMoneyTvCount'", TextView.class);
    target.mProjectMoneyEdTarget = Utils.findRequiredViewAsType(source, R.id.project_money_ed_target, "field 'mProjectMoneyEdTarget'", EditText.class);
    target.mProjectMoneyRvResult = Utils.findRequiredViewAsType(source, R.id.project_money_rv_result, "field 'mProjectMoneyRvResult'", RecyclerView.class);
    target.mItemEmpty = Utils.findRequiredViewAsType(source, R.id.item_empty, "field 'mItemEmpty'", RelativeLayout.class);
    // The back area has a listener but no activity field, so this is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SC105ProjectMoneyActivity target = this.target;
    // Setting target to null before clearing makes the binding single-use: calling unbind again
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mProjectMoneyTvCount = null;
    target.mProjectMoneyEdTarget = null;
    target.mProjectMoneyRvResult = null;
    target.mItemEmpty = null;

    // Listeners are removed so the views no longer reach back into the activity through the
    // forwarding callbacks.
    headerTvTitleView.setOnClickListener(null);
    headerTvTitleView = null;
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
