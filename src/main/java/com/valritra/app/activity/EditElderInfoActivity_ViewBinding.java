/*
 * Connects the edit-elder-info screen's layout to an EditElderInfoActivity: it finds each required
 * view by id, stores it in the activity's fields and routes clicks on sixteen views to the
 * activity's single onViewClicked(View) method. The constructor does all binding in one pass,
 * while unbind() reverses it once by nulling the activity's fields and detaching every click
 * listener. The target reference is the shared state between the two. It starts non-null and is
 * cleared by unbind(), which makes a second unbind() fail instead of silently doing nothing.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

/**
 * Implements Unbinder so the activity can hold this object and release every binding through one
 * unbind() call. It keeps its own references to the clickable views because the activity does not
 * store a field for every clicked view.
 */
public class EditElderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). A null value marks the bindings as already
     * cleared.
     */
    private EditElderInfoActivity target;

    /**
     * These sixteen fields are the views given a click listener. They are kept only so unbind()
     * can remove those listeners, and each is set exactly once in the constructor.
     */
    private View view7f0904f7;
    private View view7f090417;
    private View view7f090409;
    private View view7f09040a;
    private View view7f09040b;
    private View view7f09040f;
    private View view7f090416;
    private View view7f090410;
    private View view7f090412;
    private View view7f090415;
    private View view7f090413;
    private View view7f090411;
    private View view7f0904ef;
    private View view7f09040e;
    private View view7f090418;
    private View view7f0903f5;

    /**
     * Uses the window's decor view as the search root. The activity's layout must already be set
     * before this is called, because every lookup below is required and fails on a missing id.
     */
    public EditElderInfoActivity_ViewBinding(EditElderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is handled the same way: find it, cast it into the target field,
     * remember it, then attach a listener. Plain views are only found and cast. The quoted
     * description strings are used solely to build the exception message when a lookup or cast
     * fails.
     */
    public EditElderInfoActivity_ViewBinding(final EditElderInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not a TextView. Binding stops at the first such failure, so fields after it
        // stay unset.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        // The lookup and the cast are split here because the same uncast View is also needed for
        // the listener and the view7f0904f7 reference. findRequiredView throws if the id is
        // missing, and castView throws if the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
        target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        view7f0904f7 = view;
        // The listener captures the final target, so the view keeps the activity reachable until
        // unbind() removes it. DebouncingOnClickListener shares one enabled flag across all its
        // instances. After one accepted click, any further click on any of these views is dropped
        // until the main thread runs the re-enable it posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same onViewClicked(View). The activity must
                // tell the sources apart by the passed view, for example by its id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_tv_search, "field 'mElderInfoTvSearch' and method 'onViewClicked'");
        target.mElderInfoTvSearch = Utils.castView(view, R.id.elder_info_tv_search, "field 'mElderInfoTvSearch'", TextView.class);
        view7f090417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back-side and front-side identity images and the portrait are bound as ImageView.
        // The layout views for these ids must be ImageViews, or castView throws.
        view = Utils.findRequiredView(source, R.id.elder_info_iv_identity_back_side, "field 'mElderInfoIvIdentityBackSide' and method 'onViewClicked'");
        target.mElderInfoIvIdentityBackSide = Utils.castView(view, R.id.elder_info_iv_identity_back_side, "field 'mElderInfoIvIdentityBackSide'", ImageView.class);
        view7f090409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_iv_identity_front_side, "field 'mElderInfoIvIdentityFrontSide' and method 'onViewClicked'");
        target.mElderInfoIvIdentityFrontSide = Utils.castView(view, R.id.elder_info_iv_identity_front_side, "field 'mElderInfoIvIdentityFrontSide'", ImageView.class);
        view7f09040a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_iv_portrait, "field 'mElderInfoIvPortrait' and method 'onViewClicked'");
        target.mElderInfoIvPortrait = Utils.castView(view, R.id.elder_info_iv_portrait, "field 'mElderInfoIvPortrait'", ImageView.class);
        view7f09040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_center, "field 'mElderInfoTvElderCenter' and method 'onViewClicked'");
        target.mElderInfoTvElderCenter = Utils.castView(view, R.id.elder_info_tv_elder_center, "field 'mElderInfoTvElderCenter'", TextView.class);
        view7f09040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_type, "field 'mElderInfoTvElderType' and method 'onViewClicked'");
        target.mElderInfoTvElderType = Utils.castView(view, R.id.elder_info_tv_elder_type, "field 'mElderInfoTvElderType'", TextView.class);
        view7f090416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views bound without a listener, such as this LinearLayout, get no stored view reference.
        // unbind() only has to null the activity field for them.
        target.mElderInfoLlElderCheckIn = Utils.findRequiredViewAsType(source, R.id.elder_info_ll_elder_checkIn, "field 'mElderInfoLlElderCheckIn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_checkInTime, "field 'mElderInfoTvElderCheckInTime' and method 'onViewClicked'");
        target.mElderInfoTvElderCheckInTime = Utils.castView(view, R.id.elder_info_tv_elder_checkInTime, "field 'mElderInfoTvElderCheckInTime'", TextView.class);
        view7f090410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_leaveTime, "field 'mElderInfoTvElderLeaveTime' and method 'onViewClicked'");
        target.mElderInfoTvElderLeaveTime = Utils.castView(view, R.id.elder_info_tv_elder_leaveTime, "field 'mElderInfoTvElderLeaveTime'", TextView.class);
        view7f090412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mElderInfoEdElderBedId = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_bedId, "field 'mElderInfoEdElderBedId'", EditText.class);
        target.mElderInfoEdElderAccount = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_account, "field 'mElderInfoEdElderAccount'", EditText.class);
        // mElderInfoTvElderName is cast to EditText, so the layout view with this id must be an
        // EditText. Changing it to a plain TextView in the layout would make binding throw.
        target.mElderInfoTvElderName = Utils.findRequiredViewAsType(source, R.id.elder_info_tv_elder_name, "field 'mElderInfoTvElderName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_sex, "field 'mElderInfoTvElderSex' and method 'onViewClicked'");
        target.mElderInfoTvElderSex = Utils.castView(view, R.id.elder_info_tv_elder_sex, "field 'mElderInfoTvElderSex'", TextView.class);
        view7f090415 = view;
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
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_tv_elder_is_disable, "field 'mElderInfoTvElderIsDisable' and method 'onViewClicked'");
        target.mElderInfoTvElderIsDisable = Utils.castView(view, R.id.elder_info_tv_elder_is_disable, "field 'mElderInfoTvElderIsDisable'", TextView.class);
        view7f090411 = view;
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
        // These three fields require the custom EditTextWithDelAndClear type. An ordinary EditText
        // under these ids would fail the cast, even though the fields above accept one.
        target.mElderInfoEdElderLivingStatus = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_living_status, "field 'mElderInfoEdElderLivingStatus'", EditTextWithDelAndClear.class);
        target.mElderInfoEdElderHobby = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_hobby, "field 'mElderInfoEdElderHobby'", EditTextWithDelAndClear.class);
        target.mElderInfoEdElderRemark = Utils.findRequiredViewAsType(source, R.id.elder_info_ed_elder_remark, "field 'mElderInfoEdElderRemark'", EditTextWithDelAndClear.class);
        // This view is bound for its click only, so the target has no field for it. The
        // description names just the method, and the view is kept solely in view7f0904ef for later
        // listener removal.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view7f0904ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Like the back view, the contact and upload-file views have no activity field. They exist
        // in the binding only to deliver clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.elder_info_tv_contact, "method 'onViewClicked'");
        view7f09040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.elder_info_tv_upload_file, "method 'onViewClicked'");
        view7f090418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This is the last lookup. A failure at any earlier required id throws before this
        // listener is attached, so every click route depends on every id above being present.
        view = Utils.findRequiredView(source, R.id.elder_info_bt_commit, "method 'onViewClicked'");
        view7f0903f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Meant to be called once, typically when the activity is torn down. Afterwards the activity
     * fields are null, so code in the activity that runs after this must not touch them.
     */
    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the activity's fields
        // are nulled through the local.
        EditElderInfoActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the work. The
        // message tells the caller the bindings were cleared earlier.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that if anything below throws, a retry still hits the guard
        // rather than running a partial unbind twice.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree. Any field added to
        // the constructor needs a matching line here, or the activity keeps that view after
        // unbinding.
        target.mHeaderTvTitle = null;
        target.mHeaderTvSave = null;
        target.mElderInfoTvSearch = null;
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

        // Removing each listener breaks the view-to-listener-to-target chain created in the
        // constructor. Each field is then nulled so this binding also stops holding the views. The
        // pairs follow the constructor's binding order, and all sixteen stored views are covered.
        view7f0904f7.setOnClickListener(null);
        view7f0904f7 = null;
        view7f090417.setOnClickListener(null);
        view7f090417 = null;
        view7f090409.setOnClickListener(null);
        view7f090409 = null;
        view7f09040a.setOnClickListener(null);
        view7f09040a = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;
        view7f09040f.setOnClickListener(null);
        view7f09040f = null;
        view7f090416.setOnClickListener(null);
        view7f090416 = null;
        view7f090410.setOnClickListener(null);
        view7f090410 = null;
        view7f090412.setOnClickListener(null);
        view7f090412 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
        view7f090411.setOnClickListener(null);
        view7f090411 = null;
        view7f0904ef.setOnClickListener(null);
        view7f0904ef = null;
        view7f09040e.setOnClickListener(null);
        view7f09040e = null;
        view7f090418.setOnClickListener(null);
        view7f090418 = null;
        view7f0903f5.setOnClickListener(null);
        view7f0903f5 = null;
    }
}
