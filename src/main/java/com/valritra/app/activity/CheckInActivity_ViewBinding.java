/*
 * Binds CheckInActivity's header, map, distance, location and time labels, check-in radio groups
 * and map checkbox to its fields. It routes clicks on back, save, the commit area and the whole
 * root view to the activity. The four clickable views are kept in fields so that unbind can detach
 * their listeners after nulling every bound field. unbind may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View headerLlBackView;

  private View headerTvSaveView;

  private View rlCommitView;

  private View viewSource;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // With no root given, binding uses the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // The back area is both a bound field and a click target, so it is looked up once, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
    target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if header_rl in the layout is missing or is not a
    // RelativeLayout; the quoted text names the field in that message.
    target.mHeaderLlTitle = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderLlTitle'", RelativeLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderIvBack = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeaderIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Baidu MapView is only stored here.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'mLocationTv'", TextView.class);
    target.mArriverTimetv = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mArriverTimetv'", TextView.class);
    // The view with id rl_commit fills the mArriverBt field and also sends its clicks to
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'mArriverBt' and method 'onViewClicked'");
    target.mArriverBt = Utils.castView(view, R.id.rl_commit, "field 'mArriverBt'", RelativeLayout.class);
    rlCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckInRgType = Utils.findRequiredViewAsType(source, R.id.check_in_rg_type, "field 'mCheckInRgType'", RadioGroup.class);
    target.mCheckInWorkType = Utils.findRequiredViewAsType(source, R.id.check_in_rg_type_work_type, "field 'mCheckInWorkType'", RadioGroup.class);
    target.mTvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'mTvCheckInTime'", TextView.class);
    target.mTvCheckInType = Utils.findRequiredViewAsType(source, R.id.tv_check_in_type, "field 'mTvCheckInType'", TextView.class);
    target.mTvCheckInLocation = Utils.findRequiredViewAsType(source, R.id.tv_check_in_location, "field 'mTvCheckInLocation'", TextView.class);
    target.mTvCheckInSentence = Utils.findRequiredViewAsType(source, R.id.tv_check_in_sentence, "field 'mTvCheckInSentence'", TextView.class);
    target.mCbShowMap = Utils.findRequiredViewAsType(source, R.id.cb_show_map, "field 'mCbShowMap'", CheckBox.class);
    // The root view gets its own listener, which calls the no-argument onViewClicked overload. It
    // fires for taps that no clickable child consumes.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLlBack = null;
    target.mHeaderLlTitle = null;
    target.mHeaderTvTitle = null;
    target.mHeaderIvBack = null;
    target.mHeaderTvSave = null;
    target.mMapview = null;
    target.mDistanceTv = null;
    target.mLocationTv = null;
    target.mArriverTimetv = null;
    target.mArriverBt = null;
    target.mCheckInRgType = null;
    target.mCheckInWorkType = null;
    target.mTvCheckInTime = null;
    target.mTvCheckInType = null;
    target.mTvCheckInLocation = null;
    target.mTvCheckInSentence = null;
    target.mCbShowMap = null;

    // Each kept view, the root included, loses its listener, so none of them can call back into
    // the activity after unbinding.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
