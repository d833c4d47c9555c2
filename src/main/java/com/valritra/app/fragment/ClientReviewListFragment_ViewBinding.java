/*
 * Binds the views of ClientReviewListFragment from its inflated root and sends clicks on the
 * header save text and the back container to onViewClicked; unbind undoes all of it. Each required
 * lookup throws if the id is missing from the layout, and the quoted text names the field or
 * method in that error.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ClientReviewListFragment_ViewBinding implements Unbinder {
    private ClientReviewListFragment target;

    private View headerTvSaveView;
    private View headerLlBackView;

    /**
     * Keeps the target and both clickable views so that unbind can clear the fields and detach the
     * listeners later.
     */
    public ClientReviewListFragment_ViewBinding(final ClientReviewListFragment target, View source) {
        this.target = target;

        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title,
                "field 'mHeaderTvTitle'", TextView.class);
        View view;
        // The save view is both a bound field and a click source, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
        target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        headerTvSaveView = view;
        // Both listeners are debounced and pass on the clicked view, which onViewClicked tells
        // apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mClientReviewListRg = Utils.findRequiredViewAsType(source, R.id.client_review_list_rg,
                "field 'mClientReviewListRg'", RadioGroup.class);
        target.mClientReviewListRv = Utils.findRequiredViewAsType(source, R.id.client_review_list_rv,
                "field 'mClientReviewListRv'", RecyclerView.class);
        target.mClientReviewListSRL = Utils.findRequiredViewAsType(source, R.id.client_review_list_srl,
                "field 'mClientReviewListSRL'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClientReviewListFragment target = this.target;
        // Unbinding twice throws instead of doing nothing; after the first call all of the
        // fragment's bound fields are null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mHeaderTvSave = null;
        target.mClientReviewListRg = null;
        target.mClientReviewListRv = null;
        target.mClientReviewListSRL = null;
        headerTvSaveView.setOnClickListener(null);
        headerTvSaveView = null;
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
    }
}
