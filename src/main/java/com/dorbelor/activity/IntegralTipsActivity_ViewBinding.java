/*
 * Connects IntegralTipsActivity's title view and back-area click to the activity; the constructor
 * looks both up by id and throws if either is missing. unbind may run only once; it clears the
 * field and detaches the listener.
 */
package com.dorbelor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class IntegralTipsActivity_ViewBinding implements Unbinder {
  private IntegralTipsActivity target;

  /**
   * Retained only so unbind can remove its listener.
   */
  private View headerLlBackView;

  @UiThread
  public IntegralTipsActivity_ViewBinding(IntegralTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTipsActivity_ViewBinding(final IntegralTipsActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    // Debounced, so fast repeat taps call onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTipsActivity target = this.target;
    // A second unbind throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
