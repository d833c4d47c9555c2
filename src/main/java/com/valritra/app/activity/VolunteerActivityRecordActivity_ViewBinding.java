/*
 * Binds an activity's header title and record list from a view tree and routes clicks on the back
 * control to the activity's onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source. Unbind then clears these fields and
 * detaches the listener.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class VolunteerActivityRecordActivity_ViewBinding implements Unbinder {
    private VolunteerActivityRecordActivity target;

    /**
     * Holds the back control so unbind can remove its click listener.
     */
    private View view7f090385;

    @UiThread
    public VolunteerActivityRecordActivity_ViewBinding(VolunteerActivityRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VolunteerActivityRecordActivity_ViewBinding(final VolunteerActivityRecordActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, and the quoted
        // text names the member in that error.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mAcRecordListView = Utils.findRequiredViewAsType(source, R.id.ac_record_listView, "field 'mAcRecordListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VolunteerActivityRecordActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mAcRecordListView = null;

        view7f090385.setOnClickListener(null);
        view7f090385 = null;
    }
}
