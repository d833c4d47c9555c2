/*
 * Connects WorkerInfoEditFragment's header title, save text, center list and search field to views
 * under the source root. Clicks on the save text and the back area are routed to onViewClicked.
 * Both clickable views are remembered here so unbind can detach their listeners. unbind nulls the
 * four fragment fields, drops the listeners, and throws if called a second time.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WorkerInfoEditFragment_ViewBinding implements Unbinder {
    private WorkerInfoEditFragment target;

    private View headerTvSaveView;
    private View headerLlBackView;

    public WorkerInfoEditFragment_ViewBinding(final WorkerInfoEditFragment target, View source) {
        this.target = target;

        View view;
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        // The save text is looked up once and used both for the typed field and for the click
        // listener, so the layout must hold a TextView with this id.
        view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
        target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        headerTvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These ids must exist in the layout the fragment inflates. A missing id or wrong view
        // type fails at bind time with the quoted field name.
        target.mCenterListRv = Utils.findRequiredViewAsType(source, R.id.fg_center_list_rv, "field 'mCenterListRv'", RecyclerView.class);
        target.mCenterListEd = Utils.findRequiredViewAsType(source, R.id.fg_center_ed_search, "field 'mCenterListEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerInfoEditFragment target = this.target;
        // A null target shows unbind already ran, so a repeated call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mHeaderTvSave = null;
        target.mCenterListRv = null;
        target.mCenterListEd = null;

        // Clearing the listeners breaks the reference from each view to the fragment held by the
        // anonymous listener classes.
        headerTvSaveView.setOnClickListener(null);
        headerTvSaveView = null;
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
    }
}
