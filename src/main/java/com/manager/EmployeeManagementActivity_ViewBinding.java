/*
 * Wires an EmployeeManagementActivity to the views of its layout. The constructor looks up each
 * view by id and stores most of them in the activity's fields. For the clickable views it also
 * attaches a debounced listener that passes the clicked view to the activity. The binder keeps its
 * own copy of each clickable view. unbind must run at most once: it nulls the activity's fields
 * and then detaches every listener. The activity's content view has to exist before construction,
 * because every lookup here is a required one.
 */
package com.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

/**
 * Binds the views of EmployeeManagementActivity and sends the clicks of its seven clickable views
 * to onViewClicked. Each clickable view is kept so that unbind can detach its listener.
 */
public class EmployeeManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects a second
   * call.
   */
  private EmployeeManagementActivity target;

  /**
   * tvCenterView and the fields below it hold the clickable views so unbind can still reach them
   * after the activity's fields are nulled. backView has no activity field, so this binder field
   * is the binder's only handle to it.
   */
  private View tvCenterView;

  private View edNameView;

  private View tvBgView;

  private View tvRoleView;

  private View ivCenterView;

  private View ivRoleView;

  private View backView;

  @UiThread
  public EmployeeManagementActivity_ViewBinding(EmployeeManagementActivity target) {
    // Searches from the window's decor view, so the whole window hierarchy is covered. Call this
    // only after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeManagementActivity_ViewBinding(final EmployeeManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the tree. castView throws in the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.employee_management_tv_center, "field 'mEmployeeManagementTvCenter' and method 'onViewClicked'");
    target.mEmployeeManagementTvCenter = Utils.castView(view, R.id.employee_management_tv_center, "field 'mEmployeeManagementTvCenter'", TextView.class);
    tvCenterView = view;
    // The anonymous listener captures target, so until unbind removes it a click still reaches
    // this activity. DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables clicking after the previous one. That switch is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists, the recycler view and the tips text are bound as fields only and get no
    // listener from this binder.
    target.mEmployeeManagementLvCenter = Utils.findRequiredViewAsType(source, R.id.employee_management_lv_center, "field 'mEmployeeManagementLvCenter'", ListView.class);
    // castView checks the found view against EditTextWithDelAndClear, so the layout must use that
    // class at this id. Its clicks are forwarded like those of the text and image views.
    view = Utils.findRequiredView(source, R.id.employee_management_ed_name, "field 'mEmployeeManagementEdName' and method 'onViewClicked'");
    target.mEmployeeManagementEdName = Utils.castView(view, R.id.employee_management_ed_name, "field 'mEmployeeManagementEdName'", EditTextWithDelAndClear.class);
    edNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_management_tv_bg, "field 'mEmployeeManagementTvBg' and method 'onViewClicked'");
    target.mEmployeeManagementTvBg = Utils.castView(view, R.id.employee_management_tv_bg, "field 'mEmployeeManagementTvBg'", TextView.class);
    tvBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_management_tv_role, "field 'mEmployeeManagementTvRole' and method 'onViewClicked'");
    target.mEmployeeManagementTvRole = Utils.castView(view, R.id.employee_management_tv_role, "field 'mEmployeeManagementTvRole'", TextView.class);
    tvRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmployeeManagementLvRole = Utils.findRequiredViewAsType(source, R.id.employee_management_lv_role, "field 'mEmployeeManagementLvRole'", ListView.class);
    target.mEmployeeManagementRv = Utils.findRequiredViewAsType(source, R.id.employee_management_rv, "field 'mEmployeeManagementRv'", RecyclerView.class);
    target.mEmployeeManagementTvTips = Utils.findRequiredViewAsType(source, R.id.employee_management_tv_tips, "field 'mEmployeeManagementTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employee_management_iv_center, "field 'mEmployeeManagementIvCenter' and method 'onViewClicked'");
    target.mEmployeeManagementIvCenter = Utils.castView(view, R.id.employee_management_iv_center, "field 'mEmployeeManagementIvCenter'", ImageView.class);
    ivCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_management_iv_role, "field 'mEmployeeManagementIvRole' and method 'onViewClicked'");
    target.mEmployeeManagementIvRole = Utils.castView(view, R.id.employee_management_iv_role, "field 'mEmployeeManagementIvRole'", ImageView.class);
    ivRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header_ll_back is looked up only for its click. The description names just the method
    // because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    backView = view;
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
    // Copies target into a local so the activity's fields can still be cleared after this.target
    // is nulled.
    EmployeeManagementActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on binder fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    // Once the activity's fields are null, any code in the activity that reads them after unbind
    // gets null.
    target.mEmployeeManagementTvCenter = null;
    target.mEmployeeManagementLvCenter = null;
    target.mEmployeeManagementEdName = null;
    target.mEmployeeManagementTvBg = null;
    target.mEmployeeManagementTvRole = null;
    target.mEmployeeManagementLvRole = null;
    target.mEmployeeManagementRv = null;
    target.mEmployeeManagementTvTips = null;
    target.mEmployeeManagementIvCenter = null;
    target.mEmployeeManagementIvRole = null;

    // Removing each listener drops the anonymous class that holds the activity, and then the
    // binder's own reference is cleared. backView is handled here as well, although the activity
    // has no field for it.
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    edNameView.setOnClickListener(null);
    edNameView = null;
    tvBgView.setOnClickListener(null);
    tvBgView = null;
    tvRoleView.setOnClickListener(null);
    tvRoleView = null;
    ivCenterView.setOnClickListener(null);
    ivCenterView = null;
    ivRoleView.setOnClickListener(null);
    ivRoleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
