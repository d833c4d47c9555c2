/*
 * Binds MapLocationActivity's title, map view and navigation button by id, and routes the header
 * back area to back() through a debounced listener; unbind clears all of it. The one-argument
 * constructor searches the activity's window decor view.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
    private MapLocationActivity target;

    private View view7f090385;

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target._header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field '_header_tv_title'", TextView.class);
        target._mapView = Utils.findRequiredViewAsType(source, R.id.baiduMap, "field '_mapView'", MapView.class);
        target._openNvi = Utils.findRequiredViewAsType(source, R.id.open_nvi, "field '_openNvi'", Button.class);

        view7f090385 = Utils.findRequiredView(source, R.id.header_ll_back, "method 'back'");
        view7f090385.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Throws on a second call because target is already null; otherwise it clears the three
        // fields and detaches the back listener.
        MapLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target._header_tv_title = null;
        target._mapView = null;
        target._openNvi = null;

        view7f090385.setOnClickListener(null);
        view7f090385 = null;
    }
}
