/*
 * Hosts the IM library's ConversationFragment for one private or group chat and fills its header
 * from the intent. The ConversationType extra is matched to the enum by name. The targetId extra
 * is resolved against NewHomepageActivity's worker map for a private chat, or its group map for a
 * group chat, to show the title. Tapping the header's right area opens the worker's profile for a
 * private chat or the group detail screen for a group chat.
 */
package com.valritra.app.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.activity.EmployeeDetailActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.ChatGroupBean;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Conversation.ConversationType;

import java.util.Locale;

/**
 * Description : 会话页面
 */
public class MyConversationActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_iv_img)
    ImageView mHeaderIvImg;
    private ConversationType mConversationType;
    private String mTargetId;// 会话id
    private MyConversationActivity mSelf;
    private String mTargetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_conversation);
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        mSelf = this;
        // The fragment is placed before the intent is checked, so it is committed even when the
        // activity then finishes.
        ConversationFragment conversationFragment = new ConversationFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.chatLayout, conversationFragment);
        transaction.commit();

        if (getIntent() == null) {
            finish();
            return;
        }

        try {
            // Upper-casing with Locale.US makes, for example, "group" match GROUP whatever the
            // device locale. A missing extra or unknown name throws and is caught below, which
            // leaves the type null, the title blank and every header tap except back doing
            // nothing.
            mConversationType = ConversationType.valueOf(getIntent().getStringExtra("ConversationType").toUpperCase(Locale.US));
            mTargetId = getIntent().getStringExtra("targetId");

            if (ConversationType.PRIVATE.equals(mConversationType)) {
                CenterWorkerListBean.DataBean worker = NewHomepageActivity.mWorkerMap.get(mTargetId);
                // An id absent from the map leaves the title unset, but the more icon is still
                // shown.
                if (worker != null) {
                    mTargetName = worker.NAME;
                    mHeaderTvTitle.setText(mTargetName);
                }
                mHeaderIvImg.setBackgroundResource(R.drawable.icon_chat_more);
            }
            // 群聊
            if (ConversationType.GROUP.equals(mConversationType)) {
                ChatGroupBean.GroupsBean groupsBean = NewHomepageActivity.mGroupMap.get(mTargetId);
                if (groupsBean != null) {
                    mTargetName = groupsBean.name;
                    mHeaderTvTitle.setText(mTargetName);
                }
                mHeaderIvImg.setBackgroundResource(R.drawable.icon_chat_more);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.header_ll_back, R.id.header_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_fl:
                if (ConversationType.PRIVATE.equals(mConversationType)) {
                    Intent intent = new Intent(mSelf, EmployeeDetailActivity.class);
                    intent.putExtra("item_id", mTargetId);
                    startActivity(intent);
                }
                // 群聊
                if (ConversationType.GROUP.equals(mConversationType)) {
                    // These extras use the same keys GroupDetailFragment.newInstance stores,
                    // tagged chat_group_detail; mTargetName is null if the group was not found in
                    // the map.
                    Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "chat_group_detail");
                    intent.putExtra("item_id", mTargetId);
                    intent.putExtra("chat_group_name", mTargetName);
                    startActivity(intent);
                }
                break;
        }
    }
}
