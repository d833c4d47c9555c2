/*
 * Binds WelcomeActivity's image, text and error views, and makes a tap on the welcome text call
 * jump; unbind clears the fields and the listener, and a second unbind throws.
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

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View wcTvView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.mWc_iv = Utils.findRequiredViewAsType(source, R.id.wc_iv, "field 'mWc_iv'", ImageView.class);
    View view;
    // The text view is both a field and a click source, so it is looked up once as a plain View
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.wc_tv, "field 'mWc_tv' and method 'jump'");
    target.mWc_tv = Utils.castView(view, R.id.wc_tv, "field 'mWc_tv'", TextView.class);
    // Kept so unbind can detach this listener.
    wcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
    target.mTv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTv_error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWc_iv = null;
    target.mWc_tv = null;
    target.mTv_error = null;

    wcTvView.setOnClickListener(null);
    wcTvView = null;
  }
}
