/*
 * Binds CheckInRecordActivity's title, record text and record list views, and routes title and
 * back clicks to onViewClicked(View). The constructor looks up each required view in the given
 * root, throwing if one is missing. It keeps the two clickable views so that unbind can remove
 * their listeners after nulling the fields. A second unbind throws because target is already null.
 */
package com.baidu.checkinrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CheckInRecordActivity_ViewBinding implements Unbinder {
    private CheckInRecordActivity target;
    private View view7f1103d4;
    private View view7f1100e4;

    @UiThread
    public CheckInRecordActivity_ViewBinding(CheckInRecordActivity target) {
        // The decor view makes the whole window the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInRecordActivity_ViewBinding(final CheckInRecordActivity target, View source) {
        this.target = target;

        View view;
        // The title is both a field and a click source, so it is found once and then cast, which
        // lets the same view get the listener.
        view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
        target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        view7f1103d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkInRecordTv = Utils.findRequiredViewAsType(source, R.id.check_in_record_tv, "field 'checkInRecordTv'", TextView.class);
        target.checkInRecordRv = Utils.findRequiredViewAsType(source, R.id.check_in_record_rv, "field 'checkInRecordRv'", RecyclerView.class);
        // Back has only a click method and no field, so the view is kept just for removing its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view7f1100e4 = view;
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
        CheckInRecordActivity target = this.target;
        // A null target means unbind already ran; failing here stops a second unbind from clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.checkInRecordTv = null;
        target.checkInRecordRv = null;

        // Detaching the listeners releases the anonymous classes, which hold target.
        view7f1103d4.setOnClickListener(null);
        view7f1103d4 = null;
        view7f1100e4.setOnClickListener(null);
        view7f1100e4 = null;
    }
}
