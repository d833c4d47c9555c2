/*
 * Screen for one rentable device: it loads the device and its priced options from the server,
 * tracks how many units the user wants, and lets the user pay to power the device on. The flow is
 * getDeviceDetail, which fills the option list, picks the first option and then calls
 * checkStatus(false) to show any remaining powered time. The start button calls checkStatus(true),
 * which goes to startDevices either at once or after a "continue paying" dialog, and startDevices
 * collects a payment password and passes it to pay. Price, selected option id and count are shared
 * fields that the list clicks, the count buttons and the text watcher all update.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.PassWordSettingActivity;
import com.valritra.app.adapter.CenterSmartDevicesOptionAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.CenterSmartDevicesBean;
import com.valritra.app.bean.CenterSmartDevicesStatusBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.MyLayoutManager;
import com.valritra.app.wxapi.PayActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 娱乐设备
 */
public class CenterSmartDevicesFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    //减
    @BindView(R.id.center_devices_tv_remove)
    TextView mCenterDevicesTvMinus;
    //加
    @BindView(R.id.center_devices_tv_add)
    TextView mCenterDevicesTvPlus;
    //设备名称
    @BindView(R.id.center_devices_tv_name)
    TextView mCenterDevicesTvName;
    //设备状态
    @BindView(R.id.center_devices_tv_status)
    TextView mCenterDevicesTvStatus;
    //剩余时间
    @BindView(R.id.center_devices_tv_remain_time)
    TextView mCenterDevicesTvRemainTime;
    //合计
    @BindView(R.id.center_devices_tv_total_money)
    TextView mCenterDevicesTvTotalMoney;
    //选择次数
    @BindView(R.id.center_devices_tv_count)
    EditText mCenterDevicesEdCount;
    //通电时长选择
    @BindView(R.id.center_devices_rv_options)
    RecyclerView mCenterDevicesRvOptions;

    /**
     * Inflated once and reused by onCreateView, so the bound views and the fields filled by
     * initDataView outlive the view being recreated.
     */
    private View mRootView;
    /**
     * One parser shared by the detail, status and payment callbacks to map response strings to
     * their bean classes.
     */
    private Gson mGson = new Gson();
    //设备id
    private String mItemId;
    //设备id
    private long mDevicesId;
    //启动的数量
    private int mSelectCount = 1;
    //是否是增加
    private boolean mIsAddCount;
    /**
     * Shared by checkStatus and pay; pay puts a new instance here on each call, so onDestroy only
     * dismisses the most recent one.
     */
    private AlertLoadingDialog mLoadingDialog;
    //设备名称
    private String mDevicesName;
    //设备规格选中的价格
    private double mDevicesPrice;
    //当前选中的规格
    private int mCurrentSukId;
    //设备表id，启动时使用
    private int mDeviceItemId;
    //用户id
    private String mCurrentUserId;
    //用户类型
    private String mUserType;
    /**
     * Read from preferences in initDataView and sent in the pay request body together with
     * mUserId.
     */
    private String mToken;
    private String mUserId;

    /**
     * The only place "item_id" is put into the arguments; initDataView reads it back, so creating
     * the fragment any other way leaves getArguments() null.
     */
    public static CenterSmartDevicesFragment newInstance(String itemId) {
        //将设备id传递
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        CenterSmartDevicesFragment myCenterFragment = new CenterSmartDevicesFragment();
        myCenterFragment.setArguments(bundle);
        return myCenterFragment;
    }

    /**
     * On the first call this inflates, binds and initialises; on later calls it detaches the
     * cached root from its old parent, because a View that already has a parent cannot be added to
     * the new container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            //添加布局界面
            mRootView = inflater.inflate(R.layout.fragment_center_smart_devices, container, false);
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

    /**
     * 初始化
     */
    private void initDataView() {
        // Both values come from shared preferences at setup time, so a login change after the
        // screen is built is not seen by pay.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");

        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);
        //获取当前用户id
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        //获取用户类型
        mUserType = SharePrefsUtil.getInstance().getString("sp_userType");
        // Maps the stored type onto the value the start request expects: "systemUsers" becomes
        // "user", and anything else, including a missing value, becomes "elderUser".
        if ("systemUsers".equals(mUserType)) {
            mUserType = "user";
        } else {
            mUserType = "elderUser";
        }
        mHeaderTvTitle.setText("娱乐设备");
        //初始化数据
        mItemId = this.getArguments().getString("item_id");
        // Without an id no detail request is made, so mDevicesName stays null and changeBuyCount
        // refuses to change the count.
        if (mItemId != null) {
            //请求设备详情
            getDeviceDetail(mItemId);
        }

        /* 监听输入框，配置合计文字 */
        mCenterDevicesEdCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the total after each edit. Only positive whole numbers replace
            // mSelectCount; empty text, non-digits, 0 or negatives keep the last count. For
            // example, price 2.5 with "3" typed shows the total of 7.5, and then typing "0" still
            // shows 7.5.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int count = Integer.parseInt(editable.toString().trim());
                    if (count > 0) {
                        mSelectCount = count;
                    }
                } catch (NumberFormatException e) {
                    // 非数字时保留当前数量
                }
                // This also fires when changeBuyCount calls setText, so the total follows the plus
                // and minus buttons without a separate update.
                mCenterDevicesTvTotalMoney.setText("合计￥ " + AppUtil.formattedNumber(mDevicesPrice * mSelectCount));
            }
        });

    }

    /**
     * 获取设备详情
     *
     * @param id
     */
    private void getDeviceDetail(String id) {
        // The detail and status requests both send the same table id under "id".
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        VolleyUtils.getRequest(getContext(), HttpUrls.CENTER_SMART_DEVICES, param, Request.Method.GET, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String message) {
                // The response is handled only when code is 0; any other code leaves the screen
                // without data and shows no message.
                CenterSmartDevicesBean mSmartDevicesBean = mGson.fromJson(message, CenterSmartDevicesBean.class);
                if (mSmartDevicesBean.code == 0) {
                    mDevicesName = mSmartDevicesBean.data.remark;
                    mCenterDevicesTvName.setText("" + mDevicesName);
                    //保存设备id
                    mDevicesId = mSmartDevicesBean.data.deviceId;

                    //这里是表的id，注意别用错字段了。启动的时候用这个id
                    mDeviceItemId = mSmartDevicesBean.data.id;
                    //设置连接状态
                    mCenterDevicesTvStatus.setText("已连接：" + mSmartDevicesBean.data.remark);
                    // The layout manager and adapter are set only after a successful response, so
                    // before that the option list has nothing to show.
                    MyLayoutManager myLayoutManager = new MyLayoutManager();
                    myLayoutManager.setAutoMeasureEnabled(true);
                    mCenterDevicesRvOptions.setLayoutManager(myLayoutManager);
                    //初始化娱乐设备数据
                    CenterSmartDevicesOptionAdapter devicesOptionAdapter = new CenterSmartDevicesOptionAdapter(R.layout.adapter_center_smart_devices_option, mSmartDevicesBean.deviceSkuList);
                    mCenterDevicesRvOptions.setAdapter(devicesOptionAdapter);
                    // By default the first option is selected, and its price and id become the
                    // current choice. The total here shows the single price without the "合计"
                    // prefix and without multiplying by the count.
                    if (mSmartDevicesBean.deviceSkuList != null && mSmartDevicesBean.deviceSkuList.size() > 0) {
                        devicesOptionAdapter.setSelectedPosition(0);
                        mDevicesPrice = mSmartDevicesBean.deviceSkuList.get(0).price;
                        mCurrentSukId = mSmartDevicesBean.deviceSkuList.get(0).id;
                        mCenterDevicesTvTotalMoney.setText("￥ " + mDevicesPrice);
                    }
                    //设置item点击回调
                    devicesOptionAdapter.setOnItemClickListener(new CenterSmartDevicesOptionAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Changing the option keeps the chosen count and reprices it; for
                            // example, count 2 with a new price of 5 shows a total of 10. After
                            // the listener is set, checkStatus(false) only displays the powered
                            // state and never starts a payment.
                            devicesOptionAdapter.setSelectedPosition(position);
                            mDevicesPrice = mSmartDevicesBean.deviceSkuList.get(position).price;
                            mCurrentSukId = mSmartDevicesBean.deviceSkuList.get(position).id;
                            mCenterDevicesTvTotalMoney.setText("合计￥ " + AppUtil.formattedNumber(mDevicesPrice * mSelectCount));
                        }
                    });

                    //查询设备状态，是否已通电等
                    checkStatus(false);
                }
            }

            // A failed request shows only the message; the name, price and option id keep their
            // defaults.
            @Override
            public void onFailure(String url, int code, String message) {
                showMsg(message);
            }
        });
    }

    /**
     * 检查设备状态
     *
     * @param isStart 是否启动设备
     */
    private void checkStatus(boolean isStart) {
        // The null check covers a call made before initDataView has built the dialog; the dialog
        // is shown before the request and dismissed in both callbacks.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(getContext());
            mLoadingDialog.builder();
        }
        mLoadingDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("id", mItemId);

        // The status is looked up by the table id (mItemId), not by mDevicesId.
        VolleyUtils.getRequest(getContext(), HttpUrls.CENTER_SMART_DEVICES_STATUS, param, Request.Method.GET, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String message) {
                // The dialog is dismissed before parsing, so a code other than 0 leaves the screen
                // unchanged with no message.
                mLoadingDialog.dismiss();
                CenterSmartDevicesStatusBean mDevicesStatusBean = mGson.fromJson(message, CenterSmartDevicesStatusBean.class);
                if (mDevicesStatusBean.code == 0) {

                    // A status of 1 is treated as already powered. The remaining seconds pick the
                    // format: 4000 uses the hours form, 90 uses the minutes form, and 45 becomes
                    // "45秒".
                    int remainTime = mDevicesStatusBean.data.remainTime;
                    if (1 == mDevicesStatusBean.data.status) {
                        String time;

                        //格式化剩余通电时长
                        if (remainTime > 3600) {
                            // The DateUtil formatting is given the raw seconds from the response.
                            time = DateUtil.secondsToHoursMinutesAndSeconds(mDevicesStatusBean.data.remainTime);
                        } else if (remainTime > 60 && 3600 > remainTime) {
                            time = DateUtil.secondsToMinutesAndSeconds(mDevicesStatusBean.data.remainTime);
                        } else {
                            time = remainTime + "秒";
                        }
                        mCenterDevicesTvRemainTime.setText("剩余通电时长：" + time);

                        //显示弹窗，让选择是继续付费还是取消
                        DialogUtil.showDialog(getContext(), "设备已通电", "剩余通电时长：" + time, "继续付费", "取消", true, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                // When called from getDeviceDetail (isStart false), "继续付费" does
                                // nothing beyond closing the dialog; only a start-button check
                                // goes on to payment.
                                if (isStart) {
                                    startDevices();
                                }
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });

                    } else {
                        //查询状态后，用户并未通电，才走通电逻辑支付
                        if (isStart) {
                            // If the device is not powered, the start button goes straight to the
                            // payment prompt without the confirmation dialog.
                            startDevices();
                        }

                    }
                }
            }

            @Override
            public void onFailure(String url, int code, String message) {
                // The dialog is dismissed before the message so the message is not hidden behind
                // the loading view.
                mLoadingDialog.dismiss();
                showMsg(message);
            }
        });
    }


    /**
     * One handler for all five bound ids; the binding class routes every click here.
     */
    @OnClick({R.id.center_devices_bt_search, R.id.center_devices_tv_start, R.id.header_ll_back, R.id.center_devices_tv_remove, R.id.center_devices_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_devices_tv_add:
                mIsAddCount = true;
                changeBuyCount(true);
                break;
            case R.id.center_devices_tv_remove:
                mIsAddCount = false;
                changeBuyCount(false);
                break;
            // The start button always re-queries the status first, so payment only begins from the
            // status callback.
            case R.id.center_devices_tv_start:
                checkStatus(true);
                break;
            case R.id.header_ll_back:
                // Back closes the whole hosting activity, not only this fragment.
                this.getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 改变购买数量
     *
     * @param isAdd
     */
    private void changeBuyCount(boolean isAdd) {
        // A null name means the detail request never succeeded, so the count cannot change before
        // the device is known.
        if (mDevicesName == null) {
            showMsg("未找到对应设备，请重新扫描设备二维码");
            return;
        }
        // An empty field is reset to 1 first. Because setText runs the watcher, plus then gives 2,
        // and minus shows the "at least once" message.
        if (TextUtils.isEmpty(mCenterDevicesEdCount.getText().toString())) {
            mCenterDevicesEdCount.setText("1");
            mSelectCount = 1;
        }
        if (isAdd) {
            // setText here runs afterTextChanged, which reads the same value back and refreshes
            // the total.
            mSelectCount++;
            mCenterDevicesEdCount.setText("" + mSelectCount);
        } else {
            // The count never goes below 1; the minus button at 1 only shows a message.
            if (mSelectCount < 2) {
                showMsg("至少购买一次");
            } else {
                mSelectCount--;
                mCenterDevicesEdCount.setText("" + mSelectCount);
            }
        }
    }

    /**
     * Asks for confirmation and a payment password. The amount shown is the current price
     * multiplied by the current count, so it matches the last total shown.
     */
    public void startDevices() {
        Log.e("启动设备", "启动设备：" + System.currentTimeMillis());


        // For example, price 2.5 and count 4 gives 10 before AppUtil formatting.
        String money = AppUtil.formattedNumber(mDevicesPrice * (mSelectCount));
        DialogUtil.showDialog(getContext(), "温馨提示", "是否花费" + money + "购买此商品", "确认", "取消", false, true, "请输入支付密码", true, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String password) {
                // An empty password keeps pay from being called; the user must press start again
                // to retry.
                if (TextUtils.isEmpty(password)) {
                    showMsg("请填写支付密码");
                } else {
                    pay(password);
                }
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * 启动设备
     *
     * @param password
     */
    private void pay(String password) {
        // A new dialog is made per payment so that the callbacks below dismiss the same one that
        // was shown.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.show();
        // Every identifier and the count are sent as strings. "id" is the table id taken from the
        // detail response, not mDevicesId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "" + mDeviceItemId);
            jsonObject.put("skuId", "" + mCurrentSukId);
            jsonObject.put("num", "" + mSelectCount);
            jsonObject.put("userId", mUserId);
            jsonObject.put("userType", mUserType);
            jsonObject.put("paymentPassword", password);
            // "sureAddTime" is always true in this request.
            jsonObject.put("token", mToken);
            //是否马上使用
            jsonObject.put("sureAddTime", true);

            // The response handling branches only on msg text; a success message falls through to
            // the last branch and is shown with a single button.
            VolleyUtils.jsonRequest(getContext(), HttpUrls.CENTER_SMART_DEVICES_START, jsonObject, Request.Method.POST, 32, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int code, String message) {
                    mLoadingDialog.dismiss();
                    Log.e("sadw", "支付结果：" + message);
                    SimpleResultBean simpleResultBean = mGson.fromJson(message, SimpleResultBean.class);
                    // The insufficient-balance check comes first, then the missing-password check;
                    // a message matching both takes the recharge path.
                    if (simpleResultBean.msg != null && simpleResultBean.msg.contains("不足")) {
                        //显示确认框,进行充值
                        DialogUtil.showDialog(getContext(), "启动结果", simpleResultBean.msg, "去充值", "取消", true, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                // Recharging opens PayActivity; the device is not started again
                                // afterward, so the user must press start again.
                                startActivity(new Intent(getContext(), PayActivity.class));
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    } else if (simpleResultBean.msg != null && simpleResultBean.msg.contains("未设置支付密码")) {
                        //显示确认框,进行支付密码设置
                        DialogUtil.showDialog(getContext(), "启动结果", simpleResultBean.msg, "去设置", "取消", true, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                // The "action_tag" extra tells PassWordSettingActivity which
                                // password flow to open.
                                Intent intent = new Intent(getContext(), PassWordSettingActivity.class);
                                intent.putExtra("action_tag", "reset_pay_pwd");
                                startActivity(intent);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    } else {
                        //显示确认框,显示其他错误信息
                        DialogUtil.showDialog(getContext(), "启动结果", simpleResultBean.msg, "确定", null, true, new DialogUtil.DialogUtilListener() {
                            // Any other message, including a null msg, is only displayed; both
                            // buttons just close it.
                            @Override
                            public void confirmClick() {

                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    }
                }

                @Override
                public void onFailure(String url, int code, String message) {
                    // On a transport failure the loading dialog is dismissed and the error text is
                    // shown; nothing is retried.
                    Log.e("sadw", "支付结果：" + message);
                    mLoadingDialog.dismiss();
                    showMsg(message);
                }
            });
        } catch (JSONException e) {
            // Putting values into JSONObject throws this only for invalid values; in that case no
            // request is sent and the loading dialog stays open.
            showMsg("参数异常");
        }
    }

    /**
     * Dismissing here keeps a loading dialog from staying attached to a window that is going away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The layout is inflated in onCreateView, so this returns no view.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Field-for-field holder matching the keys of the start request, with all values stored as
     * strings.
     */
    class DeviceItemBean {
        //设备id，需要表id，不是设备原始id
        public String id;
        //设备sku的id，开启时需要
        public String skuId;
        //启动数量
        public String num;
        //手机用户id
        public String userId;
        //手机用户类型
        public String userType;
        //支付密码
        public String paymentPassword;
        //用户token
        public String token;

        public DeviceItemBean(String id, String skuId, String num, String userId, String userType, String paymentPassword, String token) {
            this.id = id;
            this.skuId = skuId;
            this.num = num;
            this.userId = userId;
            this.userType = userType;
            this.paymentPassword = paymentPassword;
            this.token = token;
        }
    }

}
