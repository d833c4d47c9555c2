/*
 * Wires HomePageFragment_5 to its layout. The constructor finds each required view by id, assigns
 * the fragment's bound fields and routes clicks on five views to onViewClicked. unbind clears all
 * of it. The constructor runs from ButterKnife.bind, and unbind may be called only once.
 */
package com.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daledawson.pilelayout.HorizontalPileLayout;
import com.valritra.app.R;

public class HomePageFragment_5_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as already released.
     */
    private HomePageFragment_5 target;

    /**
     * Clickable views are kept here so unbind can remove their listeners, including the check-in
     * view, which has no field on the fragment.
     */
    private View viewHpLlService;
    private View viewHpLlShop;
    private View viewHpIvActivity;
    private View viewHpRlPop;
    private View viewHpIvCheckIn;

    @UiThread
    public HomePageFragment_5_ViewBinding(final HomePageFragment_5 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming this field and method if the layout lacks
        // the id, so a missing view fails at bind time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.hp_ll_service, "field 'mHpLlService' and method 'onViewClicked'");
        target.mHpLlService = Utils.castView(view, R.id.hp_ll_service, "field 'mHpLlService'", LinearLayout.class);
        viewHpLlService = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_ll_shop, "field 'mHpLlShop' and method 'onViewClicked'");
        target.mHpLlShop = Utils.castView(view, R.id.hp_ll_shop, "field 'mHpLlShop'", LinearLayout.class);
        viewHpLlShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pile layout has no click handler, so it is found and cast in one step and not kept
        // for unbind.
        target.mHpPileLayout = Utils.findRequiredViewAsType(source, R.id.hp_pileLayout, "field 'mHpPileLayout'", HorizontalPileLayout.class);
        view = Utils.findRequiredView(source, R.id.hp_iv_activity, "field 'mHpIvActivity' and method 'onViewClicked'");
        target.mHpIvActivity = Utils.castView(view, R.id.hp_iv_activity, "field 'mHpIvActivity'", ImageView.class);
        viewHpIvActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_rl_pop, "field 'mHpRlPop' and method 'onViewClicked'");
        target.mHpRlPop = Utils.castView(view, R.id.hp_rl_pop, "field 'mHpRlPop'", RelativeLayout.class);
        viewHpRlPop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound for its click only; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.hp_iv_check_in, "method 'onViewClicked'");
        viewHpIvCheckIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment_5 target = this.target;
        // A second unbind throws here rather than failing on the null view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are nulled so the fragment holds no views after unbind; the listeners
        // are then removed so the views no longer reference the fragment.
        target.mHpLlService = null;
        target.mHpLlShop = null;
        target.mHpPileLayout = null;
        target.mHpIvActivity = null;
        target.mHpRlPop = null;

        viewHpLlService.setOnClickListener(null);
        viewHpLlService = null;
        viewHpLlShop.setOnClickListener(null);
        viewHpLlShop = null;
        viewHpIvActivity.setOnClickListener(null);
        viewHpIvActivity = null;
        viewHpRlPop.setOnClickListener(null);
        viewHpRlPop = null;
        viewHpIvCheckIn.setOnClickListener(null);
        viewHpIvCheckIn = null;
    }
}
