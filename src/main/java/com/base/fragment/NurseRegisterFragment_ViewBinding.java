/*
 * Connects a NurseRegisterFragment to the views of its inflated layout and later releases them.
 * The constructor looks up each required view by id in source, casts it to the declared widget
 * type and stores it in a field of the target. Seven of these views also get a debouncing click
 * listener that forwards to target.onViewClicked, and those seven are kept in private View fields.
 * unbind must come after the constructor and may run once: it clears the target's view fields,
 * removes the listeners and drops the kept views.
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

public class NurseRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NurseRegisterFragment target;

  /**
   * Kept only so unbind can remove the listener set on the service-center text view; the other
   * private View fields below do the same for the type text, the commit button, the scan button
   * and the three image views.
   */
  private View view7f0905c3;

  private View view7f0905c5;

  private View view7f0905b7;

  private View view7f090426;

  private View view7f090429;

  private View view7f090427;

  private View view7f090428;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. findRequiredView throws
   * when an id is absent, and castView throws when the found view is not of the named class, so
   * every id listed here must exist in the layout with a matching widget type.
   */
  @UiThread
  public NurseRegisterFragment_ViewBinding(final NurseRegisterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds one lookup result long enough to cast it into the
    // target field, keep it for unbind and attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.nurse_rg_tv_service_center, "field 'mNurseRgTvServiceCenter' and method 'onViewClicked'");
    target.mNurseRgTvServiceCenter = Utils.castView(view, R.id.nurse_rg_tv_service_center, "field 'mNurseRgTvServiceCenter'", TextView.class);
    view7f0905c3 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. All seven listeners call the same
    // method and pass the clicked view, so the fragment has to branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_rg_tv_type, "field 'mNurseRgTvType' and method 'onViewClicked'");
    target.mNurseRgTvType = Utils.castView(view, R.id.nurse_rg_tv_type, "field 'mNurseRgTvType'", TextView.class);
    view7f0905c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no kept reference, so findRequiredViewAsType does the
    // lookup and cast in one step.
    target.mNurseRgTvSex = Utils.findRequiredViewAsType(source, R.id.nurse_rg_tv_sex, "field 'mNurseRgTvSex'", TextView.class);
    target.mNurseRgEdPwd = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_pwd, "field 'mNurseRgEdPwd'", EditText.class);
    target.mNurseRgEdPwdConfirm = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_pwd_confirm, "field 'mNurseRgEdPwdConfirm'", EditText.class);
    target.mNurseRgEdName = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_name, "field 'mNurseRgEdName'", EditText.class);
    target.mNurseRgEdTel = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_tel, "field 'mNurseRgEdTel'", EditText.class);
    target.mNurseRgEdIdCardNumber = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_idCard_number, "field 'mNurseRgEdIdCardNumber'", EditText.class);
    target.mNurseRgEdAddress = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_address, "field 'mNurseRgEdAddress'", EditText.class);
    target.mNurseRgEdEmail = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_email, "field 'mNurseRgEdEmail'", EditText.class);
    target.mNurseRgEdRemark = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_remark, "field 'mNurseRgEdRemark'", EditText.class);
    // The commit button gets the same listener as the text views, so it also lands in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.nurse_rg_bt_commit, "field 'mNurseRgBtCommit' and method 'onViewClicked'");
    target.mNurseRgBtCommit = Utils.castView(view, R.id.nurse_rg_bt_commit, "field 'mNurseRgBtCommit'", Button.class);
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan button and the three image views below are bound the same way: cast, kept for
    // unbind, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.info_bt_scanIDCard, "field 'mInfoBtScanIDCard' and method 'onViewClicked'");
    target.mInfoBtScanIDCard = Utils.castView(view, R.id.info_bt_scanIDCard, "field 'mInfoBtScanIDCard'", Button.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_rightSide, "field 'mInfoIvRightSide' and method 'onViewClicked'");
    target.mInfoIvRightSide = Utils.castView(view, R.id.info_iv_rightSide, "field 'mInfoIvRightSide'", ImageView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_leftSide, "field 'mInfoIvLeftSide' and method 'onViewClicked'");
    target.mInfoIvLeftSide = Utils.castView(view, R.id.info_iv_leftSide, "field 'mInfoIvLeftSide'", ImageView.class);
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv_portrait, "field 'mInfoIvPortrait' and method 'onViewClicked'");
    target.mInfoIvPortrait = Utils.castView(view, R.id.info_iv_portrait, "field 'mInfoIvPortrait'", ImageView.class);
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields come after the clickable views; the order only decides which missing id
    // is reported first.
    target.mNurseRgEdAccount = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_account, "field 'mNurseRgEdAccount'", EditText.class);
    target.mNurseRgEdAge = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_age, "field 'mNurseRgEdAge'", EditText.class);
    target.mNurseRgEdIdCardAddress = Utils.findRequiredViewAsType(source, R.id.nurse_rg_ed_idCard_address, "field 'mNurseRgEdIdCardAddress'", EditText.class);
  }

  /**
   * Copies the target and clears the field first, so a repeated call throws instead of touching
   * already-nulled views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NurseRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's hold on the old view hierarchy; after this,
    // fragment code that reads these fields sees null.
    target.mNurseRgTvServiceCenter = null;
    target.mNurseRgTvType = null;
    target.mNurseRgTvSex = null;
    target.mNurseRgEdPwd = null;
    target.mNurseRgEdPwdConfirm = null;
    target.mNurseRgEdName = null;
    target.mNurseRgEdTel = null;
    target.mNurseRgEdIdCardNumber = null;
    target.mNurseRgEdAddress = null;
    target.mNurseRgEdEmail = null;
    target.mNurseRgEdRemark = null;
    target.mNurseRgBtCommit = null;
    target.mInfoBtScanIDCard = null;
    target.mInfoIvRightSide = null;
    target.mInfoIvLeftSide = null;
    target.mInfoIvPortrait = null;
    target.mNurseRgEdAccount = null;
    target.mNurseRgEdAge = null;
    target.mNurseRgEdIdCardAddress = null;

    // Each anonymous listener holds the fragment, so removing the listeners stops a view that
    // outlives this call from keeping the fragment reachable or delivering clicks to it.
    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
    view7f0905c5.setOnClickListener(null);
    view7f0905c5 = null;
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
  }
}
