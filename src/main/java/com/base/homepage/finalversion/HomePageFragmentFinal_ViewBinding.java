/*
 * Binds the views of a HomePageFragmentFinal to its fields and wires its click handling through
 * ButterKnife. The constructor looks up each view by id under the given root, casts it to the
 * field's type and stores it on the target. For eleven of those views it also attaches a
 * debouncing listener that forwards to the fragment's onViewClicked, and it keeps each of those
 * views in a field of this class. unbind must be called once, after the views are no longer
 * needed: it clears every field on the target and detaches every listener, and a second call
 * throws.
 */
package com.base.homepage.finalversion;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valritra.app.R;

public class HomePageFragmentFinal_ViewBinding implements Unbinder {
    /**
     * Set to null first thing in unbind; a null value marks the binding as already released.
     */
    private HomePageFragmentFinal target;

    /**
     * These eleven fields hold the views that were given click listeners, so unbind can remove
     * each listener; nothing else here reads them.
     */
    private View view7f0903ec;
    private View view7f0903b3;
    private View view7f090844;
    private View view7f090845;
    private View view7f0903a6;
    private View view7f0903a8;
    private View view7f0903a7;
    private View view7f0903a9;
    private View view7f0903ab;
    private View view7f0903aa;
    private View view7f0903ae;

    /**
     * Must run on the main thread. source is the root to search. A missing id or a view of the
     * wrong class makes the lookup throw IllegalStateException, and the quoted text names the
     * field and method in that message.
     */
    @UiThread
    public HomePageFragmentFinal_ViewBinding(HomePageFragmentFinal target, View source) {
        this.target = target;

        target.hpHeaderVideoLl = Utils.findRequiredViewAsType(source, R.id.hp_header_video_ll, "field 'hpHeaderVideoLl'", LinearLayout.class);
        target.hpVideoHsv = Utils.findRequiredViewAsType(source, R.id.hp_video_hsv, "field 'hpVideoHsv'", HorizontalScrollView.class);
        // One local variable is reused for every clickable view, and each view is stored in its
        // own field before the next lookup overwrites the variable.
        View view;
        view = Utils.findRequiredView(source, R.id.hp_show_video_rv, "field 'hpShowVideoRv' and method 'onViewClicked'");
        target.hpShowVideoRv = Utils.castView(view, R.id.hp_show_video_rv, "field 'hpShowVideoRv'", RelativeLayout.class);
        view7f0903ec = view;
        // DebouncingOnClickListener drops a click on any of these views that arrives before the
        // main thread runs its re-enable post from the previous click, so a quick double tap calls
        // onViewClicked once. The clicked view is passed on so the fragment can tell which one
        // fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_hide_video_rv, "field 'hpHideVideoRv' and method 'onViewClicked'");
        target.hpHideVideoRv = Utils.castView(view, R.id.hp_hide_video_rv, "field 'hpHideVideoRv'", RelativeLayout.class);
        view7f0903b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one call and are not kept here,
        // because there is nothing to detach from them.
        target.hpFTv1 = Utils.findRequiredViewAsType(source, R.id.hp_f_tv1, "field 'hpFTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_1, "field 'hpTvMore1' and method 'onViewClicked'");
        target.hpTvMore1 = Utils.castView(view, R.id.tv_more_1, "field 'hpTvMore1'", TextView.class);
        view7f090844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_2, "field 'hpTvMore2' and method 'onViewClicked'");
        target.hpTvMore2 = Utils.castView(view, R.id.tv_more_2, "field 'hpTvMore2'", TextView.class);
        view7f090845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hpFRv1 = Utils.findRequiredViewAsType(source, R.id.hp_f_rv1, "field 'hpFRv1'", RecyclerView.class);
        target.hpFTv2 = Utils.findRequiredViewAsType(source, R.id.hp_f_tv2, "field 'hpFTv2'", TextView.class);
        target.hpFRv2 = Utils.findRequiredViewAsType(source, R.id.hp_f_rv2, "field 'hpFRv2'", RecyclerView.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.hpFinalRg = Utils.findRequiredViewAsType(source, R.id.hp_final_rg, "field 'hpFinalRg'", RadioGroup.class);
        target.hpFinalTagRg = Utils.findRequiredViewAsType(source, R.id.hp_final_tab_rg, "field 'hpFinalTagRg'", LinearLayout.class);
        // A click listener fires on every tap, including a tap on a button that is already
        // checked, so onViewClicked sees repeated taps as well as changes.
        view = Utils.findRequiredView(source, R.id.hp_final_rb_company, "field 'hpFinalRbCompany' and method 'onViewClicked'");
        target.hpFinalRbCompany = Utils.castView(view, R.id.hp_final_rb_company, "field 'hpFinalRbCompany'", RadioButton.class);
        view7f0903a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_final_rb_products, "field 'hpFinalRbProducts' and method 'onViewClicked'");
        target.hpFinalRbProducts = Utils.castView(view, R.id.hp_final_rb_products, "field 'hpFinalRbProducts'", RadioButton.class);
        view7f0903a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_final_rb_others, "field 'hpFinalRbOthers' and method 'onViewClicked'");
        target.hpFinalRbOthers = Utils.castView(view, R.id.hp_final_rb_others, "field 'hpFinalRbOthers'", RadioButton.class);
        view7f0903a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three tab buttons repeat the three buttons above under separate ids, and each is
        // bound to its own field and forwarded to the same handler.
        view = Utils.findRequiredView(source, R.id.hp_final_rb_tab_company, "field 'hpFinalRbTabCompany' and method 'onViewClicked'");
        target.hpFinalRbTabCompany = Utils.castView(view, R.id.hp_final_rb_tab_company, "field 'hpFinalRbTabCompany'", RadioButton.class);
        view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_final_rb_tab_products, "field 'hpFinalRbTabProducts' and method 'onViewClicked'");
        target.hpFinalRbTabProducts = Utils.castView(view, R.id.hp_final_rb_tab_products, "field 'hpFinalRbTabProducts'", RadioButton.class);
        view7f0903ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hp_final_rb_tab_others, "field 'hpFinalRbTabOthers' and method 'onViewClicked'");
        target.hpFinalRbTabOthers = Utils.castView(view, R.id.hp_final_rb_tab_others, "field 'hpFinalRbTabOthers'", RadioButton.class);
        view7f0903aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.hp_final_top, "field 'hpFinalTop' and method 'onViewClicked'");
        target.hpFinalTop = Utils.castView(view, R.id.hp_final_top, "field 'hpFinalTop'", RelativeLayout.class);
        view7f0903ae = view;
        // This listener alone calls the no-argument onViewClicked, so that handler is not told
        // which view was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The two CheckBoxes and seven ImageViews from here to the end are only looked up; this
        // binding gives them no listener.
        target.hpFMore1 = Utils.findRequiredViewAsType(source, R.id.hp_f_more_1, "field 'hpFMore1'", CheckBox.class);
        target.hpFMore2 = Utils.findRequiredViewAsType(source, R.id.hp_f_more_2, "field 'hpFMore2'", CheckBox.class);
        target.hpShowVideoIv = Utils.findRequiredViewAsType(source, R.id.hp_show_video_iv, "field 'hpShowVideoIv'", ImageView.class);
        target.hpIv1 = Utils.findRequiredViewAsType(source, R.id.hp_iv_1, "field 'hpIv1'", ImageView.class);
        target.hpIv2 = Utils.findRequiredViewAsType(source, R.id.hp_iv_2, "field 'hpIv2'", ImageView.class);
        target.hpIv3 = Utils.findRequiredViewAsType(source, R.id.hp_iv_3, "field 'hpIv3'", ImageView.class);
        target.hpIvTag1 = Utils.findRequiredViewAsType(source, R.id.hp_iv_tag_1, "field 'hpIvTag1'", ImageView.class);
        target.hpIvTag2 = Utils.findRequiredViewAsType(source, R.id.hp_iv_tag_2, "field 'hpIvTag2'", ImageView.class);
        target.hpIvTag3 = Utils.findRequiredViewAsType(source, R.id.hp_iv_tag_3, "field 'hpIvTag3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFragmentFinal target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding views after release, and any code
        // that reads these fields after unbind gets null.
        target.hpHeaderVideoLl = null;
        target.hpVideoHsv = null;
        target.hpShowVideoRv = null;
        target.hpHideVideoRv = null;
        target.hpFTv1 = null;
        target.hpTvMore1 = null;
        target.hpTvMore2 = null;
        target.hpFRv1 = null;
        target.hpFTv2 = null;
        target.hpFRv2 = null;
        target.appbarlayout = null;
        target.hpFinalRg = null;
        target.hpFinalTagRg = null;
        target.hpFinalRbCompany = null;
        target.hpFinalRbProducts = null;
        target.hpFinalRbOthers = null;
        target.hpFinalRbTabCompany = null;
        target.hpFinalRbTabProducts = null;
        target.hpFinalRbTabOthers = null;
        target.toolbar = null;
        target.hpFinalTop = null;
        target.hpFMore1 = null;
        target.hpFMore2 = null;
        target.hpShowVideoIv = null;
        target.hpIv1 = null;
        target.hpIv2 = null;
        target.hpIv3 = null;
        target.hpIvTag1 = null;
        target.hpIvTag2 = null;
        target.hpIvTag3 = null;

        // Each listener is detached before its field is cleared, which removes the view's
        // reference to the listener object and through it to the fragment. Every field here is
        // dereferenced, so unbind requires that the constructor completed.
        view7f0903ec.setOnClickListener(null);
        view7f0903ec = null;
        view7f0903b3.setOnClickListener(null);
        view7f0903b3 = null;
        view7f090844.setOnClickListener(null);
        view7f090844 = null;
        view7f090845.setOnClickListener(null);
        view7f090845 = null;
        view7f0903a6.setOnClickListener(null);
        view7f0903a6 = null;
        view7f0903a8.setOnClickListener(null);
        view7f0903a8 = null;
        view7f0903a7.setOnClickListener(null);
        view7f0903a7 = null;
        view7f0903a9.setOnClickListener(null);
        view7f0903a9 = null;
        view7f0903ab.setOnClickListener(null);
        view7f0903ab = null;
        view7f0903aa.setOnClickListener(null);
        view7f0903aa = null;
        view7f0903ae.setOnClickListener(null);
        view7f0903ae = null;
    }
}
