/*
 * Connects AddRecordDialog's text field and two header buttons to the view inflated in
 * onCreateView, and unbind undoes all of it. Both buttons forward to the same onViewClicked, which
 * tells them apart by view id.
 */
package com.bralabex;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class AddRecordDialog_ViewBinding implements Unbinder {
  private AddRecordDialog target;

  private View view2131297161;

  private View view2131297165;

  @UiThread
  public AddRecordDialog_ViewBinding(AddRecordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or holds it under another view
    // type.
    target.mVisitorEdRecord = Utils.findRequiredViewAsType(source, R.id.visitor_ed_record, "field 'mVisitorEdRecord'", EditTextWithDelAndClear.class);
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view2131297161 = view;
    // Debouncing drops a click that arrives right after another, so one quick double tap cannot
    // save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_save, "method 'onViewClicked'");
    view2131297165 = view;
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
    AddRecordDialog target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVisitorEdRecord = null;

    // Removing the listeners matters because each closure holds the dialog through the captured
    // target.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
  }
}
