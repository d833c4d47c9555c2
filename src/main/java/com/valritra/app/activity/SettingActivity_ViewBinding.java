/*
 * Connects SettingActivity to its layout with ButterKnife. The constructor fills the activity's
 * seven view fields. It attaches a debouncing listener to thirteen clickable views, each of which
 * calls onViewClicked, and the version row serves both as a field and as a click target. unbind
 * nulls those fields and removes every listener. It must be called only once, because a second
 * call throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CheckBoxView;

/**
 * The fields assigned here must stay package-visible in SettingActivity under these exact names.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means unbind has already run.
   */
  private SettingActivity target;

  /**
   * This and the following twelve view fields hold the clickable views so that unbind can detach
   * their listeners.
   */
  private View view7f090b08;

  private View view7f0904ef;

  private View view7f0906ef;

  private View view7f090b02;

  private View view7f090aff;

  private View view7f090b05;

  private View view7f090afd;

  private View view7f090b03;

  private View view7f090b0a;

  private View view7f090b07;

  private View view7f090afc;

  private View view7f090b06;

  private View view7f090b04;

  /**
   * Uses the decor view as the search root, so setContentView has to come first.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and any missing id throws at once, leaving the activity partly bound.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mSettingTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'mSettingTvVersion'", TextView.class);
    target.mSettingTvCache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'mSettingTvCache'", TextView.class);
    // The version row is looked up once, then castView checks it is a RelativeLayout before it is
    // stored. The same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.setting_rl_version, "field 'mSettingRlVersion' and method 'onViewClicked'");
    target.mSettingRlVersion = Utils.castView(view, R.id.setting_rl_version, "field 'mSettingRlVersion'", RelativeLayout.class);
    view7f090b08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three switches are looked up in an order different from their field order, which has no
    // effect because each lookup stands alone.
    target.mCbIsSavePicture = Utils.findRequiredViewAsType(source, R.id.setting_cb_save_picture, "field 'mCbIsSavePicture'", CheckBoxView.class);
    target.mCbIsSaveRecommend = Utils.findRequiredViewAsType(source, R.id.setting_cb_recommend, "field 'mCbIsSaveRecommend'", CheckBoxView.class);
    target.mCbIsWaterMark = Utils.findRequiredViewAsType(source, R.id.setting_cb_water_mark, "field 'mCbIsWaterMark'", CheckBoxView.class);
    // The remaining twelve views are click targets only. Each forwards to onViewClicked, which
    // uses the view id to pick the action.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_login_out, "method 'onViewClicked'");
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_safety, "method 'onViewClicked'");
    view7f090b02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_face_recognition, "method 'onViewClicked'");
    view7f090aff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_user_legal, "method 'onViewClicked'");
    view7f090b05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_clear_cache, "method 'onViewClicked'");
    view7f090afd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_user_agreement, "method 'onViewClicked'");
    view7f090b03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv_recommend_more, "method 'onViewClicked'");
    view7f090b0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_user_white_list, "method 'onViewClicked'");
    view7f090b07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_accept_address, "method 'onViewClicked'");
    view7f090afc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_user_notice, "method 'onViewClicked'");
    view7f090b06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_user_autostart, "method 'onViewClicked'");
    view7f090b04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields first and then the listeners. Each listener captures the activity and would
   * otherwise keep it reachable.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind, or one after construction failed to set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mSettingTvVersion = null;
    target.mSettingTvCache = null;
    target.mSettingRlVersion = null;
    target.mCbIsSavePicture = null;
    target.mCbIsSaveRecommend = null;
    target.mCbIsWaterMark = null;

    // Every view stored above is detached and released. A view added to the constructor also needs
    // a matching pair of lines here.
    view7f090b08.setOnClickListener(null);
    view7f090b08 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f090b02.setOnClickListener(null);
    view7f090b02 = null;
    view7f090aff.setOnClickListener(null);
    view7f090aff = null;
    view7f090b05.setOnClickListener(null);
    view7f090b05 = null;
    view7f090afd.setOnClickListener(null);
    view7f090afd = null;
    view7f090b03.setOnClickListener(null);
    view7f090b03 = null;
    view7f090b0a.setOnClickListener(null);
    view7f090b0a = null;
    view7f090b07.setOnClickListener(null);
    view7f090b07 = null;
    view7f090afc.setOnClickListener(null);
    view7f090afc = null;
    view7f090b06.setOnClickListener(null);
    view7f090b06 = null;
    view7f090b04.setOnClickListener(null);
    view7f090b04 = null;
  }
}
