/*
 * Connects EvaluationResultListActivity to its inflated layout. It fills the title, count and list
 * fields from a root view and sends clicks on the back and filter views to onViewClicked. unbind
 * reverses this: it clears the fields, detaches the listeners and drops the target, and a second
 * call is rejected.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class EvaluationResultListActivity_ViewBinding implements Unbinder {
  private EvaluationResultListActivity target;

  /**
   * Kept so unbind can remove the listener from the back view; view7f0904f4 does the same for the
   * filter view.
   */
  private View view7f0904ef;

  private View view7f0904f4;

  public EvaluationResultListActivity_ViewBinding(EvaluationResultListActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationResultListActivity_ViewBinding(final EvaluationResultListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view is not of the
    // requested type, so a layout change fails at bind time.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.question_size, "field 'mTvSize'", TextView.class);
    target.mQuestionRv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'mQuestionRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // A click is dropped if it arrives before the main thread has re-enabled clicks after an
    // earlier one, so quick repeats reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_filter, "method 'onViewClicked'");
    view7f0904f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationResultListActivity target = this.target;
    // target doubles as the "still bound" flag, which makes a second unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mTvSize = null;
    target.mQuestionRv = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
  }
}
