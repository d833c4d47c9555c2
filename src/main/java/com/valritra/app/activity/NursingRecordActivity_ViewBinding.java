/*
 * Connects NursingRecordActivity to its layout: 21 views are found by id and stored in the
 * activity's fields, and 8 views get a debounced click listener that forwards to the single
 * onViewClicked method. Five views are both a field and clickable, so each is fetched once with
 * findRequiredView, cast for the field and kept as a plain View for its listener. The back
 * controls and the health-detail view are click-only. unbind clears every field and removes every
 * listener, after which the binding cannot be reused.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;

public class NursingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private NursingRecordActivity target;

  /**
   * The clickable views are held here only so unbind can detach their listeners; the activity
   * never sees these references.
   */
  private View view7f0904f4;

  private View view7f090552;

  private View view7f09054f;

  private View view7f090657;

  private View view7f090656;

  private View view7f0904ef;

  private View view7f0904f3;

  private View view7f090c2b;

  public NursingRecordActivity_ViewBinding(NursingRecordActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NursingRecordActivity_ViewBinding(final NursingRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is absent from
    // the layout or the view has a different type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // The description names both the field and the method, so a missing filter view is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.header_tv_filter, "field 'mHeaderTvFilter' and method 'onViewClicked'");
    // castView reuses the view already found instead of a second lookup, while view keeps the
    // uncast reference for the listener below.
    target.mHeaderTvFilter = Utils.castView(view, R.id.header_tv_filter, "field 'mHeaderTvFilter'", TextView.class);
    view7f0904f4 = view;
    // Every listener in this class calls the same onViewClicked, which must tell the sources apart
    // by view id.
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
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mSelectedDate'", TextView.class);
    // The calendar is bound as its concrete Miui10Calendar type, so the layout must declare that
    // class at this id.
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    target.mItemCard = Utils.findRequiredViewAsType(source, R.id.item_bedside_card, "field 'mItemCard'", LinearLayout.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.idc_iv_portrait, "field 'mIvPortrait' and method 'onViewClicked'");
    // The portrait must be a CircleImageView in the layout, otherwise the cast fails here.
    target.mIvPortrait = Utils.castView(view, R.id.idc_iv_portrait, "field 'mIvPortrait'", CircleImageView.class);
    view7f09054f = view;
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
    view7f090657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addRecord, "field 'mLlAddRecord' and method 'onViewClicked'");
    target.mLlAddRecord = Utils.castView(view, R.id.ll_addRecord, "field 'mLlAddRecord'", LinearLayout.class);
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvShoWUserDdetail = Utils.findRequiredViewAsType(source, R.id.iv_show_user_detail, "field 'mIvShoWUserDdetail'", ImageView.class);
    target.mTvNothingTips = Utils.findRequiredViewAsType(source, R.id.tv_nothing_tips, "field 'mTvNothingTips'", TextView.class);
    // From here on, views are looked up only to receive clicks and are never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_detail, "method 'onViewClicked'");
    view7f090c2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NursingRecordActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the saved local target so the activity drops its view references
    // once unbound.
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

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the forwarding listeners.
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090c2b.setOnClickListener(null);
    view7f090c2b = null;
  }
}
