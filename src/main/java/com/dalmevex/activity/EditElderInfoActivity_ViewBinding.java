/*
 * Connects the elder-information form in EditElderInfoActivity's layout to the activity. The
 * constructor finds each view by id under a source view and writes it into the matching activity
 * field. It also gives fifteen views a debouncing click listener that forwards to the activity's
 * single onViewClicked handler. Views that carry a listener are also kept in this object's fields
 * so that unbind can detach them later. unbind is meant to run once after the constructor; it
 * clears all 33 activity fields set here and all fifteen listeners, and a second call throws.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

/**
 * Holds the target only between construction and unbind; a null target is what marks the bindings
 * as already released.
 */
public class EditElderInfoActivity_ViewBinding implements Unbinder {
  private EditElderInfoActivity target;

  /**
   * Each of the following fifteen fields keeps a view that received a click listener, because
   * unbind needs the view again to detach it. The first eleven are the same views stored in
   * activity fields; the last four (back row, upload file, search, commit) are held only here.
   */
  private View headerTvSaveView;

  private View elderInfoIvIdentityBackSideView;

  private View elderInfoIvIdentityFrontSideView;

  private View elderInfoIvPortraitView;

  private View elderInfoTvElderCenterView;

  private View elderInfoTvElderTypeView;

  private View elderInfoTvCheckInTimeView;

  private View elderInfoTvLeaveTimeView;

  private View elderInfoTvSexView;

  private View elderInfoTvLevelView;

  private View elderInfoTvIsDisableView;

  private View headerLlBackView;

  private View uploadFileView;

  private View searchView;

  private View commitView;

  @UiThread
  public EditElderInfoActivity_ViewBinding(EditElderInfoActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditElderInfoActivity_ViewBinding(final EditElderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field use findRequiredViewAsType, which looks up the id and checks
    // the class in one call, throwing with the quoted field name if either step fails.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // Views that need both a field and a listener are looked up once with findRequiredView and
    // then cast with castView, so the field and the listener refer to the same View. The quoted
    // text names both bindings, so a missing id reports which field and method depended on it.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // The anonymous listener captures target, so clicks reach onViewClicked on this activity
    // instance; DebouncingOnClickListener ignores clicks that arrive before the previous click has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The identity-card back, identity-card front and portrait images all forward to the same
    // handler, so onViewClicked must tell them apart by the clicked View, for example by its id.
    view = Utils.findRequiredView(source, R.id.elder_info_iv_identity_back_side, "field 'mElderInfoIvIdentityBackSide' and method 'onViewClicked'");
    target.mElderInfoIvIdentityBackSide = Utils.castView(view, R.id.elder_info_iv_identity_back_side, "field 'mElderInfoIvIdentityBackSide'", ImageView.class);
    elderInfoIvIdentityBackSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_iv_identity_front_side, "field 'mElderInfoIvIdentityFrontSide' and method 'onViewClicked'");
    target.mElderInfoIvIdentityFrontSide = Utils.castView(view, R.id.elder_info_iv_identity_front_side, "field 'mElderInfoIvIdentityFrontSide'", ImageView.class);
    elderInfoIvIdentityFrontSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_iv_portrait, "field 'mElderInfoIvPortrait' and method 'onViewClicked'");
    target.mElderInfoIvPortrait = Utils.castView(view, R.id.elder_info_iv_portrait, "field 'mElderInfoIvPortrait'", ImageView.class);
    elderInfoIvPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the image views, the centre and type text views are both stored in fields and
    // clickable, entering through the same onViewClicked as the save view.
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_center, "field 'mElderInfoTvElderCenter' and method 'onViewClicked'");
    target.mElderInfoTvElderCenter = Utils.castView(view, R.id.elder_info_tv_elder_center, "field 'mElderInfoTvElderCenter'", TextView.class);
    elderInfoTvElderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_type, "field 'mElderInfoTvElderType' and method 'onViewClicked'");
    target.mElderInfoTvElderType = Utils.castView(view, R.id.elder_info_tv_elder_type, "field 'mElderInfoTvElderType'", TextView.class);
    elderInfoTvElderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-in LinearLayout gets a field but no listener here, unlike the two time views bound
    // right after it.
    target.mElderInfoLlElderCheckIn = Utils.findRequiredViewAsType(source, R.id.elder_info_ll_elder_checkIn, "field 'mElderInfoLlElderCheckIn'", LinearLayout.class);
    // The listener-holding fields for the check-in and leave time views drop the Elder part of
    // their ids (elderInfoTvCheckInTimeView, elderInfoTvLeaveTimeView); unbind refers to them by
    // these names.
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_checkInTime, "field 'mElderInfoTvElderCheckInTime' and method 'onViewClicked'");
    target.mElderInfoTvElderCheckInTime = Utils.castView(view, R.id.elder_info_tv_elder_checkInTime, "field 'mElderInfoTvElderCheckInTime'", TextView.class);
    elderInfoTvCheckInTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_leaveTime, "field 'mElderInfoTvElderLeaveTime' and method 'onViewClicked'");
    target.mElderInfoTvElderLeaveTime = Utils.castView(view, R.id.elder_info_tv_elder_leaveTime, "field 'mElderInfoTvElderLeaveTime'", TextView.class);
    elderInfoTvLeaveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElderInfoEdElderBedId = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_bedId, "field 'mElderInfoEdElderBedId'", EditText.class);
    target.mElderInfoEdElderAccount = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_account, "field 'mElderInfoEdElderAccount'", EditText.class);
    // Despite its Tv prefix this field is bound as an EditText, so the view at
    // elder_info_tv_elder_name must be an EditText or a subclass, or the lookup throws.
    target.mElderInfoTvElderName = Utils.findRequiredViewAsType(source, R.id.elder_info_tv_elder_name, "field 'mElderInfoTvElderName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_sex, "field 'mElderInfoTvElderSex' and method 'onViewClicked'");
    target.mElderInfoTvElderSex = Utils.castView(view, R.id.elder_info_tv_elder_sex, "field 'mElderInfoTvElderSex'", TextView.class);
    elderInfoTvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElderInfoEdElderIdentityNumber = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_identity_number, "field 'mElderInfoEdElderIdentityNumber'", EditText.class);
    target.mElderInfoEdElderEthnic = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_ethnic, "field 'mElderInfoEdElderEthnic'", EditText.class);
    target.mElderInfoEdElderIdentityAddress = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_identity_address, "field 'mElderInfoEdElderIdentityAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_level, "field 'mElderInfoTvElderLevel' and method 'onViewClicked'");
    target.mElderInfoTvElderLevel = Utils.castView(view, R.id.elder_info_tv_elder_level, "field 'mElderInfoTvElderLevel'", TextView.class);
    elderInfoTvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_is_disable, "field 'mElderInfoTvElderIsDisable' and method 'onViewClicked'");
    target.mElderInfoTvElderIsDisable = Utils.castView(view, R.id.elder_info_tv_elder_is_disable, "field 'mElderInfoTvElderIsDisable'", TextView.class);
    elderInfoTvIsDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElderInfoEdElderTel = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_tel, "field 'mElderInfoEdElderTel'", EditText.class);
    target.mElderInfoEdElderLivingAddress = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_living_address, "field 'mElderInfoEdElderLivingAddress'", EditText.class);
    target.mElderInfoEdElderEducation = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_education, "field 'mElderInfoEdElderEducation'", EditText.class);
    target.mElderInfoEdElderJob = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_job, "field 'mElderInfoEdElderJob'", EditText.class);
    target.mElderInfoEdElderFamilyType = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_family_type, "field 'mElderInfoEdElderFamilyType'", EditText.class);
    target.mElderInfoLLElderDisableType = Utils.findRequiredViewAsType(source, R.id.elder_info_ll_elder_disable_type, "field 'mElderInfoLLElderDisableType'", LinearLayout.class);
    target.mElderInfoEdElderDisableType = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_disable_type, "field 'mElderInfoEdElderDisableType'", EditText.class);
    target.mElderInfoEdElderDisableLevel = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_disable_level, "field 'mElderInfoEdElderDisableLevel'", EditText.class);
    target.mElderInfoEdElderDisable = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_disable, "field 'mElderInfoEdElderDisable'", EditText.class);
    target.mElderInfoEdElderIsLeftBehind = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_is_left_behind, "field 'mElderInfoEdElderIsLeftBehind'", EditText.class);
    target.mElderInfoEdElderTag = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_tag, "field 'mElderInfoEdElderTag'", EditText.class);
    // The last three text fields use the EditTextWithDelAndClear widget, so the layout must
    // declare that class or a subclass at these ids, not a plain EditText.
    target.mElderInfoEdElderLivingStatus = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_living_status, "field 'mElderInfoEdElderLivingStatus'", EditTextWithDelAndClear.class);
    target.mElderInfoEdElderHobby = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_hobby, "field 'mElderInfoEdElderHobby'", EditTextWithDelAndClear.class);
    target.mElderInfoEdElderRemark = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_remark, "field 'mElderInfoEdElderRemark'", EditTextWithDelAndClear.class);
    // The back row, upload-file, search and commit views get listeners but no activity field, so
    // the activity reacts to their clicks without holding a reference to them.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_tv_upload_file, "method 'onViewClicked'");
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elder_info_tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view is the last binding. If any earlier required view is missing, the
    // constructor throws before reaching it, and the activity fields assigned before that point
    // stay assigned.
    view = Utils.findRequiredView(source, R.id.elder_info_bt_commit, "method 'onViewClicked'");
    commitView = view;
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
    EditElderInfoActivity target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind throw
    // IllegalStateException rather than repeating the work or failing on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that reads the bound fields sees null, so view
    // access must not happen after unbind, for example from a callback that arrives late.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mElderInfoIvIdentityBackSide = null;
    target.mElderInfoIvIdentityFrontSide = null;
    target.mElderInfoIvPortrait = null;
    target.mElderInfoTvElderCenter = null;
    target.mElderInfoTvElderType = null;
    target.mElderInfoLlElderCheckIn = null;
    target.mElderInfoTvElderCheckInTime = null;
    target.mElderInfoTvElderLeaveTime = null;
    target.mElderInfoEdElderBedId = null;
    target.mElderInfoEdElderAccount = null;
    target.mElderInfoTvElderName = null;
    target.mElderInfoTvElderSex = null;
    target.mElderInfoEdElderIdentityNumber = null;
    target.mElderInfoEdElderEthnic = null;
    target.mElderInfoEdElderIdentityAddress = null;
    target.mElderInfoTvElderLevel = null;
    target.mElderInfoTvElderIsDisable = null;
    target.mElderInfoEdElderTel = null;
    target.mElderInfoEdElderLivingAddress = null;
    target.mElderInfoEdElderEducation = null;
    target.mElderInfoEdElderJob = null;
    target.mElderInfoEdElderFamilyType = null;
    target.mElderInfoLLElderDisableType = null;
    target.mElderInfoEdElderDisableType = null;
    target.mElderInfoEdElderDisableLevel = null;
    target.mElderInfoEdElderDisable = null;
    target.mElderInfoEdElderIsLeftBehind = null;
    target.mElderInfoEdElderTag = null;
    target.mElderInfoEdElderLivingStatus = null;
    target.mElderInfoEdElderHobby = null;
    target.mElderInfoEdElderRemark = null;

    // Each listener holds the activity through its captured target, so clearing the listener cuts
    // the reference from the view back to the activity. The stored view fields are then nulled so
    // this object keeps no views either.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    elderInfoIvIdentityBackSideView.setOnClickListener(null);
    elderInfoIvIdentityBackSideView = null;
    elderInfoIvIdentityFrontSideView.setOnClickListener(null);
    elderInfoIvIdentityFrontSideView = null;
    elderInfoIvPortraitView.setOnClickListener(null);
    elderInfoIvPortraitView = null;
    elderInfoTvElderCenterView.setOnClickListener(null);
    elderInfoTvElderCenterView = null;
    elderInfoTvElderTypeView.setOnClickListener(null);
    elderInfoTvElderTypeView = null;
    elderInfoTvCheckInTimeView.setOnClickListener(null);
    elderInfoTvCheckInTimeView = null;
    elderInfoTvLeaveTimeView.setOnClickListener(null);
    elderInfoTvLeaveTimeView = null;
    elderInfoTvSexView.setOnClickListener(null);
    elderInfoTvSexView = null;
    elderInfoTvLevelView.setOnClickListener(null);
    elderInfoTvLevelView = null;
    elderInfoTvIsDisableView.setOnClickListener(null);
    elderInfoTvIsDisableView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
