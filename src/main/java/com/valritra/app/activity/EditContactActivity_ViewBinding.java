/*
 * Connects EditContactActivity's bound fields and click handler to the views in its layout. The
 * constructor looks up each id in the source view (the window's decor view by default), assigns
 * the typed fields, and gives the title, back and commit views debouncing listeners that all call
 * onViewClicked. unbind undoes this: it nulls the target's fields, removes the listeners and drops
 * its own references. A second call to unbind throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.MyListView;

public class EditContactActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private EditContactActivity target;

  /**
   * These three click views are kept only so unbind can remove their listeners.
   */
  private View headerTvTitleView;

  private View headerLlBackView;

  private View commitView;

  public EditContactActivity_ViewBinding(EditContactActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    headerTvTitleView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap on commit does not send
    // two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and fails if the view is
    // missing or of another type.
    target.mEditContactTvContactName = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_name, "field 'mEditContactTvContactName'", EditTextWithDelAndClear.class);
    target.mEditContactTvContactRelation = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_relation, "field 'mEditContactTvContactRelation'", EditTextWithDelAndClear.class);
    target.mEditContactTvContactTel = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_tel, "field 'mEditContactTvContactTel'", EditTextWithDelAndClear.class);
    target.mEditContactTvContactAddress = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_address, "field 'mEditContactTvContactAddress'", EditTextWithDelAndClear.class);
    target.mEditContactTvContactJob = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_job, "field 'mEditContactTvContactJob'", EditTextWithDelAndClear.class);
    target.mEditContactTvContactUnit = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_unit, "field 'mEditContactTvContactUnit'", EditTextWithDelAndClear.class);
    target.mEditContactTvContactUnitAddress = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_contact_unit_address, "field 'mEditContactTvContactUnitAddress'", EditTextWithDelAndClear.class);
    target.mEditContactLv = Utils.findRequiredViewAsType(source, R.id.edit_contact_rv, "field 'mEditContactLv'", MyListView.class);
    target.mEditContactTvCount = Utils.findRequiredViewAsType(source, R.id.edit_contact_tv_count, "field 'mEditContactTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_contact_bt_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditContactActivity target = this.target;
    // target is cleared before the fields, so a second call fails here instead of running on
    // released references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mEditContactTvContactName = null;
    target.mEditContactTvContactRelation = null;
    target.mEditContactTvContactTel = null;
    target.mEditContactTvContactAddress = null;
    target.mEditContactTvContactJob = null;
    target.mEditContactTvContactUnit = null;
    target.mEditContactTvContactUnitAddress = null;
    target.mEditContactLv = null;
    target.mEditContactTvCount = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer refer to it.
    headerTvTitleView.setOnClickListener(null);
    headerTvTitleView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
