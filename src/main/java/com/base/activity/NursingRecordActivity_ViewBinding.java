/*
 * Binds a NursingRecordActivity to its view tree and routes its clickable views to one handler.
 * The constructor fills 21 view fields on the activity and attaches a debouncing click listener to
 * 8 views that all call target.onViewClicked, so the activity must tell them apart by view id.
 * Five of those clicked views are also stored in fields; the other three (two back controls and
 * the health-detail view) are kept only here. unbind clears every field and listener and must be
 * called at most once.
 */
package com.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.dalmevex.R;
import com.dalmevex.widget.CircleImageView;

public class NursingRecordActivity_ViewBinding implements Unbinder {
  private NursingRecordActivity target;

  /**
   * Each of these View fields keeps a clicked view so unbind can remove its listener; the
   * listener's anonymous class captures the activity, so a listener left attached would keep the
   * activity reachable from the view.
   */
  private View headerTvFilterView;

  private View idcTvContactNumberView;

  private View idcIvPortraitView;

  private View llAddWorkRecordView;

  private View llAddRecordView;

  private View headerTvBackView;

  private View headerLlBackView;

  private View tvHealthDetailView;

  @UiThread
  public NursingRecordActivity_ViewBinding(NursingRecordActivity target) {
    // Uses the window's decor view as the search root, which only works after setContentView; a
    // missing id or a view of the wrong class throws during construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NursingRecordActivity_ViewBinding(final NursingRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // When one view is both a field and a click target, it is looked up once untyped and then cast
    // to the field's class; the description names both uses, so a lookup failure reports them
    // together.
    view = Utils.findRequiredView(source, R.id.header_tv_filter, "field 'mHeaderTvFilter' and method 'onViewClicked'");
    target.mHeaderTvFilter = Utils.castView(view, R.id.header_tv_filter, "field 'mHeaderTvFilter'", TextView.class);
    headerTvFilterView = view;
    // DebouncingOnClickListener lets only the first of several taps arriving in the same
    // main-thread pass reach onViewClicked, which keeps a fast double tap from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAgedName = Utils.findRequiredViewAsType(source, R.id.tv_aged_name, "field 'mTvAgedName'", TextView.class);
    target.mTvAgedType = Utils.findRequiredViewAsType(source, R.id.tv_aged_type, "field 'mTvAgedType'", TextView.class);
    target.mTvAgedLevel = Utils.findRequiredViewAsType(source, R.id.tv_aged_level, "field 'mTvAgedLevel'", TextView.class);
    target.mIDCTvSex = Utils.findRequiredViewAsType(source, R.id.idc_tv_sex, "field 'mIDCTvSex'", TextView.class);
    target.mIDCTvAge = Utils.findRequiredViewAsType(source, R.id.idc_tv_age, "field 'mIDCTvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idc_tv_contact_number, "field 'mIDCTvContactNumber' and method 'onViewClicked'");
    target.mIDCTvContactNumber = Utils.castView(view, R.id.idc_tv_contact_number, "field 'mIDCTvContactNumber'", TextView.class);
    idcTvContactNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids differ here: mSelectedDate comes from tv_data, and below mItemCard comes
    // from item_bedside_card and mTvMore from tv_detail, so search by id when editing the layout.
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mSelectedDate'", TextView.class);
    // The calendar in the layout must be a Miui10Calendar or a subclass of it, or this typed
    // lookup throws.
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    target.mItemCard = Utils.findRequiredViewAsType(source, R.id.item_bedside_card, "field 'mItemCard'", LinearLayout.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.idc_iv_portrait, "field 'mIvPortrait' and method 'onViewClicked'");
    // The portrait is cast to CircleImageView, so putting a plain ImageView at this id in the
    // layout makes the cast throw.
    target.mIvPortrait = Utils.castView(view, R.id.idc_iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    idcIvPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIDCTvAddress = Utils.findRequiredViewAsType(source, R.id.idc_tv_address, "field 'mIDCTvAddress'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvMore'", TextView.class);
    target.mRvWordRecord = Utils.findRequiredViewAsType(source, R.id.rv_word_record, "field 'mRvWordRecord'", RecyclerView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_work_record, "field 'mLlAddWorkRecord' and method 'onViewClicked'");
    target.mLlAddWorkRecord = Utils.castView(view, R.id.ll_add_work_record, "field 'mLlAddWorkRecord'", LinearLayout.class);
    llAddWorkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addRecord, "field 'mLlAddRecord' and method 'onViewClicked'");
    target.mLlAddRecord = Utils.castView(view, R.id.ll_addRecord, "field 'mLlAddRecord'", LinearLayout.class);
    llAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvShoWUserDdetail = Utils.findRequiredViewAsType(source, R.id.iv_show_user_detail, "field 'mIvShoWUserDdetail'", ImageView.class);
    target.mTvNothingTips = Utils.findRequiredViewAsType(source, R.id.tv_nothing_tips, "field 'mTvNothingTips'", TextView.class);
    // The remaining three views have no field on the activity and exist here only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    headerTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_detail, "method 'onViewClicked'");
    tvHealthDetailView = view;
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
    NursingRecordActivity target = this.target;
    // Clearing target first means a repeated unbind fails fast with this exception rather than
    // resetting the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity stops holding its views after unbinding; activity
    // code that reads them afterwards will see null.
    target.mHeaderTvTitle = null;
    target.mHeaderTvFilter = null;
    target.mTvAgedName = null;
    target.mTvAgedType = null;
    target.mTvAgedLevel = null;
    target.mIDCTvSex = null;
    target.mIDCTvAge = null;
    target.mIDCTvContactNumber = null;
    target.mSelectedDate = null;
    target.mMiui10Calendar = null;
    target.mItemCard = null;
    target.mLlDetail = null;
    target.mIvPortrait = null;
    target.mIDCTvAddress = null;
    target.mTvMore = null;
    target.mRvWordRecord = null;
    target.mRoot = null;
    target.mLlAddWorkRecord = null;
    target.mLlAddRecord = null;
    target.mIvShoWUserDdetail = null;
    target.mTvNothingTips = null;

    // Each listener is detached before its reference is dropped; these eight pairs mirror the
    // eight setOnClickListener calls in the constructor.
    headerTvFilterView.setOnClickListener(null);
    headerTvFilterView = null;
    idcTvContactNumberView.setOnClickListener(null);
    idcTvContactNumberView = null;
    idcIvPortraitView.setOnClickListener(null);
    idcIvPortraitView = null;
    llAddWorkRecordView.setOnClickListener(null);
    llAddWorkRecordView = null;
    llAddRecordView.setOnClickListener(null);
    llAddRecordView = null;
    headerTvBackView.setOnClickListener(null);
    headerTvBackView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    tvHealthDetailView.setOnClickListener(null);
    tvHealthDetailView = null;
  }
}
