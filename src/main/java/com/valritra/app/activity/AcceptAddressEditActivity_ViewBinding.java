/*
 * Binds AcceptAddressEditActivity's six form views by id and attaches debounced click listeners to
 * the back and save views, both forwarding to onViewClicked. The two listener views are kept in
 * fields so unbind can detach their listeners and drop every reference to the activity.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class AcceptAddressEditActivity_ViewBinding implements Unbinder {
  private AcceptAddressEditActivity target;

  /**
   * Held only so that unbind can remove the back view's listener.
   */
  private View view7f0904ef;

  /**
   * Held only so that unbind can remove the save view's listener.
   */
  private View view7f09006c;

  @UiThread
  public AcceptAddressEditActivity_ViewBinding(AcceptAddressEditActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptAddressEditActivity_ViewBinding(final AcceptAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAcceptAddressEdName = Utils.findRequiredViewAsType(source, R.id.accept_address_ed_name, "field 'mAcceptAddressEdName'", EditTextWithDelAndClear.class);
    target.mAcceptAddressCbDefaultAddress = Utils.findRequiredViewAsType(source, R.id.accept_address_cb_default_address, "field 'mAcceptAddressCbDefaultAddress'", CheckBox.class);
    target.mAcceptAddressEdTel = Utils.findRequiredViewAsType(source, R.id.accept_address_ed_tel, "field 'mAcceptAddressEdTel'", EditTextWithDelAndClear.class);
    target.mAcceptAddressEdAddress = Utils.findRequiredViewAsType(source, R.id.accept_address_tv_address, "field 'mAcceptAddressEdAddress'", EditTextWithDelAndClear.class);
    target.mAcceptAddressEdDetailAddress = Utils.findRequiredViewAsType(source, R.id.accept_address_ed_detail_address, "field 'mAcceptAddressEdDetailAddress'", EditTextWithDelAndClear.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // dispatched, so it filters only very rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_address_tv_save, "method 'onViewClicked'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptAddressEditActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mAcceptAddressEdName = null;
    target.mAcceptAddressCbDefaultAddress = null;
    target.mAcceptAddressEdTel = null;
    target.mAcceptAddressEdAddress = null;
    target.mAcceptAddressEdDetailAddress = null;

    // Detaching the listeners keeps the anonymous listeners, which capture target, from holding
    // the activity reachable through these views.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}
