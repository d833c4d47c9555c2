/*
 * Shows the signed-in user's profile and certificate files, and opens further screens from its
 * rows. initView fills the edit texts from values in shared preferences and masks an 18-character
 * identity value. It then requests the certificate list and registers for EventBus events. The
 * list request goes through Volley, and dataProcess turns the JSON reply into a WorkerFileAdapter
 * for the recycler view. A RefreshDataEvent tagged REFRESH_WORKER_INFO repeats the request. Taps
 * on the back row and the two upload rows go through onViewClicked, which either finishes the
 * activity or starts HostFragmentActivity with an action_tag extra.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.WorkerFileAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.WorkerCertificateBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @describe 个人资料界面
 */

public class ProfileInfoActivity extends BaseActivity {

    /**
     * Header root whose background is made fully transparent in initView and set back to alpha 225
     * in onDestroy.
     */
    @BindView(R.id.header_rl)
    RelativeLayout mHeaderRlRoot;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.nurse_info_ed_name)
    EditText mNurseInfoEdName;
    @BindView(R.id.nurse_info_ed_account)
    EditText mNurseInfoEdAccount;
    @BindView(R.id.nurse_info_ed_role)
    EditText mNurseInfoEdRole;
    @BindView(R.id.nurse_info_ed_tel)
    EditText mNurseInfoEdTel;
    @BindView(R.id.nurse_info_ed_identify)
    EditText mNurseInfoEdIdentify;
    @BindView(R.id.nurse_info_ed_address)
    EditText mNurseInfoEdAddress;
    @BindView(R.id.nurse_info_rv_file)
    RecyclerView mNurseInfoRvFile;
    @BindView(R.id.nurse_info_ed_position)
    EditText mNurseInfoEdPosition;
    @BindView(R.id.nurse_info_ed_center)
    EditText mNurseInfoEdCenter;
    @BindView(R.id.nurse_info_ed_department)
    EditText mNurseInfoEddepartment;

    /**
     * Set in initView and used as the Volley context, the EventBus subscriber and the Intent
     * source, so nothing may use it before initView runs.
     */
    private ProfileInfoActivity mSelf;
    /**
     * Token and user id are read once in initView and sent with every certificate request.
     */
    private String mToken;
    private String mUserId;
    /**
     * Page number sent as currentPage; a request that is not a load-more first sets it back to 1.
     */
    private int mCurrentPage = 1;
    /**
     * One map is reused for every request; each call overwrites the same three keys, so no stale
     * values build up.
     */
    private Map<String, String> mParams = new HashMap<>();
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_info);
        // bind must follow setContentView so the @BindView ids exist; it also attaches the
        // @OnClick handlers.
        ButterKnife.bind(this);
        //修改状态栏字体颜色
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = this;
        mHeaderTvTitle.setText("个人资料");
        // Setting the colour and then alpha 0 on its drawable leaves the header fully transparent
        // over the page.
        mHeaderRlRoot.setBackgroundColor(Color.parseColor("#fafafa"));
        Drawable drawable = mHeaderRlRoot.getBackground();
        drawable.setAlpha(0);
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mHeaderRlRoot.setBackground(drawable);
        mNurseInfoEdAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
        mNurseInfoEdName.setText(SharePrefsUtil.getInstance().getString("sp_user_name"));
        mNurseInfoEdRole.setText(SharePrefsUtil.getInstance().getString("sp_role_name"));
        mNurseInfoEdPosition.setText(SharePrefsUtil.getInstance().getString("sp_duty"));
        mNurseInfoEddepartment.setText(SharePrefsUtil.getInstance().getString("sp_department"));
        // When the station id has no entry in the map, get returns null and the field stays empty.
        String center = OptionsUtil.getServiceCenterMap().get(SharePrefsUtil.getInstance().getString("sp_station_id"));
        mNurseInfoEdCenter.setText(center == null ? "" : center);

        // An 18-character value keeps its first 10 and last 4 characters around four asterisks.
        // For example, ABCDEFGHIJKLMNOPQR becomes ABCDEFGHIJ****OPQR, still 18 characters. Any
        // other length is shown unchanged, and a null or empty value leaves the field untouched.
        String id = SharePrefsUtil.getInstance().getString("sp_identity");
        if (!TextUtils.isEmpty(id)) {
            if (id.length() == 18) {
                String header = id.substring(0, 10);
                String foot = id.substring(id.length() - 4, id.length());
                mNurseInfoEdIdentify.setText(header + "****" + foot);
            } else {
                mNurseInfoEdIdentify.setText(id);
            }
        }
        mNurseInfoEdTel.setText(SharePrefsUtil.getInstance().getString("sp_phone"));
        mNurseInfoEdAddress.setText(SharePrefsUtil.getInstance().getString("sp_address"));

        // First load of the certificate list when the screen opens.
        getCertificateFile(false);

        //注册EventBus以接收刷新消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(mSelf);
        }
    }

    /**
     * 接收到消息后处理
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(RefreshDataEvent event) {
        // Only the worker-info refresh tag reloads the list; other actions are ignored.
        // ThreadMode.MAIN keeps the view updates in dataProcess on the UI thread.
        if (EventBusConfig.REFRESH_WORKER_INFO.equals(event.ActionTAG)) {
            getCertificateFile(false);
        }
    }

    /**
     * 获取证书文件列表
     */
    private void getCertificateFile(boolean isLoadMore) {
        // Passing false starts again from page 1; every call in this class passes false.
        if (!isLoadMore) {
            mCurrentPage = 1;
        }
        mParams.put("token", mToken);
        mParams.put("currentPage", mCurrentPage + "");
        mParams.put("userId", mUserId);

        // On success the raw JSON goes to dataProcess; on failure only a message is shown and the
        // list stays as it was. The tag value is passed to the callbacks, which do not use it.
        VolleyUtils.getRequest(mSelf, HttpUrls.GET_WORKER_CERTIFICATE_FILE, mParams, Request.Method.GET, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String resultType, int tag, String json) {
                dataProcess(json);
            }

            @Override
            public void onFailure(String resultType, int tag, String msg) {
                showMsg(msg);
            }
        });

    }

    /**
     * json数据处理
     * @param json
     */
    private void dataProcess(String json) {
        // Gson gives the typed list, and the same JSON is then walked with org.json because the
        // files sit in userFileMap, keyed by each entry's SYS_USER_FILE_ID.
        WorkerCertificateBean bean = mGson.fromJson(json, WorkerCertificateBean.class);
        try {
            if (bean.result) {
                JSONObject object = new JSONObject(json);
                JSONObject object1 = object.getJSONObject("data");
                JSONObject object2 = object1.getJSONObject("userFileMap");
                // For entries with ids a and b, the arrays under keys a and b are read, and each
                // element is appended to that entry's userFileBeans. A missing key makes
                // getJSONArray throw, which the catch below swallows, so no adapter is set.
                for (int i = 0; i < bean.data.userFileList.size(); i++) {
                    JSONArray array = object2.getJSONArray(bean.data.userFileList.get(i).SYS_USER_FILE_ID);
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject object3 = (JSONObject) array.get(j);
                        WorkerCertificateBean.DataBean.UserFileBean buffer = new WorkerCertificateBean.DataBean.UserFileBean();
                        // The server path is prefixed with the base URL from Constants so the
                        // adapter receives a full address.
                        buffer.PATH = Constants.getBaseUrl(false) + object3.getString("PATH");
                        buffer.MASTER_ID = object3.getString("MASTER_ID");
                        buffer.TITLE = object3.getString("TITLE");
                        bean.data.userFileList.get(i).userFileBeans.add(buffer);
                    }
                }
            }

            // The adapter is built even when result is false, using the list without attached
            // files. If data is null the exception is caught and the old adapter stays in place.
            WorkerFileAdapter adapter = new WorkerFileAdapter(R.layout.adapter_worker_file, bean.data.userFileList);
            // Each load installs a new layout manager and adapter, so the list is replaced, not
            // appended to.
            mNurseInfoRvFile.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
            mNurseInfoRvFile.setAdapter(adapter);
            // The empty view is shown when the list has no items. Its height is 45dp converted
            // to pixels.
            View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mSelf, 45f)));
            adapter.setEmptyView(emptyView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.header_ll_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and sets the header background's alpha back to 225 out of
        // 255.
        Drawable drawable = mHeaderRlRoot.getBackground();
        drawable.setAlpha(225);
        mHeaderRlRoot.setBackground(drawable);
    }

    @OnClick({R.id.nurse_info_ed_address, R.id.header_ll_back, R.id.nurse_info_rl_file, R.id.nurse_info_ll_car_filing})
    public void onViewClicked(View view) {
        Intent intent;
        // The address field click matches no case and does nothing. The two upload rows open the
        // same activity and differ only in the action_tag extra.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.nurse_info_ll_car_filing:
                intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_worker_car_filing");
                startActivity(intent);
                break;
            case R.id.nurse_info_rl_file:
                intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_worker_file_upload");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
