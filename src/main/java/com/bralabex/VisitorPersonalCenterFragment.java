/*
 * Shows the visitor version of a personal-center screen, where the detail, point and setting rows
 * all send the user to the login screen instead of opening their own content. ButterKnife binds
 * the header images and the detail row when the view is inflated, and the generated binding routes
 * clicks from the three rows to onViewClicked.
 */
package com.bralabex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.activity.LoginActivity;
import com.dalmevex.fragment.BaseFragment;

public class VisitorPersonalCenterFragment extends BaseFragment {
    private static final String TAG = "VistorPersonalCenterFragment";


    @BindView(R.id.header_iv_back)
    ImageView headerIvBack;
    @BindView(R.id.header_iv_img)
    ImageView headerIvImg;

    @BindView(R.id.visitor_rl_detail)
    RelativeLayout visitorRlDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visitor_personal_center, container, false);
        ButterKnife.bind(this, view);
          return view;
    }


    @Override
    public void onVisibilityChanged(boolean visible) {

    }


    @OnClick({R.id.visitor_rl_detail, R.id.visitor_rl_point, R.id.visitor_rl_setting})
    public void onViewClicked(View view) {
        // The three row cases fall through to one branch, so each of the bound rows starts
        // LoginActivity; any other id does nothing.
        switch (view.getId()) {
            case R.id.visitor_rl_point:
            case R.id.visitor_rl_setting:
            case R.id.visitor_rl_detail:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            default:
                break;
        }
    }
}
