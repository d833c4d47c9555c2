/*
 * Shows a registration choice screen. A back control finishes the host activity, and two options
 * each open EasyRegisterActivity with a different action_tag extra. The root view is inflated and
 * bound once, then reused on later onCreateView calls.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.activity.EasyRegisterActivity;
import com.valritra.app.base.MyBaseFragment;

public class RegisterFragment extends MyBaseFragment {

    private View mRootView;
    private RegisterFragment mSelf;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    public static RegisterFragment newInstance(String stationId) {
        RegisterFragment pendingListFragment = null;
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        pendingListFragment = new RegisterFragment();
        pendingListFragment.setArguments(args);
        return pendingListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across onCreateView calls. A reused view is first detached
        // from its old parent, since a view cannot be added to a second parent.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_register, container, false);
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
        return null;
    }

    private void initDataView() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.header_ll_back, R.id.info_complete_rv_user, R.id.info_complete_rv_worker})
    public void onViewClicked(View view) {
        Intent intent;
        // The two option views differ only in the action_tag they pass: "user_type_aged" for
        // info_complete_rv_user and "user_type_nurse" for info_complete_rv_worker. Any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.header_ll_back:
                // Finishing the host activity closes the whole screen, not just this fragment.
                this.getActivity().finish();
                break;
            case R.id.info_complete_rv_user:
                intent = new Intent(getContext(), EasyRegisterActivity.class);
                intent.putExtra("action_tag", "user_type_aged");
                startActivity(intent);
                break;
            case R.id.info_complete_rv_worker:
                intent = new Intent(getContext(), EasyRegisterActivity.class);
                intent.putExtra("action_tag", "user_type_nurse");
                startActivity(intent);
                break;
        }
    }
}
