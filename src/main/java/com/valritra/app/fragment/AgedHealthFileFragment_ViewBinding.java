/*
 * Binds the widgets of a long detail layout into AgedHealthFileFragment and attaches click
 * forwarding on five of them, using ButterKnife's lookup helpers. Most fields come in groups that
 * share an ID stem: a CheckBox, an ImageView, a RecyclerView or list, and a LinearLayout
 * container. Nothing here ties the members of a group together; each is looked up independently.
 * The constructor must run once on the inflated layout before the fragment touches any of these
 * fields. unbind must then run once, clearing every field it set and detaching every listener it
 * added, in two separate passes.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.MyListView;

public class AgedHealthFileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null after unbind, and a second unbind
   * throws because of that.
   */
  private AgedHealthFileFragment target;

  /**
   * These five fields hold only the views that received a listener, so unbind can detach each one.
   * mAgedDetailRlDailyLifeView is the only one with no matching fragment field.
   */
  private View mAgedDetailTvAddContactView;

  private View mAgedDetailLlClientReviewView;

  private View mAgedDetailRlRecordView;

  private View mAgedDetailIvEditView;

  private View mAgedDetailRlDailyLifeView;

  /**
   * source is the root view of the inflated layout. Any ID missing from it, or bound to a view of
   * another class, makes the matching lookup throw with the quoted description. The fields
   * assigned before that point are left set.
   */
  public AgedHealthFileFragment_ViewBinding(final AgedHealthFileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one call. It is used for every view
    // that only needs a field and no listener.
    target.mAgedDetailCbInfo = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_info, "field 'mAgedDetailCbInfo'", CheckBox.class);
    target.mAgedDetailCbContact = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_contact, "field 'mAgedDetailCbContact'", CheckBox.class);
    target.mAgedDetailIvContract = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_contract, "field 'mAgedDetailIvContract'", ImageView.class);
    target.mAgedDetailCbContract = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_contract, "field 'mAgedDetailCbContract'", CheckBox.class);
    target.mAgedDetailRvContract = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_contract, "field 'mAgedDetailRvContract'", RecyclerView.class);
    // The view is fetched untyped first because it serves two purposes: it is cast for the field,
    // and it is kept raw for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.aged_detail_tv_add_contact, "field 'mAgedDetailTvAddContact' and method 'onViewClicked'");
    target.mAgedDetailTvAddContact = Utils.castView(view, R.id.aged_detail_tv_add_contact, "field 'mAgedDetailTvAddContact'", TextView.class);
    mAgedDetailTvAddContactView = view;
    // The listener captures the final constructor parameter target. It therefore holds the
    // fragment even after this.target is nulled, until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method with the clicked view, so the view
        // passed in is what identifies the source.
        target.onViewClicked(v);
      }
    });
    // The doctor order group is bound here as separate widgets, matching the contract group above;
    // the order of these lookups has no effect beyond which missing ID is reported first.
    target.mAgedDetailIvDoctorOrder = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_doctor_order, "field 'mAgedDetailIvDoctorOrder'", ImageView.class);
    target.mAgedDetailCbDoctorOrder = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_doctor_order, "field 'mAgedDetailCbDoctorOrder'", CheckBox.class);
    target.mAgedDetailCbReform = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_reform, "field 'mAgedDetailCbReform'", CheckBox.class);
    target.mAgedDetailRvDoctorOrder = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_doctor_order, "field 'mAgedDetailRvDoctorOrder'", RecyclerView.class);
    target.mAgedDetailRvClientReview = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_client_review, "field 'mAgedDetailRvClientReview'", RecyclerView.class);
    target.mAgedDetailCbClientReview = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_client_review, "field 'mAgedDetailCbClientReview'", CheckBox.class);
    // The client review row is clickable as a whole. Its CheckBox, bound just above, gets no
    // listener in this class.
    view = Utils.findRequiredView(source, R.id.aged_detail_ll_client_review, "field 'mAgedDetailLlClientReview' and method 'onViewClicked'");
    target.mAgedDetailLlClientReview = Utils.castView(view, R.id.aged_detail_ll_client_review, "field 'mAgedDetailLlClientReview'", LinearLayout.class);
    mAgedDetailLlClientReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the image, checkbox and list for the other-file, reform and
    // other-contract-file groups are bound without listeners.
    target.mAgedDetailIvClientReview = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_client_review, "field 'mAgedDetailIvClientReview'", ImageView.class);
    target.mAgedDetailIvOtherFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_other_file, "field 'mAgedDetailIvOtherFile'", ImageView.class);
    target.mAgedDetailIvReform = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_reform, "field 'mAgedDetailIvReform'", ImageView.class);
    target.mAgedDetailRvReform = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_reform, "field 'mAgedDetailRvReform'", RecyclerView.class);
    target.mAgedDetailCbOtherFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_other_file, "field 'mAgedDetailCbOtherFile'", CheckBox.class);
    target.mAgedDetailRvOtherFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_other_file, "field 'mAgedDetailRvOtherFile'", RecyclerView.class);
    target.mAgedDetailIvOtherContractFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_other_contract_file, "field 'mAgedDetailIvOtherContractFile'", ImageView.class);
    target.mAgedDetailCbOtherContractFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_cb_other_contract_file, "field 'mAgedDetailCbOtherContractFile'", CheckBox.class);
    target.mAgedDetailRvOtherContractFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_other_contract_file, "field 'mAgedDetailRvOtherContractFile'", RecyclerView.class);
    target.mAgedDetailRvDailyLife = Utils.findRequiredViewAsType(source, R.id.aged_detail_rv_daily_life, "field 'mAgedDetailRvDailyLife'", RecyclerView.class);
    // The record row is both stored in a typed RelativeLayout field and given a click listener,
    // using the same fetch, cast, store and attach steps as the add-contact view.
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_record, "field 'mAgedDetailRlRecord' and method 'onViewClicked'");
    target.mAgedDetailRlRecord = Utils.castView(view, R.id.aged_detail_rl_record, "field 'mAgedDetailRlRecord'", RelativeLayout.class);
    mAgedDetailRlRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are stored only as fields, with no listener attached here.
    target.mAgedDetailLlContact = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_contact, "field 'mAgedDetailLlContact'", LinearLayout.class);
    target.mAgedDetailLlContract = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_contract, "field 'mAgedDetailLlContract'", LinearLayout.class);
    target.mAgedDetailLlDoctorOrder = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_doctor_order, "field 'mAgedDetailLlDoctorOrder'", LinearLayout.class);
    target.mAgedDetailLlOtherContractFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_other_contract_file, "field 'mAgedDetailLlOtherContractFile'", LinearLayout.class);
    target.mAgedDetailLlReform = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_reform, "field 'mAgedDetailLlReform'", LinearLayout.class);
    target.mAgedDetailLlOtherFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_other_file, "field 'mAgedDetailLlOtherFile'", LinearLayout.class);
    target.mAgedDetailLlReformRecord = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_reform_record, "field 'mAgedDetailLlReformRecord'", LinearLayout.class);
    target.mAgedDetailRlFile = Utils.findRequiredViewAsType(source, R.id.aged_detail_rl_file, "field 'mAgedDetailRlFile'", RelativeLayout.class);
    // The profile text and image views from here down are plain lookups that only fill fields.
    target.mAgedDetailTvName = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_name, "field 'mAgedDetailTvName'", TextView.class);
    target.mAgedDetailTvAccount = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_account, "field 'mAgedDetailTvAccount'", TextView.class);
    target.mAgedDetailTvLevel = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_level, "field 'mAgedDetailTvLevel'", TextView.class);
    target.mAgedDetailTvLevelKey = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_level_key, "field 'mAgedDetailTvLevelKey'", TextView.class);
    target.mAgedDetailTvBirthday = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_birthday, "field 'mAgedDetailTvBirthday'", TextView.class);
    target.mAgedDetailTvIdentity = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_identity, "field 'mAgedDetailTvIdentity'", TextView.class);
    target.mAgedDetailTvNation = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_nation, "field 'mAgedDetailTvNation'", TextView.class);
    target.mAgedDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_address, "field 'mAgedDetailTvAddress'", TextView.class);
    target.mAgedDetailTvPhone = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_phone, "field 'mAgedDetailTvPhone'", TextView.class);
    target.mAgedDetailTvStatus = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_status, "field 'mAgedDetailTvStatus'", TextView.class);
    target.mAgedDetailTvHobby = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_hobby, "field 'mAgedDetailTvHobby'", TextView.class);
    target.mAgedDetailIvNegative = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_negative, "field 'mAgedDetailIvNegative'", ImageView.class);
    target.mAgedDetailIvPositive = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_positive, "field 'mAgedDetailIvPositive'", ImageView.class);
    target.mAgedDetailIvPortraits = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_portraits, "field 'mAgedDetailIvPortraits'", ImageView.class);
    target.mAgedDetailIvSex = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_sex, "field 'mAgedDetailIvSex'", ImageView.class);
    target.mAgedDetailIvContactDetail = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_contact_detail, "field 'mAgedDetailIvContactDetail'", ImageView.class);
    target.mAgedDetailIvInfo = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_info, "field 'mAgedDetailIvInfo'", ImageView.class);
    // MyListView is a project class, so the cast check requires the view under this ID to be a
    // MyListView or a subclass of it. A plain ListView at this ID would make the lookup throw.
    target.mAgedDetailLvContact = Utils.findRequiredViewAsType(source, R.id.aged_detail_lv_contact, "field 'mAgedDetailLvContact'", MyListView.class);
    target.mAgedDetailLlInfo = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_info, "field 'mAgedDetailLlInfo'", LinearLayout.class);
    target.mAgedDetailLlStatus = Utils.findRequiredViewAsType(source, R.id.aged_detail_ll_status, "field 'mAgedDetailLlStatus'", LinearLayout.class);
    target.mAgedDetailTvEnterDate = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_enter_date, "field 'mAgedDetailTvEnterDate'", TextView.class);
    target.mAgedDetailTvOutDate = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_out_date, "field 'mAgedDetailTvOutDate'", TextView.class);
    target.mAgedDetailTvIsOut = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_is_out, "field 'mAgedDetailTvIsOut'", TextView.class);
    target.mAgedDetailTvNewDailyLife = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_new_daily_life, "field 'mAgedDetailTvNewDailyLife'", TextView.class);
    // The edit icon is the only ImageView in this class that also gets a click listener.
    view = Utils.findRequiredView(source, R.id.aged_detail_iv_edit, "field 'mAgedDetailIvEdit' and method 'onViewClicked'");
    target.mAgedDetailIvEdit = Utils.castView(view, R.id.aged_detail_iv_edit, "field 'mAgedDetailIvEdit'", ImageView.class);
    mAgedDetailIvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only: no fragment field is set, and the view is kept solely in
    // mAgedDetailRlDailyLifeView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_daily_life, "method 'onViewClicked'");
    mAgedDetailRlDailyLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local before this.target is cleared, so the checks and
    // clearing below still have it while a repeated call fails fast.
    AgedHealthFileFragment target = this.target;
    // A second call to unbind throws instead of doing nothing, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here in the same order, so the
    // fragment stops referencing this layout's views.
    target.mAgedDetailCbInfo = null;
    target.mAgedDetailCbContact = null;
    target.mAgedDetailIvContract = null;
    target.mAgedDetailCbContract = null;
    target.mAgedDetailRvContract = null;
    target.mAgedDetailTvAddContact = null;
    target.mAgedDetailIvDoctorOrder = null;
    target.mAgedDetailCbDoctorOrder = null;
    target.mAgedDetailCbReform = null;
    target.mAgedDetailRvDoctorOrder = null;
    target.mAgedDetailRvClientReview = null;
    target.mAgedDetailCbClientReview = null;
    target.mAgedDetailLlClientReview = null;
    target.mAgedDetailIvClientReview = null;
    target.mAgedDetailIvOtherFile = null;
    target.mAgedDetailIvReform = null;
    target.mAgedDetailRvReform = null;
    target.mAgedDetailCbOtherFile = null;
    target.mAgedDetailRvOtherFile = null;
    target.mAgedDetailIvOtherContractFile = null;
    target.mAgedDetailCbOtherContractFile = null;
    target.mAgedDetailRvOtherContractFile = null;
    target.mAgedDetailRvDailyLife = null;
    target.mAgedDetailRlRecord = null;
    target.mAgedDetailLlContact = null;
    target.mAgedDetailLlContract = null;
    target.mAgedDetailLlDoctorOrder = null;
    target.mAgedDetailLlOtherContractFile = null;
    target.mAgedDetailLlReform = null;
    target.mAgedDetailLlOtherFile = null;
    target.mAgedDetailLlReformRecord = null;
    target.mAgedDetailRlFile = null;
    target.mAgedDetailTvName = null;
    target.mAgedDetailTvAccount = null;
    target.mAgedDetailTvLevel = null;
    target.mAgedDetailTvLevelKey = null;
    target.mAgedDetailTvBirthday = null;
    target.mAgedDetailTvIdentity = null;
    target.mAgedDetailTvNation = null;
    target.mAgedDetailTvAddress = null;
    target.mAgedDetailTvPhone = null;
    target.mAgedDetailTvStatus = null;
    target.mAgedDetailTvHobby = null;
    target.mAgedDetailIvNegative = null;
    target.mAgedDetailIvPositive = null;
    target.mAgedDetailIvPortraits = null;
    target.mAgedDetailIvSex = null;
    target.mAgedDetailIvContactDetail = null;
    target.mAgedDetailIvInfo = null;
    target.mAgedDetailLvContact = null;
    target.mAgedDetailLlInfo = null;
    target.mAgedDetailLlStatus = null;
    target.mAgedDetailTvEnterDate = null;
    target.mAgedDetailTvOutDate = null;
    target.mAgedDetailTvIsOut = null;
    target.mAgedDetailTvNewDailyLife = null;
    target.mAgedDetailIvEdit = null;

    // Detaching each listener removes the captured fragment reference from the view. Nulling the
    // binding field afterwards lets the view itself be released.
    mAgedDetailTvAddContactView.setOnClickListener(null);
    mAgedDetailTvAddContactView = null;
    mAgedDetailLlClientReviewView.setOnClickListener(null);
    mAgedDetailLlClientReviewView = null;
    mAgedDetailRlRecordView.setOnClickListener(null);
    mAgedDetailRlRecordView = null;
    mAgedDetailIvEditView.setOnClickListener(null);
    mAgedDetailIvEditView = null;
    // This view has no fragment field, so this is the only place its listener is removed.
    mAgedDetailRlDailyLifeView.setOnClickListener(null);
    mAgedDetailRlDailyLifeView = null;
  }
}
