/*
 * Connects an AgedPersonalDetailActivity's views to its fields and to its onViewClicked handler,
 * and undoes that connection later. The constructor looks up each view by id under the source
 * view, casts it to the field's type and stores it in the activity. The file row, the contact row
 * and the back header each get a debouncing listener that forwards to onViewClicked. Those three
 * views are also kept in their own fields so that unbind can detach their listeners. unbind nulls
 * every field and listener, and it may be called only once.
 */
package com.eldevan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.MyListView;

public class AgedPersonalDetailActivity_ViewBinding implements Unbinder {
  private AgedPersonalDetailActivity target;

  private View view2131296492;

  private View view2131296489;

  private View view2131297157;

  @UiThread
  public AgedPersonalDetailActivity_ViewBinding(AgedPersonalDetailActivity target) {
    // The window's decor view is the search root, so the content view must already be set. The
    // activity's onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgedPersonalDetailActivity_ViewBinding(final AgedPersonalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used twice: castView checks its type for the field, and
    // the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_file, "field 'mAgedDetailRlFile' and method 'onViewClicked'");
    target.mAgedDetailRlFile = Utils.castView(view, R.id.aged_detail_rl_file, "field 'mAgedDetailRlFile'", RelativeLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact row is handled like the file row. Its listener drives the show and hide toggle
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.aged_detail_rl_contact, "field 'mAgedDetailRlContact' and method 'onViewClicked'");
    target.mAgedDetailRlContact = Utils.castView(view, R.id.aged_detail_rl_contact, "field 'mAgedDetailRlContact'", RelativeLayout.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup fails with an exception if the layout lacks the id or the view has a
    // different type. The message string names the field involved.
    target.mAgedDetailTvLevel = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_level, "field 'mAgedDetailTvLevel'", TextView.class);
    target.mAgedDetailTvSex = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_sex, "field 'mAgedDetailTvSex'", TextView.class);
    target.mAgedDetailTvBirthday = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_birthday, "field 'mAgedDetailTvBirthday'", TextView.class);
    target.mAgedDetailTvIdentity = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_identity, "field 'mAgedDetailTvIdentity'", TextView.class);
    target.mAgedDetailTvNation = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_nation, "field 'mAgedDetailTvNation'", TextView.class);
    target.mAgedDetailTvAddress = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_address, "field 'mAgedDetailTvAddress'", TextView.class);
    target.mAgedDetailTvPhone = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_phone, "field 'mAgedDetailTvPhone'", TextView.class);
    target.mAgedDetailTvStatus = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_status, "field 'mAgedDetailTvStatus'", TextView.class);
    target.mAgedDetailTvHobby = Utils.findRequiredViewAsType(source, R.id.aged_detail_tv_hobby, "field 'mAgedDetailTvHobby'", TextView.class);
    target.mAgedDetailIvNegative = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_negative, "field 'mAgedDetailIvNegative'", ImageView.class);
    target.mAgedDetailIvPositive = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_positive, "field 'mAgedDetailIvPositive'", ImageView.class);
    target.mAgedDetailIvContactDetail = Utils.findRequiredViewAsType(source, R.id.aged_detail_iv_contact_detail, "field 'mAgedDetailIvContactDetail'", ImageView.class);
    target.mAgedDetailLvContact = Utils.findRequiredViewAsType(source, R.id.aged_detail_lv_contact, "field 'mAgedDetailLvContact'", MyListView.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeaderLlTitle = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'mHeaderLlTitle'", RelativeLayout.class);
    // The back header has no field in the activity. Only its listener is set, and the view is kept
    // here so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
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
    AgedPersonalDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so activity code that runs later must not
    // touch them.
    target.mAgedDetailRlFile = null;
    target.mAgedDetailRlContact = null;
    target.mAgedDetailTvLevel = null;
    target.mAgedDetailTvSex = null;
    target.mAgedDetailTvBirthday = null;
    target.mAgedDetailTvIdentity = null;
    target.mAgedDetailTvNation = null;
    target.mAgedDetailTvAddress = null;
    target.mAgedDetailTvPhone = null;
    target.mAgedDetailTvStatus = null;
    target.mAgedDetailTvHobby = null;
    target.mAgedDetailIvNegative = null;
    target.mAgedDetailIvPositive = null;
    target.mAgedDetailIvContactDetail = null;
    target.mAgedDetailLvContact = null;
    target.mHeaderTvTitle = null;
    target.mHeaderTitle = null;
    target.mHeaderLlTitle = null;

    // Removing the listeners drops the references that the anonymous classes hold to the activity.
    // The fields are then cleared as well.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
