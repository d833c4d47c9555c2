/*
 * Connects AgedServiceRecordFragment to its inflated layout. The constructor finds each view by
 * id, casts it to the field's type and assigns it to the fragment. It also routes taps on the
 * today and current-month views to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners again, and it may only be called once per binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;

public class AgedServiceRecordFragment_ViewBinding implements Unbinder {
    private AgedServiceRecordFragment target;

    /**
     * Keep the two clickable views so unbind can detach their listeners without looking them up
     * again.
     */
    private View view7f0901df;
    private View view7f0901dc;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here instead of leaving
     * a null field in the fragment.
     */
    public AgedServiceRecordFragment_ViewBinding(final AgedServiceRecordFragment target, View source) {
        this.target = target;

        View view;
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.family_mine_menu, "field 'mHeaderTitle'", LinearLayout.class);
        target.mHeaderLlBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mAgedTvDailyWorkUnReadMessage = Utils.findRequiredViewAsType(source, R.id.aged_tv_daily_work_unRead_message, "field 'mAgedTvDailyWorkUnReadMessage'", TextView.class);
        // This view serves both as a bound field and as a click target, so it is fetched once,
        // then cast and stored for later detachment.
        view = Utils.findRequiredView(source, R.id.aged_tv_today, "field 'mAgedTvToday' and method 'onViewClicked'");
        target.mAgedTvToday = Utils.castView(view, R.id.aged_tv_today, "field 'mAgedTvToday'", TextView.class);
        view7f0901df = view;
        // The debouncing wrapper drops rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAgedRvDailyWorkRecord = Utils.findRequiredViewAsType(source, R.id.aged_rv_daily_work_record, "field 'mAgedRvDailyWorkRecord'", RecyclerView.class);
        target.mAgedTvNoRecordTips = Utils.findRequiredViewAsType(source, R.id.aged_tv_noRecord_tips, "field 'mAgedTvNoRecordTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aged_tv_current_month, "field 'mAgedTvCurrentMonth' and method 'onViewClicked'");
        target.mAgedTvCurrentMonth = Utils.castView(view, R.id.aged_tv_current_month, "field 'mAgedTvCurrentMonth'", TextView.class);
        view7f0901dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLLRot = Utils.findRequiredViewAsType(source, R.id.family_mine_bot, "field 'mLLRot'", LinearLayout.class);
        target.mLLWatch = Utils.findRequiredViewAsType(source, R.id.family_mine_watch, "field 'mLLWatch'", LinearLayout.class);
        target.mAgedTvUpDown = Utils.findRequiredViewAsType(source, R.id.aged_tv_up_down, "field 'mAgedTvUpDown'", CheckBox.class);
        target.mAgedIvCall = Utils.findRequiredViewAsType(source, R.id.aged_iv_call, "field 'mAgedIvCall'", CircleImageView.class);
        target.mAgedMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.aged_miui10Calendar, "field 'mAgedMiui10Calendar'", Miui10Calendar.class);
    }

    /**
     * Clears this binding's target before nulling the fragment's fields, so a second call throws
     * IllegalStateException rather than clearing twice.
     */
    @Override
    public void unbind() {
        AgedServiceRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTitle = null;
        target.mHeaderLlBack = null;
        target.mHeaderTvTitle = null;
        target.mAgedTvDailyWorkUnReadMessage = null;
        target.mAgedTvToday = null;
        target.mAgedRvDailyWorkRecord = null;
        target.mAgedTvNoRecordTips = null;
        target.mAgedTvCurrentMonth = null;
        target.mLLRot = null;
        target.mLLWatch = null;
        target.mAgedTvUpDown = null;
        target.mAgedIvCall = null;
        target.mAgedMiui10Calendar = null;

        // Detaching the listeners drops their references to the fragment held by the views.
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;
    }
}
