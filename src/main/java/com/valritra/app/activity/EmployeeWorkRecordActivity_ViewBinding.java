/*
 * Connects the activity's annotated fields and its click handler to views found in the layout, and
 * undoes this on unbind. Each required lookup fails with the quoted field or method name when the
 * id is missing from the layout. Three views route clicks into onViewClicked through debouncing
 * listeners, which drop a repeated tap that follows too closely. References to those three views
 * are kept only so unbind can remove their listeners.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;

public class EmployeeWorkRecordActivity_ViewBinding implements Unbinder {
  private EmployeeWorkRecordActivity target;

  private View headerTvSaveView;

  private View employeeDetailWorkRecordTvReviewView;

  private View headerLlBackView;

  public EmployeeWorkRecordActivity_ViewBinding(EmployeeWorkRecordActivity target) {
    // The window's decor view is the root that all the ids below are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeWorkRecordActivity_ViewBinding(final EmployeeWorkRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // One lookup serves both the field and the click listener, hence the combined name in the
    // error text.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmployeeDetailWorkRecordRv = Utils.findRequiredViewAsType(source, R.id.employee_detail_work_record_rv, "field 'mEmployeeDetailWorkRecordRv'", RecyclerView.class);
    target.mTvNothingTips = Utils.findRequiredViewAsType(source, R.id.tv_nothing_tips, "field 'mTvNothingTips'", TextView.class);
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    view = Utils.findRequiredView(source, R.id.employee_detail_work_record_tv_review, "field 'mEmployeeDetailWorkRecordTvReview' and method 'onViewClicked'");
    target.mEmployeeDetailWorkRecordTvReview = Utils.castView(view, R.id.employee_detail_work_record_tv_review, "field 'mEmployeeDetailWorkRecordTvReview'", TextView.class);
    employeeDetailWorkRecordTvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container is found only to hook its click; it has no field.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeWorkRecordActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mEmployeeDetailWorkRecordRv = null;
    target.mTvNothingTips = null;
    target.mMiui10Calendar = null;
    target.mEmployeeDetailWorkRecordTvReview = null;

    // Removing the listeners stops the views from calling into the cleared activity.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    employeeDetailWorkRecordTvReviewView.setOnClickListener(null);
    employeeDetailWorkRecordTvReviewView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
