/*
 * Shows one store order's details, lets the user move the order to its next status, and collects
 * photos as proof for the in-delivery step. onCreateView inflates and binds the layout once, reads
 * the token and user id from preferences, then initView sets up the photo grid and getData fetches
 * the order. Gson parses the response into mStoreOderDetailBean, and setData fills the views; it
 * also sets the action button label and mIsNeedPic from orderStatus. Tapping the button runs
 * editStatus, which maps the current status to the next one, asks for confirmation, then posts a
 * multipart request with the chosen photos and reloads. The photo grid gets its items from
 * PictureSelector results and can be reordered by dragging through an ItemTouchHelper that skips
 * the camera cell.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.adapter.StoreRecordListAdapter;
import com.valritra.app.adapter.WorkRecordMediaAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.StoreOderDetailBean;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.PictureSelectorUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.FullyGridLayoutManager;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class UndoStoreOrderDetailFragment extends MyBaseFragment {

    /**
     * Result-delivery modes checked by forSelectResult; resultMode starts at LAUNCHER_RESULT and
     * nothing here changes it.
     */
    private static final int ACTIVITY_RESULT = 1;
    private static final int CALLBACK_RESULT = 2;
    private static final int LAUNCHER_RESULT = 3;
    private static String IMG_CACHE = "IMG_CACHE";
    private static String TAG = UndoStoreOrderDetailFragment.class.getSimpleName();
    /**
     * Each call to newInstance overwrites this static reference with the newest instance.
     */
    private static UndoStoreOrderDetailFragment mInstance;
    /**
     * ButterKnife fills these views from the layout inflated in onCreateView; they are null until
     * bind runs.
     */
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.undo_store_oder_detail_tv_name)
    TextView mStoreOderRecordDetailTvName;
    @BindView(R.id.undo_store_oder_detail_tv_sku_name)
    TextView mStoreOderRecordDetailTvSkuName;
    @BindView(R.id.undo_store_oder_detail_tv_count)
    TextView mStoreOderRecordDetailTvCount;
    @BindView(R.id.undo_store_oder_detail_iv)
    ImageView mStoreOderRecordDetailIv;
    @BindView(R.id.undo_store_oder_detail_tv_order_num)
    TextView mStoreOderRecordDetailTvOrderNum;
    @BindView(R.id.undo_store_oder_detail_tv_reservation_time)
    TextView mStoreOderRecordDetailTvReservationTime;
    @BindView(R.id.undo_store_oder_detail_tv_sending_time)
    TextView mStoreOderRecordDetailTvSendingTime;
    @BindView(R.id.undo_store_oder_detail_tv_deliver_time)
    TextView mStoreOderRecordDetailTvDeliverTime;
    @BindView(R.id.undo_store_oder_detail_tv_create_time)
    TextView mStoreOderRecordDetailTvCreateTime;
    @BindView(R.id.undo_store_oder_detail_tv_order_userName)
    TextView mStoreOderRecordDetailTvOderUserName;
    @BindView(R.id.undo_store_oder_detail_tv_order_userAddress)
    TextView mStoreOderRecordDetailTvOderUserAddress;
    @BindView(R.id.undo_store_oder_detail_tv_delivery_price)
    TextView mStoreOderRecordDetailTvDeliveryPrice;
    @BindView(R.id.undo_store_oder_detail_tv_price)
    TextView mStoreOderRecordDetailTvPrice;
    @BindView(R.id.undo_store_oder_detail_tv_totalPrice)
    TextView mStoreOderRecordDetailTvTotalPrice;
    @BindView(R.id.undo_store_oder_detail_ll_pic)
    LinearLayout mStoreOderRecordDetailLlPic;
    /**
     * Holds the proof photos already stored on the server, shown in a horizontal list built in
     * setData.
     */
    @BindView(R.id.undo_store_oder_detail_rv_pic)
    RecyclerView mStoreOderRecordDetailRvPic;
    @BindView(R.id.undo_store_oder_detail_tv_edit)
    TextView mStoreOderRecordDetailTvEdit;
    /**
     * Despite its id, this RecyclerView hosts the editable photo picker grid set up by
     * initPictureSelector. setData hides it for statuses that need no new photos.
     */
    @BindView(R.id.undo_store_oder_detail_rv_recommend)
    RecyclerView mStoreOderRecordDetailRcRecommend;
    Unbinder unbinder;
    /**
     * Order id taken from the arguments and sent as commodityOrderId by both getData and
     * editStatus.
     */
    private String mItemId;
    private Gson mGson = new Gson();
    private List<StoreOrderRecordBean.DataDTO.CommodityListDTO> mStoreRecordList;
    private StoreRecordListAdapter mRecordListAdapter;
    /**
     * Last parsed detail response, stored even when its code is not 0. editStatus reads
     * orderStatus from it and does nothing while it is null.
     */
    private StoreOderDetailBean mStoreOderDetailBean;
    private int mCurrentPage = 1;
    /**
     * Status codes stored as strings and compared with equals against the server's orderStatus, in
     * the order given by the comment in setData.
     */
    private String STATUS_UNTREATED = "0";
    private String STATUS_UNDO = "1";
    private String STATUS_SENDING = "2";
    private String STATUS_RECEIVED = "3";
    private String STATUS_FINISH = "4";
    private String STATUS_CANCEL = "5";
    /**
     * Set to true only for status "2" and to false only for status "1"; other statuses leave the
     * previous value. editStatus checks it to require photos.
     */
    private boolean mIsNeedPic;
    /**
     * Reused across getData calls, so each put replaces the same two keys instead of piling up
     * entries.
     */
    private Map<String, String> mParams = new HashMap<>();
    private String mToken;
    private String mUserId;
    private String mOrderStatus;
    /**
     * Cached root view, so later onCreateView calls reuse the same hierarchy and do not reload the
     * data.
     */
    private View mRootView;
    private AlertLoadingDialog mLoadingDialog;


    /**
     * Stores the order id under "item_id", the key that initView reads back.
     */
    public static UndoStoreOrderDetailFragment newInstance(String itemId) {
        Bundle arguments = new Bundle();
        arguments.putString("item_id", itemId);
        mInstance = new UndoStoreOrderDetailFragment();
        mInstance.setArguments(arguments);
        return mInstance;
    }

    /**
     * Returns null because this fragment inflates its own layout in its onCreateView override.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first call the layout is inflated, bound and loaded. On later calls the cached
        // root is detached from its old parent first, because a View that still has a parent
        // cannot be added to another container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_undo_store_order_detail, container, false);
            ButterKnife.bind(this, mRootView);
            // The token and user id must be read before initView and getData, because both
            // requests send them.
            mToken = SharePrefsUtil.getInstance().getString("sp_token");
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mHeaderTvTitle.setText("订单详情");
            initView();
            getData();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }

        }
        // Binding again on every call gives onDestroyView a fresh unbinder, both for the first
        // view and for a reused one.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Assumes the fragment was built with newInstance; without arguments, getArguments returns
     * null and the getString call throws.
     */
    private void initView() {
        Bundle bundle = getArguments();
        mItemId = bundle.getString("item_id");
        initPictureSelector(mStoreOderRecordDetailRcRecommend);
        if (mItemId != null) {
            getData();
        }
    }

    /**
     * Sends a GET with the token and order id. On success the body is parsed and, only if code is
     * 0, shown through setData. A parse error or a missing field is caught and shown as a short
     * message. A network error is only logged.
     */
    private void getData() {
        mParams.put("token", mToken);
        mParams.put("commodityOrderId", mItemId);
        OkHttpUtils.get(HttpUrls.STORE_ORDER_RECORD_DETAIL)
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, "当前页：" + mCurrentPage + "，，订单详情：" + s);
                        try {
                            mStoreOderDetailBean = mGson.fromJson(s, StoreOderDetailBean.class);
                            // A non-zero code leaves the views unchanged, but the parsed bean has
                            // already replaced the previous one.
                            if (mStoreOderDetailBean.code == 0) {
                                setData(mStoreOderDetailBean);
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "订单数据异常：" + e.getMessage());
                            showMsg("数据异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "订单详情获取异常：" + e.toString());
                    }
                });
    }

    /**
     * Copies the order fields into the views, then uses the status to decide the title, the action
     * button, the picker grid and the proof photo list.
     */
    private void setData(StoreOderDetailBean bean) {

        mStoreOderRecordDetailTvName.setText(bean.commodityOrder.commodityName);
        // Joining with "" shows a null skuName or orderNum as the text null instead of leaving the
        // view empty.
        mStoreOderRecordDetailTvSkuName.setText("" + bean.commodityOrder.skuName);

        mStoreOderRecordDetailTvCount.setText("数量×" + bean.commodityOrder.commodityNum);
        mStoreOderRecordDetailTvOrderNum.setText("" + bean.commodityOrder.orderNum);
        // Compares deliveryPrice by its double value: 0 shows the free-shipping text, and any
        // other amount is printed followed by ￥.
        if (bean.commodityOrder.deliveryPrice.doubleValue() != 0.0) {
            mStoreOderRecordDetailTvDeliveryPrice.setText(bean.commodityOrder.deliveryPrice + "￥");
        } else {
            mStoreOderRecordDetailTvDeliveryPrice.setText("免运费");
        }
        // When a time field is null, its view keeps the text from the layout.
        if (bean.commodityOrder.dispatchTime != null) {
            mStoreOderRecordDetailTvSendingTime.setText("" + bean.commodityOrder.dispatchTime);
        }
        if (bean.commodityOrder.deliverTime != null) {
            mStoreOderRecordDetailTvDeliverTime.setText("" + bean.commodityOrder.deliverTime);
        }
        if (bean.commodityOrder.reservationTime != null) {
            mStoreOderRecordDetailTvReservationTime.setText("" + bean.commodityOrder.reservationTime);
        }
        if (bean.commodityOrder.placeOrderTime != null) {
            mStoreOderRecordDetailTvCreateTime.setText("" + bean.commodityOrder.placeOrderTime);
        }
        // Name and phone are joined with one space, and so are the area and the detailed address
        // below.
        mStoreOderRecordDetailTvOderUserName.setText(bean.commodityOrder.userName + " " + bean.commodityOrder.phone);
        mStoreOderRecordDetailTvOderUserAddress.setText(bean.commodityOrder.area + " " + bean.commodityOrder.detailAddress);

        mStoreOderRecordDetailTvPrice.setText("￥" + bean.commodityOrder.commodityPrice);
        mStoreOderRecordDetailTvTotalPrice.setText("￥" + bean.commodityOrder.totalPrice);

        ImageUtil.loadUrlWithRadius(getContext(), bean.commodityOrder.commodityThumbnail,
                mStoreOderRecordDetailIv, Constants.IMAGE_CIRCLE, 8F);
        // Example: status "2" sets mIsNeedPic to true and shows the button labelled 配送完成 and the
        // photo section. Status "1" shows 开始配送 and hides that section. An unknown code only sets
        // the generic title.
        String orderStatus = bean.commodityOrder.orderStatus;
        String msg = "";
        // 0未处理、1未配送、2配送中、3已送达、4已完成、5已取消
        if (STATUS_UNTREATED.equals(orderStatus)) {
            // Status "0" hides the picker grid but leaves the action button at its layout
            // visibility.
            mStoreOderRecordDetailRcRecommend.setVisibility(View.GONE);
            msg = "待发货";
        } else if (STATUS_UNDO.equals(orderStatus)) {
            mIsNeedPic = false;
            mStoreOderRecordDetailTvEdit.setText("开始配送");
            mStoreOderRecordDetailTvEdit.setVisibility(View.VISIBLE);
            mStoreOderRecordDetailLlPic.setVisibility(View.GONE);
            msg = "待配送";
        } else if (STATUS_SENDING.equals(orderStatus)) {
            mIsNeedPic = true;
            mStoreOderRecordDetailTvEdit.setText("配送完成");
            mStoreOderRecordDetailTvEdit.setVisibility(View.VISIBLE);
            mStoreOderRecordDetailLlPic.setVisibility(View.VISIBLE);
            msg = "配送中";
        } else if (STATUS_RECEIVED.equals(orderStatus)) {
            mStoreOderRecordDetailRcRecommend.setVisibility(View.GONE);
            mStoreOderRecordDetailTvEdit.setVisibility(View.GONE);
            msg = "已送达";
        } else if (STATUS_FINISH.equals(orderStatus)) {
            mStoreOderRecordDetailTvEdit.setVisibility(View.GONE);
            mStoreOderRecordDetailRcRecommend.setVisibility(View.GONE);
            msg = "已完成";
        } else if (STATUS_CANCEL.equals(orderStatus)) {
            mStoreOderRecordDetailTvEdit.setVisibility(View.GONE);
            mStoreOderRecordDetailRcRecommend.setVisibility(View.GONE);
            msg = "已取消";
        } else {
            msg = "订单详情";
        }
        mHeaderTvTitle.setText(msg);

        // Each stored relative path gets the base URL from Constants.getBaseUrl(false) as a
        // prefix. A null list hides the section, while an empty list keeps it visible with no
        // items.
        if (bean.orderTradeList != null) {
            List<WorkRecordMediaAdapter.WorkRecordMedia> mergeList = new ArrayList<>();
            for (int i = 0; i < bean.orderTradeList.size(); i++) {
                mergeList.add(new WorkRecordMediaAdapter.WorkRecordMedia("图片",
                        Constants.getBaseUrl(false) + bean.orderTradeList.get(i).path, ""));
            }
            WorkRecordMediaAdapter mRecordMediaAdapter = new WorkRecordMediaAdapter(getContext(), mergeList);
            mStoreOderRecordDetailRvPic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mStoreOderRecordDetailRvPic.setAdapter(mRecordMediaAdapter);

        } else {
            mStoreOderRecordDetailLlPic.setVisibility(View.GONE);
        }
    }


    /**
     * Releases the bound view references. mRootView is kept, so the next onCreateView binds again
     * onto the same views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Back closes the hosting activity; the action button goes through editStatus, which may ask
     * for photos and confirmation.
     */
    @OnClick({R.id.header_ll_back, R.id.undo_store_oder_detail_tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.undo_store_oder_detail_tv_edit:
                editStatus();
                break;
        }
    }


    // 上传图片
    private GridImageAdapter mAdapter;
    private List<LocalMedia> mSelectList;
    /**
     * Limit of 9, passed both to the adapter and to the gallery's setMaxSelectNum, so the grid and
     * the picker agree.
     */
    private int maxSelectNum = 9;
    private int resultMode = LAUNCHER_RESULT;
    /**
     * Sets up a 4-column grid with 8dp spacing and seeds it with any list PictureSelectorUtil
     * already holds. It wires preview, open-gallery and drag handling, then registers the result
     * launcher. This runs inside onCreateView, before the fragment is started, as
     * registerForActivityResult requires.
     */
    private void initPictureSelector(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        GridSpacingItemDecoration itemDecoration =
                new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false);
        mRecyclerView.addItemDecoration(itemDecoration);
        List<LocalMedia> selectList = new ArrayList<>();
        mAdapter = new GridImageAdapter(getContext(), selectList);
        if (PictureSelectorUtil.getPictureSelectList() != null) {
            selectList.addAll(PictureSelectorUtil.getPictureSelectList());
        }
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Opens a full-screen preview of the grid's current data at the tapped position;
                // deletions made in the preview reach the grid through
                // MyExternalPreviewEventListener.
                PictureSelector.create(getContext())
                        .openPreview()
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int viewType) {
                                return 0;
                            }
                        })
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Builds an image-only gallery with compression, pre-selected with the grid's
                // current items and capped at maxSelectNum. forSelectResult then picks how the
                // result comes back.
                PictureSelectionModel model = PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(PictureSelectorManage.getCompressEngine())
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
                            }

                            @Override
                            public void onDestroy(Fragment fragment) {
                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setMaxSelectNum(maxSelectNum)
                        .setMaxVideoSelectNum(1) // 视频最大可选数
                        .setSelectedData(mAdapter.getData());
                forSelectResult(model);
            }
        });

        //设置拖拽历史照片
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            // When the grid is full, the last position may not be dragged; in every other case a
            // long press starts a drag.
            int size = mAdapter.getData().size();
            //选满时最后一项不可拖拽
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
            } else if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });
        //实现拖拽效果的item
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            // Sets the scale flags before the drag begins; getAnimationDuration also sets
            // needScaleSmall again.
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();

            // Example: with 5 items any cell can be dragged. With 9 items, layout positions 0 to 7
            // can be dragged and position 8 stays put.
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
            } else if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });

        //拖拽
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //使用 ItemTouchHelper.Callback 的 makeMovementFlags（）方法来设置拖动的方向
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            /*
                当用户选中一个正在拖拽的item的时候,我们需要更新adapter数据让动画显示到指定位置
             */
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                try {
                    // Moves the item by swapping it step by step through each neighbour. Example:
                    // from 1 to 4 swaps (1,2), (2,3) and (3,4), so the item ends at 4 and items 2
                    // to 4 shift back by one. A target that is the camera cell is ignored.
                    int fromPosition = source.getAdapterPosition(); //得到拖拽起始位置
                    int toPosition = target.getAdapterPosition(); //得到目标位置
                    if (target.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when the target is the camera cell or an exception was caught.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                //先不管
            }

            //长按即可拖拽
            @Override
            public boolean isLongPressDragEnabled() {
                // ItemTouchHelper also starts a drag on long press by itself, in addition to the
                // adapter's long-click handler.
                return true;
            }

            //重写拖拽样式
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // The camera cell never gets the default drag translation drawn.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }

            }

            //当item selected (选中)的时候调用的 , 包含状态(ACTION_STATE_IDLE、ACTION_STATE_SWIPE、ACTION_STATE_DRAG)
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, as on a return to idle, is treated as the camera cell, so super
                // is only called for real non-camera items.
                int type = viewHolder != null ? viewHolder.getItemViewType() : GridImageAdapter.TYPE_CAMERA;
                if (type != GridImageAdapter.TYPE_CAMERA) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            // 拖拽效果 动画持续时间
            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // Sets the animation flags, then keeps the default duration.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

                // After a drag ends, this restores full alpha, refreshes the whole grid so
                // positions match the swapped data, and clears isUpward.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1f);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }


            }
        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        launcherResult = createActivityResultLauncher();
    }

    private ItemTouchHelper mItemTouchHelper;
    private boolean needScaleBig;
    private boolean needScaleSmall;
    private boolean isUpward;

    private void resetState() {
        isUpward = false;
    }
    //上传图片
    private GlideEngine imageEngine = GlideEngine.createGlideEngine();
    /**
     * 自定义事件监听器
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    // Receives the picture selection result when the launcher mode is used
    private ActivityResultLauncher<Intent> launcherResult;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (launcherResult != null) {
            // Unregistering drops the callback, so a result that arrives later cannot reach a
            // destroyed fragment.
            launcherResult.unregister();
        }

        EventBus.getDefault().unregister(this);
    }

    private void forSelectResult(PictureSelectionModel model) {
        // With resultMode left at LAUNCHER_RESULT (3), neither case matches and the default branch
        // sends the selection through launcherResult.
        switch (resultMode) {
            case CALLBACK_RESULT:
                // Call the onResult callback listener method to retrieve the data
                model.forResult(new MeOnResultCallbackListener());
                break;
            case ACTIVITY_RESULT:
                // Call the startActivityForResult Api to get the return value
                model.forResult(188);
                break;
            default:
                // Register startActivityForResult
                model.forResult(launcherResult);
                break;
        }
    }

    /**
     * Call the onResult callback listener method to retrieve the data
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

    /**
     * 处理选择后的结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the result fills the limit, one more row than the old size is removed.
                // Example: limit 9, 3 old items and 9 chosen removes 4 rows and inserts 9;
                // choosing 5 removes 3 and inserts 5.
                boolean isAddSameCZone = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isAddSameCZone ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * On RESULT_OK the selected list is read from the returned Intent and handled like a callback
     * result; a cancel is only logged.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == Activity.RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            Log.i("TAG", "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }

    private void editStatus() {

        // 配送中的订单需要上传图片
        if (mIsNeedPic) {
            mSelectList = mAdapter.getData();
            if (mSelectList.size() == 0) {
                showMsg("请添加相关图片");
                return;
            }
        }
        // Nothing happens until a detail response has been parsed, because the next status depends
        // on its orderStatus.
        if (mStoreOderDetailBean == null) return;
        String orderStatus = mStoreOderDetailBean.commodityOrder.orderStatus;
        String msg = "";
        // Maps the current status to the one to send: "1" to "2", "2" to "3", "3" to "4" and "4"
        // to "5". "0" and "5" send an empty value, and an unknown code keeps the default "2". The
        // prompt text is empty for all except "1" and "2".
        String option = "2";
        if (STATUS_UNTREATED.equals(orderStatus)) {
            option = "";
        } else if (STATUS_UNDO.equals(orderStatus)) {
            // 待配送
            msg = "是否马上开始配送？";
            option = "2";
        } else if (STATUS_SENDING.equals(orderStatus)) {
            // 配送中 需要上传图片凭证
            msg = "是否确定已送达？";
            option = "3";
        } else if (STATUS_RECEIVED.equals(orderStatus)) {
            option = "4";
        } else if (STATUS_FINISH.equals(orderStatus)) {
            option = "5";
        } else if (STATUS_CANCEL.equals(orderStatus)) {
            option = "";
        }

        // Copied into a final local because the anonymous listener can capture only effectively
        // final variables.
        String finalOption = option;
        DialogUtil.showDialog(getContext(), "", msg, "确定", "取消", true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        List<String> keyList = new ArrayList<>();
                        List<File> files = new ArrayList<>();
                        Map<String, Object> params = new HashMap<>();
                        if (mSelectList != null) {
                            for (int i = 0; i < mSelectList.size(); i++) {
                                // Each file uses its compressed path and is paired with the key
                                // "fileArr", so keyList and files always have the same length.
                                files.add(new File(mSelectList.get(i).getCompressPath()));
                                keyList.add("fileArr");
                            }
                        }
                        params.put("token", mToken);
                        params.put("commodityOrderId", mItemId);
                        params.put("userId", mUserId);
                        params.put("orderStatus", finalOption);
                        // The loading dialog cannot be cancelled; it stays up until onResponse or
                        // onFailure dismisses it.
                        mLoadingDialog = new AlertLoadingDialog(getContext());
                        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
                        mLoadingDialog.show();
                        VolleyUtils.postMixedData(getContext(), HttpUrls.STORE_ORDER_RECORD_EDIT_STATUS, keyList, files, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String response, int type, String TAG) {
                                mLoadingDialog.dismiss();
                                try {
                                    // The response body is not checked. Any reply posts a refresh
                                    // event for the order list and reloads this detail, so setData
                                    // shows the new status.
                                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_STORE_ORDER_LIST, "订单列表"));
                                    getData();
                                } catch (Exception e) {
                                    showMsg("数据异常请联系技术员");
                                }
                            }

                            @Override
                            public void onFailure(String response, int type, String TAG) {
                                // Shows the text passed as the callback's third argument and
                                // closes the loading dialog.
                                showMsg(TAG);
                                mLoadingDialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void cancelClick() {
                    }
                });

    }

}
