/*
 * Wires the views of an AgedRegisterFragment layout into that fragment's fields and sends clicks
 * on five of them to one handler. The constructor looks up each view by resource id and stores it
 * in the fragment. For the scan button, the three image views and the commit button, it also
 * attaches a debouncing listener that forwards to target.onViewClicked, and keeps the view in a
 * private field. unbind must be called once after construction: it clears the fragment's fields
 * and detaches those listeners, and a second call throws IllegalStateException.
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

/**
 * Returned to the fragment as its Unbinder; it holds the target only until unbind so the bound
 * fields can be cleared.
 */
public class AgedRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AgedRegisterFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the commit button has
   * no field in the fragment, so viewCommit is the only reference this class keeps to it.
   */
  private View viewScanIdCard;
  private View viewRightSide;
  private View viewLeftSide;
  private View viewPortrait;
  private View viewCommit;

  /**
   * Utils.findRequiredView throws if an id is absent from source, and the description string names
   * the field or method in that error, so a layout missing any of these ids fails at bind time
   * rather than later with a null field.
   */
  @UiThread
  public AgedRegisterFragment_ViewBinding(final AgedRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: find it, cast it into the fragment
    // field, remember it for unbind, and attach the listener.
    view = Utils.findRequiredView(source, R.id.info_bt_scanIDCard, "field 'mInfoBtScanIDCard' and method 'onViewClicked'");
    target.mInfoBtScanIDCard = Utils.castView(view, R.id.info_bt_scanIDCard, "field 'mInfoBtScanIDCard'", Button.class);
    this.viewScanIdCard = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the main
    // thread has run its re-enable step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_rightSide, "field 'mInfoIvRightSide' and method 'onViewClicked'");
    target.mInfoIvRightSide = Utils.castView(view, R.id.info_iv_rightSide, "field 'mInfoIvRightSide'", ImageView.class);
    this.viewRightSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_leftSide, "field 'mInfoIvLeftSide' and method 'onViewClicked'");
    target.mInfoIvLeftSide = Utils.castView(view, R.id.info_iv_leftSide, "field 'mInfoIvLeftSide'", ImageView.class);
    this.viewLeftSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_portrait, "field 'mInfoIvPortrait' and method 'onViewClicked'");
    target.mInfoIvPortrait = Utils.castView(view, R.id.info_iv_portrait, "field 'mInfoIvPortrait'", ImageView.class);
    this.viewPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; with no listener there is nothing to detach, so no
    // view reference is kept for them.
    target.mAgedRgTvServiceCenter = Utils.findRequiredViewAsType(source, R.id.aged_rg_tv_serviceCenter, "field 'mAgedRgTvServiceCenter'", TextView.class);
    target.mAgedRgEdAccount = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_account, "field 'mAgedRgEdAccount'", EditText.class);
    target.mAgedRgEdName = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_name, "field 'mAgedRgEdName'", EditText.class);
    target.mAgedRgEdEthnic = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_ethnic, "field 'mAgedRgEdEthnic'", EditText.class);
    target.mAgedRgEdBirthday = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_birthday, "field 'mAgedRgEdBirthday'", EditText.class);
    target.mAgedRgEdIdCardNumber = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_idCardNumber, "field 'mAgedRgEdIdCardNumber'", EditText.class);
    target.mAgedRgEdIdCardAddress = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_idCardAddress, "field 'mAgedRgEdIdCardAddress'", EditText.class);
    target.mAgedRgTvLevel = Utils.findRequiredViewAsType(source, R.id.aged_rg_tv_level, "field 'mAgedRgTvLevel'", TextView.class);
    target.mAgedRgEdTel = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_tel, "field 'mAgedRgEdTel'", EditText.class);
    target.mAgedRgEdAddress = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_address, "field 'mAgedRgEdAddress'", EditText.class);
    target.mAgedRgEdLife = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_life, "field 'mAgedRgEdLife'", EditText.class);
    target.mAgedRgEdHobby = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_hobby, "field 'mAgedRgEdHobby'", EditText.class);
    target.mAgedRgEdRemark = Utils.findRequiredViewAsType(source, R.id.aged_rg_ed_remark, "field 'mAgedRgEdRemark'", EditText.class);
    // The commit button is bound for its click only and gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.aged_rg_bt_commit, "method 'onViewClicked'");
    this.viewCommit = view;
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
    AgedRegisterFragment target = this.target;
    // A second unbind, or one after the target was already cleared, fails here instead of touching
    // a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled.
    this.target = null;

    // Nulling every bound field stops the fragment from holding its old view hierarchy after the
    // view is destroyed.
    target.mInfoBtScanIDCard = null;
    target.mInfoIvRightSide = null;
    target.mInfoIvLeftSide = null;
    target.mInfoIvPortrait = null;
    target.mAgedRgTvServiceCenter = null;
    target.mAgedRgEdAccount = null;
    target.mAgedRgEdName = null;
    target.mAgedRgEdEthnic = null;
    target.mAgedRgEdBirthday = null;
    target.mAgedRgEdIdCardNumber = null;
    target.mAgedRgEdIdCardAddress = null;
    target.mAgedRgTvLevel = null;
    target.mAgedRgEdTel = null;
    target.mAgedRgEdAddress = null;
    target.mAgedRgEdLife = null;
    target.mAgedRgEdHobby = null;
    target.mAgedRgEdRemark = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // fragment.
    this.viewScanIdCard.setOnClickListener(null);
    this.viewScanIdCard = null;
    this.viewRightSide.setOnClickListener(null);
    this.viewRightSide = null;
    this.viewLeftSide.setOnClickListener(null);
    this.viewLeftSide = null;
    this.viewPortrait.setOnClickListener(null);
    this.viewPortrait = null;
    this.viewCommit.setOnClickListener(null);
    this.viewCommit = null;
  }
}
