/*
 * Form for adding a delivery address. The area field opens AddressSelectActivity, while the area
 * text and coordinates are set only by an EventBus RefreshDataEvent tagged addressSelect. Saving
 * checks the coordinates and then each text field in turn, and then posts the form plus the stored
 * token and user id to the save-address URL; a reply with code 0 broadcasts an addressAdd event
 * and closes the screen. EventBus registration happens in initView and is undone in onDestroy, so
 * events arrive only while the activity exists.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcceptAddressEditActivity extends BaseActivity {

    private static String TAG = "AcceptAddressEditActivity";

    @BindView(R.id.accept_address_ed_name)
    EditTextWithDelAndClear mAcceptAddressEdName;
    @BindView(R.id.accept_address_ed_tel)
    EditTextWithDelAndClear mAcceptAddressEdTel;
    @BindView(R.id.accept_address_tv_address)
    EditTextWithDelAndClear mAcceptAddressEdAddress;
    @BindView(R.id.accept_address_ed_detail_address)
    EditTextWithDelAndClear mAcceptAddressEdDetailAddress;
    @BindView(R.id.accept_address_cb_default_address)
    CheckBox mAcceptAddressCbDefaultAddress;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    private AcceptAddressEditActivity mSelf;
    private Gson mGson;
    private String mToken, mUserId;
    private String mTag;
    /**
     * 9999 marks a coordinate not yet chosen; it lies outside any valid longitude or latitude, so
     * saveAddress can tell an unset value from a real one.
     */
    private double mLongitude = 9999D;
    private double mLatitude = 9999D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_address_edit);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("收货地址编辑");
        // Token and user id are read once here from shared preferences and reused by every save on
        // this screen.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mTag = getIntent().getStringExtra("action_tag");
        mGson = new Gson();
        mSelf = this;
        mAcceptAddressEdAddress.setOnClickListener(this::onViewClicked);
        //注册
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, so it can set view text directly; events with any other ActionTAG
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(RefreshDataEvent event){
        if(event != null){
            if("addressSelect".equals(event.ActionTAG)){
                mLatitude = event.mLatitude ;
                mLongitude = event.mLongitude ;
                mAcceptAddressEdAddress.setText(""+event.mAcceptAddress);
            }
        }
    }

    /**
     * Listeners for these two ids are set in the binding class, and the area field's in initView;
     * all go through this one switch on the view id.
     */
    @OnClick({R.id.header_ll_back, R.id.accept_address_tv_save})
    public void onViewClicked(View view) {
        // Ids not listed in the switch fall through with no effect.
        switch (view.getId()) {
            case R.id.header_ll_back://返回
                finish();
                break;
            case R.id.accept_address_tv_save://保存
                saveAddress();
                break;
            case R.id.accept_address_tv_address:
                // Opening the picker does not wait for a result; the coordinates change only when
                // refreshAddress receives the selection event.
                startActivity(new Intent(this, AddressSelectActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //保存收货地址
    private void saveAddress() {
        String userName = mAcceptAddressEdName.getText().toString();
        String tel = mAcceptAddressEdTel.getText().toString();
        String area = mAcceptAddressEdAddress.getText().toString();
        String detailAddress = mAcceptAddressEdDetailAddress.getText().toString();
        String isDefault = mAcceptAddressCbDefaultAddress.isChecked() ? "true" : "false";

        // Checked before any text field. Example: a screen opened without picking a place still
        // holds 9999 for both coordinates, so the location message is shown and nothing is sent
        // even when every field is filled; a value of exactly 0 is rejected as well.
        if (mLongitude == 9999D || mLatitude == 9999D || mLongitude == 0 || mLatitude == 0) {
            showMsg("地址选择有误");
            return;
        }
        // The remaining checks stop at the first empty field, in the order name, phone, area,
        // detail; only emptiness is tested, not format.
        if (TextUtils.isEmpty(userName)) {
            showMsg("请填写收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            showMsg("请填写收件人手机号");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showMsg("请填写收件人地址");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            showMsg("请填写收件人详细收件地址");
            return;
        }

        // token is left out so it does not end up in the log
        Address mAddress = new Address(mUserId, userName, tel, area, detailAddress, "" + mLongitude, "" + mLatitude, isDefault, null);
        Log.e("tas", "请求参数：" + mGson.toJson(mAddress));
        // Unlike the logged Address, the sent map carries the token, and it holds lng and lat as
        // doubles rather than strings.
        Map<String, Object> params = new HashMap<>();
        params.put("userId",mUserId);
        params.put("token",mToken);
        params.put("userName",userName);
        params.put("isDefault",isDefault);
        params.put("lng",mLongitude);
        params.put("lat",mLatitude);
        params.put("phone",tel);
        params.put("area",area);
        params.put("detailAddress",detailAddress);

        // Tag 23 is passed back unchanged to both callbacks.
        VolleyUtils.postRequest(mSelf, HttpUrls.STORE_SAVE_RECEIVE_ADDRESS, params, Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String responseBody) {
                LogUtils.e(TAG,"保存收件人结果:" + responseBody);
                try{
                    SimpleResultBean simpleResultBean = mGson.fromJson(responseBody,SimpleResultBean.class);
                    // A reply that parses but has a nonzero code shows nothing and does not close
                    // the screen, so the user stays on the form.
                    if(simpleResultBean.code == 0){
                        // This activity receives the event as well but ignores it, because
                        // refreshAddress acts only on addressSelect.
                        EventBus.getDefault().post(new RefreshDataEvent("addressAdd","新增地址成功"));
                        showMsg("保存成功");
                        finish();
                    }
                }catch (Exception e){
                    showMsg("保存失败"+e.getMessage());
                    LogUtils.e(TAG,"保存收件人地址失败:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int tag, String errorMsg) {
                showMsg("保存失败" + errorMsg);
                LogUtils.e(TAG,"保存收件人地址失败:" + errorMsg);
            }
        });
    }

    /**
     * Built in saveAddress only for the log line; Gson omits null fields by default, so the null
     * token leaves no key in that JSON.
     */
    public class Address{

        private String userId;
        private String userName;
        private String phone;
        private String area;
        private String detailAddress;
        private String lng;
        private String lat;
        private String isDefault;
        private String token;

        public Address(String userId, String userName, String phone, String area, String detailAddress, String lng, String lat, String isDefault, String token) {
            this.userId = userId;
            this.userName = userName;
            this.phone = phone;
            this.area = area;
            this.detailAddress = detailAddress;
            this.lng = lng;
            this.lat = lat;
            this.isDefault = isDefault;
            this.token = token;
        }
    }

}
