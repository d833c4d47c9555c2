/*
 * Connects AddWorkRecordActivity to its layout. The constructor finds fourteen views by id and
 * stores them in the activity's fields. Four clickable ids (save, kitchen type, back and commit)
 * get a debouncing listener that forwards to onViewClicked. The clickable views are kept so unbind
 * can remove their listeners and null the fields; a second unbind throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class AddWorkRecordActivity_ViewBinding implements Unbinder {
  private AddWorkRecordActivity target;

  /**
   * Kept only for unbind; back and commit have no activity field, so these references are the only
   * ones held for them.
   */
  private View headerTvSaveView;

  private View addRecordTvKitchenTypeView;

  private View headerLlBackView;

  private View addRecordBtCommitView;

  /**
   * Looks up views from the decor view, so setContentView must already have run.
   */
  public AddWorkRecordActivity_ViewBinding(AddWorkRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkRecordActivity_ViewBinding(final AddWorkRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the error raised if the id is missing or the view
    // has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddRecordEdName = Utils.findRequiredViewAsType(source, R.id.add_record_ed_name, "field 'mAddRecordEdName'", EditText.class);
    target.mAddRecordCbMan = Utils.findRequiredViewAsType(source, R.id.add_record_cb_man, "field 'mAddRecordCbMan'", CheckBox.class);
    target.mAddRecordCbWoman = Utils.findRequiredViewAsType(source, R.id.add_record_cb_woman, "field 'mAddRecordCbWoman'", CheckBox.class);
    target.mAddRecordRvElder = Utils.findRequiredViewAsType(source, R.id.add_record_rv_elder, "field 'mAddRecordRvElder'", RecyclerView.class);
    target.mAddRecordEdTargetName = Utils.findRequiredViewAsType(source, R.id.add_record_ed_target_name, "field 'mAddRecordEdTargetName'", EditText.class);
    target.mAddRecordEdContent = Utils.findRequiredViewAsType(source, R.id.add_record_ed_content, "field 'mAddRecordEdContent'", EditText.class);
    // mRecyclerView is filled from the add_record_rv_img id, not from an id matching its name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_record_rv_img, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddRecordTvTips = Utils.findRequiredViewAsType(source, R.id.add_record_tv_tips, "field 'mAddRecordTvTips'", TextView.class);
    target.mAddRecordRbOutdoorRecord = Utils.findRequiredViewAsType(source, R.id.add_record_rb_outdoor_record, "field 'mAddRecordRbOutdoorRecord'", RadioButton.class);
    target.mAddRecordRbKitchenRecord = Utils.findRequiredViewAsType(source, R.id.add_record_rb_kitchen_record, "field 'mAddRecordRbKitchenRecord'", RadioButton.class);
    target.mAddRecordRgRecordType = Utils.findRequiredViewAsType(source, R.id.add_record_rg_record_type, "field 'mAddRecordRgRecordType'", RadioGroup.class);
    // The kitchen-type text is both a field and a click target, so it is found once, cast to
    // TextView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_record_tv_kitchen_type, "field 'mAddRecordTvKitchenType' and method 'onViewClicked'");
    target.mAddRecordTvKitchenType = Utils.castView(view, R.id.add_record_tv_kitchen_type, "field 'mAddRecordTvKitchenType'", TextView.class);
    addRecordTvKitchenTypeView = view;
    // A rapid double tap is forwarded to onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is a click target only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.add_record_bt_commit, "method 'onViewClicked'");
    addRecordBtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkRecordActivity target = this.target;
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fourteen fields leaves the activity holding no layout views.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mAddRecordEdName = null;
    target.mAddRecordCbMan = null;
    target.mAddRecordCbWoman = null;
    target.mAddRecordRvElder = null;
    target.mAddRecordEdTargetName = null;
    target.mAddRecordEdContent = null;
    target.mRecyclerView = null;
    target.mAddRecordTvTips = null;
    target.mAddRecordRbOutdoorRecord = null;
    target.mAddRecordRbKitchenRecord = null;
    target.mAddRecordRgRecordType = null;
    target.mAddRecordTvKitchenType = null;

    // Listeners are removed before the references are dropped, so these views stop forwarding
    // clicks to the activity.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    addRecordTvKitchenTypeView.setOnClickListener(null);
    addRecordTvKitchenTypeView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    addRecordBtCommitView.setOnClickListener(null);
    addRecordBtCommitView = null;
  }
}
