/*
 * Binds two header views of AgedPersonalInfoActivity by id with ButterKnife, searching the decor
 * view unless another root is passed, and clears both fields in unbind. No click listeners are
 * attached, and a second unbind throws because target is already null.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class AgedPersonalInfoActivity_ViewBinding implements Unbinder {
  private AgedPersonalInfoActivity target;

  @UiThread
  public AgedPersonalInfoActivity_ViewBinding(AgedPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgedPersonalInfoActivity_ViewBinding(AgedPersonalInfoActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another class.
    target.mHeader_ll_back = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeader_ll_back'", LinearLayout.class);
    target.mHeader_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeader_tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgedPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader_ll_back = null;
    target.mHeader_tv_title = null;
  }
}
