/*
 * Binds a list of home work records to rows that show a short summary and, when the row's detail
 * box is checked, the full text, work-order fields, media and a comment list. Expanding a row
 * starts two POST requests through VolleyUtils, one for comments and likes and one for media, and
 * their responses fill nested RecyclerViews inside the same holder. Likes, new comments, replies
 * and deletions are sent as POSTs too, and a successful comment change fetches the comment list
 * again. The holder's itemView tag holds the bound record, so a comment response that arrives
 * after the row was rebound is dropped. Like ids found in comment responses are kept per record,
 * and the unlike request reads them from there.
 */
package com.valritra.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row's expanded state lives only in its detail checkbox, which every bind resets to
 * unchecked, so a row scrolled back into view is collapsed and requests its details again when it
 * is opened.
 */
public class AgedHomeRecordAdapter extends RecyclerView.Adapter {


    /**
     * The caller's list is stored by reference, so items added or removed outside show up at the
     * next bind; a null list gives zero rows through getItemCount.
     */
    private List<ComplexEmployeeRecord> dataBeanList;
    /**
     * Set through setClickListener for callers that register an ItemClickListener.
     */
    private ItemClickListener mClickListener;
    private Activity mContext;
    /**
     * Holds the like id found most recently in any comment-detail response, whichever record it
     * belonged to; per-record lookups use mLikeIds instead.
     */
    private String mLikeId;
    /**
     * Maps a record's publicEventId to the ppid of the current user's like on it; entries are only
     * added or overwritten, never removed, and pointPraise reads them when it sends an unlike.
     */
    private Map<String, String> mLikeIds = new HashMap<>();
    /**
     * One Gson instance parses the body of every response in this adapter.
     */
    private final Gson mGson = new Gson();

    /**
     * The Activity is the context for every Volley request and also shows the toasts, the delete
     * dialog and the comment popup, so callbacks that arrive later still use it.
     */
    public AgedHomeRecordAdapter(Activity context, List<ComplexEmployeeRecord> dataBeanList) {

        this.dataBeanList = dataBeanList;
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_aged_daily_home_record,
                parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final ComplexEmployeeRecord dataBean = dataBeanList.get(position);
        String time = dataBean.publicTime;
        String content = dataBean.publicContent;
        // The summary keeps at most 12 characters and adds "..."; a 20-character text becomes its
        // first 12 characters plus three dots, 15 in all. A null or short text passes through
        // unchanged, and tv_complete_content always gets the full text for the expanded view.
        if (null != content && content.length() > 12) {
            content = content.substring(0, 12) + "...";
        }

        holder.tv_content.setText(content);
        holder.tv_complete_content.setText(dataBean.publicContent);
        String publicYhry = dataBean.yhry;
        if (!TextUtils.isEmpty(publicYhry)) {
            holder.tv_name.setText(publicYhry);
        }

        // Characters 10 through 15 are shown, so a time in the form "yyyy-MM-dd HH:mm:ss" gives
        // the space and then "HH:mm"; a null time or one of 15 characters or fewer sets nothing.
        if (null != time && time.length() > 15) {
            holder.tv_time.setText(time.substring(10, 16));
        }

        // Tapping the comment area opens the popup with no target comment, so the text entered is
        // posted as a new top-level comment on this record.
        holder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPop(mContext, holder, dataBean, null);
            }
        });
        // A recycled holder starts unliked, and comment responses check the tag for their record.
        holder.itemView.setTag(dataBean);
        holder.cb_work_record_like.setChecked(false);
        // The like box reacts to clicks, not to checked-state changes, so the setChecked(true)
        // calls in comment-detail responses update it without sending a request. After a click the
        // box already shows its new state, and that state decides between a like and an unlike.
        holder.cb_work_record_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cb_work_record_like.isChecked()) {
                    pointPraise(dataBean, true);
                } else {
                    pointPraise(dataBean, false);
                }
            }
        });

        // Fills the work-order text fields at bind time without any network call; media is only
        // fetched once the detail box is opened.
        setHomeDataDetail(holder, dataBean, false);

        // The old listener is removed before the reset, so setChecked(false) cannot run a listener
        // still tied to the record this holder showed before. hideDetail is then called directly
        // to collapse the row, and the new listener is attached last.
        holder.cb_detail.setOnCheckedChangeListener(null);
        holder.cb_detail.setChecked(false);
        hideDetail(holder);
        holder.cb_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showDetail(holder, dataBean);
                } else {
                    hideDetail(holder);
                }
            }
        });

    }

    /**
     * 隐藏详情
     *
     * @param holder
     */
    private void hideDetail(ItemViewHolder holder) {
        // Collapsing hides the comment area, the work-order block, the detail icon and the full
        // text, and shows the truncated summary again.
        holder.item_rl_comment.setVisibility(View.GONE);
        holder.ll_home_record_detail.setVisibility(View.GONE);
        holder.iv_detail.setVisibility(View.GONE);
        holder.tv_complete_content.setVisibility(View.GONE);

        holder.tv_content.setVisibility(View.VISIBLE);
        holder.ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * 展示详情
     *
     * @param holder
     * @param dataBean
     */
    private void showDetail(ItemViewHolder holder, ComplexEmployeeRecord dataBean) {

        // The comment request starts first but answers later, so the visibility changes below are
        // already in place when the comment list is filled.
        refreshCommentDetail(holder, dataBean);

        holder.item_rl_comment.setVisibility(View.VISIBLE);
        holder.iv_detail.setVisibility(View.VISIBLE);
        // Expanded rows switch to a white content background with grey name and full-text colours.
        holder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.tv_name.setTextColor(Color.parseColor("#999999"));
        holder.tv_content.setVisibility(View.GONE);
        holder.tv_complete_content.setVisibility(View.VISIBLE);
        holder.tv_complete_content.setTextColor(Color.parseColor("#999999"));

        holder.ll_home_record_detail.setVisibility(View.VISIBLE);
        // Called with isDetail true, this rewrites the same text fields and also starts the media
        // request.
        setHomeDataDetail(holder, dataBean, true);

    }

    /**
     * 设置在家工单详情
     *
     * @param holder
     * @param dataBean
     * @param isDetail
     */
    private void setHomeDataDetail(ItemViewHolder holder, ComplexEmployeeRecord dataBean, boolean isDetail) {
        // recordType chooses between two contents for the same four text views. The not-started
        // constant shows order number, booking time, duration in minutes and service address; any
        // other value shows booking, start and end times.
        String publicRbType = dataBean.recordType;
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(publicRbType)) {
            //未开始
            holder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            holder.tv_home_preTime.setText("预约时间：" + dataBean.preorderdt);
            holder.tv_home_startTime.setText("时长：" + dataBean.DURATION + "分钟");
            holder.tv_home_endTime.setText("地址：" + dataBean.svcAddress);
            holder.tv_home_status.setVisibility(View.VISIBLE);
            holder.tv_home_status.setText("未开始");
        } else {
            holder.tv_home_endTime.setText("结束时间：" + dataBean.endtime);
            holder.tv_home_preTime.setText("预约时间：" + dataBean.PREORDERDT);
            holder.tv_home_startTime.setText("开始时间：" + dataBean.startTime);
            holder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            // For this exact status text the status view is made visible with that text, and the
            // end-time line is rewritten with the expected-end label; any other status clears the
            // status text.
            if ("服务中".equals(dataBean.workorder_status)) {
                holder.tv_home_status.setVisibility(View.VISIBLE);
                holder.tv_home_status.setText("服务中");
                holder.tv_home_endTime.setText("预计结束时间：" + dataBean.endtime);
            } else {
                holder.tv_home_status.setText("");
            }

        }
        if (isDetail) {
            getHomeWorkRecordMedia(holder, dataBean);
        }

    }

    /**
     * 在家工单查询图片/视频
     *
     * @param viewHolder
     * @param dataBean
     */
    private void getHomeWorkRecordMedia(final ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        // Media is looked up by recordId, while comments and likes use publicEventId.
        Map<String, String> params = new HashMap<>();
        params.put("recordId", dataBean.recordId);
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String request, int code, String result) {
                // A null bean or a null data list leaves rv_home_media as it was.
                HomeWorkRecordMediaBean bean = mGson.fromJson(result, HomeWorkRecordMediaBean.class);
                if (bean != null) {
                    if (bean.data != null) {
                        // Each entry becomes a WorkRecordMedia built from enclosureId_type, with
                        // ANNEX passed in both of the following positions. The new adapter
                        // replaces any adapter the media list held before, laid out horizontally.
                        List<WorkRecordMediaAdapter.WorkRecordMedia> list = new ArrayList<>();
                        for (int i = 0; i < bean.data.size(); i++) {
                            list.add(new WorkRecordMediaAdapter.WorkRecordMedia(bean.data.get(i).enclosureId_type, bean.data.get(i).ANNEX, bean.data.get(i).ANNEX));
                        }

                        WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, list);
                        viewHolder.rv_home_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        viewHolder.rv_home_media.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(String request, int code, String errorMessage) {
                // A failure is only logged, and the media list keeps its current content.
                LogUtils.e("ssss", errorMessage);
            }
        });


    }


    /**
     * 刷新详情
     *
     * @param holder
     * @param dataBean
     */
    private void refreshCommentDetail(final ItemViewHolder holder, final ComplexEmployeeRecord dataBean) {

        //评论详情
        Map<String, String> mapDetail = new LinkedHashMap<>();
        // eventId names the record and targetId is the logged-in user's id, read from the "sp_id"
        // preference.
        mapDetail.put("eventId", dataBean.publicEventId);
        mapDetail.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, mapDetail, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String request, int code, String result) {

                        // The holder may show another record by now.
                        if (holder.itemView.getTag() != dataBean) {
                            return;
                        }
                        CommentDetailBean bean = mGson.fromJson(result, CommentDetailBean.class);
                        //点赞
                        if (bean != null && bean.point != null) {
                            for (int i = 0; i < bean.point.size(); i++) {
                                // mLikeIds keeps per record the ppid of the current user's like
                                // from its latest comment-detail response, and the last match in
                                // the list wins. If nothing matches, the like box is left as it was.
                                if (SharePrefsUtil.getInstance().getString("sp_id").equals(bean.point.get(i).praise_people)) {
                                    AgedHomeRecordAdapter.this.mLikeId = bean.point.get(i).ppid;
                                    mLikeIds.put(dataBean.publicEventId, mLikeId);
                                    holder.cb_work_record_like.setChecked(true);
                                }
                            }
                        }
                        // The comment list is rebuilt after the like scan, whether or not a like
                        // was found.
                        setCommentDetail(bean, holder, dataBean);

                    }

                    @Override
                    public void onFailure(String request, int code, String errorMessage) {
                        // A failure only shows a toast; the comment list and the like box keep
                        // their state.
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 获取评论详情
     *
     * @param dataBean
     * @param holder
     */
    private void getCommentDetail(ComplexEmployeeRecord dataBean, final ItemViewHolder holder) {

        //评论详情
        Map<String, String> mapDetail = new LinkedHashMap<>();
        // Sends the same request as refreshCommentDetail and handles the answer the same way;
        // addComment and deleteComment call it after a successful change so the list shows the
        // result.
        mapDetail.put("eventId", dataBean.publicEventId);
        mapDetail.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, mapDetail, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String request, int code, String result) {

                        Log.e("sss", "评论详情：" + result);
                        // As in refreshCommentDetail, the answer is dropped if the holder now
                        // shows another record.
                        if (holder.itemView.getTag() != dataBean) {
                            return;
                        }
                        CommentDetailBean bean = mGson.fromJson(result, CommentDetailBean.class);
                        //点赞
                        if (bean != null && bean.point != null) {
                            for (int i = 0; i < bean.point.size(); i++) {
                                if (SharePrefsUtil.getInstance().getString("sp_id").equals(bean.point.get(i).praise_people)) {
                                    AgedHomeRecordAdapter.this.mLikeId = bean.point.get(i).ppid;
                                    mLikeIds.put(dataBean.publicEventId, mLikeId);
                                    holder.cb_work_record_like.setChecked(true);
                                }
                            }
                        }
                        setCommentDetail(bean, holder,
                                dataBean);

                    }

                    @Override
                    public void onFailure(String request, int code, String errorMessage) {
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 设置评论、点赞内容
     *
     * @param bean
     * @param holder
     * @param workRecordBean
     */
    private void setCommentDetail(CommentDetailBean bean, final ItemViewHolder holder, final ComplexEmployeeRecord workRecordBean) {

        // A new CommentAdapter is built from CommentDetailBean.sortCommentList for every response
        // and replaces the old one, so the list always matches the latest fetch.
        final CommentAdapter adapter = new CommentAdapter(mContext, CommentDetailBean.sortCommentList(bean));
        holder.rv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        holder.rv_comment.setAdapter(adapter);
        adapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean commentBean) {
                if (null != commentBean) {
                    // The author is from_uid when set, otherwise uid. Tapping your own entry asks
                    // to delete it, and tapping anyone else's opens the popup to reply to it.
                    String uid = commentBean.from_uid != null ? commentBean.from_uid : commentBean.uid;
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(uid)) {
                        //自己发布的内容可删除，tid是评论id rid是回复id
                        deleteComment(workRecordBean, commentBean, holder);
                    } else {
                        showCommentPop(mContext, holder, workRecordBean, commentBean);
                    }
                }
            }
        });


    }


    /**
     * 点赞
     *
     * @param dataBean
     * @param isLike
     */
    private void pointPraise(ComplexEmployeeRecord dataBean, boolean isLike) {

        // The user's id from preferences goes in as both target_id and praise_people, with the
        // user name from "sp_user_name"; point_type is always "1".
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put("event_id", dataBean.publicEventId);
        maps.put("point_type", "1");
        maps.put("target_id", SharePrefsUtil.getInstance().getString("sp_id"));
        maps.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        maps.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        // flag "1" adds a like. flag "0" removes the like whose id mLikeIds keeps for this record,
        // which stays null until a comment-detail response has found the current user's like.
        if (isLike) {
            maps.put("flag", "1");
        } else {
            maps.put("flag", "0");
            maps.put("id", mLikeIds.get(dataBean.publicEventId));
        }


        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, maps, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String request, int code, String result) {
                        // The response is only shown as a toast. Neither the like box nor mLikeIds
                        // changes here, so the id for a later unlike comes from the next
                        // comment-detail response.
                        SimpleResultBeanStringCode bean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                        if (bean != null) {
                            Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String request, int code, String errorMessage) {
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param workRecordBean
     * @param commentBean
     * @param holder
     */
    private void deleteComment(final ComplexEmployeeRecord workRecordBean, CommentDetailBean.MultipleCommentBean commentBean,
                               final ItemViewHolder holder) {

        // The user id is always sent; the entry's own id and the URL depend on which id field it
        // carries.
        Map<String, String> mapDetail = new HashMap<>();

        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        mapDetail.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));//登陆者用户id
        // tid wins: an entry with a tid is deleted by tid at the comment-delete URL, otherwise its
        // rid goes as replayId to the reply-delete URL. If both are null the comment-delete URL is
        // used with only userId.
        if (commentBean.tid != null) {
            //评论
            mapDetail.put("tid", commentBean.tid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;

        } else if (commentBean.rid != null) {
            //回复
            mapDetail.put("replayId", commentBean.rid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
        }

        // A final copy is needed because the anonymous dialog listener below reads the URL.
        final String finalUrl = url;
        // Nothing is sent until the user confirms; cancel does nothing.
        DialogUtil.showDialog(mContext, null, "确定删除此评论？", "确定", "取消", true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {

                        VolleyUtils.stringRequest(mContext, finalUrl, mapDetail, Request.Method.POST, 1,
                                new VolleyUtils.OnDownDataCompletedListener() {
                                    @Override
                                    public void onResponse(String request, int code, String result) {

                                        SimpleResultBeanStringCode bean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                                        if (bean != null) {
                                            // Only code "200" reloads the comments; any other
                                            // code, a null parse or a network failure leaves the
                                            // list as it was.
                                            if ("200".equals(bean.code)) {
                                                getCommentDetail(workRecordBean, holder);
                                            }

                                        }

                                    }

                                    @Override
                                    public void onFailure(String request, int code, String errorMessage) {

                                    }
                                });
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

    }


    /**
     * Finds all the row's views once when the row is inflated, so each bind only changes text,
     * visibility and listeners.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time, tv_content, tv_name, tv_complete_content, tv_home_preTime,
                tv_home_startTime, tv_home_endTime, tv_home_apply, tv_home_number, tv_home_status;

        private CheckBox cb_detail, cb_work_record_like;
        private ImageView iv_type, iv_video, iv_picture, iv_recording, iv_detail;
        private LinearLayout ll_content, ll_work_record_comment, ll_home_record_comment, ll_home_record_detail;
        private RecyclerView rv_media, rv_comment, rv_home_media, rv_home_comment;
        private RelativeLayout item_rl_comment;
        private LinearLayout ll_service_record_main_media;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cb_detail = (CheckBox) itemView.findViewById(R.id.record_cb_check_detail);
            tv_complete_content = (TextView) itemView.findViewById(R.id.record_tv_complete_content);
            tv_time = (TextView) itemView.findViewById(R.id.record_tv_time);
            cb_work_record_like = (CheckBox) itemView.findViewById(R.id.cb_work_record_like);
            ll_home_record_comment = (LinearLayout) itemView.findViewById(R.id.ll_home_record_comment);
            tv_home_status = (TextView) itemView.findViewById(R.id.item_service_record_tv_status);
            tv_home_apply = (TextView) itemView.findViewById(R.id.item_home_record_tv_apply);
            ll_home_record_detail = (LinearLayout) itemView.findViewById(R.id.item_home_record_ll_root);
            tv_content = (TextView) itemView.findViewById(R.id.record_tv_content);
            tv_name = (TextView) itemView.findViewById(R.id.record_tv_name);
            iv_detail = (ImageView) itemView.findViewById(R.id.item_service_record_iv_detail);
            ll_content = (LinearLayout) itemView.findViewById(R.id.record_ll_content);
            ll_work_record_comment = (LinearLayout) itemView.findViewById(R.id.ll_work_record_comment);
            item_rl_comment = (RelativeLayout) itemView.findViewById(R.id.item_rl_comment);
            rv_comment = (RecyclerView) itemView.findViewById(R.id.item_hospital_record_rv_comment);
            ll_work_record_comment = (LinearLayout) itemView.findViewById(R.id.ll_work_record_comment);
            rv_media = (RecyclerView) itemView.findViewById(R.id.item_hospital_record_rv_detail_media);
            rv_home_comment = (RecyclerView) itemView.findViewById(R.id.item_home_record_rv_comment);
            rv_home_media = (RecyclerView) itemView.findViewById(R.id.item_home_record_rv_detail_media);
            tv_home_number = (TextView) itemView.findViewById(R.id.item_home_record_tv_number);
            tv_home_startTime = (TextView) itemView.findViewById(R.id.item_home_record_tv_startTime);
            tv_home_endTime = (TextView) itemView.findViewById(R.id.item_home_record_tv_endTime);
            tv_home_preTime = (TextView) itemView.findViewById(R.id.item_home_record_tv_preTime);
            tv_home_status = (TextView) itemView.findViewById(R.id.item_service_record_tv_status);

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Callback type with a row position and a content string, stored through setClickListener.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String content);
    }


    /**
     * 显示评论弹窗
     */
    private void showCommentPop(final Activity context, final ItemViewHolder holder,
                                final ComplexEmployeeRecord dataBean,
                                CommentDetailBean.MultipleCommentBean bean) {
        // The entered text goes to addComment with the same holder, record and target; a null bean
        // makes it a new comment and a non-null bean a reply to that entry.
        PopUtil.showCommentPop(context, new PopUtil.PopListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onSelected(String value) {
                addComment(context, holder, value, dataBean, bean);
            }
        });
    }

    /**
     * 添加评论
     *
     * @param contentStr
     * @param dataBean
     */
    private void addComment(final Activity context, final ItemViewHolder holder, String contentStr,
                            final ComplexEmployeeRecord dataBean, CommentDetailBean.MultipleCommentBean bean) {

        // The default URL is for new comments and is replaced when the text is a reply.
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
        Map<String, String> map = new HashMap<>();
        map.put("event_id", dataBean.publicEventId);
        // A reply goes to the reply URL. torrid is the target's tid, or its rid when tid is null,
        // and the target author's name and id come from from_uname and from_uid when set,
        // otherwise from uname and uid; torr is always "0".
        if (bean != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            map.put("replay_type", "1");
            map.put("rcontent", contentStr);
            //被回复信息的评论id
            map.put("torrid", bean.tid != null ? bean.tid : bean.rid);
            map.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            map.put("touname", bean.from_uname != null ? bean.from_uname : bean.uname);
            //是否互评
            map.put("torr", "0");
            //被回复信息发布者id
            map.put("touname_id", bean.from_uid != null ? bean.from_uid : bean.uid);

        } else {
            // A top-level comment sends the current user's id and name twice, as from_* and as
            // commentator_*, with topic_type fixed to "1".
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
            map.put("topic_type", "1");
            map.put("content", contentStr);
            map.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("from_uname",
                    SharePrefsUtil.getInstance().getString("sp_user_name")); // 评论人姓名

            map.put("commentator_name",
                    SharePrefsUtil.getInstance().getString("sp_user_name"));

            map.put("commentator_id",
                    SharePrefsUtil.getInstance().getString("sp_id"));
        }


        VolleyUtils.stringRequest(context, url, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String request, int code, String result) {

                SimpleResultBeanStringCode bean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                if (bean != null) {
                    // Code "200" reloads the comments through getCommentDetail, which drops the
                    // answer if the holder was rebound to another record meanwhile.
                    if ("200".equals(bean.code)) {
                        getCommentDetail(dataBean, holder);
                    }
                }

            }

            @Override
            public void onFailure(String request, int code, String errorMessage) {
                // A failure only shows a toast; the text entered is not kept for another try.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }


}
