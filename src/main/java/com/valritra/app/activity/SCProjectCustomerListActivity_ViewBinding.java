/*
 * Connects SCProjectCustomerListActivity to its layout through ButterKnife. The constructor looks
 * up seven views by id into the activity's fields and hooks four of them to the activity's
 * onViewClicked through debouncing click listeners. The four clickable views are also kept in
 * fields of this binder so that unbind can detach their listeners and drop every reference. unbind
 * works only once after construction; a second call throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class SCProjectCustomerListActivity_ViewBinding implements Unbinder {
  private SCProjectCustomerListActivity target;

  private View view7f0904f7;

  private View view7f090034;

  private View view7f090035;

  private View view7f0904ef;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set when this runs.
   */
  public SCProjectCustomerListActivity_ViewBinding(SCProjectCustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SCProjectCustomerListActivity_ViewBinding(final SCProjectCustomerListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException naming the quoted field or method if
    // the id is missing from the layout, and castView throws if the view has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so rapid taps call onViewClicked once. p0 is the clicked view, which lets onViewClicked
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_customer_list, "field 'mAcCustomerList' and method 'onViewClicked'");
    target.mAcCustomerList = Utils.castView(view, R.id.ac_customer_list, "field 'mAcCustomerList'", RecyclerView.class);
    view7f090034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_customer_list_hide, "field 'mAcCustomerListHide' and method 'onViewClicked'");
    target.mAcCustomerListHide = Utils.castView(view, R.id.ac_customer_list_hide, "field 'mAcCustomerListHide'", TextView.class);
    view7f090035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAcCustomerEdSearch = Utils.findRequiredViewAsType(source, R.id.ac_customer_ed_search, "field 'mAcCustomerEdSearch'", EditText.class);
    target.mAcCustomerRvResult = Utils.findRequiredViewAsType(source, R.id.ac_customer_rv_result, "field 'mAcCustomerRvResult'", RecyclerView.class);
    target.mAcCustomerListRl = Utils.findRequiredViewAsType(source, R.id.ac_customer_list_rl, "field 'mAcCustomerListRl'", RelativeLayout.class);
    // The back container is bound for its click only, so no activity field receives it.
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
    SCProjectCustomerListActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mAcCustomerList = null;
    target.mAcCustomerListHide = null;
    target.mAcCustomerEdSearch = null;
    target.mAcCustomerRvResult = null;
    target.mAcCustomerListRl = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f090034.setOnClickListener(null);
    view7f090034 = null;
    view7f090035.setOnClickListener(null);
    view7f090035 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
