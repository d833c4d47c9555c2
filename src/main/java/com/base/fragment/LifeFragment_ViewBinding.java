/*
 * Binds LifeFragment's image button for ButterKnife. One lookup fills mLifeIvAdd and attaches a
 * debouncing click listener that forwards to onViewClicked, and unbind clears both.
 */
package com.base.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class LifeFragment_ViewBinding implements Unbinder {
    private LifeFragment target;

    private View view7f0904ce;

    @UiThread
    public LifeFragment_ViewBinding(final LifeFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click method, and the view is then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.life_iv_add, "field 'mLifeIvAdd' and method 'onViewClicked'");
        target.mLifeIvAdd = Utils.castView(view, R.id.life_iv_add, "field 'mLifeIvAdd'", ImageView.class);
        view7f0904ce = view;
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
        LifeFragment target = this.target;
        // A second unbind fails here instead of touching cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLifeIvAdd = null;

        // Removing the listener drops its reference to the fragment.
        view7f0904ce.setOnClickListener(null);
        view7f0904ce = null;
    }
}
