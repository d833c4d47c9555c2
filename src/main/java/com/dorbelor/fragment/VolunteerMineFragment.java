/*
 * Shows the logged-in volunteer's name, account and portrait, read from shared preferences, and
 * routes taps on its rows to other screens, a phone call or a logout prompt. onCreateView inflates
 * and fills the layout through getChildView, then binds it again and keeps that Unbinder, which
 * onDestroyView releases. Logging out clears the login flag, opens LoginActivity and finishes the
 * host activity.
 */
package com.dorbelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valritra.app.activity.IntegralActivity;
import com.valritra.app.activity.VolunteerActivityRecordActivity;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.R;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.AlertDialog;
import com.dorbelor.activity.VolunteerPersonalCenterActivity;

public class VolunteerMineFragment extends BaseFragment {
    private static final String TAG = "VolunteerMineFragment";

    @BindView(R.id.volunteer_mine_iv_portrait)
    ImageView mVolunteerMineIvPortrait;
    @BindView(R.id.volunteer_mine_tv_name)
    TextView mVolunteerMineTvName;
    @BindView(R.id.volunteer_mine_tv_account)
    TextView mVolunteerMineTvAccount;
    Unbinder unbinder;

    private View mContentView;
    /**
     * Holds the instance made by the latest newInstance call, so each call replaces the one
     * before.
     */
    private static VolunteerMineFragment mInstance;

    public static VolunteerMineFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new VolunteerMineFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getChildView has already bound this view once; this second bind is the one whose
        // Unbinder is kept.
        View childView = getChildView(inflater, container);
        unbinder = ButterKnife.bind(this, childView);
        return childView;
    }

    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied at
        // this point.
        mContentView = inflater.inflate(R.layout.fragment_volunteer_mine, null);
        ButterKnife.bind(this, mContentView);

        initView();

        Bundle bundle = getArguments();
        bundle.getString("fragment_content");

        return mContentView;
    }

    private void initView() {
        // Name, account and portrait path come from the preference keys "sp_user_name",
        // "sp_account" and "sp_portrait". The portrait URL is URL_PORTRAIT_HEADER followed by the
        // stored path.
        mVolunteerMineTvName.setText(SharePrefsUtil.getInstance().getString("sp_user_name"));
        mVolunteerMineTvAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
        ImageUtil.loadPortrait(getContext(),
                HttpUrls.URL_PORTRAIT_HEADER + SharePrefsUtil.getInstance().getString("sp_portrait"), mVolunteerMineIvPortrait);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, and a second unbind on the same binder
        // throws.
        unbinder.unbind();
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @OnClick({R.id.mine_rl_personal_center, R.id.mine_rl_point, R.id.mine_rl_activities_record, R.id.mine_rl_training_record, R.id.mine_bt_login_out, R.id.mine_rl_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_rl_point:
                startActivity(new Intent(getContext(), IntegralActivity.class));
                break;
            case R.id.mine_rl_activities_record:
                startActivity(new Intent(getContext(), VolunteerActivityRecordActivity.class));
                break;
            case R.id.mine_rl_personal_center:
                startActivity(new Intent(getContext(), VolunteerPersonalCenterActivity.class));
                break;
            case R.id.mine_rl_contact:
                // Starts a call to a fixed number through ContactUtil.
                ContactUtil.telephoneCall(getContext(), "13800000000");
                break;
            case R.id.mine_bt_login_out:
                // The dialog cannot be cancelled, so the user has to pick a button. Cancel does
                // nothing. Confirm sets sp_is_login to false, opens LoginActivity and finishes the
                // host activity, so pressing back does not return here.
                new AlertDialog(getContext()).builder()
                        .setCancelable(false)
                        .setMsg(getString(R.string.exit_tips))
                        .setNegativeButton(getString(R.string.cancel), view1 -> {
                        }).setPositiveButton(getString(R.string.confirm), view12 -> {
                    SharePrefsUtil.getInstance().putBoolean("sp_is_login", false);
                    getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().finish();
                }).show();
                break;
            default:
                break;
        }
    }
}
