package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.UnreadMsgAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.UnReadMessageInfoBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表：融云的私聊和群聊会话，点击进入会话；工作记录收到的评论和回复，点击进入记录详情（详情页将其标记为已读）
 */
public class UnReadMessageListActivity extends BaseActivity {

    private static final String TAG = "UnReadMessageListActivity";
    private UnReadMessageListActivity mSelf;
    private Gson mGson = new Gson();
    private List<UnReadMessageInfoBean.MultipleCommentBean> mMsgList = new ArrayList<>();
    private List<UnReadMessageInfoBean.MultipleCommentBean> mConversationList = new ArrayList<>();
    private UnreadMsgAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_read_message_list);
        setStatusBarTextColor(true);
        mSelf = this;
        ((TextView) findViewById(R.id.header_tv_title)).setText("消息");
        findViewById(R.id.header_ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mAdapter = new UnreadMsgAdapter(mSelf, mMsgList);
        mAdapter.setClickListener(new UnreadMsgAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, UnReadMessageInfoBean.MultipleCommentBean bean) {
                // 会话页将会话标记为已读
                if (bean.conversation != null) {
                    RouteUtils.routeToConversationActivity(mSelf, bean.conversation.getConversationType(), bean.conversation.getTargetId());
                    return;
                }
                Intent intent = new Intent(mSelf, UnReadMessageItemDetailActivity.class);
                intent.putExtra("item_id", bean.event_id);
                intent.putExtra("item_type", bean.type);
                // 评论传 tid，回复传 rid，详情页据此标记已读
                if (bean.isComment) {
                    intent.putExtra("tid", bean.tid);
                } else {
                    intent.putExtra("rid", bean.rid);
                }
                startActivity(intent);
            }
        });
        rv.setAdapter(mAdapter);
    }

    /**
     * 从详情返回时已读的消息不再出现，所以每次显示都重新加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        getConversationList();
    }

    /**
     * 融云会话（对方名称、最后一条消息、未读数）排在评论和回复前面，取到后再加载评论和回复
     */
    private void getConversationList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                mConversationList.clear();
                for (Conversation conversation : conversations) {
                    String name = Conversation.ConversationType.GROUP.equals(conversation.getConversationType())
                            ? RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId()).getName()
                            : RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId()).getName();
                    UnReadMessageInfoBean.MultipleCommentBean bean = new UnReadMessageInfoBean.MultipleCommentBean(null, true, conversation.getTargetId(),
                            UnReadMessageInfoBean.LONG_DATE_TIME_FORMAT.format(new Date(conversation.getSentTime())), null, null, name, null,
                            ((TextMessage) conversation.getLatestMessage()).getContent(), null);
                    bean.conversation = conversation;
                    mConversationList.add(bean);
                }
                getUnReadMessage();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // 未连接融云时只有评论和回复
                getUnReadMessage();
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    private void getUnReadMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        showLoading(true);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_UNREAD_MESSAGE_COUNT, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                dismissDialog();
                try {
                    UnReadMessageInfoBean bean = mGson.fromJson(response, UnReadMessageInfoBean.class);
                    mMsgList.clear();
                    mMsgList.addAll(mConversationList);
                    mMsgList.addAll(UnReadMessageInfoBean.sortCommentList(bean));
                    mAdapter.notifyDataSetChanged();
                    if (mMsgList.isEmpty()) {
                        showMsg("暂无新消息");
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "未读消息解析失败：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                dismissDialog();
                showMsg(errorMsg);
            }
        });
    }
}
