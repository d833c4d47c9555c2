/*
 * Connects StationElderListActivity's annotated view fields and header clicks to the inflated
 * layout, and undoes that connection on unbind. The constructor finds each required view by id and
 * assigns it to the activity field. It then attaches click listeners on the back and image
 * headers, which forward to onViewClicked. The two header views are kept in fields only so that
 * unbind can remove their listeners; unbind nulls every field and can run once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class StationElderListActivity_ViewBinding implements Unbinder {
  private StationElderListActivity target;

  private View headerLlBackView;

  private View headerLlImgView;

  public StationElderListActivity_ViewBinding(StationElderListActivity target) {
    // Binds against the window's decor view, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public StationElderListActivity_ViewBinding(final StationElderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mElderListRv = Utils.findRequiredViewAsType(source, R.id.elder_list_rv, "field 'mElderListRv'", RecyclerView.class);
    target.elderListRbFit = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_fit, "field 'elderListRbFit'", RadioButton.class);
    target.elderListRbCreate = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_create, "field 'elderListRbCreate'", RadioButton.class);
    target.elderListRbService = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_service, "field 'elderListRbService'", RadioButton.class);
    target.elderListRbCheckIn = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_check_in, "field 'elderListRbCheckIn'", RadioButton.class);
    target.mElderListRgType = Utils.findRequiredViewAsType(source, R.id.elder_list_rg_type, "field 'mElderListRgType'", RadioGroup.class);
    target.mElderListRbSearch = Utils.findRequiredViewAsType(source, R.id.elder_list_rb_search, "field 'mElderListRbSearch'", RadioButton.class);
    target.mElderListEdSearch = Utils.findRequiredViewAsType(source, R.id.elder_list_ed_search, "field 'mElderListEdSearch'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.elder_list_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_img, "method 'onViewClicked'");
    headerLlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationElderListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mElderListRv = null;
    target.elderListRbFit = null;
    target.elderListRbCreate = null;
    target.elderListRbService = null;
    target.elderListRbCheckIn = null;
    target.mElderListRgType = null;
    target.mElderListRbSearch = null;
    target.mElderListEdSearch = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the activity.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    headerLlImgView.setOnClickListener(null);
    headerLlImgView = null;
  }
}
