/*
 * Wires AgedHomePageActivity to its layout. It fills seven view fields from the source view and
 * attaches click handlers to the back row and the header frame, and both handlers call
 * onViewClicked. The back row is both a field and a click target, so it is looked up once and then
 * cast. The header frame has only a handler. unbind clears all fields and both listeners, and it
 * may run once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.R;

public class AgedHomePageActivity_ViewBinding implements Unbinder {
  private AgedHomePageActivity target;

  private View view7f0904ef;

  private View view7f0904ec;

  public AgedHomePageActivity_ViewBinding(AgedHomePageActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AgedHomePageActivity_ViewBinding(final AgedHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", EasyNavigationBar.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
    // castView checks the view already found as a LinearLayout, so one lookup serves both the
    // field and the listener below.
    target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    view7f0904ef = view;
    // Debounced, so a rapid second tap on the back row does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderIvImg = Utils.findRequiredViewAsType(source, R.id.header_iv_img, "field 'mHeaderIvImg'", ImageView.class);
    target.mHeaderIvBack = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeaderIvBack'", ImageView.class);
    target.mHeaderTvBack = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeaderTvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_fl, "method 'onViewClicked'");
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgedHomePageActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTitle = null;
    target.mHeaderLlBack = null;
    target.mHeaderIvImg = null;
    target.mHeaderIvBack = null;
    target.mHeaderTvBack = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous handlers.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
  }
}
