/*
 * Butter Knife view binding for PunishmentRecordActivity. It looks up the title, the empty tip and
 * the list views, and stores them in the activity's fields. It also attaches a debounced click
 * listener to the back view. unbind nulls those fields and removes the listener, and it may run
 * only once.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class PunishmentRecordActivity_ViewBinding implements Unbinder {
  private PunishmentRecordActivity target;

  private View view7f090385;

  @UiThread
  public PunishmentRecordActivity_ViewBinding(PunishmentRecordActivity target) {
    // The activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunishmentRecordActivity_ViewBinding(final PunishmentRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlTips'", RelativeLayout.class);
    target.mPunishRecordRv = Utils.findRequiredViewAsType(source, R.id.punish_record_rv, "field 'mPunishRecordRv'", RecyclerView.class);
    // The back view has no field. It is found only to attach the listener that forwards clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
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
    PunishmentRecordActivity target = this.target;
    // The cleared target marks this binding as already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mRlTips = null;
    target.mPunishRecordRv = null;

    // Detaching the listener drops the view's reference back to this binding and the activity.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
