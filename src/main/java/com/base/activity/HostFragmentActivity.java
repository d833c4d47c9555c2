/*
 * Chooses one fragment to show in container_for_fragment from the "action_tag" intent extra.
 * "sp_activity" shows a VolunteerAc straight away. The person-detail and service-object-detail
 * tags first fetch the elder's record for the "age_id" extra and add a detail fragment only if the
 * server answers with code 200. The health tags load a WebViewFragment, and the buy-service tag
 * loads an AgedServiceFragment. Every tag except "sp_activity" needs a non-null age_id, and an
 * unknown tag leaves the container empty.
 */
package com.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.fragment.ServiceObjectDetailFragment;
import com.base.fragment.WebViewFragment;
import com.eldevan.fragment.AgedServiceFragment;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.Constants;
import com.dalmevex.fragment.AgedPersonDetailFragment;
import com.dalmevex.pojo.AgedDetail;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dorbelor.fragment.VolunteerAc;

import java.util.HashMap;

public class HostFragmentActivity extends BaseActivity {

    private static final String TAG = "HostFragmentActivity";

    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_tv_title)
    TextView mHeader_tv_title;
    /**
     * Lets the anonymous response listener reach the activity as the Context for the request and
     * for toasts.
     */
    private HostFragmentActivity mSelf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_fragment);
        ButterKnife.bind(this);
        mSelf = this;
        initView();

    }

    private void initView() {
        String actionTag = getIntent().getStringExtra("action_tag");
        String ageId = getIntent().getStringExtra("age_id");

        // Calling equals on the constant keeps a missing action_tag from throwing here, and the
        // later branches check for null before calling equals on it.
        if ("sp_activity".equals(actionTag)) {
            setStatusBarTextColor(true);
            initActivityPage();
        } else if (actionTag != null && ageId != null) {
            if (actionTag.equals("action_tag_person_detail")) {
                initPersonPage(ageId, "action_tag_person_detail");
            } else if (actionTag.equals("action_tag_person_health")) {
                initHealthPage(ageId);
            } else if (actionTag.equals("action_tag_service_object_detail")) {
                initServiceObjectDetail(ageId, "action_tag_service_object_detail");
            } else if (actionTag.equals("action_tag_service_object_health_data")) {
                initHealthPage(ageId);
            } else if (actionTag.equals("action_tag_buy_service")) {
                initBuyService(ageId);
            }
        }
        String web_title = getIntent().getStringExtra("web_title");
        // Appending an empty string turns a missing web_title extra into the literal text "null".
        mHeader_tv_title.setText(web_title+"");
    }

    private void initActivityPage() {
        // A non-empty "only_join" extra is passed to VolunteerAc.newInstance, and a null or empty
        // one uses the no-argument constructor.
        String onlyJoin = getIntent().getStringExtra("only_join");
        // The header bar is hidden here and on the buy-service page, so on those pages the title
        // set in initView is not visible.
        mHeaderTitle.setVisibility(View.GONE);
        VolunteerAc volunteerAc;
        if (!TextUtils.isEmpty(onlyJoin)) {
            volunteerAc = VolunteerAc.newInstance(onlyJoin);
        } else {
            volunteerAc = new VolunteerAc();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, volunteerAc).commit();
    }

    private void initServiceObjectDetail(String ageId, String actionTag) {
        getAgedDetail(ageId, actionTag);
    }

    private void initHealthPage(String ageId) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance("action_tag_service_object_health_data", ageId);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, webViewFragment).commit();
    }

    private void initBuyService(String ageId) {
        mHeaderTitle.setVisibility(View.GONE);
        AgedServiceFragment agedServiceFragment = AgedServiceFragment.newInstance(ageId);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, agedServiceFragment).commit();
    }

    private void initPersonPage(String ageId, String action_tag) {
        getAgedDetail(ageId, action_tag);
    }

    private void showPersonDetail(String result, String action_tag) {
        // result is the raw JSON of the response, passed unparsed to the chosen fragment's
        // newInstance. The service-object tag picks ServiceObjectDetailFragment, and every other
        // tag picks AgedPersonDetailFragment.
        if (result != null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            if ("action_tag_service_object_detail".equals(action_tag)) {
                trans.add(R.id.container_for_fragment, ServiceObjectDetailFragment.newInstance(result)).commit();
            } else {
                trans.add(R.id.container_for_fragment, AgedPersonDetailFragment.newInstance(result)).commit();
            }
        }
    }

    private void getAgedDetail(String ageId, final String action_tag) {
        String mainUrl = Constants.getBaseUrl(false);
        // For example, an age_id of "42" requests the base URL from Constants.getBaseUrl(false)
        // followed by "appElderuser/42", sent as a GET with an empty parameter map.
        mainUrl += "appElderuser/" + ageId;
        HashMap<String, Object> params = new HashMap<>();

        VolleyUtils.postRequest(mSelf, mainUrl, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String reqUrl, int reqCode, String result) {
                AgedDetail agedDetail = new Gson().fromJson(result, AgedDetail.class);
                // The body is parsed only to read its code. A code other than 200 shows a toast
                // and adds no fragment, and a network failure is only logged, so in both cases the
                // container stays empty.
                if (agedDetail.code == 200) {
                    showPersonDetail(result, action_tag);
                } else {
                    Toast.makeText(mSelf, "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String reqUrl, int reqCode, String errMsg) {
                LogUtils.e("ssss", "获取老人信息失败：" + errMsg);
            }
        });

    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }
}
