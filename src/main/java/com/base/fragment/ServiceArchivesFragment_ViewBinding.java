/*
 * Attaches ServiceArchivesFragment's three filter text views and its list view from an inflated
 * root, giving each text view a debouncing click listener that forwards to onViewClicked. The
 * three text views are also kept privately, so unbind can remove their listeners after nulling the
 * fragment's fields. unbind must follow construction and may run only once.
 */
package com.base.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServiceArchivesFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind throw.
   */
  private ServiceArchivesFragment target;

  /**
   * This and the next two private fields hold the date, medical-staff and customer text views only
   * so unbind can detach their listeners.
   */
  private View view7f090736;

  private View view7f090737;

  private View view7f090735;

  @UiThread
  public ServiceArchivesFragment_ViewBinding(final ServiceArchivesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.service_archives_tv_date, "field 'mServiceArchivesTvDate' and method 'onViewClicked'");
    target.mServiceArchivesTvDate = Utils.castView(view, R.id.service_archives_tv_date, "field 'mServiceArchivesTvDate'", TextView.class);
    view7f090736 = view;
    // Every listener calls the same onViewClicked, which branches on the clicked view's id;
    // debouncing makes a double tap count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_archives_tv_medicalStaff, "field 'mServiceArchivesTvMedicalStaff' and method 'onViewClicked'");
    target.mServiceArchivesTvMedicalStaff = Utils.castView(view, R.id.service_archives_tv_medicalStaff, "field 'mServiceArchivesTvMedicalStaff'", TextView.class);
    view7f090737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_archives_tv_customer, "field 'mServiceArchivesTvCustomer' and method 'onViewClicked'");
    target.mServiceArchivesTvCustomer = Utils.castView(view, R.id.service_archives_tv_customer, "field 'mServiceArchivesTvCustomer'", TextView.class);
    view7f090735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view has no click binding, so it is looked up and cast in one step and not kept.
    target.mServiceArchivesLv = Utils.findRequiredViewAsType(source, R.id.service_archives_lv, "field 'mServiceArchivesLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears the target first, so a repeated call fails fast.
    ServiceArchivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceArchivesTvDate = null;
    target.mServiceArchivesTvMedicalStaff = null;
    target.mServiceArchivesTvCustomer = null;
    target.mServiceArchivesLv = null;

    // Removing the listeners matters because each one holds the fragment and would otherwise keep
    // it reachable through any view that outlives this call.
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f090737.setOnClickListener(null);
    view7f090737 = null;
    view7f090735.setOnClickListener(null);
    view7f090735 = null;
  }
}
