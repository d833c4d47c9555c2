/*
 * Binds WXPayResultActivity's three header fields and routes clicks on the header area and the
 * confirm button to its onViewClicked. The two clicked views are kept in fields so that unbind can
 * detach their listeners. Without that step, those views would keep pointing at the activity after
 * its fields are nulled.
 */
package com.valritra.app.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WXPayResultActivity_ViewBinding implements Unbinder {
    private WXPayResultActivity target;

    /**
     * Kept only so unbind can remove the listeners; view7f0904ef holds the header back area and
     * view7f09026a holds the confirm button.
     */
    private View view7f0904ef;
    private View view7f09026a;

    public WXPayResultActivity_ViewBinding(WXPayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WXPayResultActivity_ViewBinding(final WXPayResultActivity target, View source) {
        this.target = target;

        // Reused for both click targets; each view is copied to its own field before the next
        // lookup.
        View view;
        target.mHeader_txt_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeader_txt_title'", TextView.class);
        target.mHeader_iv_back = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'mHeader_iv_back'", ImageView.class);
        target.mHeader_txt_back = Utils.findRequiredViewAsType(source, R.id.header_tv_back, "field 'mHeader_txt_back'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view7f0904ef = view;
        // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WXPayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeader_txt_title = null;
        target.mHeader_iv_back = null;
        target.mHeader_txt_back = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        view7f0904ef.setOnClickListener(null);
        view7f0904ef = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
    }
}
