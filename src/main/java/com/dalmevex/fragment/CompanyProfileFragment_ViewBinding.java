/*
 * Binds the profile fragment's four views by id. It also wires the header back container to the
 * fragment's back method through a debouncing click listener. The clicked view is kept in a field
 * so unbind can remove its listener after clearing the fields. This stops later taps from calling
 * into a fragment whose views are gone.
 */
package com.dalmevex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.zoom.NoScrollViewPager;

public class CompanyProfileFragment_ViewBinding implements Unbinder {
  private CompanyProfileFragment target;

  /**
   * The back container, held only so unbind can detach its listener.
   */
  private View view7f090385;

  @UiThread
  public CompanyProfileFragment_ViewBinding(final CompanyProfileFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'back'");
    target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mHeaderTxtTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTxtTitle'", TextView.class);
    target.mRg_company = Utils.findRequiredViewAsType(source, R.id.rg_company, "field 'mRg_company'", RadioGroup.class);
    target.mViewPager_company = Utils.findRequiredViewAsType(source, R.id.viewPager_company, "field 'mViewPager_company'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLlBack = null;
    target.mHeaderTxtTitle = null;
    target.mRg_company = null;
    target.mViewPager_company = null;

    // The listener is removed through the saved view, because the fragment's matching field was
    // nulled just above.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
