/*
 * A MyBaseFragment subclass whose only member, getChildView, returns null, so it supplies no view
 * of its own.
 */
package com.valritra.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valritra.app.base.MyBaseFragment;

public class ReimburseBudgetApplyFragment extends MyBaseFragment {

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
