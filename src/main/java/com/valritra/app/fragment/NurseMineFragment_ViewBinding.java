/*
 * Connects a NurseMineFragment to the views of its layout and sends their clicks to the fragment.
 * The constructor looks up each required view in source, casts it to the field's type and stores
 * it in the fragment. For each clickable view it also keeps the view in a private field and
 * installs a listener that forwards to target.onViewClicked. unbind undoes all of this: it clears
 * the fragment's view fields, detaches every listener and drops the held views. It must follow the
 * constructor and may run only once, because a second call throws IllegalStateException.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.ScaleScrollView;

public class NurseMineFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment's fields; unbind sets it to null, and a null here
     * is how a repeated unbind is detected.
     */
    private NurseMineFragment target;

    /**
     * Each of these fields holds one view that received a click listener. The ones that are also
     * fragment fields (portrait, background, reimbursement manage and audit) are kept here too,
     * because unbind nulls the fragment fields before it detaches listeners, so these copies are
     * the only remaining route to the views.
     */
    private View view7f090766;
    private View view7f090763;
    private View view7f09077b;
    private View view7f09077a;
    private View view7f090760;
    private View view7f090773;
    private View view7f09075e;
    private View view7f090778;
    private View view7f090787;
    private View view7f090768;
    private View view7f09076d;
    private View view7f090776;
    private View view7f090771;
    private View view7f090775;
    private View view7f090779;
    private View view7f090774;
    private View view7f09077d;
    private View view7f09076f;
    private View view7f090770;
    private View view7f090777;
    private View view7f09077f;
    private View view7f090764;

    /**
     * Precondition: source must contain every id looked up below. The Utils lookup helpers throw
     * when a view is missing or has the wrong class, and the quoted description string names the
     * field or method in that error, so binding fails at once rather than leaving a null field.
     */
    public NurseMineFragment_ViewBinding(final NurseMineFragment target, View source) {
        this.target = target;

        // Header views are plain lookups with no listener, so unbind only has to null them in the
        // fragment.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mTvTitle'", TextView.class);
        target.mHeaderBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderBack'", LinearLayout.class);
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
        // The portrait is both a field and a click source. It is found once as a plain View, then
        // castView checks that it really is a CircleImageView before the same object is stored in
        // the fragment, kept in view7f090766 and given a listener.
        View view = Utils.findRequiredView(source, R.id.nurse_mine_iv_portrait, "field 'mNurseMineIvPortrait' and method 'onViewClicked'");
        target.mNurseMineIvPortrait = Utils.castView(view, R.id.nurse_mine_iv_portrait, "field 'mNurseMineIvPortrait'", CircleImageView.class);
        view7f090766 = view;
        // DebouncingOnClickListener ignores a click that arrives in quick succession after another
        // one, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same fragment method, and the
                // clicked view is passed through as the only thing that tells the sources apart.
                target.onViewClicked(p0);
            }
        });
        // No listener here, so unlike the portrait this view is not kept in a private field.
        target.mNurseMineIvHeader = Utils.findRequiredViewAsType(source, R.id.nurse_mine_iv_header, "field 'mNurseMineIvHeader'", ImageView.class);
        // Same pattern as the portrait: one lookup, a type-checked cast, then the view is both
        // stored in the fragment and held here for unbind.
        view = Utils.findRequiredView(source, R.id.nurse_mine_iv_bg, "field 'mNurseMineIvBg' and method 'onViewClicked'");
        target.mNurseMineIvBg = Utils.castView(view, R.id.nurse_mine_iv_bg, "field 'mNurseMineIvBg'", ImageView.class);
        view7f090763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNurseMineLlHeader = Utils.findRequiredViewAsType(source, R.id.nurse_mine_ll_header, "field 'mNurseMineLlHeader'", LinearLayout.class);
        // A ScaleScrollView from the app's own view package; the cast fails if the layout declares
        // a different class under this id.
        target.mSSL = Utils.findRequiredViewAsType(source, R.id.nurse_mine_ssl, "field 'mSSL'", ScaleScrollView.class);
        target.mNurseMineTvName = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_name, "field 'mNurseMineTvName'", TextView.class);
        target.mNurseMineTvAccount = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_account, "field 'mNurseMineTvAccount'", TextView.class);
        target.mNurseMineTvDutyHint = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_duty_hint, "field 'mNurseMineTvDutyHint'", TextView.class);
        target.mNurseMineTvReimbursementCount = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_reimbursement_count, "field 'mNurseMineTvReimbursementCount'", TextView.class);
        target.mNurseMineTvHasMsg = Utils.findRequiredViewAsType(source, R.id.nurse_mine_has_message, "field 'mNurseMineTvHasMsg'", TextView.class);
        // Bound as a LinearLayout, while the audit entry below is cast to RelativeLayout; each
        // cast must match the class the layout actually uses for that id.
        view = Utils.findRequiredView(source, R.id.nurse_mine_reimbursement_manage, "field 'mNurseMineLLReimbursementManage' and method 'onViewClicked'");
        target.mNurseMineLLReimbursementManage = Utils.castView(view, R.id.nurse_mine_reimbursement_manage, "field 'mNurseMineLLReimbursementManage'", LinearLayout.class);
        view7f09077b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_reimbursement_audi, "field 'mNurseMineLLReimbursementAudi' and method 'onViewClicked'");
        target.mNurseMineLLReimbursementAudi = Utils.castView(view, R.id.nurse_mine_reimbursement_audi, "field 'mNurseMineLLReimbursementAudi'", RelativeLayout.class);
        view7f09077a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Type icon and type label are display-only views with no click handling.
        target.mNurseMineIvType = Utils.findRequiredViewAsType(source, R.id.nurse_mine_iv_type, "field 'mNurseMineIvType'", ImageView.class);
        target.mNurseMineTvType = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_type, "field 'mNurseMineTvType'", TextView.class);
        // From here on the views are click-only. The description mentions only the method, the
        // fragment gets no field, and the private field below is the sole reference that unbind
        // can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.nurse_mine_detail, "method 'onViewClicked'");
        view7f090760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_point, "method 'onViewClicked'");
        view7f090773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_bot, "method 'onViewClicked'");
        view7f09075e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_recharge, "method 'onViewClicked'");
        view7f090778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_watch, "method 'onViewClicked'");
        view7f090787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_life, "method 'onViewClicked'");
        view7f090768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_message, "method 'onViewClicked'");
        view7f09076d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_study, "method 'onViewClicked'");
        view7f090776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_favorites, "method 'onViewClicked'");
        view7f090771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_schedule, "method 'onViewClicked'");
        view7f090775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A separate click target from the reimbursement manage and audit entries above; each id
        // gets its own listener even though all of them reach the same handler.
        view = Utils.findRequiredView(source, R.id.nurse_mine_reimbursement, "method 'onViewClicked'");
        view7f090779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_punishment, "method 'onViewClicked'");
        view7f090774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_setting, "method 'onViewClicked'");
        view7f09077d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_activity, "method 'onViewClicked'");
        view7f09076f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_my_evaluation, "method 'onViewClicked'");
        view7f090770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_oder, "method 'onViewClicked'");
        view7f090777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nurse_mine_store, "method 'onViewClicked'");
        view7f09077f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last click-only view. Adding a new one means declaring a private field, assigning it
        // here and detaching it in unbind, or its listener stays attached after unbinding.
        view = Utils.findRequiredView(source, R.id.nurse_mine_iv_door_code, "method 'onViewClicked'");
        view7f090764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NurseMineFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, this binding already
        // counts as released.
        this.target = null;

        // Only views that were bound as fragment fields appear here; the click-only views never
        // had a fragment field to clear.
        target.mTvTitle = null;
        target.mHeaderBack = null;
        target.mHeaderTitle = null;
        target.mNurseMineIvPortrait = null;
        target.mNurseMineIvHeader = null;
        target.mNurseMineIvBg = null;
        target.mNurseMineLlHeader = null;
        target.mSSL = null;
        target.mNurseMineTvName = null;
        target.mNurseMineTvAccount = null;
        target.mNurseMineTvDutyHint = null;
        target.mNurseMineTvReimbursementCount = null;
        target.mNurseMineTvHasMsg = null;
        target.mNurseMineLLReimbursementManage = null;
        target.mNurseMineLLReimbursementAudi = null;
        target.mNurseMineIvType = null;
        target.mNurseMineTvType = null;

        // Each listener is an anonymous class that captures target, so setting it to null breaks
        // the view's link to the fragment before the held reference itself is dropped.
        view7f090766.setOnClickListener(null);
        view7f090766 = null;
        view7f090763.setOnClickListener(null);
        view7f090763 = null;
        view7f09077b.setOnClickListener(null);
        view7f09077b = null;
        view7f09077a.setOnClickListener(null);
        view7f09077a = null;
        view7f090760.setOnClickListener(null);
        view7f090760 = null;
        view7f090773.setOnClickListener(null);
        view7f090773 = null;
        view7f09075e.setOnClickListener(null);
        view7f09075e = null;
        view7f090778.setOnClickListener(null);
        view7f090778 = null;
        view7f090787.setOnClickListener(null);
        view7f090787 = null;
        view7f090768.setOnClickListener(null);
        view7f090768 = null;
        view7f09076d.setOnClickListener(null);
        view7f09076d = null;
        view7f090776.setOnClickListener(null);
        view7f090776 = null;
        view7f090771.setOnClickListener(null);
        view7f090771 = null;
        view7f090775.setOnClickListener(null);
        view7f090775 = null;
        view7f090779.setOnClickListener(null);
        view7f090779 = null;
        view7f090774.setOnClickListener(null);
        view7f090774 = null;
        view7f09077d.setOnClickListener(null);
        view7f09077d = null;
        view7f09076f.setOnClickListener(null);
        view7f09076f = null;
        view7f090770.setOnClickListener(null);
        view7f090770 = null;
        view7f090777.setOnClickListener(null);
        view7f090777 = null;
        view7f09077f.setOnClickListener(null);
        view7f09077f = null;
        view7f090764.setOnClickListener(null);
        view7f090764 = null;
    }
}
