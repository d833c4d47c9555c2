/*
 * Looks up six views by id under a source view and stores them in DataCollectionAddActivity's
 * fields. Clicks on two further views, the back row and the commit button, go to the activity's
 * onViewClicked. unbind is meant to run once after the constructor; it nulls those fields and
 * detaches both listeners.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class DataCollectionAddActivity_ViewBinding implements Unbinder {
  private DataCollectionAddActivity target;

  /**
   * Kept so that unbind can detach this view's listener; the activity has no field for this view.
   */
  private View headerLlBackView;

  private View dataCollectionBtCommitView;

  @UiThread
  public DataCollectionAddActivity_ViewBinding(DataCollectionAddActivity target) {
    // Looks up views inside the window's decor view, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCollectionAddActivity_ViewBinding(final DataCollectionAddActivity target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvBack = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeaderTvBack'", TextView.class);
    target.mHeaderIvBack = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeaderIvBack'", ImageView.class);
    target.mDataCollectionEdName = Utils.findRequiredViewAsType(source, R.id.data_collection_ed_name, "field 'mDataCollectionEdName'", EditTextWithDelAndClear.class);
    target.mDataCollectionEdContent = Utils.findRequiredViewAsType(source, R.id.data_collection_ed_content, "field 'mDataCollectionEdContent'", EditTextWithDelAndClear.class);
    target.mDataCollectionRvImg = Utils.findRequiredViewAsType(source, R.id.data_collection_rv_img, "field 'mDataCollectionRvImg'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    // Both listeners call the same onViewClicked, which has to tell the back row from the commit
    // button by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_collection_bt_commit, "method 'onViewClicked'");
    dataCollectionBtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCollectionAddActivity target = this.target;
    // Clearing target right after the check makes a second unbind call throw instead of repeating
    // the cleanup on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvBack = null;
    target.mHeaderIvBack = null;
    target.mDataCollectionEdName = null;
    target.mDataCollectionEdContent = null;
    target.mDataCollectionRvImg = null;

    // Each listener captures target, so detaching it drops the view's reference back to the
    // activity.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    dataCollectionBtCommitView.setOnClickListener(null);
    dataCollectionBtCommitView = null;
  }
}
