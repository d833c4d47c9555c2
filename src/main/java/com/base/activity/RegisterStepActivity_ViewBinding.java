/*
 * Binds RegisterStepActivity to its layout. It assigns seven views (the title, three radio
 * buttons, the radio group, the tips text and the pager) to the activity's fields. It also
 * attaches a debouncing click listener on the back view that calls back(). unbind clears all of
 * these once.
 */
package com.base.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class RegisterStepActivity_ViewBinding implements Unbinder {
  private RegisterStepActivity target;

  private View view2131297157;

  @UiThread
  public RegisterStepActivity_ViewBinding(RegisterStepActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStepActivity_ViewBinding(final RegisterStepActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different class, so layout edits must keep
    // these ids and types.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mRegisterRbVolunteer = Utils.findRequiredViewAsType(source, R.id.register_rb_volunteer, "field 'mRegisterRbVolunteer'", RadioButton.class);
    target.mRegisterRbNurse = Utils.findRequiredViewAsType(source, R.id.register_rb_nurse, "field 'mRegisterRbNurse'", RadioButton.class);
    target.mRegisterRbAged = Utils.findRequiredViewAsType(source, R.id.register_rb_aged, "field 'mRegisterRbAged'", RadioButton.class);
    target.mRegisterRg = Utils.findRequiredViewAsType(source, R.id.register_rg, "field 'mRegisterRg'", RadioGroup.class);
    target.mRegisterTips = Utils.findRequiredViewAsType(source, R.id.register_tv_tips, "field 'mRegisterTips'", TextView.class);
    target.mRegisterVp = Utils.findRequiredViewAsType(source, R.id.register_vp, "field 'mRegisterVp'", ViewPager.class);
    // Only the back view is kept in a field, because it is the one view whose listener unbind has
    // to remove.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'back'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStepActivity target = this.target;
    // A second unbind call throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mRegisterRbVolunteer = null;
    target.mRegisterRbNurse = null;
    target.mRegisterRbAged = null;
    target.mRegisterRg = null;
    target.mRegisterTips = null;
    target.mRegisterVp = null;

    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
