/*
 * Wires the publish screen's views into PublishDailyLiveActivity and routes four clickable views
 * to its single onViewClicked handler. The two-argument constructor looks up each view under the
 * given root, assigns the activity's fields and keeps its own reference to each view that got a
 * listener. The one-argument form uses the activity window's decor view as that root. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CheckBoxView;

public class PublishDailyLiveActivity_ViewBinding implements Unbinder {
  private PublishDailyLiveActivity target;

  private View headerTvSaveView;
  private View addDailyRvFileView;
  private View addDailyBtView;
  private View headerLlBackView;

  public PublishDailyLiveActivity_ViewBinding(PublishDailyLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDailyLiveActivity_ViewBinding(final PublishDailyLiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, and castView throws when the
    // view is not of the requested type, so a layout mismatch fails at bind time rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mAddDailyTvAddRecord' and method 'onViewClicked'");
    target.mAddDailyTvAddRecord = Utils.castView(view, R.id.header_tv_save, "field 'mAddDailyTvAddRecord'", TextView.class);
    headerTvSaveView = view;
    // Each listener is a debouncing one, so a rapid repeat tap is dropped instead of reaching
    // onViewClicked twice; all four forward the tapped view, and onViewClicked tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddDailyTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mAddDailyTvTitle'", TextView.class);
    target.mAddDailyEdContent = Utils.findRequiredViewAsType(source, R.id.add_daily_ed_content, "field 'mAddDailyEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_daily_rv_file, "field 'mAddDailyRvFile' and method 'onViewClicked'");
    target.mAddDailyRvFile = Utils.castView(view, R.id.add_daily_rv_file, "field 'mAddDailyRvFile'", RecyclerView.class);
    addDailyRvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.add_daily_tv_address, "field 'mTvLocation'", TextView.class);
    target.mAddDailyCb = Utils.findRequiredViewAsType(source, R.id.add_daily_cb, "field 'mAddDailyCb'", CheckBoxView.class);
    // add_daily_bt and header_ll_back get a listener but no activity field; they are stored here
    // only so unbind can detach those listeners.
    view = Utils.findRequiredView(source, R.id.add_daily_bt, "method 'onViewClicked'");
    addDailyBtView = view;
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
  }

  @Override
  public void unbind() {
    PublishDailyLiveActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind call fail with the exception
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddDailyTvAddRecord = null;
    target.mAddDailyTvTitle = null;
    target.mAddDailyEdContent = null;
    target.mAddDailyRvFile = null;
    target.mTvLocation = null;
    target.mAddDailyCb = null;

    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    addDailyRvFileView.setOnClickListener(null);
    addDailyRvFileView = null;
    addDailyBtView.setOnClickListener(null);
    addDailyBtView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
