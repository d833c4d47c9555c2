/*
 * Shows one volunteer activity's detail screen, using an id passed in the launching intent, and
 * fills it from two independent POST requests. The detail reply (request code 1, handled by this
 * class's own onResponse) fills the text fields and the status button. It also stores the address
 * and phone values that the click handler reads later. The joined-people reply (code 2, handled by
 * an inline listener) fills a five-column grid and a provisional participant count. The replies
 * can arrive in either order, so mDetailShown records whether the detail has been applied, and a
 * scroll listener shows the header bar only after the page scrolls past 100 dp.
 */
package com.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.base.adapter.ActivityJoinedPeopleAdapter;
import com.base.bean.UserInfo;
import com.base.utils.ContactUtil;
import com.base.widget.ScaleScrollView;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.activity.MapLocationActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.DisplayUtils;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.AlertDialog;
import com.dalmevex.widget.MaxHeightRecyclerView;
import com.dalmevex.widget.searchbar.PinnedHeaderDecoration;
import com.dorbelor.model.ActivitiesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动详情页.
 */
public class VolunteerActivityDetailActivity extends BaseActivity implements VolleyUtils.OnDownDataCompletedListener {

    private final String TAG = VolunteerActivityDetailActivity.class.getSimpleName();
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.ac_item_tv_participant)
    TextView mAcItemTvParticipant;
    @BindView(R.id.ac_item_tv_value_startTime)
    TextView mAcItemTvStartTime;
    @BindView(R.id.ac_item_tv_value_endTime)
    TextView mAcItemTvEndTime;
    @BindView(R.id.ac_item_tv_title)
    TextView mAcItemTvTitle;
    @BindView(R.id.ac_item_tv_content)
    TextView mAcItemTvContent;
    @BindView(R.id.ac_item_tv_award)
    TextView mAcItemTvAward;
    @BindView(R.id.ac_item_tv_address)
    TextView mAcItemTvAddress;
    @BindView(R.id.ac_item_tv_converge_address)
    TextView mAcItemTvConvergeAddress;
    @BindView(R.id.ac_item_tv_tel)
    TextView mAcItemTvTel;
    @BindView(R.id.ac_item_tv_name)
    TextView mAcItemTvName;
    @BindView(R.id.ac_item_iv_banner)
    ImageView mAcItemIvBanner;
    @BindView(R.id.ac_item_tv_status)
    TextView mAcItemTvStatus;
    @BindView(R.id.root_ssl)
    ScaleScrollView mRootSSL;
    @BindView(R.id.header_title)
    LinearLayout mRootLL;
    @BindView(R.id.ac_item_rv_joined)
    MaxHeightRecyclerView mAcItemRVJoined;
    /**
     * Set in onCreate before initView, because the requests and listeners use it both as context
     * and as the detail-reply listener.
     */
    private VolunteerActivityDetailActivity mSelf;
    /**
     * Filled by setActivityDetail and read by onViewClicked; they stay null until a detail reply
     * with data arrives, so a map tap before then passes a null address.
     */
    private String mAddress;
    private String mConvergeAddress;
    private String mTelNumber;
    /**
     * Set once the detail reply has been applied; the joined-people reply checks it so the
     * detail's joined_number count is not replaced by the list size.
     */
    private boolean mDetailShown;
    /**
     * Created in initView before either request is sent, and shared by both reply handlers.
     */
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_detail);
        // Binding must happen before initView, which reads the bound views; mSelf is set before
        // initView too, because initView starts the requests with it.
        ButterKnife.bind(this);
        mSelf = this;
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mRootSSL.setTargetView(mAcItemIvBanner);
        mGson = new Gson();
        mHeaderTvTitle.setText("活动详情");
        // The detail request is sent only when the extra is present; the joined-people request is
        // sent in either case.
        String id = getIntent().getStringExtra("volunteer_activity_id");
        if(id != null) {
            getActivityDetail(id);
        }

        getJoinedPerson(id);

        // Threshold in pixels for the header bar: 100 dp converted through DisplayUtils.dip2px. If
        // that gives 300, a scrollY of 301 shows the bar and a scrollY of 300 hides it again.
        final int height = DisplayUtils.dip2px(mSelf, 100);
        // Starts hidden, so the bar appears only after scrolling, as the listener below decides on
        // every scroll change.
        mRootLL.setVisibility(View.GONE);
        mRootSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int y = v.getScrollY();
                Log.e("asd", y+"----"+height);
                if(y > height ) {
                    mRootLL.setVisibility(View.VISIBLE);
                } else {
                    mRootLL.setVisibility(View.GONE);
                }
            }
        });


    }

    private void getActivityDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // The current user's id from shared preferences goes with the activity id; the reply is
        // parsed as an ActivitiesBean and only its first data entry is used.
        params.put("join_user_id", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("id", id);
        // Request code 1 and mSelf as listener route the reply to this class's onResponse and
        // onFailure.
        VolleyUtils.stringRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_LIST, params, Request.Method.POST, 1, mSelf);
        LogUtils.e("sss", HttpUrls.VOLUNTEER_ACTIVITY_LIST);

    }

    @Override
    public void onResponse(String url, int requestCode, String response) {
        LogUtils.e(TAG, "请求地址：" + url + "\n请求结果：" + response);
        // Only the detail request uses this activity as its listener, so code 1 is the one case
        // handled here.
        if (requestCode == 1) {
            ActivitiesBean activitiesBean = mGson.fromJson(response, ActivitiesBean.class);
            // A reply with a non-200 code, null data or an empty list leaves the screen as it is,
            // which lets setActivityDetail rely on data.get(0).
            if (activitiesBean != null && activitiesBean.code == 200
                    && activitiesBean.data != null && !activitiesBean.data.isEmpty()) {
                setActivityDetail(activitiesBean);
            }
        }
    }

    private void setActivityDetail(ActivitiesBean activitiesBean) {
        mAcItemTvStartTime.setText(activitiesBean.data.get(0).start_time);
        mAcItemTvEndTime.setText(activitiesBean.data.get(0).end_time);

        // The label prefix is nine characters long, so the spans below start at index 9 and cover
        // just the count: with joined_number 12 the string is 11 characters and indexes 9 to 11
        // hold "12".
        String joinedPersonNum = "当前参加活动人数：" + activitiesBean.data.get(0).joined_number;
        SpannableString spannableString = new SpannableString(joinedPersonNum);
        // The number is drawn at 20 dp (the true flag selects density-independent units), in pink
        // and bold; the joined-people handler builds the same three spans.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        spannableString.setSpan(ass, 9, joinedPersonNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fa7aa0"));
        spannableString.setSpan(foregroundColorSpan,9,joinedPersonNum.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 9,joinedPersonNum.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final ActivitiesBean.DataBean dataBean = activitiesBean.data.get(0);
        // joined_number takes precedence over the participant-list reply's list size.
        mDetailShown = true;
        mAcItemTvParticipant.setText(spannableString);
        mAcItemTvTitle.setText(dataBean.title);
        mAcItemTvContent.setText(dataBean.content);
        mAddress = dataBean.address;
        mConvergeAddress = dataBean.converge_address;
        mAcItemTvAddress.setText(mAddress);
        mAcItemTvConvergeAddress.setText(mConvergeAddress);
        mTelNumber = activitiesBean.data.get(0).phone;
        mAcItemTvTel.setText(mTelNumber);
        mAcItemTvName.setText(activitiesBean.data.get(0).name);
        // The int cast drops any fraction of hearts, so 3.7 shows as ❤×3.
        mAcItemTvAward.setText("❤×" + (int) dataBean.hearts);
        // The status text defaults to the ended label for any activity_status outside "0" to "3",
        // including null.
        String status = "已结束";
        if ("0".equals(dataBean.activity_status)) status = "未开始";
        if ("1".equals(dataBean.activity_status)) status = "可参与";
        if ("2".equals(dataBean.activity_status)) {
            status = "已结束";
            // Forcing able_apply to false for ended ("2") and cancelled ("3") activities keeps the
            // join branch below from being offered.
            dataBean.able_apply = "false";
        }
        if ("3".equals(dataBean.activity_status)) {
            status = "已取消";
            dataBean.able_apply = "false";
        }
        mAcItemTvStatus.setText(status);

        // Precedence: sign_in "1" shows the joined label whatever the status; otherwise able_apply
        // "true" turns the status view into a join button. In every other case the view keeps the
        // status text and gets no click listener here.
        if ("1".equals(dataBean.sign_in))
            mAcItemTvStatus.setText("已参加");
        else if ("true".equals(dataBean.able_apply)) {
            mAcItemTvStatus.setText("立即参与");
            // The listener reads the captured dataBean's fields at click time. apply_need_audit
            // "0" shows a message about scanning on site; "1" with able_apply "true" asks for
            // confirmation in a dialog whose positive button shows a toast.
            mAcItemTvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(dataBean.activity_status)) {
                        showMsg("该活动已结束");
                    } else if ("0".equals(dataBean.apply_need_audit)) {
                        showMsg("该活动不需要申请，请在活动时间在活动地扫码参加");
                    } else if ("1".equals(dataBean.apply_need_audit) && "true".equals(dataBean.able_apply)) {
                        new AlertDialog(mSelf).builder().setTitle("提示")
                                .setMsg("确定申请参加该活动？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(mSelf, "您的申请已提交，", Toast.LENGTH_SHORT).show();
                                    }
                                }).setNegativeButton("再想想", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }

                }
            });
        }
    }

    @Override
    public void onFailure(String url, int requestCode, String errorMsg) {
        // Reached only for the detail request, because the joined-people request has its own
        // failure handler, which just logs.
        showMsg(errorMsg);
    }


    /**
     * Both address rows open MapLocationActivity with the chosen address under the "address"
     * extra; both back controls finish the screen.
     */
    @OnClick({R.id.iv_back, R.id.ac_item_ll_address, R.id.ac_item_ll_converge_address, R.id.ac_item_ll_tel, R.id.header_ll_back, R.id.ac_item_tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_item_ll_address:
                Intent address = new Intent();
                address.setClass(mSelf, MapLocationActivity.class);
                Bundle data = new Bundle();
                data.putString("address", mAddress);
                address.putExtras(data);
                startActivity(address);
                break;
            case R.id.ac_item_ll_converge_address:
                Intent convergeAddress = new Intent();
                convergeAddress.setClass(mSelf, MapLocationActivity.class);
                Bundle convergeData = new Bundle();
                convergeData.putString("address", mConvergeAddress);
                convergeAddress.putExtras(convergeData);
                startActivity(convergeAddress);
                break;
            case R.id.ac_item_ll_tel:
                // mTelNumber is null until a detail reply arrives, so a tap before then is
                // ignored.
                if (null != mTelNumber) {
                    ContactUtil.telephoneCall(mSelf, mTelNumber);
                }
                break;
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the participants of the activity and shows them in a grid. It uses request code 2
     * and its own listener, so its reply never reaches the class's onResponse.
     */
    private void getJoinedPerson(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);
        // Until the detail is shown, the count shown is datas.size(), so it reflects only the
        // entries this request returns with showCount 100.
        params.put("showCount", "100");
        VolleyUtils.stringRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_JOINED_PEOPLE, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                LogUtil.e(TAG, "结果：" + response);

                final UserInfo joinList = mGson.fromJson(response, UserInfo.class);
                // A reply whose code is not 200 leaves the grid empty and the count unchanged.
                if(joinList!=null && joinList.code == 200) {
                    List<UserInfo.DataBean> datas = joinList.data;
                    String joinedPersonNum = "当前参加活动人数：" + datas.size();
                    SpannableString spannableString = new SpannableString(joinedPersonNum);
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
                    spannableString.setSpan(ass, 9, joinedPersonNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fa7aa0"));
                    spannableString.setSpan(foregroundColorSpan,9,joinedPersonNum.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, 9,joinedPersonNum.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The detail reply may come before or after this one. This handler checks
                    // mDetailShown, while setActivityDetail sets its text unconditionally, so the
                    // detail count wins in both orders.
                    if (!mDetailShown) {
                        mAcItemTvParticipant.setText(spannableString);
                    }

                    ActivityJoinedPeopleAdapter activityJoinedPeopleAdapter = new ActivityJoinedPeopleAdapter(mSelf, datas);
                    // Five items per row.
                    GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 5);
                    mAcItemRVJoined.setLayoutManager(layoutManager);
                    PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
                    // Registers a pinned-header creator for item view type 1 whose create returns
                    // true for every position.
                    decoration.registerTypePinnedHeader(1,new PinnedHeaderDecoration.PinnedHeaderCreator() {

                        @Override
                        public boolean create(RecyclerView parent, int adapterPosition) {
                            return true;
                        }

                    });
                    mAcItemRVJoined.addItemDecoration(decoration);
                    mAcItemRVJoined.setAdapter(activityJoinedPeopleAdapter);
                }


            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                // A failure is only logged; the grid and the count stay as they were.
                LogUtil.e(TAG, "错误信息：" + errorMsg);

            }
        });
    }
}
