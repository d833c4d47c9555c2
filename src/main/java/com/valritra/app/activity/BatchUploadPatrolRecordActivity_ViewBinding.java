/*
 * Connects BatchUploadPatrolRecordActivity's annotated fields and its click handler to views under
 * a root view, and disconnects them later. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor finds each required view by id, casts it and
 * assigns it, then routes four clickable views to onViewClicked through debounced listeners,
 * keeping those views so unbind can detach them. unbind may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.MyListView;

/**
 * Holds the target plus the four views that carry listeners, since only those need explicit
 * cleanup.
 */
public class BatchUploadPatrolRecordActivity_ViewBinding implements Unbinder {
  private BatchUploadPatrolRecordActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View headerTvSaveView;

  private View headerLlBackView;

  private View batchUploadBtCommitView;

  private View batchUploadLlCenterView;

  public BatchUploadPatrolRecordActivity_ViewBinding(BatchUploadPatrolRecordActivity target) {
    // The decor view contains the layout set by setContentView, so every bound id is found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public BatchUploadPatrolRecordActivity_ViewBinding(final BatchUploadPatrolRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the view is missing or has the wrong
    // type.
    target.mBatchUploadTvCenter = Utils.findRequiredViewAsType(source, R.id.batch_upload_tv_center, "field 'mBatchUploadTvCenter'", TextView.class);
    target.mBatchUploadRvTarget = Utils.findRequiredViewAsType(source, R.id.batch_upload_rv_target, "field 'mBatchUploadRvTarget'", RecyclerView.class);
    target.mBatchUploadEdContent = Utils.findRequiredViewAsType(source, R.id.batch_upload_ed_content, "field 'mBatchUploadEdContent'", EditTextWithDelAndClear.class);
    target.mBatchUploadLvCenter = Utils.findRequiredViewAsType(source, R.id.batch_upload_lv_center, "field 'mBatchUploadLvCenter'", MyListView.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // The save view is both a field and a click source: it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBatchUploadLLPublic = Utils.findRequiredViewAsType(source, R.id.batch_upload_ll_public, "field 'mBatchUploadLLPublic'", LinearLayout.class);
    target.mBatchUploadTvTarget = Utils.findRequiredViewAsType(source, R.id.batch_upload_tv_target, "field 'mBatchUploadTvTarget'", TextView.class);
    target.mBatchUploadCbSelect = Utils.findRequiredViewAsType(source, R.id.batch_upload_cb_select, "field 'mBatchUploadCbSelect'", CheckBox.class);
    // The back, commit and center views are bound only to the method, so they are kept here but
    // not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_upload_bt_commit, "method 'onViewClicked'");
    batchUploadBtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_upload_ll_center, "method 'onViewClicked'");
    batchUploadLlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second call throw instead of clearing things twice.
   */
  @Override
  public void unbind() {
    BatchUploadPatrolRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer points at views after unbinding.
    target.mBatchUploadTvCenter = null;
    target.mBatchUploadRvTarget = null;
    target.mBatchUploadEdContent = null;
    target.mBatchUploadLvCenter = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mBatchUploadLLPublic = null;
    target.mBatchUploadTvTarget = null;
    target.mBatchUploadCbSelect = null;

    // Removing the listeners stops the views from reaching the activity through them.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    batchUploadBtCommitView.setOnClickListener(null);
    batchUploadBtCommitView = null;
    batchUploadLlCenterView.setOnClickListener(null);
    batchUploadLlCenterView = null;
  }
}
