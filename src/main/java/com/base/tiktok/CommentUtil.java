/*
 * Shows a bottom popup listing one video's comments and sends add, reply and delete requests for
 * them. showCommentPop inflates the layout, keeps its views in fields, and starts the first fetch;
 * every later change goes through a Volley POST whose success callback calls getCommentDetail
 * again, which rebuilds the list in setCommentDetail. Because those callbacks write to the view
 * fields, showCommentPop has to run before any request is made. Tapping a list item deletes it
 * (after confirmation) when the stored user id matches its author, and otherwise posts the input
 * text as a reply to it.
 */
package com.base.tiktok;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.adapter.CommentAdapter;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.base.homepage.MyVideoBean;
import com.valritra.app.view.IconFontTextView;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频评论列表弹窗及评论的添加、回复、删除
 */
public class CommentUtil {

    /**
     * Set by the constructor and used for every request, toast and adapter, while the popup itself
     * is inflated from the Activity passed to showCommentPop.
     */
    private Activity context;
    private PopupWindow mPopupWindow;

    /**
     * These views are assigned only in showCommentPop and stay null until it runs.
     */
    EditText mTvVideoComment;
    TextView mTvVideoCommentCount, mTvCommit;
    RecyclerView mRvVideoComment;
    IconFontTextView mTvCommentCancel;
    private Gson mGson = new Gson();
    /**
     * The video whose comments are shown; its video_upload_id is sent as the event id in every
     * request.
     */
    private MyVideoBean.DataBean dataBean;

    public CommentUtil(Activity context, MyVideoBean.DataBean item) {
        this.context = context;
        this.dataBean = item;
    }

    /**
     * 评论列表弹窗
     *
     * @param context 上下文
     * @param view    popupwindow参照view
     */
    public void showCommentPop(Activity context, View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        // The height is a fixed 800 pixels, and the third argument makes the popup focusable so
        // the text field can receive keyboard input.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        mPopupWindow.setTouchable(true);
        mTvCommit = (TextView) popView.findViewById(R.id.tv_comment_commit);
        mTvVideoComment = popView.findViewById(R.id.tv_video_comment);
        mTvCommentCancel = popView.findViewById(R.id.tv_comment_cancel);
        mRvVideoComment = popView.findViewById(R.id.rv_video_comment);
        mTvVideoCommentCount = popView.findViewById(R.id.tv_video_comment_count);
        // The fetch is asynchronous, so the popup is shown first and its list and count fill in
        // when the response arrives.
        getCommentDetail(dataBean);
        mTvCommentCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so whitespace-only text reaches addComment as empty and no
                // request is sent.
                addComment(context, mTvVideoComment.getText().toString().trim(), dataBean, null);
            }
        });
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets each touch go on to the popup's normal handling.
                return false;//不拦截触摸事件
            }
        });
        ColorDrawable dw = new ColorDrawable(0);//这两个是为了点击外部PopupWindow消失
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void showCommentPop(Activity context, MyVideoBean.DataBean dataBean, CommentDetailBean.MultipleCommentBean commentBean) {
        PopUtil.showCommentPop(context, new PopUtil.PopListener() {
            @Override
            public void onSelected(String content) {
                addComment(context, content, dataBean, commentBean);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * A null comment sends a new top-level comment; a non-null comment sends a reply to that
     * entry.
     */
    private void addComment(Activity context, String content, MyVideoBean.DataBean dataBean, CommentDetailBean.MultipleCommentBean comment) {
        if (TextUtils.isEmpty(content)) return;
        UIUtil.hideKeyboard(context);
        String url;
        Map<String, String> param = new HashMap<>();
        // Both request kinds share event_id; the remaining keys differ per endpoint.
        param.put("event_id", dataBean.video_upload_id);
        if (comment != null) {
            /**
             * 回复评论
             */
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            param.put("rcontent", content);
            // The reply target uses tid when it is set and rid otherwise; author name and id
            // likewise prefer the from_ fields. For example, an entry with tid null and rid "r5"
            // is sent as torrid "r5".
            param.put("torrid", comment.tid != null ? comment.tid : comment.rid);
            // The id stored under "sp_id" also decides, in setCommentDetail, whether a tapped
            // entry belongs to this user.
            param.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            param.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            param.put("touname", comment.from_uname != null ? comment.from_uname : comment.uname);
            param.put("torr", "0");
            param.put("touname_id", comment.from_uid != null ? comment.from_uid : comment.uid);
        } else {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
            param.put("content", content);
            param.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            param.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            param.put("commentator_name", dataBean.userName + "");
            param.put("commentator_id", dataBean.user_id);
        }
        VolleyUtils.stringRequest(context, url, param, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int type, String response) {
                // Gson returns null for an empty response body, and that case is dropped here.
                SimpleResultBeanStringCode data = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                if (data == null) return;
                // Only the code "200" counts as success: the list is fetched again and the input
                // cleared; any other code leaves both unchanged with no message.
                if ("200".equals(data.code)) {
                    getCommentDetail(dataBean);
                    mTvVideoComment.setText("");
                }
            }

            @Override
            public void onFailure(String tag, int type, String response) {

                // Shows the failure text from VolleyUtils as a short toast.
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取视频评论
     */
    private void getCommentDetail(MyVideoBean.DataBean dataBean) {
        // LinkedHashMap keeps eventId ahead of targetId in insertion order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("eventId", dataBean.video_upload_id);
        map.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(context, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int type, String response) {
                CommentDetailBean data = mGson.fromJson(response, CommentDetailBean.class);
                // A response without topic leaves the list that is currently shown in place.
                if (data != null && data.topic != null) {
                    setCommentDetail(data, dataBean);
                }
            }

            @Override
            public void onFailure(String tag, int type, String response) {
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示评论数据
     */
    private void setCommentDetail(CommentDetailBean data, MyVideoBean.DataBean workRecordBean) {
        // The header count is the size of this sorted list, for example 3 entries give "3条评论", and
        // an empty list shows the prompt to comment instead.
        List<CommentDetailBean.MultipleCommentBean> list = CommentDetailBean.sortCommentList(data);
        // A new adapter and layout manager are set on every refresh, replacing the previous ones.
        CommentAdapter adapter = new CommentAdapter(context, list);
        if (list.size() > 0) {
            mTvVideoCommentCount.setText(list.size() + "条评论");
        } else {
            mTvVideoCommentCount.setText("点击下面来发评论吧");
        }
        mRvVideoComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvVideoComment.setAdapter(adapter);
        adapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean comment) {
                if (comment != null) {
                    // The author id prefers from_uid over uid, the same rule addComment uses for
                    // touname_id.
                    String userId = comment.from_uid != null ? comment.from_uid : comment.uid;
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(userId)) {
                        deleteComment(workRecordBean, comment);
                    } else {
                        /**
                         * 回复他人的评论
                         */
                        addComment(context, mTvVideoComment.getText().toString().trim(), dataBean, comment);
                    }
                }
            }
        });
    }

    /**
     * 删除评论 or 删除回复
     *
     * @param comment 要删除的评论或回复
     */
    private void deleteComment(MyVideoBean.DataBean workRecordBean, CommentDetailBean.MultipleCommentBean comment) {
        Map<String, String> map = new HashMap<>();
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        // tid is checked before rid, so an entry carrying both goes to the comment-delete endpoint
        // with tid.
        if (comment.tid != null) {
            /**
             * 删除评论接口
             */
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
            map.put("tid", comment.tid);
        } else if (comment.rid != null) {
            /**
             * 删除回复接口
             */
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
            map.put("replayId", comment.rid);
        }
        // url is reassigned above, so an effectively final copy is needed for use inside the
        // anonymous listener.
        String finalUrl = url;
        // The delete request is sent only from confirmClick; cancelling sends nothing.
        DialogUtil.showDialog(context, null, "确定删除此评论？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                VolleyUtils.stringRequest(context, finalUrl, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int type, String response) {
                        SimpleResultBeanStringCode data = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (data != null) {
                            if (data.code.equals("200")) {
                                // On success the list is fetched again for the same video.
                                getCommentDetail(workRecordBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int type, String response) {

                    }
                });
            }

            @Override
            public void cancelClick() {

            }
        });
    }
}
