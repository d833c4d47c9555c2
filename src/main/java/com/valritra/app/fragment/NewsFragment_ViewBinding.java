/*
 * Connects NewsFragment's three RecyclerView fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.valritra.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view is not a RecyclerView, so
     * the layout must hold all three.
     */
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.mHpNewsRvCompany = Utils.findRequiredViewAsType(source, R.id.hp_news_rv_company, "field 'mHpNewsRvCompany'", RecyclerView.class);
        target.mHpNewsRvPolicy = Utils.findRequiredViewAsType(source, R.id.hp_news_rv_policy, "field 'mHpNewsRvPolicy'", RecyclerView.class);
        target.mHpNewsRvFeedBack = Utils.findRequiredViewAsType(source, R.id.hp_news_rv_feedback, "field 'mHpNewsRvFeedBack'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHpNewsRvCompany = null;
        target.mHpNewsRvPolicy = null;
        target.mHpNewsRvFeedBack = null;
    }
}
