/*
 * A fragment that inflates its layout once, binds the header title through ButterKnife, and
 * handles only the back control, which finishes the host activity. The root view is cached across
 * view recreations. Later onCreateView calls reuse it instead of inflating and binding again.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.view.AlertLoadingDialog;

public class WorkerInfoCompleteFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    private AlertLoadingDialog mLoadingDialog;
    private View mRootView;
    private Gson mGson = new Gson();
    private WorkerInfoCompleteFragment mSelf;
    private String mToken;

    /**
     * Factory that puts the given string into the arguments under the key sp_station_id before
     * returning the new fragment.
     */
    public static WorkerInfoCompleteFragment newInstance(String name) {

        Bundle args = new Bundle();
        args.putString("sp_station_id", name);
        WorkerInfoCompleteFragment fragment = new WorkerInfoCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call the layout is inflated and bound. On later calls the cached root may
        // still be attached to its old container, so it is detached first. A view can have only
        // one parent, and adding it again would throw.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_worker_info_complete, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because onCreateView here inflates the layout itself.
        return null;
    }

    private void initDataView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        // The binding wires only the back id, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }

}
