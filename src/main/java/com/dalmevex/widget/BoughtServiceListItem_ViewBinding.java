/*
 * Connects BoughtServiceListItem's annotated fields to its inflated child views. The constructor
 * finds each view by id in the source view, checks its type and assigns it to the target's field,
 * and unbind sets those fields back to null. unbind works once per binding; a second call throws
 * because the target reference has already been cleared.
 */
package com.dalmevex.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class BoughtServiceListItem_ViewBinding implements Unbinder {
  private BoughtServiceListItem target;

  @UiThread
  public BoughtServiceListItem_ViewBinding(BoughtServiceListItem target) {
    // With one argument, the target view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public BoughtServiceListItem_ViewBinding(BoughtServiceListItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has another type, and the description
    // string names the affected field in that error.
    target._serviceContentV = Utils.findRequiredViewAsType(source, R.id.service_content, "field '_serviceContentV'", TextView.class);
    target._timeLenV = Utils.findRequiredViewAsType(source, R.id.work_time_len, "field '_timeLenV'", TextView.class);
    target._workTimeV = Utils.findRequiredViewAsType(source, R.id.work_time, "field '_workTimeV'", LinearLayout.class);
    target._workStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field '_workStartTime'", TextView.class);
    target._workEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field '_workEndTime'", TextView.class);
    target._sheetNoV = Utils.findRequiredViewAsType(source, R.id.sheet_no, "field '_sheetNoV'", TextView.class);
    target._statusV = Utils.findRequiredViewAsType(source, R.id.service_status, "field '_statusV'", TextView.class);
    target._oprBut = Utils.findRequiredViewAsType(source, R.id.buyservice_opr_but, "field '_oprBut'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtServiceListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._serviceContentV = null;
    target._timeLenV = null;
    target._workTimeV = null;
    target._workStartTime = null;
    target._workEndTime = null;
    target._sheetNoV = null;
    target._statusV = null;
    target._oprBut = null;
  }
}
