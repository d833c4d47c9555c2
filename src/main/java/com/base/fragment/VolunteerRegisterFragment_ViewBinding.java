/*
 * Connects a VolunteerRegisterFragment to the views of its inflated layout. The constructor looks
 * up each required view in source by resource id and stores it in the matching fragment field. It
 * also attaches click listeners to six views, and all six forward to the fragment's single
 * onViewClicked(View) method. Those six clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners later. unbind must run once, after construction, and
 * clears both the fragment fields and the listeners; a second call throws.
 */
package com.base.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class VolunteerRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null at the start of unbind; a null value means the binding
   * is already cleared, and unbind will throw.
   */
  private VolunteerRegisterFragment target;

  /**
   * Each view that carries a click listener is kept in a field of its own because unbind needs it
   * to call setOnClickListener(null). The fragment fields alone would not be enough, since the
   * register button has no fragment field.
   */
  private View view7f090428;

  private View view7f09091f;

  private View view7f090920;

  private View view7f090921;

  private View view7f09091d;

  private View view7f09090a;

  /**
   * Must run on the UI thread. Any id missing from source makes the Utils lookup throw, and the
   * quoted field/method text is used in the error message. So the layout must contain every id
   * listed here, with a type the given class accepts.
   */
  @UiThread
  public VolunteerRegisterFragment_ViewBinding(final VolunteerRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mInfoTvPortrait = Utils.findRequiredViewAsType(source, R.id.info_tv_portrait, "field 'mInfoTvPortrait'", TextView.class);
    // findRequiredView followed by castView is used here, instead of findRequiredViewAsType,
    // because this view also needs a listener. The untyped view is kept in the listener field, and
    // the cast one goes to the fragment.
    view = Utils.findRequiredView(source, R.id.info_iv_portrait, "field 'mInfoIvPortrait' and method 'onViewClicked'");
    target.mInfoIvPortrait = Utils.castView(view, R.id.info_iv_portrait, "field 'mInfoIvPortrait'", ImageView.class);
    view7f090428 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once. The anonymous class captures target, which
    // is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mInfoBtScanIDCard = Utils.findRequiredViewAsType(source, R.id.info_bt_scanIDCard, "field 'mInfoBtScanIDCard'", Button.class);
    target.mInfoIvRightSide = Utils.findRequiredViewAsType(source, R.id.info_iv_rightSide, "field 'mInfoIvRightSide'", ImageView.class);
    target.mInfoIvLeftSide = Utils.findRequiredViewAsType(source, R.id.info_iv_leftSide, "field 'mInfoIvLeftSide'", ImageView.class);
    target.mInfoTvIdCardRight = Utils.findRequiredViewAsType(source, R.id.info_tv_idCard_right, "field 'mInfoTvIdCardRight'", TextView.class);
    target.mInfoTvIdCardLeft = Utils.findRequiredViewAsType(source, R.id.info_tv_idCard_left, "field 'mInfoTvIdCardLeft'", TextView.class);
    // Same pattern as the portrait image: one view is bound to a field and routed to
    // onViewClicked, which has to tell the click sources apart by view id.
    view = Utils.findRequiredView(source, R.id.volunteer_rg_tv_serviceSide, "field 'mVolunteerRgTvServiceSide' and method 'onViewClicked'");
    target.mVolunteerRgTvServiceSide = Utils.castView(view, R.id.volunteer_rg_tv_serviceSide, "field 'mVolunteerRgTvServiceSide'", TextView.class);
    view7f09091f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.volunteer_rg_tv_serviceTime, "field 'mVolunteerRgTvServiceTime' and method 'onViewClicked'");
    target.mVolunteerRgTvServiceTime = Utils.castView(view, R.id.volunteer_rg_tv_serviceTime, "field 'mVolunteerRgTvServiceTime'", TextView.class);
    view7f090920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.volunteer_rg_tv_service_center, "field 'mVolunteerRgTvServiceCenter' and method 'onViewClicked'");
    target.mVolunteerRgTvServiceCenter = Utils.castView(view, R.id.volunteer_rg_tv_service_center, "field 'mVolunteerRgTvServiceCenter'", TextView.class);
    view7f090921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Input fields get no listener, so each is located and cast in one step; the class argument
    // decides the cast, and the field's declared type must accept it.
    target.mVolunteerRgTvName = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_tv_name, "field 'mVolunteerRgTvName'", EditText.class);
    target.mVolunteerRgEdAge = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_age, "field 'mVolunteerRgEdAge'", EditText.class);
    target.mVolunteerRgEdSex = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_sex, "field 'mVolunteerRgEdSex'", EditText.class);
    target.mVolunteerRgTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_idCardNumber, "field 'mVolunteerRgTvIdCardNumber'", EditText.class);
    target.mVolunteerRgEdIdCardAddress = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_idCardAddress, "field 'mVolunteerRgEdIdCardAddress'", EditText.class);
    target.mVolunteerRgEdEmail = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_email, "field 'mVolunteerRgEdEmail'", EditText.class);
    target.mVolunteerRgEdOccupation = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_occupation, "field 'mVolunteerRgEdOccupation'", EditText.class);
    target.mVolunteerRgEdPwd = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_pwd, "field 'mVolunteerRgEdPwd'", EditText.class);
    target.mVolunteerRgEdConfirmPwd = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_confirm_pwd, "field 'mVolunteerRgEdConfirmPwd'", EditText.class);
    target.mVolunteerRgEdUnit = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_unit, "field 'mVolunteerRgEdUnit'", EditText.class);
    target.mVolunteerRgEdUnitAddress = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_unitAddress, "field 'mVolunteerRgEdUnitAddress'", EditText.class);
    target.mVolunteerRgEdHasVolunteered = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_hasVolunteered, "field 'mVolunteerRgEdHasVolunteered'", EditText.class);
    target.mVolunteerRgEdEducation = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_education, "field 'mVolunteerRgEdEducation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.volunteer_rg_tv_address, "field 'mVolunteerRgTvAddress' and method 'onViewClicked'");
    target.mVolunteerRgTvAddress = Utils.castView(view, R.id.volunteer_rg_tv_address, "field 'mVolunteerRgTvAddress'", TextView.class);
    view7f09091d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVolunteerRgEdAddress = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_address, "field 'mVolunteerRgEdAddress'", EditText.class);
    target.mVolunteerRgEdTel = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_tel, "field 'mVolunteerRgEdTel'", EditText.class);
    target.mVolunteerRgEdLandLine = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_landLine, "field 'mVolunteerRgEdLandLine'", EditText.class);
    target.mVolunteerRgEdWeChat = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_weChat, "field 'mVolunteerRgEdWeChat'", EditText.class);
    target.mVolunteerRgEdSkill = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_skill, "field 'mVolunteerRgEdSkill'", EditText.class);
    target.mVolunteerRgEdVolunteerHistory = Utils.findRequiredViewAsType(source, R.id.volunteer_rg_ed_volunteerHistory, "field 'mVolunteerRgEdVolunteerHistory'", EditText.class);
    // The register button is wired only for clicks and is never stored in the fragment, so
    // view7f09090a is the only reference this binding has to it.
    view = Utils.findRequiredView(source, R.id.volunteer_rg_bt_register, "method 'onViewClicked'");
    view7f09090a = view;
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
    VolunteerRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that reads these fields sees null rather than views of a
    // destroyed layout.
    target.mInfoTvPortrait = null;
    target.mInfoIvPortrait = null;
    target.mInfoBtScanIDCard = null;
    target.mInfoIvRightSide = null;
    target.mInfoIvLeftSide = null;
    target.mInfoTvIdCardRight = null;
    target.mInfoTvIdCardLeft = null;
    target.mVolunteerRgTvServiceSide = null;
    target.mVolunteerRgTvServiceTime = null;
    target.mVolunteerRgTvServiceCenter = null;
    target.mVolunteerRgTvName = null;
    target.mVolunteerRgEdAge = null;
    target.mVolunteerRgEdSex = null;
    target.mVolunteerRgTvIdCardNumber = null;
    target.mVolunteerRgEdIdCardAddress = null;
    target.mVolunteerRgEdEmail = null;
    target.mVolunteerRgEdOccupation = null;
    target.mVolunteerRgEdPwd = null;
    target.mVolunteerRgEdConfirmPwd = null;
    target.mVolunteerRgEdUnit = null;
    target.mVolunteerRgEdUnitAddress = null;
    target.mVolunteerRgEdHasVolunteered = null;
    target.mVolunteerRgEdEducation = null;
    target.mVolunteerRgTvAddress = null;
    target.mVolunteerRgEdAddress = null;
    target.mVolunteerRgEdTel = null;
    target.mVolunteerRgEdLandLine = null;
    target.mVolunteerRgEdWeChat = null;
    target.mVolunteerRgEdSkill = null;
    target.mVolunteerRgEdVolunteerHistory = null;

    // Clearing each listener breaks the path from the view back to the fragment through the
    // captured target; the stored view is then dropped as well.
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f09091f.setOnClickListener(null);
    view7f09091f = null;
    view7f090920.setOnClickListener(null);
    view7f090920 = null;
    view7f090921.setOnClickListener(null);
    view7f090921 = null;
    view7f09091d.setOnClickListener(null);
    view7f09091d = null;
    view7f09090a.setOnClickListener(null);
    view7f09090a = null;
  }
}
