/*
 * Shows one store product and lets the user buy it with wallet balance or WeChat Pay. initView
 * reads the item id, prices and agency id from the launching Intent and the user's token, id,
 * station and type from shared preferences, then starts the detail, SKU and (for systemUsers)
 * window-status requests, whose replies can arrive in any order. The detail reply fills the page
 * and starts the reviews request. The buy button refetches SKUs and opens a bottom popup whose
 * listeners share the activity's mSelect*, address and mPayType fields; its confirm button posts a
 * balance order or a WeChat order. Address picks and pushed payment results arrive over EventBus,
 * which is registered in initView and unregistered in onDestroy.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valritra.app.R;
import com.valritra.app.adapter.ProductDetailOptionAdapter;
import com.valritra.app.adapter.ProductsDetailAdapter;
import com.valritra.app.adapter.SkuAdapter;
import com.valritra.app.adapter.WorkRecordMediaAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.AcceptAddressListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.ProductDetailReviewsBean;
import com.valritra.app.bean.ProductsDetailBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.SkuBean;
import com.valritra.app.bean.StoreProductOrderBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.IsBottomBarExitsUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.MyLayoutManager;
import com.valritra.app.wxapi.OnPayListener;
import com.valritra.app.wxapi.PayOrderBean;
import com.valritra.app.wxapi.WeChatPayUtil;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述：商品详情
 */
public class ProductsDetailActivity extends BaseActivity implements OnPayListener {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_iv_img)
    ImageView mHeaderIvShare;
    @BindView(R.id.product_detail_banner)
    Banner mHpBannerImg;
    @BindView(R.id.product_detail_tv_title)
    TextView mProductDetailTvTitle;
    @BindView(R.id.product_detail_tv_info)
    TextView mProductDetailTvInfo;
    @BindView(R.id.product_detail_tv_price)
    TextView mProductDetailTvPrice;
    @BindView(R.id.product_detail_tv_sales_volume)
    TextView mProductDetailTvSalesVolume;
    @BindView(R.id.product_detail_tv_unit)
    TextView mProductDetailTvUnit;
    @BindView(R.id.product_detail_rv_option)
    RecyclerView mProductDetailRvOption;
    @BindView(R.id.product_detail_rv_detail1)
    RecyclerView mProductDetailRvDetail;
    @BindView(R.id.product_detail_tv_original_price)
    TextView mProductDetailTvOriginalPrice;
    @BindView(R.id.product_detail_tv_delivery_method)
    TextView mProductDetailTvDeliveryMethod;
    @BindView(R.id.product_detail_wv_extra_info)
    WebView mProductDetailWvExtraInfo;
    @BindView(R.id.product_detail_reviews_portrait)
    ImageView mProductDetailReviewsPortrait;
    @BindView(R.id.product_detail_reviews_name)
    TextView mProductDetailReviewsName;
    @BindView(R.id.product_detail_rl_reviews)
    RelativeLayout mProductDetailRlReviews;
    @BindView(R.id.product_detail_tv_reviews_count)
    TextView mProductDetailTvReviewsContent;
    @BindView(R.id.product_detail_tv_reviews_more)
    TextView mProductDetailTvReviewsMore;
    @BindView(R.id.product_detail_reviews_content)
    TextView mProductDetailReviewsContent;

    @BindView(R.id.product_detail_ll_detail)
    LinearLayout mProductDetailLlDetail;
    @BindView(R.id.product_detail_ll_commodity)
    LinearLayout mProductDetailLlCommodity;
    @BindView(R.id.product_detail_tv_commodity)
    TextView mProductDetailTvCommodity;
    @BindView(R.id.product_detail_reviews_pic)
    RecyclerView mProductDetailReviewsPic;
    /**
     * Holds this activity so anonymous listeners and callbacks can use it as the Context and as
     * the OnPayListener.
     */
    private ProductsDetailActivity mSelf;
    private static String TAG = "ProductsDetailActivity";
    /**
     * Raw price strings from the Intent; they are shown in the header until a SKU reply replaces
     * them, and mPrice must be numeric because initView parses it.
     */
    private String mOriPrice;
    private String mPrice;
    private String mTargetName;
    private String mAgencyPersonId;
    private String mItemId;
    private Gson mGson = new Gson();
    private String mToken;
    private String mUserId;
    private String mStationId;
    public static final int RECORD_AUDIO = 10;   //录音
    public static final int READ_EXTERNAL_STORAGE = 11;   //文件读取
    /**
     * Both permissions are checked together before the customer-service chat opens.
     */
    private String[] mPerms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] mPerms1 = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Unit selling and original price of the SKU chosen in the popup; mSelectPrice starts as the
     * Intent price so sharing works before any popup is opened.
     */
    private double mSelectPrice;
    private double mSelectOriPrice;
    private String mSelectName;
    private String mProductName;
    private String mAcceptTel;
    private String mAcceptAddress;
    private String mAcceptName;
    private String mAcceptDetailAddress;
    private String mAddressId;
    private TextView mPopTvAddress;
    /**
     * Inventory of the selected SKU. It caps the quantity and blocks ordering at zero, except for
     * the reservation delivery method.
     */
    private int maxCount;
    /**
     * Quantity in the popup. It is reset to 1 whenever a SKU is applied and reread from the count
     * text on each plus or minus tap.
     */
    private int mSelectCount = 1;
    private String mStrCount;
    /**
     * Values of mPayType. Balance ("package") is the default, and only the popup's radio group
     * changes it; the field keeps its value across popups.
     */
    private String mPayTypeWeChat = "weChat";
    private String mPayTypeMoneyPackage = "package";
    private String mPayType = mPayTypeMoneyPackage;
    /**
     * Index of the SKU last picked in the popup. It outlives the popup, so the next opening
     * preselects the same SKU, and getSKU reads mSelectSku at this index.
     */
    private int mLastPosition = 0;
    /**
     * skuId sent in orders and passed to the share screen.
     */
    private int mSelectSku;
    private String mUserName;
    /**
     * Chinese label mapped from the numeric delivery code in setData. The "预约服务" label turns off
     * the stock checks in the popup.
     */
    private String mDeliveryMethod;
    private String mUserType;
    /**
     * Order userType: "user" for systemUsers and "elderUser" for any other type.
     */
    private String mOderUserType;
    private String mCommodityId;
    /**
     * Stays null until the detail reply is parsed. Share and buy do nothing before then.
     */
    private ProductsDetailBean mProductsDetailBean;
    private String mRecommendUser;
    /**
     * Selling price times quantity, rounded to two places. The confirm dialog adds the delivery
     * fee to it to show the amount.
     */
    private double mSelectMoney;
    private AlertLoadingDialog mLoadingDialog;
    private int mSalesVolume;
    /**
     * Window status from checkStatus: 1 means the product is already in the personal window, 2
     * means it is not yet, and 0 means no usable reply has arrived.
     */
    private int mCommodityStatus;
    /**
     * Set from the "is_manage" extra. When false, the consignment row is hidden; when true, the
     * SKU query also carries userId.
     */
    private boolean mIsStoreManage;
    /**
     * Delivery fee of the selected SKU. It is added once per order, not per unit, to the amount
     * shown in the confirm dialog.
     */
    private double mLastDeliveryPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_detail);
        // The views must be bound before initView, because initView writes to them at once.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    /**
     * Reads the launch extras and saved user data, sets the header, and starts the requests. A
     * missing or non-numeric "item_price" extra makes parseDouble throw here.
     */
    private void initView() {
        mSelf = this;
        mHeaderTvTitle.setText("商品详情");
        mHeaderIvShare.setImageResource(R.mipmap.home_share);
        mItemId = getIntent().getStringExtra("item_id");
        mAgencyPersonId = getIntent().getStringExtra("agency_personnel_id");
        mTargetName = getIntent().getStringExtra("item_name");
        mOriPrice = getIntent().getStringExtra("item_ori_price");
        mPrice = getIntent().getStringExtra("item_price");
        mSelectPrice = Double.parseDouble(mPrice);
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mUserType = SharePrefsUtil.getInstance().getString("sp_userType");

        LogUtils.e(TAG, "用户类型：" + mUserType + "--" + mPrice + "---" + mOriPrice + "---id:" + mAgencyPersonId);
        // The consignment ("代售") row is only kept when the screen is opened in manage mode.
        mIsStoreManage = getIntent().getBooleanExtra("is_manage", false);
        if (mIsStoreManage == false) {
            mProductDetailLlCommodity.setVisibility(View.GONE);
        }
        if ("systemUsers".equals(mUserType)) {
            mOderUserType = "user";
        } else {
            mOderUserType = "elderUser";

        }
        // The detail and SKU requests run in parallel; getSKU with false only refreshes the header
        // prices. Users who are not systemUsers never call checkStatus, so their mCommodityStatus
        // stays 0.
        if (mItemId != null) {
            getDetail(mItemId);
            getSKU(mItemId, false);
            if ("systemUsers".equals(mUserType)) {
                checkStatus(mItemId);
            }
        } else {
            showMsg("参数错误");
        }
        // The isRegistered guard stops EventBus from throwing if this activity is registered a
        // second time.
        if (!EventBus.getDefault().isRegistered(ProductsDetailActivity.this)) {
            EventBus.getDefault().register(ProductsDetailActivity.this);
        }
    }

    @OnClick({R.id.header_ll_back, R.id.header_iv_img, R.id.product_detail_ll_collect, R.id.product_detail_tv_buy,
            R.id.product_detail_ll_contact, R.id.product_detail_tv_reviews_more
            , R.id.product_detail_ll_commodity})
    public void onViewClicked(View view) {
        // One handler dispatches every click bound by ButterKnife, switching on the view id.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_iv_img:   //分享
                // Sharing is ignored until the detail reply has filled mProductsDetailBean,
                // because the product name and thumbnail come from it.
                if (mProductsDetailBean == null) {
                    break;
                }
                Intent intentShare = new Intent(mSelf, ShareToWechatActivity.class);
                // The price is sent as a double and the SKU id as a string. Before any popup,
                // mSelectSku comes from the SKU reply at mLastPosition.
                intentShare.putExtra("item_price", mSelectPrice);
                intentShare.putExtra("item_name", mProductsDetailBean.commodityPd.commodityName);
                intentShare.putExtra("sp_id", mItemId);
                intentShare.putExtra("item_id", mSelectSku + "");
                intentShare.putExtra("web_url", mProductsDetailBean.commodityPd.commodityThumbnail);
                startActivity(intentShare);

                break;


            case R.id.product_detail_ll_collect:    //收藏
                showMsg("该功能暂未开放");
                break;
            case R.id.product_detail_ll_commodity://代售
                // Only systemUsers can consign. Status 2 posts the add request, 1 reports that it
                // is already added, and 0 (no reply or a failed reply) shows an error.
                if ("systemUsers".equals(mUserType)) {
                    if (mCommodityStatus == 2) {
                        commodity();
                    } else if (mCommodityStatus == 1) {
                        showMsg("已加入个人橱窗");
                    } else {
                        showMsg("信息错误");
                    }
                } else {
                    showMsg("如需代售此商品请联系社区长");
                }
                break;
            case R.id.product_detail_tv_buy:    //购买
                if (mProductsDetailBean != null) {
                    // Buying refetches the SKU list with select=true, so the popup opens with
                    // fresh prices and inventory rather than the list loaded at start.
                    getSKU(mItemId, true);
                } else {
                    return;

                }
                break;
            case R.id.product_detail_ll_contact:    //联系客服
                requestAudioPermission();
                break;
            case R.id.product_detail_tv_reviews_more:    //查看更多评论
                // The reviews list is keyed by the commodityId from the detail reply, not by the
                // item id from the Intent.
                Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "store_oder_reviews_list");
                intent.putExtra("item_id", mCommodityId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks whether this item is already in the user's personal window. A data value of 1 changes
     * the row label to "已选品" and sets status 1; any other number sets status 2. A reply that fails
     * to parse or cast is caught and only logged, so the status keeps its old value.
     */
    public void checkStatus(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("sellId", id);
        map.put("token", mToken);
        VolleyUtils.getRequest(mSelf, HttpUrls.PERSONAL_COMMODITY_STATUS, map, Request.Method.GET, 15, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tagId, int id, String info) {
                try {
                    SimpleResultBean simpleResultBean = mGson.fromJson(info, SimpleResultBean.class);
                    if (simpleResultBean.result) {
                        double mStatus = (double) simpleResultBean.data;
                        if (1.0 == mStatus) {
                            mProductDetailTvCommodity.setText("已选品");
                            mCommodityStatus = 1;
                        } else {
                            mCommodityStatus = 2;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("sdaa", "异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String tagId, int id, String info) {
                showMsg(info);
            }
        });
    }

    /**
     * Posts a request to add this item to the user's personal window. Success only shows a
     * message; mCommodityStatus and the row label keep their values until checkStatus runs again.
     */
    private void commodity() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("sellId", mItemId);
        map.put("token", mToken);

        VolleyUtils.getRequest(mSelf, HttpUrls.PERSONAL_COMMODITY, map, Request.Method.POST, 15, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tagId, int id, String info) {
                SimpleResultBean simpleResultBean = mGson.fromJson(info, SimpleResultBean.class);
                if (simpleResultBean.result) {
                    showMsg("添加成功");
                } else {
                    showMsg(simpleResultBean.msg);
                }
            }

            @Override
            public void onFailure(String tagId, int id, String info) {
                showMsg(info);
            }
        });
    }

    /**
     * Opens a private chat once both permissions are granted. Otherwise it explains the need in a
     * dialog and requests the permissions with code RECORD_AUDIO. Declining that dialog stores
     * "sp_is_refuse_chat", and after that only a hint to use system settings is shown.
     */
    private void requestAudioPermission() {
        if (EasyPermissions.hasPermissions(mSelf, mPerms)) {
            String mTragetId = "";
            // customer service account depends on the user's station
            if ("5b148fdc50d4419d9671de58c080533f".equals(mStationId)) {
                mTragetId = "57114ca736454db8839d5094f33ea5e5";
            } else if ("4a6ceaf5af0641a5b5ff04f9c5350f6f".equals(mStationId)) {
                mTragetId = "52532ce0dd5244e990e919e3a21a94e9";
            } else {
                mTragetId = "f6e9ab347c9242bca10ac3b572fcbe90";
            }
            RouteUtils.routeToConversationActivity(mSelf, Conversation.ConversationType.PRIVATE, mTragetId);
        } else {
            // The refusal flag is only written by the cancel branch below; nothing in this class
            // clears it.
            boolean isRefuse = SharePrefsUtil.getInstance().getBoolean("sp_is_refuse_chat");
            if (isRefuse) {
                showMsg("您以未授权聊天所需要的权限，如有需要请在手机设置-应用管理-权限管理 出允许相关权限");
            } else {
                DialogUtil.showDialog(mSelf, "允许”安心优选“使用您的通话或本地录音", "与客服沟通需要使用您手机本地录音权限或本地存储权限，用于发送语音或者发送图片", "允许", "不允许", false, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        EasyPermissions.requestPermissions(mSelf, "与客服沟通需要使用您的手机通话或者本地录音权限", RECORD_AUDIO, mPerms);

                    }

                    @Override
                    public void cancelClick() {
                        SharePrefsUtil.getInstance().putBoolean("sp_is_refuse_chat", true);
                    }
                });

            }
        }
    }

    /**
     * Takes the address picked on the address screen on the main thread. The five fields it copies
     * are the ones buyProduct and weChatPayProduct require before ordering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAcceptAddress(RefreshDataEvent event) {
        if (EventBusConfig.SELECT_ACCEPT_ADDRESS.equals(event.ActionTAG) | "首次添加收货地址".equals(event.ActionTAG)) {

            mAcceptName = event.mAcceptName;
            mAcceptTel = event.mAcceptTel;
            mAcceptAddress = event.mAcceptAddress;
            mAcceptDetailAddress = event.mAcceptDetailAddress;
            mAddressId = event.mAddressId;
            // mPopTvAddress is null until the first popup is built, so before that the event only
            // updates the fields.
            if (mPopTvAddress != null) {
                mPopTvAddress.setText(mAcceptName + "  " + mAcceptTel + "  " + mAcceptDetailAddress);

            }

        } else {
            LogUtils.e(TAG, "状态码：" + event.ActionTAG);
        }

    }

    /**
     * Runs on the main thread for pushed order results and shows a dialog that can lead to the
     * store order list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPayResult(JPushMessageEvent event) {
        if (event != null) {
            String mPayResult = "";
            // Either success push type shows "支付成功". Any other push type is not an order result
            // and opens no dialog.
            if (EventBusConfig.JPUSH_MSG_TAG_636.equals(event.pushType) | EventBusConfig.JPUSH_MSG_TAG_629.equals(event.pushType)) {
                mPayResult = "支付成功";
            } else if (EventBusConfig.JPUSH_MSG_TAG_637.equals(event.pushType)) {
                mPayResult = "支付失败";
            } else {
                return;
            }

            // "查看订单" opens the order record list; "继续逛逛" just closes the dialog.
            DialogUtil.showDialog(mSelf, "下单结果", mPayResult, "查看订单", "继续逛逛", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "store_record_list");
                    startActivity(intent);
                }

                @Override
                public void cancelClick() {

                }
            });

        }
    }

    /**
     * A single map reused by getSKU. It is cleared on each call so a userId from an earlier
     * manage-mode query cannot leak into a later one.
     */
    private Map<String, String> mSkuParams = new HashMap<>();

    /**
     * Loads the SKU list. On code 0 with a list, it records the skuId at mLastPosition, which must
     * be a valid index into the returned list. Then it either opens the buy popup or writes the
     * first SKU's prices into the header. Failures are silent.
     */
    private void getSKU(String mItemId, boolean select) {
        mSkuParams.clear();
        mSkuParams.put("token", mToken);
        mSkuParams.put("id", mItemId);
        if (mIsStoreManage) {
            mSkuParams.put("userId", mUserId);
        }
        VolleyUtils.getRequest(mSelf, HttpUrls.STORE_PRODUCTS_SKU, mSkuParams, Request.Method.GET, 234, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tagId, int id, String info) {
                SkuBean skuBean = mGson.fromJson(info, SkuBean.class);
                if (skuBean.code == 0 && skuBean.sukPdList != null) {
                    mSelectSku = skuBean.sukPdList.get(mLastPosition).skuId;
                    if (select) {
                        showBuyPop(skuBean);
                    } else if (skuBean.sukPdList != null) {
                        mProductDetailTvPrice.setText("￥" + skuBean.sukPdList.get(0).price);
                        mProductDetailTvOriginalPrice.setText("￥" + skuBean.sukPdList.get(0).originalPrice);


                    }

                }

            }

            @Override
            public void onFailure(String tagId, int id, String info) {

            }
        });
    }

    /**
     * Builds a new bottom purchase popup on each call. The focusable flag and background drawable
     * let touches outside the popup or the back key dismiss it, and the touch interceptor returns
     * false, so it consumes no events.
     */
    private void showBuyPop(SkuBean skuBean) {
        View popView = LayoutInflater.from(mSelf).inflate(R.layout.pop_buy_product, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mSelf.getResources().getDrawable(R.drawable.ed_bg));
        // Kept in a field so refreshAcceptAddress can update the popup's address text while the
        // popup is open.
        mPopTvAddress = popView.findViewById(R.id.pop_buy_tv_address);
        LinearLayout mPopLlAddress = popView.findViewById(R.id.pop_buy_ll_address);
        RecyclerView mPopRvOption = popView.findViewById(R.id.pop_buy_rv_option);
        TextView mPopTvBuy = popView.findViewById(R.id.pop_buy_tv_buy);
        ImageView mPopIvProduct = popView.findViewById(R.id.pop_buy_iv);
        TextView mPopTvAdd = popView.findViewById(R.id.pop_buy_tv_add);
        TextView mPopTvRemove = popView.findViewById(R.id.pop_buy_tv_remove);
        TextView mPopTvCount = popView.findViewById(R.id.pop_buy_tv_count);
        TextView mPopTvPrice = popView.findViewById(R.id.pop_buy_tv_price);
        TextView mPopTvDiscount = popView.findViewById(R.id.pop_buy_tv_discount);
        TextView mPopTvMaxAccount = popView.findViewById(R.id.pop_buy_tv_maxAccount);
        TextView mPopTvDeliveryPrice = popView.findViewById(R.id.pop_buy_tv_delivery_price);
        TextView mPopTvOriPrice = popView.findViewById(R.id.pop_buy_tv_ori_price);
        TextView mPopTvName = popView.findViewById(R.id.pop_buy_tv_name);
        ImageView mPopIvCancel = popView.findViewById(R.id.pop_buy_iv_cancel);

        // The product name is shown first and then replaced by "已选：" plus the SKU name when a
        // selection is applied below.
        mPopTvName.setText(mProductsDetailBean.commodityPd.commodityName + "");

        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);

        mPopRvOption.setLayoutManager(layoutManager);
        SkuAdapter adapter = new SkuAdapter(R.layout.sku_ad_item, skuBean.sukPdList);
        mPopRvOption.setAdapter(adapter);
        // Reapplies the SKU chosen last time. It copies inventory, prices, name, id and delivery
        // fee into the shared fields and resets the quantity to 1, so mSelectMoney equals one unit
        // price.
        if (skuBean.sukPdList.size() >= mLastPosition) {
            adapter.setSelectedPosition(mLastPosition);
            maxCount = skuBean.sukPdList.get(mLastPosition).salesInventory;
            mSelectPrice = skuBean.sukPdList.get(mLastPosition).price;
            mSelectOriPrice = skuBean.sukPdList.get(mLastPosition).originalPrice;
            mSelectName = skuBean.sukPdList.get(mLastPosition).skuName;
            mSelectSku = skuBean.sukPdList.get(mLastPosition).skuId;
            mSelectMoney = mSelectPrice;
            mSelectCount = 1;
            mLastDeliveryPrice = skuBean.sukPdList.get(mLastPosition).deliveryPrice;
            // A zero delivery fee leaves the fee line blank instead of showing ￥0.0.
            if (mLastDeliveryPrice != 0.0) {
                mPopTvDeliveryPrice.setText("配送费：￥" + skuBean.sukPdList.get(mLastPosition).deliveryPrice);
            } else {
                mPopTvDeliveryPrice.setText(" ");
            }
            // The page header follows the SKU selected in the popup.
            mProductDetailTvPrice.setText("￥" + skuBean.sukPdList.get(mLastPosition).price);
            mProductDetailTvOriginalPrice.setText("￥" + skuBean.sukPdList.get(mLastPosition).originalPrice);


            mPopTvName.setText("已选：" + mSelectName);
            mSalesVolume = skuBean.sukPdList.get(mLastPosition).salesVolume;
            mProductDetailTvSalesVolume.setText("销量：" + mSalesVolume);
            mPopTvPrice.setText("￥" + mSelectPrice);
            mPopTvOriPrice.setText("￥" + mSelectOriPrice);
            if (maxCount > 0) {
                mPopTvMaxAccount.setText("(最多可购买数量" + maxCount + ")");

            } else {
                mPopTvMaxAccount.setText("(抱歉，该商品没有库存了)");

            }
            // The discount is the original price minus the selling price, rounded half-up to two
            // places. For example, 10.0 − 9.9 gives 0.09999999999999964 as a double, which rounds
            // to 0.10 and is shown as "优惠￥0.1".
            double mDifference = mSelectOriPrice - mSelectPrice;
            BigDecimal bigDecimal = new BigDecimal(mDifference).setScale(2, BigDecimal.ROUND_HALF_UP);
            mPopTvDiscount.setText("优惠￥" + bigDecimal.doubleValue());

        }
        // Tapping a SKU applies it the same way as the block above and stores its index in
        // mLastPosition. The count text is reset to "1" so that the plus and minus buttons start
        // from one unit.
        adapter.setOnItemClickListener(position -> {
            adapter.setSelectedPosition(position);
            mLastPosition = position;
            mLastDeliveryPrice = skuBean.sukPdList.get(mLastPosition).deliveryPrice;
            maxCount = skuBean.sukPdList.get(position).salesInventory;
            mSelectPrice = skuBean.sukPdList.get(position).price;
            mSelectOriPrice = skuBean.sukPdList.get(position).originalPrice;
            mSelectName = skuBean.sukPdList.get(position).skuName;
            mSelectSku = skuBean.sukPdList.get(position).skuId;
            mSelectMoney = mSelectPrice;
            mSelectCount = 1;
            mPopTvCount.setText("1");
            mPopTvName.setText("已选：" + mSelectName);
            mProductDetailTvPrice.setText("￥" + skuBean.sukPdList.get(position).price);
            mProductDetailTvOriginalPrice.setText("￥" + skuBean.sukPdList.get(position).originalPrice);
            mSalesVolume = skuBean.sukPdList.get(position).salesVolume;
            mProductDetailTvSalesVolume.setText("销量：" + mSalesVolume);
            mPopTvPrice.setText("￥" + mSelectPrice);
            mPopTvOriPrice.setText("￥" + mSelectOriPrice);
            if (maxCount > 0) {
                mPopTvMaxAccount.setText("(最多可购买数量" + maxCount + ")");
            } else {
                mPopTvMaxAccount.setText("(抱歉，该商品没有库存了)");
            }
            double mDifference = mSelectOriPrice - mSelectPrice;
            BigDecimal bigDecimal = new BigDecimal(mDifference).setScale(2, BigDecimal.ROUND_HALF_UP);
            mPopTvDiscount.setText("优惠￥" + bigDecimal.doubleValue());
        });
        RadioGroup mPopRg = popView.findViewById(R.id.pop_buy_rg);
        // Maps the checked radio button to the payment type. An id not listed here leaves mPayType
        // unchanged.
        mPopRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.pop_buy_rb_wechat:
                        mPayType = mPayTypeWeChat;

                        break;
                    case R.id.pop_buy_rb_package:
                        mPayType = mPayTypeMoneyPackage;

                        break;
                }
            }
        });

        // The address, cancel, quantity and buy listeners are attached only when the detail bean
        // and commodityPd exist; without them those controls do nothing.
        if (mProductsDetailBean != null && mProductsDetailBean.commodityPd != null) {
            String url = mProductsDetailBean.commodityPd.commodityThumbnail;
            if (url != null) {
                // Relative thumbnail paths get the base URL prepended, while values containing
                // "http" are used as they are.
                if (!url.contains("http")) {
                    url = Constants.getBaseUrl(false) + url;

                }
                ImageUtil.loadUrl(mSelf, url, mPopIvProduct, "circle");
            }
            mPopLlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches open the address picker in selection mode, and the choice
                    // comes back through refreshAcceptAddress. When no recipient is loaded, the
                    // user is asked first.
                    if (mAcceptName == null) {
                        DialogUtil.showDialog(mSelf, "提示", "您暂未设置收件人信息，是否马上添加", "立即添加", "取消", false, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                                intent.putExtra("is_select_accept_address", true);
                                intent.putExtra("action_tag", "select_accept_address");
                                startActivity(intent);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    } else {
                        Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                        intent.putExtra("is_select_accept_address", true);
                        intent.putExtra("action_tag", "select_accept_address");
                        startActivity(intent);
                    }
                }
            });

            mPopIvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            mPopTvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count text view is the source of the quantity, so the field is resynced
                    // from it before each change.
                    mStrCount = mPopTvCount.getText().toString();

                    mSelectCount = Integer.parseInt(mStrCount);
                    // Reservation services have no stock cap. The totals are recomputed from unit
                    // prices: for example, 9.9 × 3 = 29.700000000000003 rounds to 29.70, an
                    // original 12.0 × 3 gives 36.00, and the discount 36.0 − 29.7 rounds to 6.30.
                    if ("预约服务".equals(mDeliveryMethod)) {
                        int mVal = mSelectCount + 1;
                        double mPrice = mSelectPrice * mVal;
                        BigDecimal bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                        mPopTvCount.setText(mVal + "");
                        mPopTvPrice.setText("￥" + bigDecimal.doubleValue());
                        mSelectMoney = bigDecimal.doubleValue();

                        mPrice = mSelectOriPrice * mVal;
                        bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

                        mPopTvOriPrice.setText("￥" + bigDecimal.doubleValue());
                        double mDifference = bigDecimal.doubleValue() - mSelectMoney;
                        bigDecimal = new BigDecimal(mDifference).setScale(2, BigDecimal.ROUND_HALF_UP);
                        mPopTvDiscount.setText("优惠￥" + bigDecimal.doubleValue());
                        mSelectCount = mVal;
                    } else {
                        // Stops at the inventory. With maxCount 0, every tap shows the limit
                        // message.
                        if (maxCount <= mSelectCount) {
                            showMsg("超出最大购买数量");
                        } else {
                            int mVal = mSelectCount + 1;
                            double mPrice = mSelectPrice * mVal;
                            BigDecimal bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mPopTvCount.setText(mVal + "");
                            mPopTvPrice.setText("￥" + bigDecimal.doubleValue());
                            mSelectMoney = bigDecimal.doubleValue();

                            mPrice = mSelectOriPrice * mVal;
                            bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

                            mPopTvOriPrice.setText("￥" + bigDecimal.doubleValue());
                            double mDifference = bigDecimal.doubleValue() - mSelectMoney;
                            bigDecimal = new BigDecimal(mDifference).setScale(2, BigDecimal.ROUND_HALF_UP);
                            mPopTvDiscount.setText("优惠￥" + bigDecimal.doubleValue());
                            mSelectCount = mVal;
                        }
                    }
                }
            });
            mPopTvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity cannot go below 1. On each decrease the price, original price and
                    // discount are recomputed from the unit prices with the same two-place half-up
                    // rounding.
                    mStrCount = mPopTvCount.getText().toString();
                    mSelectCount = Integer.parseInt(mStrCount);
                    if (1 >= mSelectCount) {
                        showMsg("至少购买1件产品");
                    } else {
                        int mVal = mSelectCount - 1;
                        double mPrice = mSelectPrice * mVal;
                        BigDecimal bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                        mPopTvCount.setText(mVal + "");
                        double mMoney = bigDecimal.doubleValue();
                        mPopTvPrice.setText("￥" + mMoney);
                        mPrice = mSelectOriPrice * mVal;
                        bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                        mPopTvOriPrice.setText("￥" + bigDecimal.doubleValue());
                        double mDifference = bigDecimal.doubleValue() - mMoney;
                        bigDecimal = new BigDecimal(mDifference).setScale(2, BigDecimal.ROUND_HALF_UP);
                        mPopTvDiscount.setText("优惠￥" + bigDecimal.doubleValue());
                        mSelectMoney = mMoney;
                        mSelectCount = mVal;
                    }
                }
            });


            mPopTvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stock limits apply to every delivery method except reservation: ordering is
                    // refused when inventory is 0 or the quantity exceeds it.
                    if (!"预约服务".equals(mDeliveryMethod)) {
                        if (maxCount == 0) {
                            showMsg("抱歉，该商品暂无库存！");
                            return;
                        }
                        if (mSelectCount > maxCount) {
                            showMsg("超出最大购买数量！");
                            return;
                        }
                    }

                    Log.e("sdaw", "支付方式：" + mPayType);

                    // The amount shown in the dialog is the rounded line total plus one delivery
                    // fee; for example, 29.7 + 5.0 gives 34.7. The orders themselves send the unit
                    // price and count.
                    double mLastPrice = mSelectMoney + mLastDeliveryPrice;
                    if (mPayTypeMoneyPackage.equals(mPayType)) {
                        // The balance path asks for a payment password in the dialog. An empty
                        // entry only shows a message; otherwise the order is posted and the popup
                        // is closed.
                        DialogUtil.showDialog(mSelf, "温馨提示", "是否花费" + mLastPrice + "购买此商品", "确认", "取消", false, true, "请输入支付密码", true, new DialogUtil.DialogUtilListeners() {

                            @Override
                            public void confirmClick(String str) {
                                if (TextUtils.isEmpty(str)) {
                                    showMsg("请填写支付密码");
                                } else {
                                    buyProduct(str);
                                    popupWindow.dismiss();
                                }

                            }

                            @Override
                            public void cancelClick() {
                            }
                        });

                    } else {
                        // The WeChat path only asks for confirmation, then starts the WeChat order
                        // and closes the popup.
                        DialogUtil.showDialog(mSelf, " ", "是否花费" + mLastPrice + "购买此商品", "确定", "再想想", false, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                weChatPayProduct();
                                popupWindow.dismiss();

                            }

                            @Override
                            public void cancelClick() {

                            }
                        });

                    }


                }
            });
        }
        // Every opening reloads the recipient list, which first clears mAcceptName. Until the
        // reply arrives, ordering is refused with "请先添加收件人".
        getAcceptAddress(mPopTvAddress);
        popupWindow.setClippingEnabled(false);
        // Anchored to the bottom of the decor view and lifted by the navigation bar height.
        // Clipping is disabled so the popup may extend past the window bounds.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, IsBottomBarExitsUtil.getNavigationBarHeight(mSelf));


        // Dims the whole activity window while the popup is shown; the dismiss listener restores
        // full opacity.
        setBackgroundAlpha(0.8f, mSelf);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f, mSelf);
                mRecommendUser = null;
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Posts a balance-paid order with a single line item. It stops with a message unless all four
     * recipient fields are set. Only the server's msg is shown here; the result dialog comes
     * separately through refreshPayResult.
     */
    private void buyProduct(String payPassword) {
        if (mAcceptName == null | mAddressId == null | mAcceptDetailAddress == null | mAcceptTel == null) {
            showMsg("请先添加收件人");
            return;
        }
        StoreProductOrderBean bean = new StoreProductOrderBean();
        bean.token = mToken;
        bean.placeOrderUserId = mUserId;
        bean.userType = mOderUserType;
        StoreProductOrderBean.CommodityOrderVosDTO orderVosDTO = new StoreProductOrderBean.CommodityOrderVosDTO();
        bean.paymentPassword = payPassword;
        // The line item carries quantity, skuId, product name and unit price. The address goes on
        // the order itself.
        orderVosDTO.commodityNum = mSelectCount;
        orderVosDTO.skuId = mSelectSku;
        orderVosDTO.commodityName = mProductName;
        bean.addressId = mAddressId;
        orderVosDTO.price = mSelectPrice;
        // The agency personnel id from the launching Intent is attached only when one was
        // supplied.
        if (mAgencyPersonId != null) {
            orderVosDTO.agencyPersonnelId = mAgencyPersonId;
        }
        List<StoreProductOrderBean.CommodityOrderVosDTO> list = new ArrayList<>();
        list.add(orderVosDTO);
        bean.commodityOrderVos = list;
        String orderJson = mGson.toJson(bean);
        OkHttpUtils.post(HttpUrls.BALANCE_PAY_GOODS).upJson(orderJson).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("sdawd", "下单结果：" + s);
                try {
                    SimpleResultBean simpleResultBean = mGson.fromJson(s, SimpleResultBean.class);
                    // Only the server message is shown. A reply that does not parse shows a
                    // generic notice pointing to the order list.
                    showMsg(simpleResultBean.msg);
                } catch (Exception e) {
                    LogUtils.e("sdawd", "下单结果解析异常：" + e.getMessage());
                    showMsg("下单结果未知，请在订单列表中查看");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network or HTTP error shows the exception message to the user.
                super.onError(call, response, e);
                showMsg(e.getMessage());
                LogUtils.e("sdawd", "下单结果：" + e.getMessage());
            }
        });

    }

    /**
     * Builds the same order as buyProduct but without a password, and posts it to the WeChat
     * endpoint. The loading dialog is shown only after the recipient check passes. A successful
     * reply's data is handed to WeChatPayUtil with this activity as the listener, so the result
     * comes back through payOk, payCancel or payError.
     */
    private void weChatPayProduct() {
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        if (mAcceptName == null | mAddressId == null | mAcceptDetailAddress == null | mAcceptTel == null) {
            showMsg("请先添加收件人");
            return;
        }
        StoreProductOrderBean bean = new StoreProductOrderBean();
        bean.token = mToken;
        bean.placeOrderUserId = mUserId;
        bean.userType = mOderUserType;
        StoreProductOrderBean.CommodityOrderVosDTO orderVosDTO = new StoreProductOrderBean.CommodityOrderVosDTO();
        orderVosDTO.commodityNum = mSelectCount;
        orderVosDTO.skuId = mSelectSku;
        orderVosDTO.commodityName = mProductName;
        bean.addressId = mAddressId;
        orderVosDTO.price = mSelectPrice;
        if (mAgencyPersonId != null) {
            orderVosDTO.agencyPersonnelId = mAgencyPersonId;
        }
        List<StoreProductOrderBean.CommodityOrderVosDTO> list = new ArrayList<>();
        list.add(orderVosDTO);
        bean.commodityOrderVos = list;
        String orderJson = mGson.toJson(bean);
        mLoadingDialog.builder().show();
        OkHttpUtils.post(HttpUrls.WECHAT_PAY_GOODS).upJson(orderJson).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Closed before parsing, so the dialog goes away even when the reply cannot be
                    // parsed.
                    mLoadingDialog.dismiss();

                    LogUtils.e("sdawd", "微信支付：" + s);

                    PayOrderBean wcOrderBean = mGson.fromJson(s, PayOrderBean.class);

                    if (wcOrderBean.result && wcOrderBean.data != null) {
                        WeChatPayUtil.pay(mSelf, wcOrderBean.data, mSelf);

                    } else {
                        // When result is false or data is missing, the server message is shown and
                        // no payment is started.
                        showMsg(wcOrderBean.msg);
                    }
                } catch (Exception e) {
                    LogUtils.e("sdawd", "支付异常：" + e.getMessage());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error the dialog is closed and the error is only logged, with no message to
                // the user.
                mLoadingDialog.dismiss();

                LogUtils.e("sdawd", "下单结果：" + e.getMessage());
            }
        });

    }

    /**
     * Loads the recipient list and picks one address. When the list has exactly one entry, that
     * entry is treated as default. Otherwise the last entry marked isDefault "0" wins, for example
     * B in [A:"1", B:"0"], and the first entry is the fallback. An empty list leaves mAcceptName
     * null, which blocks ordering.
     */
    private void getAcceptAddress(TextView mTvAddress) {
        // Clearing the name here lets the null check after the loop detect that no default entry
        // was found.
        mAcceptName = null;
        OkHttpUtils.get(HttpUrls.STORE_ACCEPT_ADDRESS_LIST)
                .params("token", mToken, new boolean[0])
                .params("userId", mUserId, new boolean[0])
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e(TAG, "收件人地址列表：" + s);

                AcceptAddressListBean listBean = mGson.fromJson(s, AcceptAddressListBean.class);
                if (listBean.receiveAddressList != null && listBean.receiveAddressList.size() > 0) {
                    for (int i = 0; i < listBean.receiveAddressList.size(); i++) {
                        AcceptAddressListBean.ReceiveAddressListDTO dto = listBean.receiveAddressList.get(i);
                        String isDefault = dto.isDefault;
                        if (listBean.receiveAddressList.size() == 1) {
                            isDefault = "0";
                        }
                        if ("0".equals(isDefault)) {
                            mAcceptAddress = dto.area;
                            mAcceptTel = dto.phone;
                            mAcceptName = dto.userName;
                            mAcceptDetailAddress = dto.detailAddress;
                            mAddressId = dto.addressId;

                        }
                    }
                    if (mAcceptName == null) {
                        mAcceptAddress = listBean.receiveAddressList.get(0).area;
                        mAcceptTel = listBean.receiveAddressList.get(0).phone;
                        mAcceptName = listBean.receiveAddressList.get(0).userName;
                        mAcceptDetailAddress = listBean.receiveAddressList.get(0).detailAddress;
                        mAddressId = listBean.receiveAddressList.get(0).addressId;
                    }
                    mTvAddress.setText(mAcceptName + "   " + mAcceptTel + "   " + mAcceptDetailAddress);
                } else {
                    mTvAddress.setText("暂无收件人信息，请添加收件人");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e(TAG, "收件人地址列表获取异常：" + e.toString());
            }
        });
    }

    /**
     * Sets the alpha of the given activity's window, where 1.0 is fully opaque; it is used to dim
     * the screen behind the purchase popup.
     */
    public static void setBackgroundAlpha(float alpha, Activity mAct) {
        WindowManager.LayoutParams lp = mAct.getWindow().getAttributes();
        lp.alpha = alpha;
        mAct.getWindow().setAttributes(lp);
    }

    /**
     * Builds two URL sets from the thumbnail paths. The banner uses the base URL plus the full
     * path, with every ":8380" removed. The viewer array keeps only segments 0, 1, 2 and 5, so
     * "a/b/c/d/e/f.jpg" becomes base + "a/b/c/f.jpg". Paths with five or fewer segments leave
     * their viewer entry null.
     */
    private void initBanner(ProductsDetailBean productsDetailBean) {
        List<ProductsDetailBean.ThumbnailListDTO> list = productsDetailBean.thumbnailList;
        if (list != null) {
            List<String> imgUrl = new ArrayList<>();
            String[] imgs = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i).path;
                String[] str = path.split("/");
                String val = "";
                if (str != null && str.length > 5) {
                    imgs[i] = Constants.getBaseUrl(false) + str[0] + "/" + str[1] + "/" + str[2] + "/" + str[5];
                }
                val = Constants.getBaseUrl(false) + path;
                val = val.replaceAll(":8380", "");
                Log.e("sdadw", "图片：" + val);
                imgUrl.add(val);
            }
            //设置bannerStyle
            mHpBannerImg.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            mHpBannerImg.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(context).load(path).into(imageView);
                }
            });
            mHpBannerImg.setImages(imgUrl);
            //设置动画
            mHpBannerImg.setBannerAnimation(Transformer.Accordion);
            //设置是否自动轮播
            mHpBannerImg.isAutoPlay(false);
            //设置轮播时间
            mHpBannerImg.setDelayTime(2000);
            //设置指示器位置
            mHpBannerImg.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            mHpBannerImg.start();
            //查看大图
            mHpBannerImg.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                    intent.putExtra("ID", position);
                    intent.putExtra("urls", imgs);
                    mSelf.startActivity(intent);
                }
            });

        }
    }

    /**
     * Loads the review summary for the product. The review section is shown only when result is
     * true and data is present; it then gets the total count, one comment, the reviewer's name and
     * that review's images in a horizontal list. Any exception, for example when imgs is null, is
     * swallowed and leaves whatever was already set. Failures are silent.
     */
    private void getReviews(String commodityId) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodityId);

        VolleyUtils.getRequest(mSelf, HttpUrls.STORE_PRODUCT_REVIEWS_ITEM, map, Request.Method.GET, 3, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tagId, int id, String info) {
                try {
                    ProductDetailReviewsBean detailReviewsBean = mGson.fromJson(info, ProductDetailReviewsBean.class);
                    if (detailReviewsBean.result && detailReviewsBean.data != null) {
                        mProductDetailRlReviews.setVisibility(View.VISIBLE);
                        mProductDetailTvReviewsContent.setText("买家评论(" + detailReviewsBean.data.totalComments + ")");
                        mProductDetailTvReviewsMore.setText("查看更多");
                        mProductDetailReviewsContent.setText(detailReviewsBean.data.comment);
                        mProductDetailReviewsName.setText(detailReviewsBean.data.name);
                        List<WorkRecordMediaAdapter.WorkRecordMedia> mData = new ArrayList<>();

                        for (int i = 0; i < detailReviewsBean.data.imgs.size(); i++) {
                            mData.add(new WorkRecordMediaAdapter.WorkRecordMedia("图片", detailReviewsBean.data.imgs.get(i).path, detailReviewsBean.data.imgs.get(i).path));
                        }

                        WorkRecordMediaAdapter adapter1 = new WorkRecordMediaAdapter(mSelf, mData);
                        mProductDetailReviewsPic.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.HORIZONTAL, false));
                        mProductDetailReviewsPic.setAdapter(adapter1);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(String tagId, int id, String info) {

            }
        });
    }

    /**
     * Requests the product detail with the token reread from preferences. Exceptions thrown while
     * setData fills the page are logged, so the page may stay partly filled.
     */
    private void getDetail(String mItemId) {
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        Map<String, String> map = new HashMap<>();
        map.put("id", mItemId);
        map.put("token", token);
        VolleyUtils.getRequest(mSelf, HttpUrls.STORE_PRODUCTS_DETAIL, map, Request.Method.GET, 23, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tagId, int id, String info) {
                LogUtils.e("商品详情", "商品详情:" + info);
                try {
                    setData(info);
                } catch (Exception e) {
                    LogUtils.e("商品详情", "商品详情异常:" + e.getMessage());
                }

            }

            @Override
            public void onFailure(String tagId, int id, String info) {
                showMsg(info);
            }
        });
    }

    /**
     * Parses the same reply twice. org.json reads argValueMap, whose keys vary, and turns every
     * object value into an option row; non-object values are skipped. Gson reads the rest into the
     * bean. A missing argValueMap only skips the options list, and the rest of the page still
     * fills.
     */
    private void setData(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            List<ProductsDetailBean.DetailOptionBean> mOptionList = new ArrayList<>();
            JSONObject jsonObject1 = jsonObject.getJSONObject("argValueMap");
            Iterator<String> keys = jsonObject1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (jsonObject1.get(key) instanceof JSONObject) {
                    JSONObject object = jsonObject1.getJSONObject(key);
                    {
                        String mName = object.getString("arg_option_name");
                        String mContent = object.getString("arg_name");
                        mOptionList.add(new ProductsDetailBean.DetailOptionBean(mContent, mName));
                    }
                }
            }

            ProductDetailOptionAdapter adapter = new ProductDetailOptionAdapter(R.layout.adapter_product_detail_option, mOptionList);
            mProductDetailRvOption.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
            mProductDetailRvOption.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean is replaced on every detail reply; buy, share and the popup all read it.
        mProductsDetailBean = mGson.fromJson(info, ProductsDetailBean.class);
        mProductName = mProductsDetailBean.commodityPd.commodityName + "";
        mProductDetailTvTitle.setText(mProductName);

        if (mProductsDetailBean.commodityPd != null) {
            mProductDetailTvInfo.setVisibility(View.VISIBLE);
            mProductDetailTvInfo.setText(mProductsDetailBean.commodityPd.details + "");
        }
        // Strikes through the original price.
        mProductDetailTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // The Intent prices are shown here, but the SKU reply may overwrite them with the first
        // SKU's prices; which value stays depends on which reply arrives last.
        if (!TextUtils.isEmpty(mPrice)) {
            mProductDetailTvPrice.setText("￥" + mPrice);

        }
        if (!TextUtils.isEmpty(mOriPrice)) {
            mProductDetailTvOriginalPrice.setText("￥" + mOriPrice);
        }
        mProductDetailTvSalesVolume.setText("销量：" + mProductsDetailBean.commodityPd.salesVolume + "");
        mProductDetailTvUnit.setText("单位：" + mProductsDetailBean.commodityPd.unit + "");

        // Maps delivery codes 0 to 4 to labels; for example, 2 becomes "预约服务", which removes the
        // stock caps in the popup. Any other value, including null, shows "-".
        mDeliveryMethod = mProductsDetailBean.commodityPd.deliveryMethod + "";
        if ("0".equals(mDeliveryMethod)) {
            mDeliveryMethod = "一件代发";
        } else if ("1".equals(mDeliveryMethod)) {
            mDeliveryMethod = "即时配送";
        } else if ("2".equals(mDeliveryMethod)) {
            mDeliveryMethod = "预约服务";
        } else if ("3".equals(mDeliveryMethod)) {
            mDeliveryMethod = "站点自提";
        } else if ("4".equals(mDeliveryMethod)) {
            mDeliveryMethod = "刻钟达";
        } else {
            mDeliveryMethod = "-";
        }
        mProductDetailTvDeliveryMethod.setText(mDeliveryMethod + "");

        // Detail images use the same shortening as the banner's viewer URLs: segments 0, 1, 2 and
        // 5 are joined, and paths with five or fewer segments are skipped.
        if (mProductsDetailBean.detailsList != null && mProductsDetailBean.detailsList.size() > 0) {
            List<String> mDetailUrl = new ArrayList<>();

            for (int i = 0; i < mProductsDetailBean.detailsList.size(); i++) {
                String path = mProductsDetailBean.detailsList.get(i).path;
                String[] str = path.split("/");
                String val = "";
                if (str != null && str.length > 5) {
                    val = str[0] + "/" + str[1] + "/" + str[2] + "/" + str[5];
                    val = Constants.getBaseUrl(false) + val;
                    val = val.replaceAll(":8380", "");
                    mDetailUrl.add(val);
                    LogUtils.e("sdaw", "图片地址：" + val);

                }

            }
            ProductsDetailAdapter adapter = new ProductsDetailAdapter(mSelf, mDetailUrl);

            mProductDetailRvDetail.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
            mProductDetailRvDetail.setAdapter(adapter);
        }
        initBanner(mProductsDetailBean);
        // Html.fromHtml(...).toString() reduces the HTML to plain text, and that text is then
        // loaded into the WebView as text/html.
        if (!TextUtils.isEmpty(mProductsDetailBean.commodityPd.textContent)) {
            mProductDetailWvExtraInfo.setVisibility(View.VISIBLE);
            mProductDetailWvExtraInfo.loadData(Html.fromHtml(mProductsDetailBean.commodityPd.textContent).toString(), "text/html; charset=UTF-8", null);

        }
        // The commodityId from the reply, which differs from the Intent's item id, is the key for
        // the reviews request and the reviews list screen.
        mCommodityId = mProductsDetailBean.commodityPd.commodityId;
        getReviews(mCommodityId);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering address or payment
        // events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(ProductsDetailActivity.this)) {
            EventBus.getDefault().unregister(ProductsDetailActivity.this);
        }
        super.onDestroy();

    }

    /**
     * Called back by WeChatPayUtil through OnPayListener; it only shows a message, while the order
     * dialog is driven by refreshPayResult.
     */
    @Override
    public void payOk() {
        showMsg("支付完成");
    }

    /**
     * The user left WeChat Pay without paying; only a message is shown.
     */
    @Override
    public void payCancel() {
        showMsg("支付取消");
    }

    /**
     * WeChat Pay reported an error; only a message is shown.
     */
    @Override
    public void payError() {
        showMsg("支付异常");
    }
}
