/*
 * Connects CompanyServiceActivity's header title, two radio buttons, radio group and two
 * RecyclerViews to layout views, and sends clicks on the back view to onViewClicked. unbind clears
 * those fields and detaches the click listener, and it throws if called a second time.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CompanyServiceActivity_ViewBinding implements Unbinder {
  private CompanyServiceActivity target;

  /**
   * The back view is kept so unbind can remove its listener.
   */
  private View view2131297517;

  public CompanyServiceActivity_ViewBinding(CompanyServiceActivity target) {
    // Searches the window's decor view; onCreate calls setContentView before ButterKnife.bind, so
    // the views are present.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyServiceActivity_ViewBinding(final CompanyServiceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws an exception naming the field.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mRbCheckInPackage = Utils.findRequiredViewAsType(source, R.id.rb_check_in_package, "field 'mRbCheckInPackage'", RadioButton.class);
    target.mRbServiceItem = Utils.findRequiredViewAsType(source, R.id.rb_service_item, "field 'mRbServiceItem'", RadioButton.class);
    target.mRgService = Utils.findRequiredViewAsType(source, R.id.rg_service, "field 'mRgService'", RadioGroup.class);
    target.mRvCheckInPackage = Utils.findRequiredViewAsType(source, R.id.rv_check_in_package, "field 'mRvCheckInPackage'", RecyclerView.class);
    target.mRvSingleService = Utils.findRequiredViewAsType(source, R.id.rv_single_service, "field 'mRvSingleService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_iv_back, "method 'onViewClicked'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyServiceActivity target = this.target;
    // The first call nulled target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mRbCheckInPackage = null;
    target.mRbServiceItem = null;
    target.mRgService = null;
    target.mRvCheckInPackage = null;
    target.mRvSingleService = null;

    // The anonymous listener references the activity, so it is detached before the view is
    // released.
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
  }
}
