/*
 * Wires a MapActivity to its layout. The constructor looks up each view by id and stores nineteen
 * of them in the activity's fields. It puts a debounced listener on twenty-five views, and each
 * listener hands the clicked view to onViewClicked. Twenty-one of those clickable views are held
 * only in this binder's fields. The content view must exist before construction. unbind reverses
 * both steps once, and a second call throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;
import com.valritra.app.view.AutoPollRecyclerView;
import com.valritra.app.view.CircleImageView;

/**
 * Binds the views of MapActivity and sends clicks on the map home buttons to onViewClicked.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. Its null state is what makes a repeated unbind throw.
   */
  private MapActivity target;

  /**
   * This field and the others named view plus a suffix each hold one clickable view so unbind can
   * remove its listener. For the click-only views they are the binder's only reference.
   */
  private View view7f0910be;

  private View view7f0910bb;

  private View view7f0910a6;

  private View view7f0910b0;

  private View view7f0910c0;

  private View view7f0910bc;

  private View view7f0910a2;

  private View view7f0910ac;

  private View view7f0910bf;

  private View view7f0910af;

  private View view7f0910b1;

  private View view7f0910ab;

  private View view7f0910bd;

  private View view7f0910ad;

  private View view7f0910ba;

  private View view7f0910a8;

  private View view7f0910c1;

  private View view7f0910a7;

  private View view7f0910b8;

  private View view7f090fa8;

  private View view7f0910a1;

  private View view7f0910b4;

  private View view7f0910c2;

  private View view7f0910c3;

  private View view7f090fa6;

  /**
   * Searches from the window's decor view, so setContentView must already have run. Any required
   * view missing from that tree throws IllegalStateException.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls onViewClicked on
   * it.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws with the given description if
    // the id is missing or the view is not a RecyclerView.
    target.mHpServiceRv = Utils.findRequiredViewAsType(source, R.id.hp_service_rv, "field 'mHpServiceRv'", RecyclerView.class);
    // The three bottom sheets are separate LinearLayoutCompat views under three ids, each bound
    // without a listener.
    target.mHpCompat = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mHpCompat'", LinearLayoutCompat.class);
    target.mHpCompat1 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet1, "field 'mHpCompat1'", LinearLayoutCompat.class);
    target.mHpCompat2 = Utils.findRequiredViewAsType(source, R.id.bottom_sheet2, "field 'mHpCompat2'", LinearLayoutCompat.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_mv, "field 'mMapView'", MapView.class);
    // A view that is both a field and a click source is found once, then cast and stored. The
    // description names both uses so that a failure message covers either.
    view = Utils.findRequiredView(source, R.id.map_hp_check, "field 'mHpCheckIn' and method 'onViewClicked'");
    target.mHpCheckIn = Utils.castView(view, R.id.map_hp_check, "field 'mHpCheckIn'", ImageView.class);
    view7f0910a6 = view;
    // A click that arrives before the main thread re-enables clicking after the previous click is
    // dropped. The switch is shared by all DebouncingOnClickListeners, so a quick tap on a second
    // view can be dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to RelativeLayout; the whole container is the click target.
    view = Utils.findRequiredView(source, R.id.map_hp_work, "field 'mHpWork' and method 'onViewClicked'");
    target.mHpWork = Utils.castView(view, R.id.map_hp_work, "field 'mHpWork'", RelativeLayout.class);
    view7f0910c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From mHpMenu through mHpRecommendServicesRv, these views get no listener from this binder.
    // That group includes map_hp_msg_count and the three check boxes.
    target.mHpMenu = Utils.findRequiredViewAsType(source, R.id.map_hp_ll_menu, "field 'mHpMenu'", LinearLayout.class);
    target.mHpMsgCount = Utils.findRequiredViewAsType(source, R.id.map_hp_msg_count, "field 'mHpMsgCount'", TextView.class);
    target.mHpMenuCbWorker = Utils.findRequiredViewAsType(source, R.id.map_hp_cb_worker, "field 'mHpMenuCbWorker'", CheckBox.class);
    target.mHpMenuCbProject = Utils.findRequiredViewAsType(source, R.id.map_hp_cb_project, "field 'mHpMenuCbProject'", CheckBox.class);
    target.mHpMenuCbCenter = Utils.findRequiredViewAsType(source, R.id.map_hp_cb_center, "field 'mHpMenuCbCenter'", CheckBox.class);
    target.mHpNSL = Utils.findRequiredViewAsType(source, R.id.map_hp_nsl, "field 'mHpNSL'", NestedScrollView.class);
    target.mHpRvProject = Utils.findRequiredViewAsType(source, R.id.hp_rv_project, "field 'mHpRvProject'", RecyclerView.class);
    target.mHpProductsRv = Utils.findRequiredViewAsType(source, R.id.hp_products_rv, "field 'mHpProductsRv'", RecyclerView.class);
    target.mHpRecommendServicesRv = Utils.findRequiredViewAsType(source, R.id.hp_service_recommend_rv, "field 'mHpRecommendServicesRv'", RecyclerView.class);
    // Bound as CircleImageView, so the layout must use that class at hp_iv_ai and at hp_iv_news.
    view = Utils.findRequiredView(source, R.id.hp_iv_ai, "field 'mHpIvAI' and method 'onViewClicked'");
    target.mHpIvAI = Utils.castView(view, R.id.hp_iv_ai, "field 'mHpIvAI'", CircleImageView.class);
    view7f090fa6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hp_iv_news, "field 'mHpIvNews' and method 'onViewClicked'");
    target.mHpIvNews = Utils.castView(view, R.id.hp_iv_news, "field 'mHpIvNews'", CircleImageView.class);
    view7f090fa8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The auto-polling news list is bound as a field with no listener.
    target.mHhpRvNewsList = Utils.findRequiredViewAsType(source, R.id.hp_rv_news_list, "field 'mHhpRvNewsList'", AutoPollRecyclerView.class);
    // From here to the end, the views are click-only. The description names just the method, and
    // the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.map_hp_tv_search, "method 'onViewClicked'");
    view7f0910be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_scan, "method 'onViewClicked'");
    view7f0910bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_mine, "method 'onViewClicked'");
    view7f0910b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_service_home_care, "method 'onViewClicked'");
    view7f0910bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from map_hp_baojie through map_hp_youji all follow the same steps: find, keep in a
    // binder field, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.map_hp_baojie, "method 'onViewClicked'");
    view7f0910a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_kuaidi, "method 'onViewClicked'");
    view7f0910ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_weixiu, "method 'onViewClicked'");
    view7f0910bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_mi, "method 'onViewClicked'");
    view7f0910af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_msg, "method 'onViewClicked'");
    view7f0910b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_jiu, "method 'onViewClicked'");
    view7f0910ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_shuiguo, "method 'onViewClicked'");
    view7f0910bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_lingshi, "method 'onViewClicked'");
    view7f0910ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_rihua, "method 'onViewClicked'");
    view7f0910ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_fuzhuang, "method 'onViewClicked'");
    view7f0910a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_wujin, "method 'onViewClicked'");
    view7f0910c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_dianqi, "method 'onViewClicked'");
    view7f0910a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // map_hp_refresh gets the same listener as the rest. The view passed to onViewClicked is the
    // only thing that distinguishes its click from the others.
    view = Utils.findRequiredView(source, R.id.map_hp_refresh, "method 'onViewClicked'");
    view7f0910b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_baojian, "method 'onViewClicked'");
    view7f0910a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_qixie, "method 'onViewClicked'");
    view7f0910b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_hp_yao, "method 'onViewClicked'");
    view7f0910c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If it returns, all nineteen activity fields and all twenty-five
    // binder fields are set.
    view = Utils.findRequiredView(source, R.id.map_hp_youji, "method 'onViewClicked'");
    view7f0910c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Copying to a local first lets this.target be cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the nineteen activity fields set in the constructor. Any read of them after unbind
    // gets null.
    target.mHpServiceRv = null;
    target.mHpCompat = null;
    target.mHpCompat1 = null;
    target.mHpCompat2 = null;
    target.mMapView = null;
    target.mHpCheckIn = null;
    target.mHpWork = null;
    target.mHpMenu = null;
    target.mHpMsgCount = null;
    target.mHpMenuCbWorker = null;
    target.mHpMenuCbProject = null;
    target.mHpMenuCbCenter = null;
    target.mHpNSL = null;
    target.mHpRvProject = null;
    target.mHpProductsRv = null;
    target.mHpRecommendServicesRv = null;
    target.mHpIvAI = null;
    target.mHpIvNews = null;
    target.mHhpRvNewsList = null;

    // Removing each listener releases the anonymous class that captured target. The order differs
    // from the binding order, which is harmless because each pair is cleared on its own.
    view7f0910be.setOnClickListener(null);
    view7f0910be = null;
    view7f0910bb.setOnClickListener(null);
    view7f0910bb = null;
    view7f0910a6.setOnClickListener(null);
    view7f0910a6 = null;
    view7f0910b0.setOnClickListener(null);
    view7f0910b0 = null;
    view7f0910c0.setOnClickListener(null);
    view7f0910c0 = null;
    view7f0910bc.setOnClickListener(null);
    view7f0910bc = null;
    view7f0910a2.setOnClickListener(null);
    view7f0910a2 = null;
    view7f0910ac.setOnClickListener(null);
    view7f0910ac = null;
    view7f0910bf.setOnClickListener(null);
    view7f0910bf = null;
    view7f0910af.setOnClickListener(null);
    view7f0910af = null;
    view7f0910b1.setOnClickListener(null);
    view7f0910b1 = null;
    view7f0910ab.setOnClickListener(null);
    view7f0910ab = null;
    view7f0910bd.setOnClickListener(null);
    view7f0910bd = null;
    view7f0910ad.setOnClickListener(null);
    view7f0910ad = null;
    view7f0910ba.setOnClickListener(null);
    view7f0910ba = null;
    view7f0910a8.setOnClickListener(null);
    view7f0910a8 = null;
    view7f0910c1.setOnClickListener(null);
    view7f0910c1 = null;
    view7f0910a7.setOnClickListener(null);
    view7f0910a7 = null;
    view7f0910b8.setOnClickListener(null);
    view7f0910b8 = null;
    view7f090fa8.setOnClickListener(null);
    view7f090fa8 = null;
    view7f0910a1.setOnClickListener(null);
    view7f0910a1 = null;
    view7f0910b4.setOnClickListener(null);
    view7f0910b4 = null;
    view7f0910c2.setOnClickListener(null);
    view7f0910c2 = null;
    view7f0910c3.setOnClickListener(null);
    view7f0910c3 = null;
    // view7f090fa6 holds the hp_iv_ai view; it is cleared last although it was the third view to
    // get a listener.
    view7f090fa6.setOnClickListener(null);
    view7f090fa6 = null;
  }
}
