/*
 * Binds the station-list screen's title, save text, list and search box into the fragment and
 * routes the save and back controls to onViewClicked. The save view is both stored in a field and
 * given a listener, so it is cast from the same lookup. viewSource holds the save view and
 * viewSource2 holds the back view. unbind nulls the fields, clears both listeners and throws if
 * called a second time.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterListFragment_ViewBinding implements Unbinder {
  private CenterListFragment target;

  private View viewSource;

  private View viewSource2;

  @UiThread
  public CenterListFragment_ViewBinding(final CenterListFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both uses
    // for the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain fields need no listener and so are not tracked for unbind.
    target.mCenterListRv = Utils.findRequiredViewAsType(source, R.id.fg_center_list_rv, "field 'mCenterListRv'", RecyclerView.class);
    target.mCenterListEd = Utils.findRequiredViewAsType(source, R.id.fg_center_ed_search, "field 'mCenterListEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    viewSource2 = view;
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
    CenterListFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mCenterListRv = null;
    target.mCenterListEd = null;

    // Both listeners are cleared so that neither view keeps a reference to the fragment after
    // unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
