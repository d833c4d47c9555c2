/*
 * Fills HostFragmentActivity's header container and title fields from a root view and sends clicks
 * on the back area to onViewClicked. unbind clears both fields, detaches the back listener and
 * throws if it is called again.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class HostFragmentActivity_ViewBinding implements Unbinder {
  private HostFragmentActivity target;

  /**
   * The only click-bound view here; it is kept so unbind can remove its listener.
   */
  private View view7f0904ef;

  public HostFragmentActivity_ViewBinding(HostFragmentActivity target) {
    // The decor view is the lookup root, so binding works only after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HostFragmentActivity_ViewBinding(final HostFragmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws unless header_title exists and is a LinearLayout.
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeader_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeader_tv_title'", TextView.class);
    // The back area gets a listener but no field, so this stored reference is the only handle
    // unbind has on it.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HostFragmentActivity target = this.target;
    // A null target means the bindings were already released, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;
    target.mHeader_tv_title = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
