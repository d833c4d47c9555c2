/*
 * Shows one chat group's details, its name and a grid of members, with ways to add or remove
 * members, open a member's profile, or leave the group. Member data comes from a two-step request:
 * the app server first signs a fresh timestamp and nonce, then that signature goes in the headers
 * of the IM group API call. The user ids that call returns are resolved against the worker map
 * held statically by NewHomepageActivity. The fragment must be created through newInstance so its
 * arguments carry the group id and name. It fetches members again whenever a REFRESH_GROUP_DETAIL
 * event arrives on the EventBus, and leaving uses the same signing sequence and finishes the host
 * activity on success.
 */
package com.valritra.app.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.activity.EmployeeDetailActivity;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.CustomGridView;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 群详情
 */
public class GroupDetailFragment extends MyBaseFragment implements GroupDetailAdapter.OnItemButtonClick {

    /**
     * Action codes that onButtonClick receives as its last argument from GroupDetailAdapter: add
     * is 1, delete is 0 and profile is 2.
     */
    public static int ADDGROUPMEMBERS = 1;// 添加群成员
    public static int DELETEGROUPMEMBERS = 0;// 删除群成员
    public static int FRIENDDETAIL = 2;// 点击好友头像，打开好友详情
    private static String TAG = "GroupDetailFragment";
    /**
     * Holds the fragment most recently built by newInstance; each call replaces it.
     */
    private static GroupDetailFragment mInstance;
    private final Gson mGson = new Gson();
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.group_detail_cgv_member)
    CustomGridView mGroupDetailCGVMember;
    @BindView(R.id.group_detail_tv_name)
    TextView mGroupDetailTvName;
    private String mUserId, mToken;
    /**
     * Members of this group resolved from mWorkerMap. The list is cleared and rebuilt in place on
     * each successful member query, and it is handed to the member picker when adding or removing.
     */
    private List<CenterWorkerListBean.DataBean> mWorkerList;// 员工列表
    private View mRootView;
    private Unbinder unbinder;
    private String mGroupId, mGroupName;
    /**
     * Shared between the signing request and the IM request nested in its callback; the nested
     * request reads these fields, so they must still hold the signed values when it runs.
     */
    private String mNonce, mTimestamp;
    private boolean mIsReviewer;// 是否是管理员
    /**
     * The same map object as NewHomepageActivity.mWorkerMap, keyed by worker id; it is assigned,
     * not copied, so changes there are visible here.
     */
    private Map<String, CenterWorkerListBean.DataBean> mWorkerMap;
    private GroupDetailFragment mSelf;
    private AlertLoadingDialog mLoadingDialog;

    public GroupDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the group id under item_id and the name under chat_group_name, the keys initDataView
     * reads back; a fragment created through the empty constructor alone has null arguments.
     */
    public static GroupDetailFragment newInstance(String mGroupId, String mGroupName) {
        Bundle args = new Bundle();
        args.putString("item_id", mGroupId);
        args.putString("chat_group_name", mGroupName);
        mInstance = new GroupDetailFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (mRootView == null) {
            // Only on first creation does the fragment inflate, bind and load data; later calls
            // reuse the cached root view.
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_group_detail, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A reused root may still be attached to its previous container, and adding a view
            // that already has a parent throws, so it is detached first.
            ViewGroup p = (ViewGroup) mRootView.getParent();
            if (p != null) {
                p.removeView(mRootView);
            }
        }
        // Binding runs on every call so that unbinder refers to the current binding.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("群详情");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mWorkerList = new ArrayList<>();

        // Requires the arguments set by newInstance.
        mGroupId = getArguments().getString("item_id");
        mGroupName = getArguments().getString("chat_group_name");
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        mGroupDetailTvName.setText("" + mGroupName);

        // 员工列表
        mWorkerMap = NewHomepageActivity.mWorkerMap;
        LogUtils.e("sdaw", "员工列表：" + mWorkerMap.size());
        // EventBus throws when the same subscriber registers twice, so the check guards against a
        // repeated registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 获取群成员
        getGroupMember(mGroupId);
    }

    /**
     * Runs on the main thread because it ends by updating the member grid; events with any other
     * action tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        if (EventBusConfig.REFRESH_GROUP_DETAIL.equals(event.ActionTAG)) {
            getGroupMember(mGroupId);
        }
    }

    /**
     * Control goes from the signing call to the IM group query, then to parsing, then to
     * setMemberAdapter, and each step runs only after the previous one succeeds. Only a failure of
     * the signing call is logged.
     */
    private void getGroupMember(final String groupId) {
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        // A fresh timestamp for each request, in milliseconds, as a decimal string.
        mTimestamp = System.currentTimeMillis() + "";
        SecureRandom random = new SecureRandom();
        mNonce = "";
        // The nonce is five random ints joined as decimal text with their signs; for example 12,
        // -7, 305, 4 and -1 give "12-73054-1".
        for (int i = 0; i < 5; i++) {
            int rand = random.nextInt();
            mNonce += rand;
        }

        // The app server returns the signature as the raw response body, which is sent unchanged
        // in the Signature header.
        OkHttpUtils.post(HttpUrls.IM_SIGN)
                .params("timestamp", mTimestamp + "")
                .params("nonce", mNonce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, "获取融云签名：" + s);

                        // The nonce and timestamp sent for signing must travel with the signature
                        // here.
                        OkHttpUtils.post("https://api-cn.ronghub.com/group/user/query.json")
                                .params("groupId", groupId)
                                .headers("Host", "api-cn.ronghub.com")
                                .headers("App-Key", "YOUR_RONGCLOUD_APP_KEY")
                                .headers("Nonce", mNonce)
                                .headers("Timestamp", mTimestamp + "")
                                .headers("Signature", s)
                                .headers("Content-Type", "application/x-www-form-urlencoded")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtils.e(TAG, "获取群成员列表：" + s);
                                        GroupMemberBean memberBean = mGson.fromJson(s, GroupMemberBean.class);
                                        // Any code other than 200 leaves the previous list and
                                        // grid untouched.
                                        if (200 == memberBean.code) {
                                            mWorkerList.clear();
                                            LogUtils.e(TAG, "用户数量：" + mWorkerMap.size());
                                            if (NewHomepageActivity.mWorkerMap != null) {
                                                // Keeps only users whose id is a key of mWorkerMap,
                                                // in server order. For example, ids a, b and c with
                                                // only a and c in the map give a two-item list.
                                                for (int i = 0; i < memberBean.users.size(); i++) {//某一个群员工
                                                    String workerId = memberBean.users.get(i).id;
                                                    CenterWorkerListBean.DataBean baseData = mWorkerMap.get(workerId);
                                                    if (baseData != null) {
                                                        mWorkerList.add(baseData);
                                                        LogUtils.e(TAG, "获取群成员：" + baseData.NAME);
                                                    }
                                                }
                                                LogUtils.e(TAG, "获取群成员列表个数：" + mWorkerList.size());
                                                // A new adapter is built on each refresh rather than
                                                // notifying the old one.
                                                setMemberAdapter(mWorkerList);
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "获取群列表异常：" + e.getMessage());
                    }
                });
    }

    private void setMemberAdapter(List<CenterWorkerListBean.DataBean> memberList) {
        // The adapter receives the group id and the list, and registering this fragment routes
        // grid button taps to onButtonClick.
        GroupDetailAdapter memberAdapter = new GroupDetailAdapter(getContext(), mGroupId, memberList);
        mGroupDetailCGVMember.setAdapter(memberAdapter);
        memberAdapter.setOnItemButtonClick(this);
    }

    @OnClick({R.id.header_ll_back, R.id.group_detail_tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.group_detail_tv_exit:
                // Leaving happens only after the user confirms; cancelling does nothing.
                DialogUtil.showDialog(getContext(),
                        "提醒", "您确定要退出" + mGroupName + "吗", "确定", "取消", true,
                        new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                exitGroupMember(mGroupId);
                            }

                            @Override
                            public void cancelClick() {
                            }
                        });
                break;
            case R.id.group_detail_ll_name:
                showMsg("暂不支持修改群名称");
                break;
            case R.id.group_detail_ll_top:
                showMsg("暂未开放改功能");
                break;
            case R.id.group_detail_ll_ignore_msg:
                showMsg("暂未开放改功能");
                break;
        }
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDataView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击按钮
     */
    @Override
    public boolean onButtonClick(String dataId, int position, View view, int posItion) {
        // posItion chooses the action. Add and delete both open SelectFriendsActivity with the
        // group id, name and current member list, and differ only in which boolean flag extra is
        // set, while a profile tap passes dataId as the worker id. Returns false in every case.
        if (ADDGROUPMEMBERS == posItion) {// 添加群成员
            Intent intent = new Intent(getContext(), SelectFriendsActivity.class);
            intent.putExtra("chat_group_member_add", true);
            intent.putExtra("item_id", mGroupId);
            intent.putExtra("item_name", mGroupName);
            // The cast succeeds because mWorkerList is an ArrayList, which is Serializable.
            intent.putExtra("chat_group_member", (Serializable) mWorkerList);
            startActivity(intent);
        } else if (DELETEGROUPMEMBERS == posItion) {// 删除群成员
            Intent intent = new Intent(getContext(), SelectFriendsActivity.class);
            intent.putExtra("chat_group_member_remove", true);
            intent.putExtra("item_id", mGroupId);
            intent.putExtra("item_name", mGroupName);
            intent.putExtra("chat_group_member", (Serializable) mWorkerList);
            startActivity(intent);
        } else if (FRIENDDETAIL == posItion) {// 好友详情
            Intent intent = new Intent(getContext(), EmployeeDetailActivity.class);
            intent.putExtra("item_id", dataId);//员工工号
            startActivity(intent);
        }
        return false;
    }

    /**
     * 退出群成员
     *
     * @param groupId
     */
    private void exitGroupMember(final String groupId) {
        // Uses the same signing sequence as getGroupMember, plus the current user id from
        // preferences, which the quit call names as the member leaving.
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mTimestamp = System.currentTimeMillis() + "";
        SecureRandom random = new SecureRandom();
        mNonce = "";
        for (int i = 0; i < 5; i++) {
            int rand = random.nextInt();
            mNonce += rand;
        }

        OkHttpUtils.post(HttpUrls.IM_SIGN)
                .params("timestamp", mTimestamp + "")
                .params("nonce", mNonce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, "获取融云签名：" + s);

                        OkHttpUtils.post("https://api-cn.ronghub.com/group/quit.json")
                                .params("groupId", groupId)
                                .params("userId", mUserId)
                                .headers("Host", "api-cn.ronghub.com")
                                .headers("App-Key", "YOUR_RONGCLOUD_APP_KEY")
                                .headers("Nonce", mNonce)
                                .headers("Timestamp", mTimestamp + "")
                                .headers("Signature", s)
                                .headers("Content-Type", "application/x-www-form-urlencoded")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtils.e(TAG, "获取群成员列表：" + s);
                                        ChatResultBean memberBean = mGson.fromJson(s, ChatResultBean.class);
                                        // On code 200 the host activity closes; any other code
                                        // leaves the screen as it is.
                                        if (200 == memberBean.code) {
                                            getActivity().finish();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "获取群列表异常：" + e.getMessage());
                    }
                });
    }
}
