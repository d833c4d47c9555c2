/*
 * Connects a ProductsActivity's layout to its fields and sends clicks on eight views to the
 * activity's single onViewClicked method, then undoes both in unbind. The constructor looks up
 * each id under a source view, which by default is the window's decor view. Where the activity
 * keeps a field for a view, the constructor casts and stores it there. Each clickable view is
 * remembered in view1 to view8 and given a debouncing listener. unbind clears the three fields and
 * the eight listeners, and calling it a second time throws IllegalStateException.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ProductsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private ProductsActivity target;
    /**
     * view1 to view8 hold the views given click listeners, in binding order: back row, title,
     * search, then type rows 1 to 5. unbind needs them to remove those listeners.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public ProductsActivity_ViewBinding(ProductsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent under source; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout, so the layout and the field
        // type must agree.
        target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
        view1 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same method, so onViewClicked must branch on the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
        target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list gets a field but no listener, so it has no viewN slot and unbind only nulls the
        // field.
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
        // The search view and the five type rows are bound only for clicks; the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.hp_service_tv_search, "method 'onViewClicked'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_ll_type_1, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_ll_type_2, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_ll_type_3, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_ll_type_4, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_ll_type_5, "method 'onViewClicked'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field makes a second call see null and
        // throw.
        ProductsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeaderLlBack = null;
        target.mHeaderTvTitle = null;
        target.mProductRv = null;

        // Removing each listener drops the anonymous class, and with it its reference to the
        // activity, from views that may outlive it.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
