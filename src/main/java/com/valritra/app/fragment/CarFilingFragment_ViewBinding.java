/*
 * Connects a car filing screen's layout to the fields and click handler of CarFilingFragment. The
 * constructor looks up each view in the source view by id and stores it on the target, cast to the
 * field's declared type. Clickable views also get a DebouncingOnClickListener that passes the
 * clicked View to target.onViewClicked, and the binding keeps its own reference to each of these
 * views. unbind undoes all of this: it clears the target's view fields, removes each listener, and
 * drops the stored references. unbind may run only once per instance; a second call throws
 * IllegalStateException.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind when its
 * view hierarchy is torn down.
 */
public class CarFilingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that the
   * bindings are already cleared.
   */
  private CarFilingFragment target;

  /**
   * Each of these private View fields pairs with exactly one setOnClickListener call in the
   * constructor. They are kept so unbind can detach listeners from views that may have no field on
   * the target.
   */
  private View view7f0904f7;

  private View view7f090295;

  private View view7f090294;

  private View view7f090297;

  private View view7f090296;

  private View view7f090286;

  private View view7f090285;

  private View view7f090288;

  private View view7f090287;

  private View view7f0904ef;

  private View view7f0902a2;

  private View view7f0902a6;

  private View view7f0902a7;

  private View view7f0902a4;

  private View view7f0902a5;

  private View view7f0902aa;

  private View view7f0902ab;

  private View view7f0902a8;

  private View view7f0902a9;

  /**
   * Precondition: source must contain every id used below. findRequiredView throws if an id is
   * absent, and castView throws if the found view is not of the requested class. In either case
   * construction fails partway and no Unbinder is returned.
   */
  public CarFilingFragment_ViewBinding(final CarFilingFragment target, View source) {
    this.target = target;

    // A single local is reused for each clickable view. The view is copied into its own field
    // before the next lookup overwrites the local.
    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // The description names both the field and the method because this one view feeds both; the
    // string only appears in the exception message.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the clicked View. The
        // fragment must therefore tell the sources apart from the View it receives, for example by
        // its id.
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no listener. They are six text views under car_filing ids.
    target.mCarFilingTvName = Utils.findRequiredViewAsType(source, R.id.car_filing_tv_name, "field 'mCarFilingTvName'", TextView.class);
    target.mCarFilingTvLevel = Utils.findRequiredViewAsType(source, R.id.car_filing_tv_level, "field 'mCarFilingTvLevel'", TextView.class);
    target.mCarFilingTvBrand = Utils.findRequiredViewAsType(source, R.id.car_filing_tv_brand, "field 'mCarFilingTvBrand'", TextView.class);
    target.mCarFilingTvNumber = Utils.findRequiredViewAsType(source, R.id.car_filing_tv_number, "field 'mCarFilingTvNumber'", TextView.class);
    target.mCarFilingTvColor = Utils.findRequiredViewAsType(source, R.id.car_filing_tv_color, "field 'mCarFilingTvColor'", TextView.class);
    target.mCarFilingTvDisplacement = Utils.findRequiredViewAsType(source, R.id.car_filing_tv_displacement, "field 'mCarFilingTvDisplacement'", TextView.class);
    // These four RelativeLayouts are bound as fields only, so unbind nulls them but has no
    // listener to remove. The mHeader prefix on three of them is kept as the target declares it.
    target.mHeaderRvDriverLicenseFront = Utils.findRequiredViewAsType(source, R.id.car_filing_rv_driver_license_front, "field 'mHeaderRvDriverLicenseFront'", RelativeLayout.class);
    target.mHeaderRvDriverLicenseBack = Utils.findRequiredViewAsType(source, R.id.car_filing_rv_driver_license_back, "field 'mHeaderRvDriverLicenseBack'", RelativeLayout.class);
    target.mHeaderRvDrivingLicenseFront = Utils.findRequiredViewAsType(source, R.id.car_filing_rv_driving_license_front, "field 'mHeaderRvDrivingLicenseFront'", RelativeLayout.class);
    target.mCarFilingRvDrivingLicenseBack = Utils.findRequiredViewAsType(source, R.id.car_filing_rv_driving_license_back, "field 'mCarFilingRvDrivingLicenseBack'", RelativeLayout.class);
    // Four image views under car_filing ids are both stored on the target and made clickable, each
    // with its own view field for unbind.
    view = Utils.findRequiredView(source, R.id.car_filing_iv_driver_license_front, "field 'mCarFilingIvDriverFront' and method 'onViewClicked'");
    target.mCarFilingIvDriverFront = Utils.castView(view, R.id.car_filing_iv_driver_license_front, "field 'mCarFilingIvDriverFront'", ImageView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_iv_driver_license_back, "field 'mCarFilingIvDriverBack' and method 'onViewClicked'");
    target.mCarFilingIvDriverBack = Utils.castView(view, R.id.car_filing_iv_driver_license_back, "field 'mCarFilingIvDriverBack'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_iv_driving_license_front, "field 'mCarFilingIvDrivingFront' and method 'onViewClicked'");
    target.mCarFilingIvDrivingFront = Utils.castView(view, R.id.car_filing_iv_driving_license_front, "field 'mCarFilingIvDrivingFront'", ImageView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_iv_driving_license_back, "field 'mCarFilingIvDrivingBack' and method 'onViewClicked'");
    target.mCarFilingIvDrivingBack = Utils.castView(view, R.id.car_filing_iv_driving_license_back, "field 'mCarFilingIvDrivingBack'", ImageView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second set of six text views under car_filing_base ids, bound to separate target fields
    // from the set above.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.car_filing_base_tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.car_filing_base_tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.car_filing_base_tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.car_filing_base_tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.car_filing_base_tv_color, "field 'mTvColor'", TextView.class);
    target.mTvDisplacement = Utils.findRequiredViewAsType(source, R.id.car_filing_base_tv_displacement, "field 'mTvDisplacement'", TextView.class);
    // The car_filing_base image views repeat the four-image pattern above: each is a field plus a
    // click source sharing onViewClicked.
    view = Utils.findRequiredView(source, R.id.car_filing_base_iv_driver_license_front, "field 'mIvDriverFront' and method 'onViewClicked'");
    target.mIvDriverFront = Utils.castView(view, R.id.car_filing_base_iv_driver_license_front, "field 'mIvDriverFront'", ImageView.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_base_iv_driver_license_back, "field 'mIvDriverBack' and method 'onViewClicked'");
    target.mIvDriverBack = Utils.castView(view, R.id.car_filing_base_iv_driver_license_back, "field 'mIvDriverBack'", ImageView.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_base_iv_driving_license_front, "field 'mIvDrivingFront' and method 'onViewClicked'");
    target.mIvDrivingFront = Utils.castView(view, R.id.car_filing_base_iv_driving_license_front, "field 'mIvDrivingFront'", ImageView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_base_iv_driving_license_back, "field 'mIvDrivingBack' and method 'onViewClicked'");
    target.mIvDrivingBack = Utils.castView(view, R.id.car_filing_base_iv_driving_license_back, "field 'mIvDrivingBack'", ImageView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two NestedScrollViews, one under car_filing_nsv_edit and one under car_filing_base_nsv. They
    // are bound as fields only.
    target.mNsvEdit = Utils.findRequiredViewAsType(source, R.id.car_filing_nsv_edit, "field 'mNsvEdit'", NestedScrollView.class);
    target.mBaseNsv = Utils.findRequiredViewAsType(source, R.id.car_filing_base_nsv, "field 'mBaseNsv'", NestedScrollView.class);
    // Bound for its click alone: the description names only the method, and no target field is
    // set. The view field here is the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit view follows the same click-only pattern, with no target field.
    view = Utils.findRequiredView(source, R.id.car_filing_tv_commit, "method 'onViewClicked'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Eight delete and reselect views follow, one pair for each of the four license images. All of
    // them are click-only and report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driver_license_front_delete, "method 'onViewClicked'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driver_license_front_reselect, "method 'onViewClicked'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driver_license_back_delete, "method 'onViewClicked'");
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driver_license_back_reselect, "method 'onViewClicked'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driving_license_front_delete, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driving_license_front_reselect, "method 'onViewClicked'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driving_license_back_delete, "method 'onViewClicked'");
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_filing_tv_driving_license_back_reselect, "method 'onViewClicked'");
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor completed; a binding whose constructor
   * threw was never returned, so it cannot be unbound.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below can still
    // reach the fragment.
    CarFilingFragment target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as spent, so later unbind calls take the throw
    // path above.
    this.target = null;

    // Nulls every field the constructor assigned on the target, 28 in all, so the fragment keeps
    // no references to the views once its layout is discarded. Any code that reads these fields
    // after unbind sees null.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mCarFilingTvName = null;
    target.mCarFilingTvLevel = null;
    target.mCarFilingTvBrand = null;
    target.mCarFilingTvNumber = null;
    target.mCarFilingTvColor = null;
    target.mCarFilingTvDisplacement = null;
    target.mHeaderRvDriverLicenseFront = null;
    target.mHeaderRvDriverLicenseBack = null;
    target.mHeaderRvDrivingLicenseFront = null;
    target.mCarFilingRvDrivingLicenseBack = null;
    target.mCarFilingIvDriverFront = null;
    target.mCarFilingIvDriverBack = null;
    target.mCarFilingIvDrivingFront = null;
    target.mCarFilingIvDrivingBack = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvBrand = null;
    target.mTvNumber = null;
    target.mTvColor = null;
    target.mTvDisplacement = null;
    target.mIvDriverFront = null;
    target.mIvDriverBack = null;
    target.mIvDrivingFront = null;
    target.mIvDrivingBack = null;
    target.mNsvEdit = null;
    target.mBaseNsv = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment. The view field is then nulled so this binding no longer holds the view. All
    // 19 listener-bearing views are handled this way, matching the 19 setOnClickListener calls in
    // the constructor.
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    // The click-only views with no target field are detached here in the same way. These fields
    // are the only place the binding could find them.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
