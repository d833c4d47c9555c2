/*
 * Shows a comment thread in a RecyclerView as one styled line per entry. Top-level comments read
 * user:content, with the user bold and blue. Replies read from回复to:content, with both names bold
 * and blue. Tapping a line reports its position and bean to the listener from setClickListener, if
 * one is set at click time.
 */
package com.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.CommentDetailBean;
import com.dalmevex.R;
import com.dalmevex.utils.LogUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CommentDetailBean.MultipleCommentBean> dataBeanList;
    /**
     * Read at click time, so a listener set after rows are bound still receives taps.
     */
    private ItemClickListener mClickListener;

    public CommentAdapter(Context context, List<CommentDetailBean.MultipleCommentBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_work_record_comment, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        CommentDetailBean.MultipleCommentBean multipleCommentBean = dataBeanList.get(i);
        // Logs the list size on every bind.
        LogUtils.e("sss", "列表长度：" + dataBeanList.size());
        // isComment picks the field set: from_uname and content for a comment; uname, touname and
        // rcontent for a reply.
        if (multipleCommentBean.isComment) {
            String fUser = multipleCommentBean.from_uname;
            String fContent = multipleCommentBean.content;
            String showComment = fUser + ":" + fContent;
            SpannableString span = new SpannableString(showComment);
            // Span ends come from the name length, so from_uname must be non-null; for from_uname
            // ab and content hi the text is ab:hi and both spans cover indices 0 to 2.
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, fUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#037BFF")), 0, fUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(span);
        } else {
            String fContent = multipleCommentBean.rcontent;
            String fUser = multipleCommentBean.uname;
            String tUser = multipleCommentBean.touname;
            // For uname ab, touname cd and rcontent x the text is ab回复cd:x; the first name spans 0
            // to 2 and the second spans 4 to 6, after the two reply characters.
            String showComment = fUser + "回复" + tUser + ":" + fContent;
            SpannableString span = new SpannableString(showComment);
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, fUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This bold span ends at fUser.length() + 2 + tUser.length(), so it stops at the name
            // itself, like the colour span below.
            span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), fUser.length() + 2, fUser.length() + 2 + tUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#037BFF")), 0, fUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#037BFF")), fUser.length() + 2, fUser.length() + 2 + tUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(span);
        }
        // A new listener is set on each bind, replacing the one from the row's earlier item, and
        // it captures this bind's position and bean.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(i, multipleCommentBean);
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

        public ItemViewHolder(@NonNull View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_comment_content);
        }
    }


    public void setClickListener(ItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean multipleCommentBean);
    }

}
