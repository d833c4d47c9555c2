/*
 * Binds CenterSearchActivity's annotated view fields to views found in a source view, and sends
 * clicks on seven views to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as that source. Each view that gets a click listener is also kept in a field
 * of its own, so unbind can detach the listener later. unbind clears the target's view fields and
 * those listeners, and calling it a second time throws IllegalStateException.
 */
package com.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.view.ScaleScrollView;
import com.valritra.app.R;

public class CenterSearchActivity_ViewBinding implements Unbinder {
  private CenterSearchActivity target;

  /**
   * These views received click listeners and are kept only so unbind can remove them.
   */
  private View elderSearchTvAddressView;
  private View elderSearchLlCenterView;
  private View backView;
  private View headerLlBackView;
  private View elderSearchLlDisableView;
  private View elderSearchLlYoungView;
  private View elderSearchTvNursingHomeView;

  @UiThread
  public CenterSearchActivity_ViewBinding(CenterSearchActivity target) {
    // Searches the whole window, so the activity's content view must already be set. onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterSearchActivity_ViewBinding(final CenterSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout. The description
    // names both the field and the method bound to the view.
    view = Utils.findRequiredView(source, R.id.elder_search_tv_address, "field 'mElderSearchTvAddress' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before assigning it to the field.
    target.mElderSearchTvAddress = Utils.castView(view, R.id.elder_search_tv_address, "field 'mElderSearchTvAddress'", TextView.class);
    elderSearchTvAddressView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on the address label opens the selector only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click binding are found and type-checked in a single call.
    target.mElderSearchTvCount = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_count, "field 'mElderSearchTvCount'", TextView.class);
    target.mElderSearchTvTips = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_tips, "field 'mElderSearchTvTips'", TextView.class);
    target.mElderSearchTvCurrentCenter = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_center, "field 'mElderSearchTvCurrentCenter'", TextView.class);
    target.mElderSearchRvCenter = Utils.findRequiredViewAsType(source, R.id.elder_search_rv_center, "field 'mElderSearchRvCenter'", RecyclerView.class);
    target.mElderSearchIvDetail = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_detail, "field 'mElderSearchIvDetail'", ImageView.class);
    // The center row is both a field and a click source, and its taps drive the mClickTime toggle
    // in the activity.
    view = Utils.findRequiredView(source, R.id.elder_search_ll_center, "field 'mElderSearchLlCenter' and method 'onViewClicked'");
    target.mElderSearchLlCenter = Utils.castView(view, R.id.elder_search_ll_center, "field 'mElderSearchLlCenter'", LinearLayout.class);
    elderSearchLlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElderSearchEdName = Utils.findRequiredViewAsType(source, R.id.elder_search_ed_name, "field 'mElderSearchEdName'", EditText.class);
    target.mElderSearchRvResult = Utils.findRequiredViewAsType(source, R.id.elder_search_rv_elder, "field 'mElderSearchRvResult'", RecyclerView.class);
    target.mElderSearchIvSearch = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_search, "field 'mElderSearchIvSearch'", ImageView.class);
    target.mElderSearchSSL = Utils.findRequiredViewAsType(source, R.id.elder_search_ssl, "field 'mElderSearchSSL'", ScaleScrollView.class);
    target.mElderSearchIvBanne = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_banner, "field 'mElderSearchIvBanne'", ImageView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mTvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'mTvBg'", TextView.class);
    // Back, header back, disable, young and nursingHome are bound for clicks only and have no
    // field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_search_ll_disable, "method 'onViewClicked'");
    elderSearchLlDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_search_ll_young, "method 'onViewClicked'");
    elderSearchLlYoungView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_search_tv_nursingHome, "method 'onViewClicked'");
    elderSearchTvNursingHomeView = view;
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
    CenterSearchActivity target = this.target;
    // The null check makes unbind single-use: a second call throws instead of running on bindings
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mElderSearchTvAddress = null;
    target.mElderSearchTvCount = null;
    target.mElderSearchTvTips = null;
    target.mElderSearchTvCurrentCenter = null;
    target.mElderSearchRvCenter = null;
    target.mElderSearchIvDetail = null;
    target.mElderSearchLlCenter = null;
    target.mElderSearchEdName = null;
    target.mElderSearchRvResult = null;
    target.mElderSearchIvSearch = null;
    target.mElderSearchSSL = null;
    target.mElderSearchIvBanne = null;
    target.mHeaderTitle = null;
    target.mHeaderTvTitle = null;
    target.mTvBg = null;

    // Each stored view must still be set here, because its listener is detached before the field
    // is cleared.
    elderSearchTvAddressView.setOnClickListener(null);
    elderSearchTvAddressView = null;
    elderSearchLlCenterView.setOnClickListener(null);
    elderSearchLlCenterView = null;
    backView.setOnClickListener(null);
    backView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    elderSearchLlDisableView.setOnClickListener(null);
    elderSearchLlDisableView = null;
    elderSearchLlYoungView.setOnClickListener(null);
    elderSearchLlYoungView = null;
    elderSearchTvNursingHomeView.setOnClickListener(null);
    elderSearchTvNursingHomeView = null;
  }
}
