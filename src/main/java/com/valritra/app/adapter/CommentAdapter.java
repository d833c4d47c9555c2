/*
 * RecyclerView adapter for a flat list of comments and replies, each drawn into one TextView with
 * the names in bold blue. onBindViewHolder builds the styled text from the item's isComment flag,
 * and a tap on the text forwards the position and item to an optional ItemClickListener. The list
 * is kept by reference from the constructor, so the owner changes it and then notifies the
 * adapter.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.utils.LogUtils;

import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends RecyclerView.Adapter {

    private List<CommentDetailBean.MultipleCommentBean> dataBeanList;
    private ItemClickListener mClickListener;
    private Context mContext;

    public CommentAdapter(Context context, List<CommentDetailBean.MultipleCommentBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_record_comment
                , parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder h = (ItemViewHolder) holder;

        final CommentDetailBean.MultipleCommentBean multipleCommentBean = dataBeanList.get(position);

        // Logs the list size on every bind.
        LogUtils.e("sss", "列表长度："+dataBeanList.size());

        // Top-level comment: text is "from_uname:content", with style over the name only, e.g.
        // "Li:hi" spans 0 to 2. A null from_uname throws NullPointerException at length().
        if (multipleCommentBean.isComment) {
            String userToName = multipleCommentBean.from_uname;
            String text = userToName + ":" + multipleCommentBean.content;
            SpannableString spanStr = new SpannableString(text);
            // 字体
            spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, userToName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 颜色
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#037BFF")),
                    0, userToName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            h.tv_content.setText(spanStr);
        } else {
            // Reply: text is "uname回复touname:rcontent", where 回复 ("reply") is two characters long.
            final String rContent = multipleCommentBean.rcontent;
            final String uName = multipleCommentBean.uname;
            String uNameTo = multipleCommentBean.touname;
            String text = uName + "回复" + uNameTo + ":" +rContent;

            SpannableString spannableString = new SpannableString(text);
            // 字体
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, uName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second name starts after uName plus those two characters; e.g. uName "Li" and
            // touname "Wang" give "Li回复Wang:..." with spans 0 to 2 and 4 to 8.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), uName.length() + 2,
                    uName.length() + 2 + uNameTo.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#037BFF")),
                    0, uName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#037BFF")),
                    uName.length() + 2, uName.length() + 2 + uNameTo.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            h.tv_content.setText(spannableString);
        }

        // The position captured at bind time is passed, not a value read again on click.
        h.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClickListener(position, multipleCommentBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return (dataBeanList == null) ? 0 : dataBeanList.size();
    }

    // 评论项的ViewHolder
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_comment_content);
        }
    }

    /**
     * Receives the bound position and the tapped comment.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean multipleCommentBean);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
