/*
 * Lets headquarters record a stock movement into or out of a central warehouse for one station. On
 * first view creation it resolves the station id, user id and token, checks the inventory-manage
 * permission, requests the station's stock list and attaches a product picker whose choice fills
 * the current product, selling price and remaining count. Two text watchers keep derived price
 * fields in step with the count and total inputs, depending on whether the "in" or "out" radio
 * button is checked. Commit validates the form, posts one of two parameter sets to the stock edit
 * endpoint, and shows the server's answer in a dialog whose confirm button closes the host
 * activity.
 */
package com.valritra.app.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.CenterStockListBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 总仓库存管理：总部的出入仓管理
 */

public class CenterStockManageFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    /**
     * Checking this button switches the form to "in" mode, which shows the price rows.
     */
    @BindView(R.id.stock_manage_rb_buy)
    RadioButton mRbIn;
    /**
     * Checking this button switches the form to "out" mode, which hides the price rows.
     */
    @BindView(R.id.stock_manage_rb_sell)
    RadioButton mRbOut;
    @BindView(R.id.stock_manage_rg_type)
    RadioGroup mRgType;
    @BindView(R.id.stock_manage_tv_date)
    TextView mTvDate;
    @BindView(R.id.stock_manage_tv_product)
    TextView mTvProduct;
    @BindView(R.id.stock_manage_tv_count)
    TextView mTvCount;
    @BindView(R.id.stock_manage_ed_count)
    EditText mEdCount;
    /**
     * Shows the unit price that totalPriceWatcher derives as total divided by count in "in" mode.
     */
    @BindView(R.id.stock_manage_tv_price)
    TextView mTvPrice;
    @BindView(R.id.stock_manage_ed_price_total)
    EditText mEdPriceTotal;
    @BindView(R.id.stock_manage_tv_commit)
    TextView mTvCommit;
    @BindView(R.id.stock_manage_ed_remark)
    EditText mEdRemark;
    @BindView(R.id.stock_manage_ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.stock_manage_ll_price_total)
    LinearLayout mLLPriceTotal;
    /**
     * Starts as the chosen product's selling price; in "out" mode countWatcher overwrites it with
     * count times price, and commit parses whatever it holds.
     */
    @BindView(R.id.stock_manage_tv_sell_price)
    TextView mTvSellPrice;
    private View mRootView;
    /**
     * The fragment itself, kept so anonymous callbacks can reach the context.
     */
    private CenterStockManageFragment mSelf;
    private Gson mGson = new Gson();
    //出入标记
    private static String STOCK_IN = "in";
    private static String STOCK_OUT = "out";
    //用于标识当前的入库：出库
    private String mCurrentStockType;
    /**
     * Written by the time picker callback; commit reads the date from mTvDate's text instead.
     */
    private String mInventoryManageDate;
    private CenterStockListBean.DataBean mCurrentStockBean;
    /**
     * Remaining quantity (endNum) of the selected product; a value below 30 triggers the low-stock
     * warning.
     */
    private int mStockNum;
    /**
     * Selling price of the selected product, or 0 when its text is empty or not a number; a value
     * of 0 turns off the out-mode total.
     */
    private double mPrice;
    /**
     * Only permissionReview sets this to true; it gates the commit button and its styling in "in"
     * mode.
     */
    private boolean mIsEditInAvailable;
    private AlertLoadingDialog mLoadingDialog;
    private String mStationId;
    private String mUserId;
    private String mToken;
    /**
     * Theme colours of the count label, kept so they can be restored after a low-stock red.
     */
    private ColorStateList mCountDefaultColors;

    public CenterStockManageFragment() {
    }

    /**
     * Stores the station id under the same "sp_station_id" key that initDataView falls back to in
     * shared preferences.
     */
    public static CenterStockManageFragment newInstance(String stationId) {

        Bundle bd = new Bundle();
        bd.putString("sp_station_id", stationId);
        CenterStockManageFragment fragment = new CenterStockManageFragment();
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * 复用已缓存的根视图，避免重复创建
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The root view is cached, so binding, listener setup and the stock-list request run only
        // on the first creation.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_stock_manage, parent, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A cached view may still be attached to its old container; it is detached first
            // because a view that already has a parent cannot be added to another one.
            ViewGroup parentView = (ViewGroup) mRootView.getParent();
            if (parentView != null) {
                parentView.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("库存管理");
        // Captured before any red colour is applied, so it holds the original colours.
        mCountDefaultColors = mTvCount.getTextColors();
        mCurrentStockType = STOCK_OUT;
        Bundle args = getArguments();
        // The fragment argument takes priority; shared preferences are used only when no argument
        // value exists.
        mStationId = args != null ? args.getString("sp_station_id") : null;
        if (mStationId == null) {
            mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        }
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        //权限限定
        permissionReview();
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // In "in" mode the commit button looks active only with permission; in "out" mode
                // it always looks active, because commit checks the permission again.
                switch (i) {
                    case R.id.stock_manage_rb_buy:
                        mLlPrice.setVisibility(View.VISIBLE);
                        mLLPriceTotal.setVisibility(View.VISIBLE);
                        mCurrentStockType = STOCK_IN;
                        if (mIsEditInAvailable) {
                            mTvCommit.setBackgroundResource(R.drawable.bg_btn_login);
                            mTvCommit.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            mTvCommit.setBackgroundResource(R.drawable.bg_circle_gray);
                            mTvCommit.setTextColor(Color.parseColor("#323232"));

                        }
                        break;
                    case R.id.stock_manage_rb_sell:
                        mLlPrice.setVisibility(View.GONE);
                        mLLPriceTotal.setVisibility(View.GONE);
                        mCurrentStockType = STOCK_OUT;
                        mTvCommit.setBackgroundResource(R.drawable.bg_btn_login);
                        mTvCommit.setTextColor(Color.parseColor("#ffffff"));
                        break;
                }

            }
        });
        //获取商品列表
        getStockList();
        // Both watchers fire on every keystroke from here on.
        mEdCount.addTextChangedListener(countWatcher);
        mEdPriceTotal.addTextChangedListener(totalPriceWatcher);


    }

    /**
     * When the inventory-manage function is not enabled, the flag stays false and a message asks
     * the user to get permission again.
     */
    private void permissionReview() {
        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_INVENTORY_MANAGE)) {
            mIsEditInAvailable = true;
        } else {
            showMsg("权限识别失败，请联系管理员重新授权");
        }
    }

    @OnClick({R.id.header_ll_back, R.id.stock_manage_tv_cancel, R.id.stock_manage_tv_commit, R.id.stock_manage_tv_date})
    public void onViewClicked(View view) {
        // Back and cancel both just finish the host activity, discarding the form.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.stock_manage_tv_cancel:
                getActivity().finish();
                break;
            case R.id.stock_manage_tv_commit:
                if (mIsEditInAvailable) {
                    commit();
                } else {
                    showMsg("权限识别失败，请联系管理员重新授权");
                }
                break;
            case R.id.stock_manage_tv_date:
                // The keyboard is hidden first so it does not cover the picker; the picker
                // receives mTvDate, and the callback also keeps the chosen text.
                UIUtil.hideKeyboard(getActivity());
                PlaceSelectUtil.initTimePicker(mSelf.getContext(), mTvDate, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        mInventoryManageDate = time;
                    }
                }, null);
                break;
        }
    }

    /**
     * Sends a GET with the token and station id and, on success, replaces the product field's
     * click listener with one that uses this response's product list.
     */
    private void getStockList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("stationId", mStationId);
        VolleyUtils.getRequest(getContext(), HttpUrls.CENTER_STOCK_LIST, params, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int code, String body) {
                CenterStockListBean bean = new Gson().fromJson(body, CenterStockListBean.class);
                if (bean.result && bean.data != null) {
                    // A list of names feeds the popup, and a name-to-bean map turns the chosen
                    // name back into its product; if two products share a name, the map keeps the
                    // later one, so either entry selects that product.
                    List<String> stockList = new ArrayList<>();
                    Map<String, CenterStockListBean.DataBean> stockMap = new HashMap<>();
                    for (int i = 0; i < bean.data.size(); i++) {
                        stockList.add(bean.data.get(i).productName);
                        stockMap.put(bean.data.get(i).productName, bean.data.get(i));
                    }
                    mTvProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty stock list shows a message instead of an empty popup.
                            if (stockList.size() == 0) {
                                showMsg("中心尚未建立库存表，请联系管理员");
                            } else {
                                PopUtil.showPop(mTvProduct, getActivity(), stockList, new PopUtil.PopListener() {
                                    @Override
                                    public void onSelected(String selected) {
                                        mCurrentStockBean = stockMap.get(selected);
                                        String sellingPrice = mCurrentStockBean.sellingPrice;
                                        // Reset before parsing, so a bad price cannot carry over
                                        // from the previous product: "12.5" gives 12.5, while
                                        // "abc" or an empty string gives 0.
                                        mPrice = 0;
                                        if (!TextUtils.isEmpty(sellingPrice)) {
                                            try {
                                                mPrice = Double.parseDouble(sellingPrice);
                                            } catch (Exception e) {
                                            }
                                        }
                                        //设置售价
                                        mTvSellPrice.setText(mCurrentStockBean.sellingPrice + "");
                                        mStockNum = mCurrentStockBean.endNum;
                                        mTvCount.setText("（剩余：" + mStockNum + "）");
                                        // For example, endNum 29 shows the warning dialog and a
                                        // red label, while 30 restores the saved default colours.
                                        if (30 > mStockNum) {
                                            showTips();
                                            mTvCount.setTextColor(Color.parseColor("#ff0000"));
                                        } else if (mCountDefaultColors != null) {
                                            mTvCount.setTextColor(mCountDefaultColors);
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String requestTag, int code, String error) {

            }
        });
    }

    private void showTips() {
        // A single-button dialog whose listeners do nothing, so it only informs the user.
        DialogUtil.showDialog(getContext(), "库存提醒", "库存不足，请联系总部及时补货", "确定", null, false, new DialogUtil.DialogUtilListener() {
            @Override
            public void cancelClick() {

            }

            @Override
            public void confirmClick() {

            }
        });
    }

    /**
     * The total watcher is removed for the duration of each change and added back in
     * afterTextChanged, so it stays registered exactly once and does not react to this pass.
     */
    private TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (mEdCount.getText().toString() != null) {
                mEdPriceTotal.removeTextChangedListener(totalPriceWatcher);
                if (STOCK_IN.equals(mCurrentStockType)) {
                    if (!TextUtils.isEmpty(charSequence)) {
                        double inputCount = Double.parseDouble(charSequence.toString());
                        //判断进货单价
                        if (mPrice != 0) {
                            double inputPrice = mPrice;
                        }
                        String countText = mTvPrice.getText().toString();
                        if (!TextUtils.isEmpty(countText)) {
                            double count = Double.parseDouble(countText);

                        }

                    }
                } else {
                    // In "out" mode with a nonzero price, the price label shows count times price:
                    // count 3 at price 12.5 shows "37.5". An empty count leaves the previous text.
                    if (mPrice != 0) {
                        if (!TextUtils.isEmpty(charSequence)) {
                            double sum = Double.parseDouble(charSequence.toString()) * mPrice;
                            mTvSellPrice.setText(sum + "");
                        }
                    }

                }
            } else {
                showMsg("请先填写数量");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mEdPriceTotal.addTextChangedListener(totalPriceWatcher);
        }
    };

    /**
     * 操作总价的时候，小写单价
     */
    private TextWatcher totalPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (STOCK_IN.equals(mCurrentStockType)) {
                if (!TextUtils.isEmpty(charSequence)) {
                    double totalPrice;
                    try {
                        totalPrice = Double.parseDouble(charSequence.toString());
                    } catch (NumberFormatException e) {
                        // A total that is not yet a number, such as ".", is ignored and leaves the
                        // unit price unchanged.
                        return;
                    }
                    //获取数量
                    String countValue = mEdCount.getText().toString();
                    if (!TextUtils.isEmpty(countValue)) {
                        double count = Double.parseDouble(countValue);
                        // A count of zero is skipped to avoid dividing by zero, and the previous
                        // unit price stays.
                        if (0 != count) {
                            mTvPrice.setText(totalPrice / count + "");
                        }
                    }

                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 总仓库存管理提交
     */
    private void commit() {
        // The checks run in order: total (in mode only), count, date text, product, and remark.
        // The first missing field shows its message and stops, so the user sees one message at a
        // time.
        if (!mIsEditInAvailable && STOCK_IN.equals(mCurrentStockType)) {
            showMsg("当前账号未获得新增入库权限，如有需要请联系管理员授权");
            return;
        }
        String priceTotal = mEdPriceTotal.getText().toString();
        String countValue = mEdCount.getText().toString();
        String remarkText = mEdRemark.getText().toString();
        String time = mTvDate.getText().toString();
        if (STOCK_IN.equals(mCurrentStockType)) {
            if (TextUtils.isEmpty(priceTotal)) {
                showMsg("请填写入库单价");
                return;
            }
        }
        if (TextUtils.isEmpty(countValue)) {
            showMsg("请填写数量");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showMsg("请选择出/入库时间");
            return;
        }
        if (mCurrentStockBean == null) {
            showMsg("请选择商品");
            return;
        }
        if (TextUtils.isEmpty(remarkText)) {
            showMsg("请填写备注");
            return;
        }
        //开启加载动画
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().show();
        double price = 0;
        try {
            String priceText = mTvSellPrice.getText().toString();
            if (!TextUtils.isEmpty(priceText)) {
                price = Double.parseDouble(priceText);
                // Rounds half-up to two decimals, so 37.456 becomes 37.46; a parse failure is
                // caught and leaves price at 0.
                price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picked date text has ":00" appended before it is sent as the time parameter.
        String s = time +":00";

        if (STOCK_IN.equals(mCurrentStockType)) {//入库
            // The "in" request adds typeName "入库" and totalPrice parsed from the total field. num
            // goes through Integer.parseInt, so the count must be a whole number.
            OkHttpUtils.post(HttpUrls.CENTER_STOCK_EDIT)
                    .params("token", mToken)
                    .params("userId", mUserId)
                    .params("time", s)
                    .params("typeId", mCurrentStockType)
                    .params("typeName", "入库")
                    .params("num", Integer.parseInt(countValue))
                    .params("totalPrice", Double.parseDouble(priceTotal))
                    .params("stationId", mStationId)
                    .params("productId", mCurrentStockBean.productId)
                    .params("productName", mCurrentStockBean.productName)
                    .params("remark", remarkText)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The response is parsed as SimpleResultBean; the dialog shows "保存成功"
                            // on success or the server's msg otherwise, and its confirm button
                            // finishes the activity in both cases.
                            Log.e("sd", "结果：" + s);

                            //加载框的关闭
                            mLoadingDialog.dismiss();
                            SimpleResultBean bean = mGson.fromJson(s, SimpleResultBean.class);
                            String tips;
                            if (bean.result) {
                                tips = "保存成功";

                            } else {
                                tips = bean.msg;
                            }
                            DialogUtil.showDialog(getContext(), "提示", "" + tips, "确定", null, true, new DialogUtil.DialogUtilListener() {
                                @Override
                                public void confirmClick() {
                                    getActivity().finish();
                                }

                                @Override
                                public void cancelClick() {

                                }
                            });
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mLoadingDialog.dismiss();
                            showMsg(e.getMessage());
                            Log.e("sd", "结果：" + e.toString());

                        }
                    });
        } else {//出库
            // The "out" request carries the same fields as the "in" request except totalPrice, and
            // uses typeName "出库".
            OkHttpUtils.post(HttpUrls.CENTER_STOCK_EDIT)
                    .params("token", mToken)
                    .params("userId", mUserId)
                    .params("time", s)
                    .params("typeId", mCurrentStockType)
                    .params("num", Integer.parseInt(countValue))
                    .params("typeName", "出库")
                    .params("stationId", mStationId)
                    .params("productId", mCurrentStockBean.productId)
                    .params("productName", mCurrentStockBean.productName)
                    .params("remark", remarkText)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("sd", "结果：" + s);
                            mLoadingDialog.dismiss();
                            // Same result handling as the "in" request: the server's result flag
                            // picks the message, and confirm finishes the activity.
                            SimpleResultBean bean = mGson.fromJson(s, SimpleResultBean.class);
                            String tips;
                            if (bean.result) {
                                tips = "保存成功";

                            } else {
                                tips = bean.msg;
                            }
                            DialogUtil.showDialog(getContext(), "提示", "" + tips, "确定", null, true, new DialogUtil.DialogUtilListener() {
                                @Override
                                public void confirmClick() {
                                    getActivity().finish();
                                }

                                @Override
                                public void cancelClick() {

                                }
                            });
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mLoadingDialog.dismiss();
                            showMsg(e.getMessage());
                            Log.e("sd", "结果：" + e.toString());

                        }
                    });

        }

    }


    @Override
    protected View getChildView(LayoutInflater layoutInflater, ViewGroup group) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
