/*
 * Connects a check-in screen's layout to the fields and click handler of a CheckInActivity, and
 * later undoes that link. The constructor finds each required view by id in the given root, casts
 * it and stores it in the target's field. For clickable views it also keeps the view in a private
 * field. Clicks reach target.onViewClicked through a debouncing listener. unbind clears the
 * fields, then uses the kept views to remove their listeners. It may run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.baidu.checkinrecord;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mapapi.map.MapView;
import com.dalmevex.R;

public class CheckInActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is what marks the
     * binding as already cleared.
     */
    private CheckInActivity target;
    /**
     * Each of these view fields holds a view that got a click listener, only so that unbind can
     * detach that listener later.
     */
    private View view7f1100e4;
    private View view7f11011c;
    private View view7f1102f0;
    private View view7f1103d4;

    @UiThread
    public CheckInActivity_ViewBinding(CheckInActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description goes into that
        // error message. The view is kept in a local so it can be both cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
        target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
        view7f1100e4 = view;
        // Butterknife's debouncing listener ignores further clicks until a reset posted to the
        // main thread has run, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling use findRequiredViewAsType, which looks up and casts in one
        // step; no reference is kept because unbind has no listener to remove.
        target.mHeaderLlTitle = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderLlTitle'", RelativeLayout.class);
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mHeaderIvBack = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeaderIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
        target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        view7f1103d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
        target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'mLocationTv'", TextView.class);
        target.mArriverTimetv = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mArriverTimetv'", TextView.class);
        // Same pattern as the back and save views: the commit view is a field and also routes
        // clicks to onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.rl_commit, "field 'mArriverBt' and method 'onViewClicked'");
        target.mArriverBt = Utils.castView(view, R.id.rl_commit, "field 'mArriverBt'", RelativeLayout.class);
        view7f1102f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCheckInXTabLayout = Utils.findRequiredViewAsType(source, R.id.check_in_XTabLayout, "field 'mCheckInXTabLayout'", XTabLayout.class);
        target.mCheckInType = Utils.findRequiredViewAsType(source, R.id.check_in_type, "field 'mCheckInType'", XTabLayout.class);
        target.mTvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'mTvCheckInTime'", TextView.class);
        target.mTvCheckInType = Utils.findRequiredViewAsType(source, R.id.tv_check_in_type, "field 'mTvCheckInType'", TextView.class);
        target.mTvCheckInLocation = Utils.findRequiredViewAsType(source, R.id.tv_check_in_location, "field 'mTvCheckInLocation'", TextView.class);
        target.mTvCheckInSentence = Utils.findRequiredViewAsType(source, R.id.tv_check_in_sentence, "field 'mTvCheckInSentence'", TextView.class);
        target.mCbShowMap = Utils.findRequiredViewAsType(source, R.id.cb_show_map, "field 'mCbShowMap'", CheckBox.class);
        // Here the listener goes on the root view passed in, not on a looked-up child. It calls
        // the no-argument onViewClicked overload.
        view = source;
        view7f11011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the fields can still be cleared
        // after the binding is marked done.
        CheckInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after unbind.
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
        target.mCheckInXTabLayout = null;
        target.mCheckInType = null;
        target.mTvCheckInTime = null;
        target.mTvCheckInType = null;
        target.mTvCheckInLocation = null;
        target.mTvCheckInSentence = null;
        target.mCbShowMap = null;

        // Removing the listeners drops the anonymous classes, which capture target.
        view7f1100e4.setOnClickListener(null);
        view7f1100e4 = null;
        view7f1103d4.setOnClickListener(null);
        view7f1103d4 = null;
        view7f1102f0.setOnClickListener(null);
        view7f1102f0 = null;
        view7f11011c.setOnClickListener(null);
        view7f11011c = null;
    }
}
