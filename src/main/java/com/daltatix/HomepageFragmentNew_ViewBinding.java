/*
 * Connects a home page fragment's view fields to views found under a given root view, and sends
 * clicks on the news button and the video image to the fragment's onViewClicked. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the fragment.
 * It also keeps the two clickable views so that unbind can detach their listeners. unbind clears
 * every field it set and may succeed only once.
 */
package com.daltatix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class HomepageFragmentNew_ViewBinding implements Unbinder {
  private HomepageFragmentNew target;

  /**
   * Keeps the news radio button so unbind can remove the click listener attached to it.
   */
  private View view2131297221;

  /**
   * Keeps the video image view for the same reason, so its listener can be removed on unbind.
   */
  private View view2131297219;

  @UiThread
  public HomepageFragmentNew_ViewBinding(final HomepageFragmentNew target, View source) {
    this.target = target;

    View view;
    // Butterknife's lookup fails if the id is missing under source or the view has another type,
    // and the quoted description names the field in that error.
    target.mHpMenuRbCompany = Utils.findRequiredViewAsType(source, R.id.hp_menu_rb_company, "field 'mHpMenuRbCompany'", RadioButton.class);
    target.mHpMenuRbService = Utils.findRequiredViewAsType(source, R.id.hp_menu_rb_service, "field 'mHpMenuRbService'", RadioButton.class);
    // The news button is fetched untyped first because the same reference is cast into the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.hp_menu_rb_news, "field 'mHpMenuRbNews' and method 'onViewClicked'");
    target.mHpMenuRbNews = Utils.castView(view, R.id.hp_menu_rb_news, "field 'mHpMenuRbNews'", RadioButton.class);
    view2131297221 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHpMenuRg = Utils.findRequiredViewAsType(source, R.id.hp_menu_rg, "field 'mHpMenuRg'", RadioGroup.class);
    target.mHpViewPager = Utils.findRequiredViewAsType(source, R.id.hp_viewPager, "field 'mHpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.hp_menu_iv_video, "field 'mHpMenuIvVideo' and method 'onViewClicked'");
    target.mHpMenuIvVideo = Utils.castView(view, R.id.hp_menu_iv_video, "field 'mHpMenuIvVideo'", ImageView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mHpMenuRlVideo = Utils.findRequiredViewAsType(source, R.id.hp_menu_rl_video, "field 'mHpMenuRlVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragmentNew target = this.target;
    // A second unbind, or an unbind after a failed bind, fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpMenuRbCompany = null;
    target.mHpMenuRbService = null;
    target.mHpMenuRbNews = null;
    target.mHpMenuRg = null;
    target.mHpViewPager = null;
    target.mHpMenuIvVideo = null;
    target.mTvRight = null;
    target.mHpMenuRlVideo = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
