/*
 * Lists the chat groups the signed-in user belongs to, titled with the name passed in, and opens a
 * group conversation when a row is tapped. getGroupList first posts a timestamp and a random nonce
 * to the app's signing endpoint. It then sends the returned signature, with the same nonce and
 * timestamp, as headers on the group query. On a code of 200 it fills mGroupMap by group id,
 * builds the list, publishes the map through NewHomepageActivity.mGroupMap and registers a group
 * info provider that answers from that same map.
 */
package com.valritra.app.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.ChatGroupBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.rongyun.ChatGroupListAdapter;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.AlertLoadingDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalStoreGroupsFragment extends MyBaseFragment {

    private PersonalStoreGroupsFragment mSelf;
    private View mRootView;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    private ProductsListAdapter mProductsListAdapter;
    @BindView(R.id.personal_store_groups_rv)
    RecyclerView mGroupsRv;
    private AlertLoadingDialog mLoadingDialog;
    private String mToken;
    /**
     * Set together in getGroupList and read by the nested callback, so the query carries exactly
     * the nonce and timestamp that were signed.
     */
    private String mUserId, mNonce, mTimestamp;
    private Gson mGson = new Gson();
    private int mCurrentPage;
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private String TAG = "PersonalStoreGroupsFragment";
    /**
     * Maps group id to group entry. It is filled from each successful query and never cleared, so
     * a repeated id replaces the earlier entry.
     */
    private Map<String,ChatGroupBean.GroupsBean> mGroupMap = new HashMap<>();

    /**
     * param1 is shown in the title and param2 is stored as item_id. The group query itself uses
     * the signed-in user's id read from preferences.
     */
    public static PersonalStoreGroupsFragment newInstance(String param1, String param2) {
        PersonalStoreGroupsFragment fragment = new PersonalStoreGroupsFragment();
        Bundle args = new Bundle();
        args.putString("item_name",param1);
        args.putString("item_id",param2);
        fragment.setArguments(args);
        return fragment;
    }

    //创建子视图父类的抽象方法
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating, binding and the group request happen only on the first call. A later call
        // reuses the cached view after detaching it from its old parent, since a view may have
        // only one parent.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_personal_store_groups, container, false);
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

    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        String item_id = getArguments().getString("item_id");
        String item_name = getArguments().getString("item_name");
        mHeaderTvTitle.setText(item_name+"的群聊");

        getGroupList();
    }

    private void getGroupList(){
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mNonce = "";
        mTimestamp = System.currentTimeMillis()+"";
        // Five SecureRandom ints are appended as decimal text, so the nonce is a digit string of
        // varying length that may contain minus signs; for example, ints 42 and -7 contribute
        // "42-7".
        Random rand = new SecureRandom();
        for (int i = 0; i < 5; i++) {
            mNonce += rand.nextInt();
        }
        OkHttpUtils.post(HttpUrls.IM_SIGN)
                .params("timestamp",""+mTimestamp)
                .params("nonce",mNonce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String Signature, Call call, Response response) {
                        OkHttpUtils.post("https://api-cn.ronghub.com/user/group/query.json")
                                .params("userId",mUserId)
                                .headers("Host","api.rong-api.com")
                                .headers("App-Key","YOUR_RONGCLOUD_APP_KEY")//开发者平台分配的 App Key。
                                .headers("Nonce",mNonce)//随机数。
                                .headers("Timestamp",""+mTimestamp)//当前时间戳
                                .headers("Signature",Signature)//签名
                                .headers("Content-Type","application/x-www-form-urlencoded")

                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtils.e("TAG","获取所在群列表个数:"+response.toString());
                                        ChatGroupBean chatGroupBean = mGson.fromJson(s,ChatGroupBean.class);
                                        // Any other code is ignored without a message, and the
                                        // list stays empty.
                                        if(200==chatGroupBean.code){
                                            // The map is filled before the list and provider are
                                            // set up, so the provider can resolve every id in this
                                            // response.
                                            for(int i=0;i<chatGroupBean.groups.size();i++){
                                                mGroupMap.put(chatGroupBean.groups.get(i).id,chatGroupBean.groups.get(i));
                                            }
                                            ChatGroupListAdapter chatGroupListAdapter = new ChatGroupListAdapter(R.layout.adapter_chat_group_list, chatGroupBean.groups);
                                            mGroupsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                            mGroupsRv.setAdapter(chatGroupListAdapter);
                                            chatGroupListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                    // The tapped position indexes the same groups list
                                                    // the adapter was built from, and that group's id
                                                    // opens a group conversation.
                                                    RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP,chatGroupBean.groups.get(position).id);
                                                }
                                            });
                                            LogUtils.e(TAG,"获取所在群列表个数:"+chatGroupBean.groups.size());
                                            // The static field receives this same map object, so
                                            // entries added here later are also visible through
                                            // NewHomepageActivity.
                                            NewHomepageActivity.mGroupMap = mGroupMap;
                                            initInfoProvider();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed signing request is only logged. The group query is never sent
                        // and the list stays empty.
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "获取群列表异常：" + e.getMessage());
                    }
                });
    }

    private void initInfoProvider() {
        final String packageName = mRootView.getContext().getPackageName();
        // Ids absent from mGroupMap yield null. A known id gets a Group with its stored name and
        // the bundled default portrait, given as an android.resource URI built from the package
        // name and resource id.
        RongUserInfoManager.getInstance().setGroupInfoProvider(new UserDataProvider.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                ChatGroupBean.GroupsBean groupsBean = mGroupMap.get(s);
                if(groupsBean!=null){
                    Uri uri = Uri.parse("android.resource://" + packageName + "/" + R.mipmap.defult_portait);
                    Group group = new Group(groupsBean.id, groupsBean.name, uri);
                    LogUtils.e(TAG,"刷新群名称:"+s);
                    return group;
                }else {
                    return null;
                }
            }
        }, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the back header is bound to this method, and it finishes the hosting activity.
     */
    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
