/*
 * Runs a registration screen with three roles: volunteer, nurse and service recipient. Choosing a
 * radio button sets the tip text, stores a user-type string and moves the ViewPager to the
 * matching fragment page. At start it also sends a GET request for the service center list,
 * keeping both the parsed bean and the raw response string. The fragments can read these through
 * the public getters, but they are null until a successful response arrives. mSelf and mGson are
 * set before initView, because the request call and its callback use them.
 */
package com.base.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.bean.ServiceCenterBean;
import com.base.fragment.AgedRegisterFragment;
import com.base.fragment.NurseRegisterFragment;
import com.base.fragment.VolunteerRegisterFragment;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterStepActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.register_rb_volunteer)
    RadioButton mRegisterRbVolunteer;
    @BindView(R.id.register_rb_nurse)
    RadioButton mRegisterRbNurse;
    @BindView(R.id.register_rb_aged)
    RadioButton mRegisterRbAged;
    @BindView(R.id.register_rg)
    RadioGroup mRegisterRg;
    @BindView(R.id.register_tv_tips)
    TextView mRegisterTips;
    @BindView(R.id.register_vp)
    ViewPager mRegisterVp;
    private RegisterStepActivity mSelf;
    /**
     * Holds one of "user_type_volunteer", "user_type_nurse" or "user_type_aged", matching the
     * checked radio button.
     */
    private String mRegisterUserType;
    /**
     * The list order fixes the page indices 0, 1 and 2 that the radio listener passes to
     * setCurrentItem.
     */
    private List<Fragment> mFragmentList;
    private Gson mGson;
    /**
     * Remains null until the service center request succeeds and parses.
     */
    private ServiceCenterBean mServiceCenterList;

    private String mData;
    public String mAgedTips = "         *申请成为晨光服务对象通过审核后，可体验" +
            "和购买晨光颐家提供的各种服务";
    public String mVolunteerTips = "        *社区工作人员、社会慈善爱心人员通过注册成为爱心志愿者，志愿者通过参与敬老爱老公益活动" +
            "或慈善捐助可以在晨光颐家“时间银行”积分和等级勋章，兑换适老产品和为老服务。";
    public String mNurseTips = "        *申请成为晨光颐家护工通过审核后,可在线接单提供服务获取劳务费，" +
            "或与服务中心签订劳动协议";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step);
        ButterKnife.bind(this);
        mSelf = this;
        mGson = new Gson();
        initView();
    }

    private void initView() {
        getServiceCenterList();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new VolunteerRegisterFragment());//志愿者注册
        mFragmentList.add(new NurseRegisterFragment());//护工注册
        mFragmentList.add(new AgedRegisterFragment());//服务对象注册
        // The adapter hands back the same fragment instances kept in mFragmentList.
        mRegisterVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // Sets the starting state to the volunteer role on page 0, before any radio change
        // arrives.
        mRegisterUserType = "user_type_volunteer";
        mRegisterTips.setText(mVolunteerTips);
        mRegisterVp.setCurrentItem(0);
        mRegisterRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.register_rb_volunteer://志愿者
                        mRegisterTips.setText(mVolunteerTips);//志愿者提示文字
                        mRegisterUserType = "user_type_volunteer";
                        mRegisterVp.setCurrentItem(0);
                        break;
                    case R.id.register_rb_nurse://护工
                        mRegisterTips.setText(mNurseTips);
                        mRegisterUserType = "user_type_nurse";//护工注册
                        mRegisterVp.setCurrentItem(1);
                        break;
                    case R.id.register_rb_aged://服务对象
                        mRegisterTips.setText(mAgedTips);
                        mRegisterUserType = "user_type_aged";
                        mRegisterVp.setCurrentItem(2);
                        break;
                    // Any other checked id leaves the tips, the user type and the page unchanged.
                    default:
                        break;
                }
            }
        });
        mHeaderTvTitle.setText("注册");
    }

    @OnClick(R.id.header_ll_back)
    void back() {
        finish();
    }

    private void getServiceCenterList() {
        Map<String, Object> body = new HashMap<>();
        // Sends an empty parameter map as a GET request with request code 1. Because onFailure is
        // empty, a failed request leaves both stored fields null.
        VolleyUtils.postRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, body, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String responseString) {
                // If parsing throws, the next line is never reached, so mData is set only after
                // the bean parses without error.
                mServiceCenterList = mGson.fromJson(responseString, ServiceCenterBean.class);
                mData = responseString;
                LogUtils.e("ssss", "服务中心：" + responseString);
            }

            @Override
            public void onFailure(String tag, int requestCode, String responseString) {
            }

        });
    }

    /**
     * Gives the fragments the parsed list, or null before a successful response.
     */
    public ServiceCenterBean getmServiceCenterList() {
        return mServiceCenterList;
    }

    /**
     * Returns the raw response text, which is null under the same conditions as the parsed bean.
     */
    public String getInfo(){
        return mData;
    }
}
