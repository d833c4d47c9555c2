package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.UnReadMessageInfoBean;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.view.CircleImageView;

import java.util.List;

public class UnreadMsgAdapter extends RecyclerView.Adapter {
    private List<UnReadMessageInfoBean.MultipleCommentBean> dataBeanList;
    private Context mContext;
    private ItemClickListener mClickListener;

    public UnreadMsgAdapter(final Context context, List<UnReadMessageInfoBean.MultipleCommentBean> productBeanList) {
        this.dataBeanList = productBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_unread_message, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final UnReadMessageInfoBean.MultipleCommentBean multipleCommentBean = dataBeanList.get(position);
        if (multipleCommentBean.isComment){
            itemHolder.tv_content.setText(multipleCommentBean.content);
            itemHolder.tv_name.setText(multipleCommentBean.from_uname);
        }else {
            itemHolder.tv_content.setText(multipleCommentBean.rcontent);
            itemHolder.tv_name.setText(multipleCommentBean.uname);
        }
        //相差时间
        itemHolder.tv_time.setText(DateUtil.getTimeRange(multipleCommentBean.time));
        itemHolder.tv_event.setText(multipleCommentBean.conversation == null ? "回复" : multipleCommentBean.conversation.getUnreadMessageCount() + "条未读");
        itemHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener!=null){
                    mClickListener.onItemClickListener(position,multipleCommentBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private TextView tv_name;
        private CircleImageView iv_user_type;
        private TextView tv_time;
        private TextView tv_event;
        private RelativeLayout rl_item;

        public ItemViewHolder(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.unReadMsg_tv_content);
            tv_name = (TextView) view.findViewById(R.id.unReadMsg_tv_name);
            iv_user_type = (CircleImageView) view.findViewById(R.id.unReadMsg_iv_user_type);
            tv_time = (TextView) view.findViewById(R.id.unReadMsg_tv_time);
            tv_event = (TextView) view.findViewById(R.id.unReadMsg_tv_event);
            rl_item = (RelativeLayout) view.findViewById(R.id.unReadMsg_item);
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position,UnReadMessageInfoBean.MultipleCommentBean multipleCommentBean);
    }

}
