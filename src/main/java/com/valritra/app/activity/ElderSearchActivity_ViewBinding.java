/*
 * Connects ElderSearchActivity's layout to its view fields and its click handler. The constructor
 * looks up each required view by id under the given root and stores it in the matching field of
 * the target. On seven of those views it also installs a debouncing listener that forwards the
 * click to target.onViewClicked. unbind undoes this, and it can run only once per instance: it
 * nulls the target's view fields, then detaches and drops the seven clickable views it kept.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.ScaleScrollView;

public class ElderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private ElderSearchActivity target;

  /**
   * These seven views are kept only so that unbind can later remove their click listeners. Each
   * one forwards its clicks to onViewClicked.
   */
  private View elderSearchTvAddressView;
  private View elderSearchLlCenterView;
  private View backView;
  private View headerLlBackView;
  private View elderSearchLlDisableView;
  private View elderSearchLlYoungView;
  private View elderSearchTvNursingHomeView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found by id.
   */
  public ElderSearchActivity_ViewBinding(ElderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElderSearchActivity_ViewBinding(final ElderSearchActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast. The same
    // instance therefore becomes the field and also hosts the listener.
    view = Utils.findRequiredView(source, R.id.elder_search_tv_address, "field 'mElderSearchTvAddress' and method 'onViewClicked'");
    target.mElderSearchTvAddress = Utils.castView(view, R.id.elder_search_tv_address, "field 'mElderSearchTvAddress'", TextView.class);
    elderSearchTvAddressView = view;
    // The listener drops further clicks that arrive before it re-enables, so a quick double tap
    // reaches onViewClicked once. It also captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and are not kept in this class. For them, unbind
    // only has to clear the target's fields.
    target.mElderSearchTvCount = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_count, "field 'mElderSearchTvCount'", TextView.class);
    target.mElderSearchTvTips = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_tips, "field 'mElderSearchTvTips'", TextView.class);
    target.mElderSearchTvCurrentCenter = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_center, "field 'mElderSearchTvCurrentCenter'", TextView.class);
    target.mElderSearchRvCenter = Utils.findRequiredViewAsType(source, R.id.elder_search_rv_center, "field 'mElderSearchRvCenter'", RecyclerView.class);
    target.mElderSearchIvDetail = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_detail, "field 'mElderSearchIvDetail'", ImageView.class);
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
    // Views bound only for clicks have no field on the target. The reference kept here is the only
    // one unbind can use to detach their listener.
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
  public void unbind() {
    // Reads target and clears it before doing anything else. A repeated call therefore throws
    // IllegalStateException instead of touching views that were already released.
    ElderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener stops the view from holding the anonymous listener, and through it
    // the activity. Dropping the reference afterwards releases the view from this object too.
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
