/*
 * Binds OutDoorRecordFragment's fields to views in its layout and sends clicks on four views to
 * onViewClicked. The fields cover start and end location and coordinate labels, kilometre inputs
 * and labels, a missed-kilometre checkbox with its input, content and remark inputs, two
 * RecyclerViews and the end-location container. The constructor looks everything up in one pass
 * and throws on a missing id or a view of the wrong type. unbind nulls the fields and removes the
 * listeners, and it may run once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class OutDoorRecordFragment_ViewBinding implements Unbinder {
  private OutDoorRecordFragment target;

  /**
   * Each clickable view has its own field so unbind can clear exactly the listeners set here.
   */
  private View view7f0904ef;

  private View view7f0907b2;

  private View view7f0907bc;

  private View view7f0907bf;

  public OutDoorRecordFragment_ViewBinding(final OutDoorRecordFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once as a plain View, then cast into the
    // typed field, so one lookup serves both the field and the listener.
    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mOutdoorRecordTvStartLocation = Utils.findRequiredViewAsType(source, R.id.outdoor_record_tv_start_location, "field 'mOutdoorRecordTvStartLocation'", TextView.class);
    target.mOutdoorRecordTvStartCoordinate = Utils.findRequiredViewAsType(source, R.id.outdoor_record_tv_start_coordinate, "field 'mOutdoorRecordTvStartCoordinate'", TextView.class);
    target.mOutdoorRecordTvEndLocation = Utils.findRequiredViewAsType(source, R.id.outdoor_record_tv_end_location, "field 'mOutdoorRecordTvEndLocation'", TextView.class);
    target.mOutdoorRecordTvEndCoordinate = Utils.findRequiredViewAsType(source, R.id.outdoor_record_tv_end_coordinate, "field 'mOutdoorRecordTvEndCoordinate'", TextView.class);
    // The description names both the field and the method, so a missing id gives an error message
    // naming both.
    view = Utils.findRequiredView(source, R.id.outdoor_record_tv_start, "field 'mOutdoorRecordTvStart' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, so a changed view type in the layout fails at
    // bind time.
    target.mOutdoorRecordTvStart = Utils.castView(view, R.id.outdoor_record_tv_start, "field 'mOutdoorRecordTvStart'", TextView.class);
    view7f0907bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles its checked state before calling its click listener, so onViewClicked
    // sees the new state of this box.
    view = Utils.findRequiredView(source, R.id.outdoor_record_cb_end, "field 'mOutdoorRecordCbEnd' and method 'onViewClicked'");
    target.mOutdoorRecordCbEnd = Utils.castView(view, R.id.outdoor_record_cb_end, "field 'mOutdoorRecordCbEnd'", CheckBox.class);
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outdoor_record_tv_commit, "field 'mOutdoorRecordTvCommit' and method 'onViewClicked'");
    target.mOutdoorRecordTvCommit = Utils.castView(view, R.id.outdoor_record_tv_commit, "field 'mOutdoorRecordTvCommit'", TextView.class);
    view7f0907bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are fields only, with no click handler, are looked up and typed in one call.
    target.mOutdoorRecordEdContent = Utils.findRequiredViewAsType(source, R.id.outdoor_record_ed_content, "field 'mOutdoorRecordEdContent'", EditText.class);
    target.mOutdoorRecordLLEnd = Utils.findRequiredViewAsType(source, R.id.outdoor_record_ll_end_location, "field 'mOutdoorRecordLLEnd'", LinearLayout.class);
    target.mOutdoorRecordEdStartKilometers = Utils.findRequiredViewAsType(source, R.id.outdoor_record_ed_start_kilometers, "field 'mOutdoorRecordEdStartKilometers'", EditText.class);
    target.mOutdoorRecordTvStartKilometers = Utils.findRequiredViewAsType(source, R.id.outdoor_record_tv_start_kilometers, "field 'mOutdoorRecordTvStartKilometers'", TextView.class);
    target.mOutdoorRecordEdEndKilometers = Utils.findRequiredViewAsType(source, R.id.outdoor_record_ed_end_kilometers, "field 'mOutdoorRecordEdEndKilometers'", EditText.class);
    target.mOutdoorRecordEdMissKilometers = Utils.findRequiredViewAsType(source, R.id.outdoor_record_ed_miss_kilometers, "field 'mOutdoorRecordEdMissKilometers'", EditText.class);
    // The missed-kilometre checkbox is bound only as a field; no click listener is set on it here.
    target.mOutdoorRecordCbMissKilometers = Utils.findRequiredViewAsType(source, R.id.outdoor_record_cb_miss_kilometers, "field 'mOutdoorRecordCbMissKilometers'", CheckBox.class);
    target.mOutdoorRecordRvStart = Utils.findRequiredViewAsType(source, R.id.outdoor_record_rv_start, "field 'mOutdoorRecordRvStart'", RecyclerView.class);
    target.mOutdoorRecordRvEnd = Utils.findRequiredViewAsType(source, R.id.outdoor_record_rv_end, "field 'mOutdoorRecordRvEnd'", RecyclerView.class);
    target.mOutdoorRecordEdRemark = Utils.findRequiredViewAsType(source, R.id.outdoor_record_ed_miss_remark, "field 'mOutdoorRecordEdRemark'", EditText.class);
    // The back view is a click target only and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutDoorRecordFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the fragment keeps no references to views of
    // the old layout.
    target.mHeaderTvTitle = null;
    target.mOutdoorRecordTvStartLocation = null;
    target.mOutdoorRecordTvStartCoordinate = null;
    target.mOutdoorRecordTvEndLocation = null;
    target.mOutdoorRecordTvEndCoordinate = null;
    target.mOutdoorRecordTvStart = null;
    target.mOutdoorRecordCbEnd = null;
    target.mOutdoorRecordTvCommit = null;
    target.mOutdoorRecordEdContent = null;
    target.mOutdoorRecordLLEnd = null;
    target.mOutdoorRecordEdStartKilometers = null;
    target.mOutdoorRecordTvStartKilometers = null;
    target.mOutdoorRecordEdEndKilometers = null;
    target.mOutdoorRecordEdMissKilometers = null;
    target.mOutdoorRecordCbMissKilometers = null;
    target.mOutdoorRecordRvStart = null;
    target.mOutdoorRecordRvEnd = null;
    target.mOutdoorRecordEdRemark = null;

    // Clearing the four listeners also drops their captured references to the fragment.
    view7f0907bf.setOnClickListener(null);
    view7f0907bf = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f0907bc.setOnClickListener(null);
    view7f0907bc = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
