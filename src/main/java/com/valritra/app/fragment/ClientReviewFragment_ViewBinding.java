/*
 * Binds ClientReviewFragment's view fields to an inflated layout with ButterKnife. Clicks on the
 * header save button, the project and month fields, the commit button and the back row all go to
 * the fragment's onViewClicked. Views that are both a field and a click target are looked up once,
 * cast to their type, and also kept in a private View field so unbind can detach their listeners.
 * unbind nulls every field, removes every listener and clears the target; calling it a second time
 * throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ClientReviewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ClientReviewFragment target;

  /**
   * Each of these five fields holds a view that has a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view7f0904f7;

  private View view7f090335;

  private View view7f090333;

  private View view7f090332;

  private View view7f0904ef;

  public ClientReviewFragment_ViewBinding(final ClientReviewFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // findRequiredView followed by castView is used where one view is both a field and a click
    // target: one lookup, then a typed cast that throws on a type mismatch, with the quoted text
    // naming both roles in the error.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    // Every listener here passes the clicked view to the same onViewClicked, so one handler serves
    // all five targets and can tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClientReviewRv = Utils.findRequiredViewAsType(source, R.id.client_review_rv_img, "field 'mClientReviewRv'", RecyclerView.class);
    target.mClientReviewRvContent = Utils.findRequiredViewAsType(source, R.id.client_review_rv_content, "field 'mClientReviewRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.client_review_tv_project, "field 'mClientReviewTvProject' and method 'onViewClicked'");
    target.mClientReviewTvProject = Utils.castView(view, R.id.client_review_tv_project, "field 'mClientReviewTvProject'", TextView.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_review_tv_month, "field 'mClientReviewTvMonth' and method 'onViewClicked'");
    target.mClientReviewTvMonth = Utils.castView(view, R.id.client_review_tv_month, "field 'mClientReviewTvMonth'", TextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClientReviewTvName = Utils.findRequiredViewAsType(source, R.id.client_review_tv_name, "field 'mClientReviewTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.client_review_tv_commit, "field 'mClientReviewTvCommit' and method 'onViewClicked'");
    target.mClientReviewTvCommit = Utils.castView(view, R.id.client_review_tv_commit, "field 'mClientReviewTvCommit'", TextView.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClientReviewIvContent = Utils.findRequiredViewAsType(source, R.id.client_review_iv_content, "field 'mClientReviewIvContent'", ImageView.class);
    target.mClientReviewCbContent = Utils.findRequiredViewAsType(source, R.id.client_review_cb_content, "field 'mClientReviewCbContent'", CheckBox.class);
    target.mClientReviewRgType = Utils.findRequiredViewAsType(source, R.id.client_review_rg_type, "field 'mClientReviewRgType'", RadioGroup.class);
    target.mClientReviewRgLevel = Utils.findRequiredViewAsType(source, R.id.client_review_rg_level, "field 'mClientReviewRgLevel'", RadioGroup.class);
    // mClientReview holds the radio button with id client_review_rb_type_tel; it is the only
    // button in the type group that gets its own field.
    target.mClientReview = Utils.findRequiredViewAsType(source, R.id.client_review_rb_type_tel, "field 'mClientReview'", RadioButton.class);
    target.mClientReviewRbBad = Utils.findRequiredViewAsType(source, R.id.client_review_rb_level_bad, "field 'mClientReviewRbBad'", RadioButton.class);
    target.mClientReviewRbOrdinary = Utils.findRequiredViewAsType(source, R.id.client_review_rb_level_ordinary, "field 'mClientReviewRbOrdinary'", RadioButton.class);
    target.mClientReviewRbGood = Utils.findRequiredViewAsType(source, R.id.client_review_rb_level_good, "field 'mClientReviewRbGood'", RadioButton.class);
    target.mClientReviewEdContent = Utils.findRequiredViewAsType(source, R.id.client_review_ed_content, "field 'mClientReviewEdContent'", EditText.class);
    // The back row is bound only for its click, so it has no fragment field and lives only in the
    // saved View field.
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
    ClientReviewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment release the view tree once unbind has run.
    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mClientReviewRv = null;
    target.mClientReviewRvContent = null;
    target.mClientReviewTvProject = null;
    target.mClientReviewTvMonth = null;
    target.mClientReviewTvName = null;
    target.mClientReviewTvCommit = null;
    target.mClientReviewIvContent = null;
    target.mClientReviewCbContent = null;
    target.mClientReviewRgType = null;
    target.mClientReviewRgLevel = null;
    target.mClientReview = null;
    target.mClientReviewRbBad = null;
    target.mClientReviewRbOrdinary = null;
    target.mClientReviewRbGood = null;
    target.mClientReviewEdContent = null;

    // Each saved click view has its listener removed before its reference is dropped; otherwise
    // those views would keep a listener that calls into the fragment.
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
