/*
 * Binds the four text views of ServiceCenterCard into its fields and releases them in unbind. The
 * card can act as its own source view because it inflates its layout into itself.
 */
package com.dorbelor.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServiceCenterCard_ViewBinding implements Unbinder {
  private ServiceCenterCard target;

  @UiThread
  public ServiceCenterCard_ViewBinding(ServiceCenterCard target) {
    this(target, target);
  }

  @UiThread
  public ServiceCenterCard_ViewBinding(ServiceCenterCard target, View source) {
    this.target = target;

    // Each lookup throws if the card's layout lacks the id or holds a different view type, naming
    // the field in the message.
    target.mScTvName = Utils.findRequiredViewAsType(source, R.id.sc_tv_name, "field 'mScTvName'", TextView.class);
    target.mScTvFunctionary = Utils.findRequiredViewAsType(source, R.id.sc_tv_functionary, "field 'mScTvFunctionary'", TextView.class);
    target.mScTvTel = Utils.findRequiredViewAsType(source, R.id.sc_tv_tel, "field 'mScTvTel'", TextView.class);
    target.mScTvCheckDetail = Utils.findRequiredViewAsType(source, R.id.sc_tv_checkDetail, "field 'mScTvCheckDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCenterCard target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScTvName = null;
    target.mScTvFunctionary = null;
    target.mScTvTel = null;
    target.mScTvCheckDetail = null;
  }
}
