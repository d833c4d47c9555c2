/*
 * Binds a LearningActivity to its layout. The constructor stores nine views in the activity's
 * fields and gives four views a debouncing listener that forwards to onViewClicked: the learned
 * and unlearned radio buttons, which are also fields, plus the finish image and the back row,
 * which are kept only in this class. unbind clears the fields and detaches the four listeners, and
 * may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.view.ScaleScrollView;
import com.valritra.app.R;

public class LearningActivity_ViewBinding implements Unbinder {
  private LearningActivity target;

  private View rbLearnedView;

  private View rbUnlearnedView;

  private View learningIvFinishView;

  private View headerLlBackView;

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningActivity_ViewBinding(final LearningActivity target, View source) {
    this.target = target;

    View view;
    // The scroll container must be a ScaleScrollView; the typed lookup throws if the layout puts
    // another class at learning_ssl.
    target.mSSL = Utils.findRequiredViewAsType(source, R.id.learning_ssl, "field 'mSSL'", ScaleScrollView.class);
    target.mLearningRv = Utils.findRequiredViewAsType(source, R.id.learning_rv, "field 'mLearningRv'", RecyclerView.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mLearningIv = Utils.findRequiredViewAsType(source, R.id.learning_iv, "field 'mLearningIv'", ImageView.class);
    // mLearningTvCount comes from tv_learning_count and mTV from tv_ll, so the field names do not
    // follow the ids.
    target.mLearningTvCount = Utils.findRequiredViewAsType(source, R.id.tv_learning_count, "field 'mLearningTvCount'", TextView.class);
    target.mTV = Utils.findRequiredViewAsType(source, R.id.tv_ll, "field 'mTV'", TextView.class);
    // Each radio button is found once and then cast, so the same view object serves both as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.rb_learned, "field 'mRbLearned' and method 'onViewClicked'");
    target.mRbLearned = Utils.castView(view, R.id.rb_learned, "field 'mRbLearned'", RadioButton.class);
    rbLearnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_unlearned, "field 'mRbUnlearned' and method 'onViewClicked'");
    target.mRbUnlearned = Utils.castView(view, R.id.rb_unlearned, "field 'mRbUnlearned'", RadioButton.class);
    rbUnlearnedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // learning_iv_finish and header_ll_back are click targets only; these stored references let
    // unbind reach them.
    view = Utils.findRequiredView(source, R.id.learning_iv_finish, "method 'onViewClicked'");
    learningIvFinishView = view;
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
  @CallSuper
  public void unbind() {
    LearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any clearing, so calling unbind twice throws instead of running
    // again.
    this.target = null;

    // After these assignments the activity no longer holds any of the nine views.
    target.mSSL = null;
    target.mLearningRv = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTitle = null;
    target.mLearningIv = null;
    target.mLearningTvCount = null;
    target.mTV = null;
    target.mRbLearned = null;
    target.mRbUnlearned = null;

    rbLearnedView.setOnClickListener(null);
    rbLearnedView = null;
    rbUnlearnedView.setOnClickListener(null);
    rbUnlearnedView = null;
    learningIvFinishView.setOnClickListener(null);
    learningIvFinishView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
