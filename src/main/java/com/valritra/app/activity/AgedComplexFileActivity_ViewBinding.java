/*
 * Connects AgedComplexFileActivity to its layout. The constructor looks up the title text, the
 * radio group and the view pager by id and stores them in the activity's fields. It then sends
 * clicks on both back views to the activity's onViewClicked. The two clickable views are kept in
 * fields only so that unbind can detach their listeners, and unbind may run once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

//老人档案
public class AgedComplexFileActivity_ViewBinding implements Unbinder {
  private AgedComplexFileActivity target;

  private View view7f0904f3;

  private View view7f0904ef;

  public AgedComplexFileActivity_ViewBinding(AgedComplexFileActivity target) {
    // With no explicit root, every lookup searches the window's decor view, so the activity must
    // have set its content view before this is called.
    this(target, target.getWindow().getDecorView());
  }

  public AgedComplexFileActivity_ViewBinding(final AgedComplexFileActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mComplexFileRg = Utils.findRequiredViewAsType(source, R.id.complex_file_rg, "field 'mComplexFileRg'", RadioGroup.class);
    target.mComplexFileVp = Utils.findRequiredViewAsType(source, R.id.complex_file_vp, "field 'mComplexFileVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view7f0904f3 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick burst calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AgedComplexFileActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mComplexFileRg = null;
    target.mComplexFileVp = null;

    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
