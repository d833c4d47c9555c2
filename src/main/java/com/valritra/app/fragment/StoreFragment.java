/*
 * Displays a store screen whose layout holds a title view, and reuses one root view when the view
 * is recreated. newInstance stores a reviewer flag in the arguments and keeps the newest instance
 * in a static field. onDestroy clears that field only when it still points at the instance being
 * destroyed. onCreateView inflates and binds the layout the first time; later calls detach the
 * cached root from its old parent before returning it again.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;

public class StoreFragment extends MyBaseFragment {

    private StoreFragment mSelf;
    private static StoreFragment mInstance;
    private View mRootView;
    private Unbinder unbinder;

    public static StoreFragment newInstance(boolean isReviewer) {
        Bundle args = new Bundle();
        args.putBoolean("reimbursement_is_reviewer", isReviewer);
        mInstance = new StoreFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    private String mReason;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_my_store, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance, created by a later newInstance call, from
        // being cleared when an older one is destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    private void initDataView() {

    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
