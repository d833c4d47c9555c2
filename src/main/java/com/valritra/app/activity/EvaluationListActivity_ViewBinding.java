/*
 * Binds EvaluationListActivity's title, save view and list to fields and routes taps on the save,
 * back and filter views to onViewClicked; unbind reverses this. The save view is both a field and
 * a click target, so it is looked up once as a plain View and then cast to TextView. The
 * one-argument constructor searches the window's decor view, and a required lookup fails with the
 * quoted description when a view is absent.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class EvaluationListActivity_ViewBinding implements Unbinder {
    private EvaluationListActivity target;

    /**
     * These views are kept only so unbind can clear their listeners.
     */
    private View headerTvSaveView;
    private View headerLlBackView;
    private View headerTvFilterView;

    public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationListActivity_ViewBinding(final EvaluationListActivity target, View source) {
        this.target = target;

        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
        target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        headerTvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mQuestionRv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'mQuestionRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.header_tv_filter, "method 'onViewClicked'");
        headerTvFilterView = view;
        // Debouncing listeners collapse rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationListActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mHeaderTvSave = null;
        target.mQuestionRv = null;

        // Detaching the listeners stops taps from reaching an activity whose bound fields are now
        // null.
        headerTvSaveView.setOnClickListener(null);
        headerTvSaveView = null;
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
        headerTvFilterView.setOnClickListener(null);
        headerTvFilterView = null;
    }
}
