/*
 * Connects WorkSheetActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the header back view to back(); unbind undoes both. ButterKnife.bind(this) in the
 * activity's onCreate creates it with the window's decor view as the source.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.dalmevex.widget.RecordWidget;
import com.dalmevex.widget.WorkSheetMsgWidget;

public class WorkSheetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private WorkSheetActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view7f090385;

  @UiThread
  public WorkSheetActivity_ViewBinding(WorkSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSheetActivity_ViewBinding(final WorkSheetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target._header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field '_header_tv_title'", TextView.class);
    target._contentView = Utils.findRequiredViewAsType(source, R.id.work_content, "field '_contentView'", TextView.class);
    target._timeLenView = Utils.findRequiredViewAsType(source, R.id.work_time_len, "field '_timeLenView'", TextView.class);
    target._ercodeImage = Utils.findRequiredViewAsType(source, R.id.work_ercode, "field '_ercodeImage'", ImageView.class);
    target._msgWidget = Utils.findRequiredViewAsType(source, R.id.work_msg_widget, "field '_msgWidget'", WorkSheetMsgWidget.class);
    target._recordWidget = Utils.findRequiredViewAsType(source, R.id.record_widget, "field '_recordWidget'", RecordWidget.class);
    target._tv_reserve_time = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field '_tv_reserve_time'", TextView.class);
    target._tv_dispatch_time = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field '_tv_dispatch_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'back'");
    view7f090385 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSheetActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._header_tv_title = null;
    target._contentView = null;
    target._timeLenView = null;
    target._ercodeImage = null;
    target._msgWidget = null;
    target._recordWidget = null;
    target._tv_reserve_time = null;
    target._tv_dispatch_time = null;

    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
