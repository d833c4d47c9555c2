/*
 * Wires a CenterEditFragment to the views of an inflated layout. The constructor looks up ten
 * views by id and stores them in the fragment's fields. It also gives four views a debouncing
 * click listener, and each listener calls the same onViewClicked on the fragment with the view
 * that was clicked. unbind clears both the fields and the listeners, and it may run only once per
 * binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CenterEditFragment target;

  /**
   * Views that received click listeners are kept in these fields so that unbind can remove those
   * listeners later.
   */
  private View view7f080163;

  private View view7f080218;

  private View view7f0801d1;

  private View view7f080069;

  public CenterEditFragment_ViewBinding(final CenterEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view is not of the given class. The layout must therefore contain every one of these
    // ids.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mCenterEdName = Utils.findRequiredViewAsType(source, R.id.center_ed_name, "field 'mCenterEdName'", EditText.class);
    target.mCenterEdManager = Utils.findRequiredViewAsType(source, R.id.center_ed_manager, "field 'mCenterEdManager'", EditText.class);
    target.mCenterEdTel = Utils.findRequiredViewAsType(source, R.id.center_ed_tel, "field 'mCenterEdTel'", EditText.class);
    target.mCenterEdLocation = Utils.findRequiredViewAsType(source, R.id.center_ed_location, "field 'mCenterEdLocation'", EditText.class);
    target.mCenterEdFloorage = Utils.findRequiredViewAsType(source, R.id.center_ed_floorage, "field 'mCenterEdFloorage'", EditText.class);
    target.mCenterEdNature = Utils.findRequiredViewAsType(source, R.id.center_ed_nature, "field 'mCenterEdNature'", EditText.class);
    // This view is both a field and a click target. It is looked up once, cast for the field, and
    // the same instance then receives the listener.
    view = Utils.findRequiredView(source, R.id.center_tv_locate, "field 'mCenterTvLocate' and method 'onViewClicked'");
    target.mCenterTvLocate = Utils.castView(view, R.id.center_tv_locate, "field 'mCenterTvLocate'", TextView.class);
    view7f080163 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterEdRemark = Utils.findRequiredViewAsType(source, R.id.center_ed_remark, "field 'mCenterEdRemark'", EditText.class);
    // The picture list as a whole receives the click listener here, not its individual rows.
    view = Utils.findRequiredView(source, R.id.center_rv_picture, "field 'mCenterRvPicture' and method 'onViewClicked'");
    target.mCenterRvPicture = Utils.castView(view, R.id.center_rv_picture, "field 'mCenterRvPicture'", RecyclerView.class);
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and upload views are only click targets, so they are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_tv_upload, "method 'onViewClicked'");
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterEditFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree.
    target.mHeaderTvTitle = null;
    target.mCenterEdName = null;
    target.mCenterEdManager = null;
    target.mCenterEdTel = null;
    target.mCenterEdLocation = null;
    target.mCenterEdFloorage = null;
    target.mCenterEdNature = null;
    target.mCenterTvLocate = null;
    target.mCenterEdRemark = null;
    target.mCenterRvPicture = null;

    // Removing each listener releases the anonymous listener that holds the target fragment, and
    // the stored view is cleared afterwards.
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
  }
}
