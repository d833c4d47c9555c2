/*
 * Shows one volunteer activity and lets a signed-in participant upload photos for it. On create it
 * sends two POST requests with the id from the intent. The detail request (type 1) comes back to
 * this activity's own onResponse and fills the text fields and a status label; what that label
 * says and does on tap depends on activity_status, sign_in, able_apply and apply_need_audit. The
 * joined-people request comes back to an inline listener, which fills a 5-column grid and an image
 * banner; it reads mActivitiesBean to decide which participant count wins. A grid below holds up
 * to 9 picked images that can be reordered by long-press drag, previewed or deleted, and the
 * upload button posts them only after the detail has set mIsJoinEd.
 */
package com.valritra.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.luck.picture.lib.utils.MediaUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valritra.app.R;
import com.valritra.app.adapter.ActivityJoinedPeopleAdapter;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.ActivitiesBean;
import com.valritra.app.bean.ActivityDetailBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.FullyGridLayoutManager;
import com.valritra.app.view.MaxHeightRecyclerView;
import com.valritra.app.view.PinnedHeaderDecoration;
import com.valritra.app.view.ScaleScrollView;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 志愿者活动详情页
 */
public class VolunteerActivityDetailActivity extends BaseActivity implements VolleyUtils.OnDownDataCompletedListener {
    /**
     * Log tag for request and response traces.
     */
    private final String TAG = VolunteerActivityDetailActivity.class.getSimpleName();
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.ac_item_tv_converge_address)
    TextView mAcItemTvConvergeAddress;
    @BindView(R.id.ac_item_tv_content)
    TextView mAcItemTvContent;
    @BindView(R.id.ac_item_tv_title)
    TextView mAcItemTvTitle;
    @BindView(R.id.ac_item_tv_status)
    TextView mAcItemTvStatus;
    @BindView(R.id.ac_item_tv_address)
    TextView mAcItemTvAddress;
    @BindView(R.id.ac_item_tv_tel)
    TextView mAcItemTvTel;
    @BindView(R.id.ac_item_tv_participant)
    TextView mAcItemTvParticipant;
    @BindView(R.id.ac_item_tv_value_startTime)
    TextView mAcItemTvStartTime;
    @BindView(R.id.ac_item_tv_value_endTime)
    TextView mAcItemTvEndTime;
    @BindView(R.id.ac_item_rv_upload)
    RecyclerView mRvImg;
    @BindView(R.id.ac_item_rv_joined)
    MaxHeightRecyclerView mAcItemRVJoined;
    @BindView(R.id.ac_item_tv_award)
    TextView mAcItemTvAward;
    @BindView(R.id.ac_item_tv_name)
    TextView mAcItemTvName;
    @BindView(R.id.ac_item_banner)
    Banner mAcItemIvBanner;
    @BindView(R.id.header_title)
    LinearLayout mRootLL;
    @BindView(R.id.root_ssl)
    ScaleScrollView mRootSSL;


    /**
     * Filled from the detail response; both stay null until a detail with code 200 has been shown.
     */
    private String mAddress, mConvergeAddress;
    /**
     * Null until the detail arrives, so taps on the phone row do nothing before then.
     */
    private String mTelNumber;
    private VolunteerActivityDetailActivity mSelf;
    private GridImageAdapter mAdapter;
    /**
     * Drag bookkeeping written by the touch-helper callbacks; resetState clears isUpward when a
     * drag view is released.
     */
    private boolean isUpward;
    private boolean needScaleBig;
    private boolean needScaleSmall;
    private ItemTouchHelper mItemTouchHelper;
    private String activityId;
    /**
     * True only when the detail reports sign_in "1"; it gates uploadActivityFile in onViewClicked.
     */
    private boolean mIsJoinEd;
    private Gson mGson;
    /**
     * Holds the last parsed detail response; the joined-people callback reads it to decide whether
     * its own count may overwrite the participant text.
     */
    private ActivitiesBean mActivitiesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_detail);
        ButterKnife.bind(this);
        mSelf = this;
        setStatusBarTextColor(true);
        initView();



    }

    private void initView() {

        // The banner is handed to the custom scroll view as its target view.
        mRootSSL.setTargetView(this.mAcItemIvBanner);



        mGson = new Gson();

        mHeaderTvTitle.setText("活动详情");
        // The detail request is skipped when the extra is absent, but the joined-people request
        // below is sent either way.
        activityId = getIntent().getStringExtra("volunteer_activity_id");
        if (null != activityId) {
            getActivityDetail(activityId);
        }
        getJoinedPerson(activityId);


        // Threshold in pixels for showing the header row: 100 dp, for example 300 px on a
        // density-3 screen.
        int dip2px = DisplayUtils.dip2px(mSelf, 100);

        // Starts hidden and appears only once the page is scrolled past the threshold.
        mRootLL.setVisibility(View.GONE);

        /**
         * 获取滑动距离 设置其他view 的显示隐藏
         */

        mRootSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollY1 = v.getScrollY();

                Log.e("asd",scrollY1+"----"+dip2px);

                // Example with the 300 px threshold: scrollY 301 shows the header row, while 300
                // or less hides it, so scrolling back to the top hides it again.
                if (scrollY1 > dip2px) {
                    mRootLL.setVisibility(View.VISIBLE);
                } else {
                    mRootLL.setVisibility(View.GONE);
                }

            }
        });



        // Picker grid, drag helper and the activity-result launcher are all set up here, inside
        // onCreate.
        initImgSelect();
    }


    /**
     * Sends request type 1 with this activity as the listener, so the result arrives in onResponse
     * below.
     */
    private void getActivityDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The stored user id is sent with the activity id so that the server can return per-user
        // fields such as sign_in and able_apply.
        params.put("join_user_id", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("id", id);
        VolleyUtils.stringRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_LIST, params, Request.Method.POST, 1, mSelf);
        LogUtils.e("sss", HttpUrls.VOLUNTEER_ACTIVITY_LIST);
    }

    /**
     * Receives only the detail request, because the other two requests pass their own inline
     * listeners.
     */
    @Override
    public void onResponse(String url, int requestType, String result) {
        LogUtils.e(TAG, "请求地址：" + url + "\n请求结果：" + result);
        if (requestType == 1) {
            // The parsed bean is stored before it is checked, so the joined-people callback can
            // later see a failed or empty result here too.
            mActivitiesBean = mGson.fromJson(result, ActivitiesBean.class);
            if (this.mActivitiesBean != null) {
                // The page is filled only when code is 200 with at least one entry; anything else
                // leaves the views empty without a message.
                if (this.mActivitiesBean.code == 200
                        && this.mActivitiesBean.data != null && !this.mActivitiesBean.data.isEmpty()) {
                    // 解析数据成功
                    setActivityDetail(mActivitiesBean);
                }
            }
        }
    }

    /**
     * Reads only the first entry of data; the caller has already made sure the list is non-empty.
     */
    private void setActivityDetail(ActivitiesBean bean) {
        mAcItemTvStartTime.setText(bean.data.get(0).start_time);
        mAcItemTvEndTime.setText(bean.data.get(0).end_time);


        // The prefix "当前参加活动人数：" is 9 characters, so the spans from index 9 cover only the number.
        // Example: joined_number 12 gives a text of length 11, and spans 9 to 11 enlarge, colour
        // and bold "12".
        String text = "当前参加活动人数：" + bean.data.get(0).joined_number;
        SpannableString colorText = new SpannableString(text);
        colorText.setSpan(new AbsoluteSizeSpan(20, true), 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new ForegroundColorSpan(Color.parseColor("#fa7aa0")), 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        colorText.setSpan(new StyleSpan(Typeface.BOLD), 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ActivitiesBean.DataBean dataBean = bean.data.get(0);
        mAcItemTvParticipant.setText(colorText);
        mAcItemTvTitle.setText(dataBean.title);
        mAcItemTvContent.setText(dataBean.content);
        mAddress = dataBean.address;
        mConvergeAddress = dataBean.converge_address;
        mAcItemTvAddress.setText(mAddress);
        mAcItemTvConvergeAddress.setText(mConvergeAddress);

        mTelNumber = bean.data.get(0).phone;
        mAcItemTvTel.setText(mTelNumber);
        mAcItemTvName.setText(bean.data.get(0).name);
        // hearts is cast to int, so a value such as 3.0 shows as "❤×3".
        mAcItemTvAward.setText("❤×" + ((int) dataBean.hearts));

        // 活动状态 0-未开始 1-能报名的 2已结束  3-已取消
        String status = "已结束";
        // The label starts as "已结束" and is replaced only for codes 0, 1 and 3, so code 2 and any
        // unknown code keep it. Codes 2 and 3 also set able_apply to "false" on the bean, which
        // keeps the join listener below from being attached.
        if ("0".equals(dataBean.activity_status)) {
            status = "未开始";
        }
        if ("1".equals(dataBean.activity_status)) {
            status = "可参与";
        }
        if ("2".equals(dataBean.activity_status)) {
            dataBean.able_apply = "false";

        }
        if ("3".equals(dataBean.activity_status)) {
            status = "已取消";
            dataBean.able_apply = "false";
        }
        // This label can be overwritten just below by the sign-in state or the join prompt.
        mAcItemTvStatus.setText(status);
        // Being signed in takes precedence over every status text and is the only place that
        // enables uploading.
        if ("1".equals(dataBean.sign_in)) {
            // 签到成功 = 已参与
            mAcItemTvStatus.setText("已参加");
            mIsJoinEd = true;
        } else {
            // The tap listener is attached only when able_apply is still "true" after the status
            // checks above. Setting a listener here replaces the one bound for this view in
            // onViewClicked.
            if ("true".equals(dataBean.able_apply)) {
                mAcItemTvStatus.setText("立即参与");
                // A tap branches on the same bean fields as above. If apply_need_audit is "0" the
                // user is told to scan on site. If it is "1" and applying is allowed, a confirm
                // dialog opens. Other values do nothing.
                mAcItemTvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("2".equals(dataBean.activity_status)) {
                            showMsg("该活动已结束");
                        } else if ("0".equals(dataBean.apply_need_audit)) {
                            // 0-不需要 1-需要
                            showMsg("该活动不需要申请，请在活动时间在活动地扫码参加");
                        } else if ("1".equals(dataBean.apply_need_audit)) {
                            // 需要申请
                            if ("true".equals(dataBean.able_apply)) {
                                // 可申请
                                new AlertDialog(mSelf).builder().setTitle("提示")
                                        .setMsg("确定申请参加该活动？")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming shows a toast; the negative button just
                                                // closes the dialog.
                                                Toast.makeText(mSelf, "您的申请已提交，", Toast.LENGTH_SHORT).show();
                                            }
                                        })
                                        .setNegativeButton("再想想", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                });
            }
        }


    }


    /**
     * Called only for failures of the detail request; the raw error text is shown to the user.
     */
    @Override
    public void onFailure(String url, int requestType, String error) {
        showMsg(error);
    }


    /**
     * Clicks on the address, converge-address and status views have no case below and reach the
     * default branch.
     */
    @OnClick({R.id.ac_item_ll_tel, R.id.header_ll_back, R.id.iv_back,
             R.id.ac_item_tv_upload, R.id.ac_item_tv_address,R.id.ac_item_tv_status,R.id.ac_item_tv_converge_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_item_ll_tel:
                // A null number means the detail has not loaded yet, so the tap is ignored.
                if (null != mTelNumber) {
                    ContactUtil.telephoneCall(mSelf, mTelNumber);
                }
                break;
            case R.id.header_ll_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_item_tv_upload:
                // Uploading needs mIsJoinEd, which only a detail with sign_in "1" sets.
                if (mIsJoinEd) {
                    uploadActivityFile();
                } else {
                    showMsg("您未参加此活动无法上传图片");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the first page of up to 50 joined people as request type 2. The same response also
     * carries the activity's files for the banner.
     */
    private void getJoinedPerson(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);
        // With showCount 50 and a single page, the grid and the fallback count never exceed 50
        // people.
        params.put("currentPage", "1");
        params.put("showCount", "50");

        VolleyUtils.stringRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_JOINED_PEOPLE, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestType, String result) {
                LogUtils.e(TAG, "结果：" + result);

                // Only responses whose result flag is true fill the grid and the banner; failures
                // are only logged.
                ActivityDetailBean activityDetailBean = mGson.fromJson(result, ActivityDetailBean.class);
                if (activityDetailBean.result) {
                    // Raw List handed straight to the adapter; its size becomes the fallback
                    // participant count.
                    List personsList = activityDetailBean.data.personsList;
                    String text = "当前参加活动人数：" + personsList.size();
                    SpannableString colorText = new SpannableString(text);
                    // Same 9-char prefix as in setActivityDetail. joined_number from there takes
                    // precedence; this list's size is shown only while no detail has been shown.
                    colorText.setSpan(new AbsoluteSizeSpan(20, true), 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorText.setSpan(new ForegroundColorSpan(Color.parseColor("#fa7aa0")), 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorText.setSpan(new StyleSpan(Typeface.BOLD), 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (mActivitiesBean == null || mActivitiesBean.code != 200
                            || mActivitiesBean.data == null || mActivitiesBean.data.isEmpty()) {
                        mAcItemTvParticipant.setText(colorText);
                    }

                    ActivityJoinedPeopleAdapter adapter = new ActivityJoinedPeopleAdapter(mSelf, personsList);
                    // Five people per row.
                    mAcItemRVJoined.setLayoutManager(new GridLayoutManager(mSelf, 5));
                    PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
                    // ItemType 为 1 的条目作为吸顶头部
                    decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
                        @Override
                        public boolean create(RecyclerView parent, int adapterPos) {
                            // Every position the decoration asks about is accepted as a pinned
                            // header.
                            return true;
                        }
                    });
                    mAcItemRVJoined.addItemDecoration(decoration);
                    mAcItemRVJoined.setAdapter(adapter);

                    // The banner is built only from this response, so it stays empty when the
                    // request fails.
                    showActivityMedia(activityDetailBean.data.fileList);

                }
            }

            @Override
            public void onFailure(String url, int requestType, String error) {
                LogUtils.e(TAG, "错误信息：" + error);
            }
        });
    }

    /**
     * Builds the banner from files whose title is "jpg" or "png", each turned into a full URL by
     * prefixing Constants.getBaseUrl(false).
     */
    private void showActivityMedia(List<ActivityDetailBean.DataBean.FileListBean> fileList) {

        List<Object> urls = new ArrayList<>();

        if(fileList != null) {
            for(int i=0;i<fileList.size();i++){

                // Uses the non-short-circuit | on two booleans, so both equals calls run; the
                // result matches ||.
                if("jpg".equals(fileList.get(i).title)|("png".equals(fileList.get(i).title))){

                    urls.add(Constants.getBaseUrl(false) + fileList.get(i).path);
                }
            }
        }



            // Circle indicators, with Glide loading each entry, which is an Object holding a URL
            // string.
            mAcItemIvBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mAcItemIvBanner.setImageLoader(new ImageLoader() {
                @Override public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context)
                            .load(path)
                            .into(imageView);
                }
            });
        // With no matching image a fixed URL is added, so the banner always has at least one page.
        if(urls.size()==0){

            urls.add("https://media.example/uploadFiles/informationRecord/20221011/6cf492ac13434f9cbf637e0daf1a240a.jpg");

        }
        // Copied into a String array for the full-screen viewer; the cast holds because only
        // strings are ever added to urls.
        String[] stringUrl = new String[urls.size()];
        for(int i=0;i<urls.size();i++){

            stringUrl[i] = (String) urls.get(i);
        }





        // Accordion transition, auto-play every 2000 ms, centred indicator; start() applies the
        // settings made before it.
        mAcItemIvBanner.setImages(urls);
        mAcItemIvBanner.setBannerAnimation(Transformer.Accordion);
        mAcItemIvBanner.isAutoPlay(true);
        mAcItemIvBanner.setDelayTime(2000);
        mAcItemIvBanner.setIndicatorGravity(BannerConfig.CENTER);
        mAcItemIvBanner.start();


        // A tap opens ShowImagesDetailActivity at the tapped index, passed as "ID", with all
        // banner URLs passed as "urls".
        mAcItemIvBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);

                intent.putExtra("ID",position);
                intent.putExtra("urls",stringUrl);

                startActivity(intent);

            }
        });



    }



    /**
     * Posts every picked image as a multipart upload to the activity; the caller has already
     * checked mIsJoinEd.
     */
    private void uploadActivityFile() {

        List<LocalMedia> selectList = mAdapter.getData();
        // With nothing picked, the user is prompted and no dialog or request is started.
        if (selectList == null || selectList.size() == 0) {
            showMsg("请先添加图片");
            return;
        }


        List<String> keys = new ArrayList<>();
        List<File> Files = new ArrayList<>();

        // The non-cancellable loading dialog is dismissed in both callbacks below, so a finished
        // request always releases the screen.
        AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();

        for (int i = 0; i < selectList.size(); i++) {

            // Prefers the compressed copy and falls back to the real path when no compressed path
            // is set.
            String path = selectList.get(i).getCompressPath();
            if(path == null){
                path = selectList.get(i).getRealPath();
            }


            File file = new File(path);
            Files.add(file);
            // keys and Files stay parallel, one "file_picture" part name per file. Example: 3
            // images give three keys and three files.
            keys.add("file_picture");
        }

        // The stored token and the activity id go as plain form fields next to the files.
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("id", activityId);
        VolleyUtils.postMixedData(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_FILE_UPLOAD, keys, Files, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestType, String result) {
                // Any parse error, including a null bean from an empty body, is caught and
                // reported with a generic message.
                mLoadingDialog.dismiss();
                try {
                    SimpleResultBean resultBean = mGson.fromJson(result, SimpleResultBean.class);
                    if (resultBean.result) {
                        showMsg("发布成功");
                    } else {
                        showMsg(resultBean.msg);
                    }
                } catch (Exception e) {
                    showMsg("数据异常请联系技术员");
                }


            }

            @Override
            public void onFailure(String url, int requestType, String error) {
                // The network error text is shown before the dialog is closed.
                showMsg(error);
                mLoadingDialog.dismiss();
            }
        });
    }

    // 选择图片所用的图片加载引擎
    private GlideEngine imageEngine = GlideEngine.createGlideEngine();

    /**
     * Sets up the picked-image grid with at most 9 items, the drag helper and the result launcher.
     */
    public void initImgSelect() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRvImg.setLayoutManager(manager);
        // Spacing of 8 dp between cells, converted to pixels for this screen.
        mRvImg.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        ArrayList<LocalMedia> mData = new ArrayList<>();
        mAdapter = new GridImageAdapter(this, mData);
        // The same limit of 9 is passed to the gallery below and used by the drag rule and the
        // result handler.
        mAdapter.setSelectMax(9);
        mRvImg.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {


                // Opens a full-screen preview of the current list at the tapped position.
                // Deletions made there come back through MyExternalPreviewEventListener.
                PictureSelector.create(mSelf)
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
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Opens the gallery for images only, with the current list preselected, so the
                // result replaces the whole list rather than adding to it.
                PictureSelectionModel selectionModel = PictureSelector.create(mSelf)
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
                        .setMaxSelectNum(9)
                        .setMaxVideoSelectNum(1)
                        .setSelectedData(mAdapter.getData());
                // Where the result goes depends on resultMode.
                forSelectResult(selectionModel);
            }

        });


        mAdapter.setItemLongClickListener((holder, position, v) -> {
            // 长按开始拖拽，选满 9 张时最后一项不可拖
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != 9) {
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != size - 1) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // if drag is moving, change item alpha
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    // Dims every item except the camera type to 0.7 while it is being dragged;
                    // clearView restores full opacity.
                    viewHolder.itemView.setAlpha(0.7F);
                }
                // Drag in all four directions, with swipe disabled (0).
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                try {
                    // Moves the item by swapping neighbours one step at a time, so the others keep
                    // their order. Example: from 0 to 3 swaps (0,1), (1,2), (2,3), and items 1 to
                    // 3 each shift left by one.
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // handle camera position, camera must be stay in last position
                    if (target.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        // handle drag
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
                // Returns true even when the target is the camera cell and nothing moved.
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Camera cells are not drawn as dragged.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, as passed when the selection ends, is treated as the camera type,
                // so super runs only for a real non-camera item.
                int type = viewHolder != null ? viewHolder.getItemViewType() : GridImageAdapter.TYPE_CAMERA;
                if (type != GridImageAdapter.TYPE_CAMERA) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // Runs at the end of each drag animation; these flags are set here and isUpward is
                // cleared again in resetState.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // After the drop, a non-camera item gets full opacity back, the whole grid is
                // redrawn and the drag state is reset.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        // Long-press dragging starts once the helper is attached to the image grid.
        mItemTouchHelper.attachToRecyclerView(mRvImg);
        // registerForActivityResult has to be called before the activity is started; running
        // inside onCreate meets that rule.
        launcherResult = createActivityResultLauncher();

    }

    private void resetState() {
        isUpward = false;
    }

    /**
     * Fixed at 3, so picks go through launcherResult; 2 would route them to
     * MeOnResultCallbackListener instead.
     */
    private int resultMode = 3;
    private static final int ACTIVITY_RESULT = 1, CALLBACK_RESULT = 2, LAUNCHER_RESULT = 3;
    private ActivityResultLauncher<Intent> launcherResult;

    /**
     * Hands the configured gallery to one of three result channels, chosen by resultMode.
     */
    private void forSelectResult(PictureSelectionModel selectionModel) {
        switch (resultMode) {
            case ACTIVITY_RESULT:
                // Request code 188 is used only in the ACTIVITY_RESULT mode.
                selectionModel.forResult(188);
                break;
            case CALLBACK_RESULT:
                selectionModel.forResult(new MeOnResultCallbackListener());
                break;
            case LAUNCHER_RESULT:
            default:
                selectionModel.forResult(launcherResult);
                break;
        }
    }

    /**
     * Callback route for picks: forwards the chosen media to analyticalSelectResults and only logs
     * a cancel.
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
     * Receives preview events: deleting in the preview removes the same position from the grid,
     * and long-press download is not handled (false).
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }

        @Override
        public void onPreviewDelete(int position) {
            // The item is removed from the adapter first, then the grid is told which row
            // disappeared.
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

    }

    /**
     * 处理返回图片，补全宽高后刷新列表
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Items that come back with a width or height of 0 have their size read from the file,
        // using the image or video reader according to the MIME type; other types are left as they
        // are.
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(mSelf, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(mSelf, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        // The list swap runs on the UI thread; if this is already the UI thread, it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A full pick of 9 removes one row more than the old data size. Example: old size
                // 4 and 9 picked removes 5 rows and inserts 9, while old size 4 and 6 picked
                // removes 4 and inserts 6.
                boolean isAdapterUpdate = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                // The old rows are announced as removed before the data is cleared, and the new
                // rows are announced after it is refilled.
                mAdapter.notifyItemRangeRemoved(0, isAdapterUpdate ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * Builds the launcher used in LAUNCHER_RESULT mode.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            // On RESULT_OK the chosen media are read from the returned intent and
                            // replace the grid's list; a cancel is only logged.
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == RESULT_CANCELED) {
                            Log.i("TAG", "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }

}
