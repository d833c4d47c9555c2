/*
 * Shows unread message rows, each with a name, a content text, a relative time and a fixed 回复
 * label. A tap on the row passes its position and bean to an optional ItemClickListener.
 * getItemCount treats a null list as empty.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.UnReadMessageInfoBean;
import com.dalmevex.R;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.widget.CircleImageView;

import java.util.List;

public class UnreadMsgAdapter extends RecyclerView.Adapter {
        /**
         * The list is owned by the caller and read by position on each bind.
         */
        private List<UnReadMessageInfoBean.MultipleCommentBean> dataBeanList;
        private ItemClickListener mClickListener;
        private Context mContext;

        public UnreadMsgAdapter(Context context, List<UnReadMessageInfoBean.MultipleCommentBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
        .adapter_unread_message, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        UnReadMessageInfoBean.MultipleCommentBean dataBean = dataBeanList.get(position);
        // isComment decides which pair of fields fills the row. A comment uses from_uname and
        // content, and any other entry uses uname and rcontent.
        if (dataBean.isComment) {
            itemHolder.tv_content.setText(dataBean.content);
            itemHolder.tv_name.setText(dataBean.from_uname);
        } else {
            itemHolder.tv_content.setText(dataBean.rcontent);
            itemHolder.tv_name.setText(dataBean.uname);
        }

        // DateUtil.getTimeRange turns the stored time into the displayed text, and the wording is
        // decided there.
        itemHolder.tv_time.setText(DateUtil.getTimeRange(dataBean.time));
        // The label is the same on every row, whatever kind of message the row holds.
        itemHolder.tv_event.setText("回复");
        // A new listener is built on each bind and captures the bind-time position and bean.
        // mClickListener is read when the tap happens, so a listener set after binding still
        // receives it.
        itemHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private CircleImageView iv_user_type;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_event;
        private RelativeLayout rl_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.unReadMsg_tv_content);
            tv_name = itemView.findViewById(R.id.unReadMsg_tv_name);
            iv_user_type = itemView.findViewById(R.id.unReadMsg_iv_user_type);
            tv_time = itemView.findViewById(R.id.unReadMsg_tv_time);
            tv_event = itemView.findViewById(R.id.unReadMsg_tv_event);
            rl_item = itemView.findViewById(R.id.unReadMsg_item);
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    /**
     * Creates a custom interface for click handling in an activity
     */
    public interface ItemClickListener {
        /**
         * Receives the same bean object that filled the row, not a copy looked up again.
         */
        void onItemClickListener(int position, UnReadMessageInfoBean.MultipleCommentBean dataBean);
    }
}
