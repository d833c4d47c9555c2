/*
 * Binds RegisterFragment to its layout. The constructor sets mHeaderTvTitle from header_tv_title
 * and attaches debounced click listeners to the back control and the two option views, all
 * forwarding to onViewClicked. unbind clears the title field and the three listeners, and can be
 * called only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View headerLlBackView;

  private View infoCompleteRvUserView;

  private View infoCompleteRvWorkerView;

  /**
   * Each lookup throws if its id is missing from source. The description strings name the field or
   * method, so that error message points to it.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_complete_rv_user, "method 'onViewClicked'");
    infoCompleteRvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_complete_rv_worker, "method 'onViewClicked'");
    infoCompleteRvWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated unbind throws at the check above instead
    // of touching views that were already nulled.
    this.target = null;

    target.mHeaderTvTitle = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    infoCompleteRvUserView.setOnClickListener(null);
    infoCompleteRvUserView = null;
    infoCompleteRvWorkerView.setOnClickListener(null);
    infoCompleteRvWorkerView = null;
  }
}
