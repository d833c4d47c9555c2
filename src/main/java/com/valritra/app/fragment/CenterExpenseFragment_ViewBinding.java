/*
 * Wires a CenterExpenseFragment to its inflated layout. The constructor looks up six views by id
 * and stores them in the fragment's fields. It also gives five views a debouncing click listener
 * that calls the fragment's onViewClicked with the clicked view; these are the same five ids the
 * fragment lists in its @OnClick. The start and end time views are both fields and click targets,
 * while back, search and reset are click targets only. unbind clears the fields and the listeners
 * and may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind, which makes a second unbind throw.
   */
  private CenterExpenseFragment target;

  /**
   * Each clicked view is kept in a field so that unbind can detach its listener.
   */
  private View view7f0801c9;

  private View view7f0801cd;

  private View view7f0801d1;

  private View view7f0801bf;

  private View view7f0801c5;

  public CenterExpenseFragment_ViewBinding(final CenterExpenseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from source or the view
    // has another type, so the fragment's layout must contain all of these ids.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // Looked up once and used both for the mExpenseTvEndTime field and as the click target.
    view = Utils.findRequiredView(source, R.id.expense_tv_end_time, "field 'mExpenseTvEndTime' and method 'onViewClicked'");
    target.mExpenseTvEndTime = Utils.castView(view, R.id.expense_tv_end_time, "field 'mExpenseTvEndTime'", TextView.class);
    view7f0801cd = view;
    // Debouncing drops a click that arrives while a previous one is still being handled, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expense_tv_start_time, "field 'mExpenseTvStartTime' and method 'onViewClicked'");
    target.mExpenseTvStartTime = Utils.castView(view, R.id.expense_tv_start_time, "field 'mExpenseTvStartTime'", TextView.class);
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpenseEdName = Utils.findRequiredViewAsType(source, R.id.expense_ed_name, "field 'mExpenseEdName'", EditText.class);
    target.mExpenseListRv = Utils.findRequiredViewAsType(source, R.id.expense_list_rv, "field 'mExpenseListRv'", RecyclerView.class);
    target.mExpenseListSrl = Utils.findRequiredViewAsType(source, R.id.expense_list_srl, "field 'mExpenseListSrl'", SwipeRefreshLayout.class);
    // Back, search and reset only need clicks, so the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expense_tv_search, "method 'onViewClicked'");
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expense_tv_reset, "method 'onViewClicked'");
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterExpenseFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mExpenseTvEndTime = null;
    target.mExpenseTvStartTime = null;
    target.mExpenseEdName = null;
    target.mExpenseListRv = null;
    target.mExpenseListSrl = null;

    // Detaching each listener releases the anonymous listener that holds the fragment, and the
    // stored view is then cleared.
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
  }
}
