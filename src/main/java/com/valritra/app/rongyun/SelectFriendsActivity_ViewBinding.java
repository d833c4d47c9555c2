/*
 * Looks up the select-friends screen's views by id inside a source view, assigns them to the
 * activity's fields, and wires two clickable header views to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the source, so it has to run after the
 * activity's content view is set. unbind releases everything: it clears every bound field and
 * detaches both click listeners, and calling it a second time throws IllegalStateException.
 */
package com.valritra.app.rongyun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.rongyun.pinyin.SideBar;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, and that null marks the binding as already released.
    */
   private SelectFriendsActivity target;

   /**
    * Keeps the back-row view so unbind can still remove its click listener after the activity's
    * field has been nulled.
    */
   private View view2131165209;

   private View view2131165212;

   public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public SelectFriendsActivity_ViewBinding(final SelectFriendsActivity target, View source) {
      this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'header_ll_back' and method 'onViewClicked'");
      target.header_ll_back = Utils.castView(view, R.id.header_ll_back, "field 'header_ll_back'", LinearLayout.class);
      view2131165209 = view;
      // The debouncing listener drops rapid repeat taps. Both header views route to the same
      // onViewClicked, which has to tell them apart by the view it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      // Each required lookup fails with an exception naming the field if the id is missing from
      // the layout or the view has a different type, so the layout must contain every id bound
      // here.
      target.header_txt_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_txt_title'", TextView.class);
      view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'header_tv_save' and method 'onViewClicked'");
      target.header_tv_save = Utils.castView(view, R.id.header_tv_save, "field 'header_tv_save'", TextView.class);
      view2131165212 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.header_tv_multipleChoices = Utils.findRequiredViewAsType(source, R.id.header_tv_multipleChoices, "field 'header_tv_multipleChoices'", TextView.class);
      target.mListView = Utils.findRequiredViewAsType(source, R.id.dis_friendlistview, "field 'mListView'", ListView.class);
      target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.dis_show_no_friend, "field 'mNoFriends'", TextView.class);
      target.mSidBar = Utils.findRequiredViewAsType(source, R.id.dis_sidrbar, "field 'mSidBar'", SideBar.class);
      target.dialog = Utils.findRequiredViewAsType(source, R.id.dis_dialog, "field 'dialog'", TextView.class);
   }

   @Override
   public void unbind() {
      SelectFriendsActivity target = this.target;
      // This guard is what makes a second unbind fail instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.header_ll_back = null;
      target.header_txt_title = null;
      target.header_tv_save = null;
      target.header_tv_multipleChoices = null;
      target.mListView = null;
      target.mNoFriends = null;
      target.mSidBar = null;
      target.dialog = null;

      // Listeners are detached through the kept view references, because the activity's own fields
      // were cleared just above.
      view2131165209.setOnClickListener(null);
      view2131165209 = null;
      view2131165212.setOnClickListener(null);
      view2131165212 = null;
   }
}
