/*
 * Binds six views of HomePageFragmentFinalk's layout into its fields without attaching listeners,
 * and nulls those fields again on unbind.
 */
package com.base.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class HomePageFragmentFinalk_ViewBinding implements Unbinder {
  private HomePageFragmentFinalk target;

  @UiThread
  public HomePageFragmentFinalk_ViewBinding(HomePageFragmentFinalk target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.hpHeaderVideoLl = Utils.findRequiredViewAsType(source, R.id.hp_header_video_ll, "field 'hpHeaderVideoLl'", LinearLayout.class);
    target.hpVideoHsv = Utils.findRequiredViewAsType(source, R.id.hp_video_hsv, "field 'hpVideoHsv'", HorizontalScrollView.class);
    target.hpFTv1 = Utils.findRequiredViewAsType(source, R.id.hp_f_tv1, "field 'hpFTv1'", TextView.class);
    target.hpFRv1 = Utils.findRequiredViewAsType(source, R.id.hp_f_rv1, "field 'hpFRv1'", RecyclerView.class);
    target.hpFTv2 = Utils.findRequiredViewAsType(source, R.id.hp_f_tv2, "field 'hpFTv2'", TextView.class);
    target.hpFRv2 = Utils.findRequiredViewAsType(source, R.id.hp_f_rv2, "field 'hpFRv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragmentFinalk target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this field is null, the fragment's pending video-list callback sees it and returns
    // without adding views.
    target.hpHeaderVideoLl = null;
    target.hpVideoHsv = null;
    target.hpFTv1 = null;
    target.hpFRv1 = null;
    target.hpFTv2 = null;
    target.hpFRv2 = null;
  }
}
