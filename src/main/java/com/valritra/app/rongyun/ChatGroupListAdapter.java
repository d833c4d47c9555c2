/*
 * Binds each group from the group-list response to a row by writing its name into the name
 * TextView. BaseQuickAdapter inflates the given layout and recycles rows, and LoadMoreModule adds
 * the library's load-more support.
 */
package com.valritra.app.rongyun;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ChatGroupBean;

import java.util.List;

public class ChatGroupListAdapter extends BaseQuickAdapter<ChatGroupBean.GroupsBean,BaseViewHolder> implements LoadMoreModule {

    public ChatGroupListAdapter(int layoutResId, List<ChatGroupBean.GroupsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGroupBean.GroupsBean item) {
        helper.setText(R.id.ad_chat_group_list_tv_name,item.name);
    }


}
