/*
 * Binds EvaluationActivity's views to its fields and routes taps on its back and scan views to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view. A lookup fails with the quoted description if a view is missing or has the wrong type. The
 * click listeners are DebouncingOnClickListener instances, which collapse rapid repeated taps into
 * one call.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
    private EvaluationActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View headerLlBackView;
    private View evaluationTvCheckView;

    public EvaluationActivity_ViewBinding(EvaluationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mEvaluationEtName = Utils.findRequiredViewAsType(source, R.id.evaluation_et_name, "field 'mEvaluationEtName'", EditText.class);
        target.mEvaluationEtNumber = Utils.findRequiredViewAsType(source, R.id.evaluation_et_number, "field 'mEvaluationEtNumber'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mEvaluationLLTarget = Utils.findRequiredViewAsType(source, R.id.evaluation_ll_target, "field 'mEvaluationLLTarget'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.evaluation_tv_check, "method 'onViewClicked'");
        evaluationTvCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mEvaluationEtName = null;
        target.mEvaluationEtNumber = null;
        target.mRecyclerView = null;
        target.mEvaluationLLTarget = null;

        // Clearing the listeners stops later taps from reaching onViewClicked on an activity whose
        // bound fields are now null.
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
        evaluationTvCheckView.setOnClickListener(null);
        evaluationTvCheckView = null;
    }
}
