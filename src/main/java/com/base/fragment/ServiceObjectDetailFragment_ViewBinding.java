/*
 * Connects ServiceObjectDetailFragment's annotated fields and its click method to the views of the
 * inflated layout. The constructor looks up each id in the source view, checks the view's type and
 * assigns it to the matching fragment field. For the two agreement images and the health-centre
 * label, it also sets a debouncing listener that forwards to onViewClicked. It keeps those three
 * clickable views so that unbind can detach their listeners. unbind clears every field and the
 * target, and a second call fails.
 */
package com.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServiceObjectDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private ServiceObjectDetailFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View agreementImgView;

  private View agreementImg2View;

  private View healthCenterView;

  @UiThread
  public ServiceObjectDetailFragment_ViewBinding(ServiceObjectDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the description string, if the id is absent from the
    // layout or the view has another type.
    target.mLl_text_info = Utils.findRequiredViewAsType(source, R.id.ll_text_info, "field 'mLl_text_info'", LinearLayout.class);
    target.mAged_info_tv_name = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_name, "field 'mAged_info_tv_name'", TextView.class);
    target.mAged_info_tv_account = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_account, "field 'mAged_info_tv_account'", TextView.class);
    target.mAged_info_tv_level = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_level, "field 'mAged_info_tv_level'", TextView.class);
    target.mAged_info_tv_sex = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_sex, "field 'mAged_info_tv_sex'", TextView.class);
    target.mAged_info_tv_nationality = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_nationality, "field 'mAged_info_tv_nationality'", TextView.class);
    // This view is fetched and cast in two steps because it is also needed untyped, to hold and
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.aged_info_iv_agreement_img, "field 'mAged_info_iv_agreement_img' and method 'onViewClicked'");
    target.mAged_info_iv_agreement_img = Utils.castView(view, R.id.aged_info_iv_agreement_img, "field 'mAged_info_iv_agreement_img'", ImageView.class);
    agreementImgView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_info_iv_agreement_img2, "field 'mAged_info_iv_agreement_img2' and method 'onViewClicked'");
    target.mAged_info_iv_agreement_img2 = Utils.castView(view, R.id.aged_info_iv_agreement_img2, "field 'mAged_info_iv_agreement_img2'", ImageView.class);
    agreementImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAged_info_tv_age = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_age, "field 'mAged_info_tv_age'", TextView.class);
    target.mAged_info_tv_address = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_address, "field 'mAged_info_tv_address'", TextView.class);
    target.mAged_info_tv_cert_type = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_cert_type, "field 'mAged_info_tv_cert_type'", TextView.class);
    target.mAged_info_tv_cert_number = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_cert_number, "field 'mAged_info_tv_cert_number'", TextView.class);
    target.mAgedInfoTvTelephone = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_telephone, "field 'mAgedInfoTvTelephone'", TextView.class);
    target.mAgedInfoIvCertFront = Utils.findRequiredViewAsType(source, R.id.aged_info_iv_cert_front, "field 'mAgedInfoIvCertFront'", ImageView.class);
    target.mAgedInfoIvBackSide = Utils.findRequiredViewAsType(source, R.id.aged_info_iv_backSide, "field 'mAgedInfoIvBackSide'", ImageView.class);
    target.mAgedInfoIvPortait = Utils.findRequiredViewAsType(source, R.id.aged_info_iv_portrait, "field 'mAgedInfoIvPortait'", ImageView.class);
    target.mAgedInfoTvCertFront = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_cert_front, "field 'mAgedInfoTvCertFront'", TextView.class);
    target.mAgedInfoTvBackSide = Utils.findRequiredViewAsType(source, R.id.aged_info_tv_backSide, "field 'mAgedInfoTvBackSide'", TextView.class);
    target.mLContactTel = Utils.findRequiredViewAsType(source, R.id.ll_contact_telephone, "field 'mLContactTel'", LinearLayout.class);
    // The health-centre label has no field, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_health_center, "method 'onViewClicked'");
    healthCenterView = view;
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
    ServiceObjectDetailFragment target = this.target;
    // A second call to unbind is rejected, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Each view field on the fragment is nulled, so the fragment no longer holds the views after
    // unbinding.
    target.mLl_text_info = null;
    target.mAged_info_tv_name = null;
    target.mAged_info_tv_account = null;
    target.mAged_info_tv_level = null;
    target.mAged_info_tv_sex = null;
    target.mAged_info_tv_nationality = null;
    target.mAged_info_iv_agreement_img = null;
    target.mAged_info_iv_agreement_img2 = null;
    target.mAged_info_tv_age = null;
    target.mAged_info_tv_address = null;
    target.mAged_info_tv_cert_type = null;
    target.mAged_info_tv_cert_number = null;
    target.mAgedInfoTvTelephone = null;
    target.mAgedInfoIvCertFront = null;
    target.mAgedInfoIvBackSide = null;
    target.mAgedInfoIvPortait = null;
    target.mAgedInfoTvCertFront = null;
    target.mAgedInfoTvBackSide = null;
    target.mLContactTel = null;

    // Removing the listeners stops these views from holding a reference back to the fragment.
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
    agreementImg2View.setOnClickListener(null);
    agreementImg2View = null;
    healthCenterView.setOnClickListener(null);
    healthCenterView = null;
  }
}
