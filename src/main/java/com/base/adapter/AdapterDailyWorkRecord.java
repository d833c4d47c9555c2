/*
 * Binds a list of daily work records to rows that expand into a detail view with check-up values,
 * attached media, a like box and a comment thread. Binding fills each row from its record, picks
 * colours and icons by grade and role, and wires the row's taps. Expanding a row sends two POST
 * requests through VolleyUtils, one for the comment thread and praise list and one for check-up
 * data and attachments. Each row's itemView tag holds its record, and both responses compare that
 * tag by identity before drawing, so results for a recycled row are dropped. Adding, replying to
 * or deleting a comment re-runs the comment request to redraw the thread, and un-liking sends the
 * praise id that request stored in mLikeIds.
 */
package com.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.base.activity.ShowImagesDetailActivity;
import com.base.activity.VideoPlayActivity;
import com.base.bean.CommentDetailBean;
import com.base.bean.DailyWorkRecordBean;
import com.base.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.valritra.app.bean.HospitalDailyWorkRecordDetailBean;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.CircleImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as a PopUtil.PopListener through onSelected and onDismiss below; the comment popup
 * opened by showCommentPop gets its own anonymous listener instead.
 */
public class AdapterDailyWorkRecord extends RecyclerView.Adapter implements PopUtil.PopListener {

    private Activity mContext;
    private List<DailyWorkRecordBean.DataBean> mDataBeanList;
    private static boolean mIsHaveImg;
    private ItemClickListener mClickListener;
    private String mCurrentUserType;
    /**
     * Set by each role branch in onBindViewHolder and read straight after to draw the collapsed
     * arrow, so between binds it only holds the value for the last row bound.
     */
    private int mCurrentArrowDown;
    private String mLikeId;
    /**
     * Keyed by PATROL_RECORD_ID and shared by all rows; entries are only ever added or
     * overwritten, never removed.
     */
    private Map<String, String> mLikeIds = new HashMap<>();

    /**
     * Keeps the caller's list reference, so getItemCount and binding read whatever that list holds
     * at the time; after changing it the caller must notify the adapter.
     */
    public AdapterDailyWorkRecord(Activity context, List<DailyWorkRecordBean.DataBean> dataBeanList) {
        mDataBeanList = dataBeanList;
        mContext = context;
        // Read once here, so a change to the stored user type after construction is not picked up.
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused, so every piece of row state is reset or overwritten below before the
        // new record's listeners are attached.
        ItemViewHolder mViewHolder = (ItemViewHolder) holder;
        DailyWorkRecordBean.DataBean dataBean = mDataBeanList.get(position);
        // The tag is the record object itself; async callbacks compare it with == to tell whether
        // this holder still shows the record they were started for.
        mViewHolder.itemView.setTag(dataBean);
        // If the reused holder was expanded, this fires the listener from its previous binding,
        // which collapses the row using the old record's role icon; the arrow is then redrawn for
        // the new record further down.
        mViewHolder.cb_show_detail.setChecked(false);
        mViewHolder.cb_work_record_like.setChecked(false);
        // Clears any comment thread left from the previous record until getCommentDetail fills it
        // again.
        mViewHolder.rc_comment.setAdapter(null);
        // Takes six characters, indexes 10 to 15, of the patrol time; a PATROL_TIME shorter than
        // 16 characters throws StringIndexOutOfBoundsException here.
        String time = dataBean.PATROL_TIME.substring(10, 16);
        mViewHolder.tv_time.setText(time);
        mViewHolder.tv_name.setText(dataBean.PATROL_USER_NAME);
        String content = dataBean.PATROL_CONTENT;
        String color = null;
        // Grades "2" to "5" each map to a fixed background colour; any other grade, including
        // null, leaves color null.
        if ("2".equals(dataBean.grade)) {
            color = "#F4F63E";
        } else if ("3".equals(dataBean.grade)) {
            color = "#F6AD3E";
        } else if ("4".equals(dataBean.grade)) {
            color = "#F6533E";
        } else if ("5".equals(dataBean.grade)) {
            color = "#E7FAF6";
        }
        // With no matching grade, the holder's original background and label are restored.
        if (color != null) {
            mViewHolder.item.setBackgroundColor(Color.parseColor(color));
            mViewHolder.tv_record_type.setText("交接班记录");
        } else {
            mViewHolder.item.setBackground(mViewHolder.defaultBackground);
            mViewHolder.tv_record_type.setText(mViewHolder.defaultRecordType);
        }
        // Runs after the grade check so handover content always wins: it sets the handover label
        // and colour even when the grade chose another colour or none.
        if (dataBean.PATROL_CONTENT != null && dataBean.PATROL_CONTENT.contains("交接班")) {
            mViewHolder.tv_record_type.setText("交接班记录");
            mViewHolder.item.setBackgroundColor(Color.parseColor("#E7FAF6"));
        }
        // Collapsed rows show at most six characters, e.g. a ten-character text shows its first
        // six followed by "..."; the full text goes to tv_content_detail for the expanded view.
        if (content != null && content.length() > 6) {
            mViewHolder.tv_content.setText(content.substring(0, 6) + "...");
        } else {
            mViewHolder.tv_content.setText(content);
        }
        mViewHolder.tv_content_detail.setText(content);
        // Doctor and nurse share one colour and icon set, the carer role has its own, and every
        // other role falls back to a third. Every branch hides the inspection form.
        if ("医生".equals(dataBean.ROLE_NAME) || "护士".equals(dataBean.ROLE_NAME)) {
            mCurrentArrowDown = R.mipmap.img_nurse_down;
            mViewHolder.ll_inspection_from.setVisibility(View.GONE);
            mViewHolder.iv_portrait.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_doctor));
            mViewHolder.tv_name.setTextColor(Color.parseColor("#0ACBA4"));
            mViewHolder.tv_time.setTextColor(Color.parseColor("#0ACBA4"));
        } else if ("护工".equals(dataBean.ROLE_NAME)) {
            mCurrentArrowDown = R.mipmap.img_worker_down;
            mViewHolder.iv_portrait.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_nurse));
            mViewHolder.tv_name.setTextColor(Color.parseColor("#FB7AA0"));
            mViewHolder.tv_time.setTextColor(Color.parseColor("#FB7AA0"));
            mViewHolder.ll_inspection_from.setVisibility(View.GONE);
        } else {
            mCurrentArrowDown = R.mipmap.img_down_customer;
            mViewHolder.iv_portrait.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_worker));
            mViewHolder.tv_name.setTextColor(Color.parseColor("#F8BB56"));
            mViewHolder.tv_time.setTextColor(Color.parseColor("#F8BB56"));
            mViewHolder.ll_inspection_from.setVisibility(View.GONE);
        }
        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), mCurrentArrowDown));
        // Both media containers start hidden; only a detail response with attachments makes the
        // detail container visible.
        mViewHolder.ll_item_work_record_media.setVisibility(View.INVISIBLE);
        mViewHolder.ll_item_work_record_media_detail.setVisibility(View.GONE);
        // The position passed to the listener is the one at bind time.
        mViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // Nothing happens on tap unless setClickListener has supplied a listener.
                    mClickListener.delete(dataBean.PATROL_RECORD_ID, position);
                }
            }
        });
        mViewHolder.ll_recorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // Passes the id of the user who wrote the record.
                    mClickListener.checkMedicalWorkerDetail(dataBean.PATROL_USER_ID);
                }
            }
        });
        mViewHolder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null comment bean makes the popup post a new top-level comment rather than a
                // reply.
                showCommentPop(mContext, mViewHolder, dataBean, null);
            }
        });
        // A click listener is used rather than a checked-change listener, so getCommentDetail can
        // tick this box with setChecked(true) without sending a like request.
        mViewHolder.cb_work_record_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when the click arrives, so checked means the user
                // just liked and unchecked means they just un-liked.
                if (mViewHolder.cb_work_record_like.isChecked()) {
                    pointPraise(dataBean, true);
                } else {
                    pointPraise(dataBean, false);
                }
            }
        });
        // Checked means expanded. Expanding loads comments every time, and also loads the detail
        // only when ROLE_NAME is not empty.
        mViewHolder.cb_show_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getCommentDetail(dataBean, mViewHolder);
                    if (!TextUtils.isEmpty(dataBean.ROLE_NAME)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("PATROL_RECORD_ID", dataBean.PATROL_RECORD_ID);
                        // Both requests run in parallel with no ordering between them; each checks
                        // the row tag on its own.
                        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_HEALTH, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String requestUrl, int timeStamp, String downDataStr) {
                                HospitalDailyWorkRecordDetailBean bean = mGson.fromJson(downDataStr, HospitalDailyWorkRecordDetailBean.class);
                                // Only a code of 200 with non-null data updates the row, and only
                                // while it still shows this record. On failure the row keeps its
                                // current content.
                                if (bean.code == 200 && bean.data != null && mViewHolder.itemView.getTag() == dataBean) {

                                    // Numeric check-up values are turned into strings by appending
                                    // "", so a null field shows as the text "null".
                                    if (bean.data.ELDERCHECKUP != null) {
                                        mViewHolder.ll_inspection_from.setVisibility(View.VISIBLE);
                                        mViewHolder.tv_inspection_blood_pressure.setText(bean.data.ELDERCHECKUP.LPRESS + "");
                                        mViewHolder.tv_inspection_temp.setText(bean.data.ELDERCHECKUP.TEMPER + "");
                                        mViewHolder.tv_inspection_pulse_rate.setText(bean.data.ELDERCHECKUP.PULSE + "");
                                        mViewHolder.tv_inspection_heart_rate.setText(bean.data.ELDERCHECKUP.ARRHYTHMIA + "");
                                        mViewHolder.tv_inspection_blood_sugar1.setText(bean.data.ELDERCHECKUP.BLOODSUGARONE + "");
                                        mViewHolder.tv_inspection_blood_sugar2.setText(bean.data.ELDERCHECKUP.BLOODSUGARTWO + "");
                                        mViewHolder.tv_inspection_heart_rhythm.setText(bean.data.ELDERCHECKUP.HEARTRATE + "");
                                        mViewHolder.tv_inspection_cholesterol.setText(bean.data.ELDERCHECKUP.BLOODFATONE + "");
                                    } else {
                                        mViewHolder.ll_inspection_from.setVisibility(View.GONE);
                                    }
                                    // Old thumbnails are cleared first so that expanding again
                                    // does not duplicate them.
                                    if (bean.data.ENCLOSURES != null && bean.data.ENCLOSURES.size() > 0) {
                                        mViewHolder.ll_item_work_record_media_detail.removeAllViews();
                                        for (int i = 0; i < bean.data.ENCLOSURES.size(); i++) {
                                            ImageView imageView = new ImageView(mContext);
                                            // Attachment paths are relative and get the base URL
                                            // from Constants prepended.
                                            final String imgUrl = Constants.getBaseUrl(false) + bean.data.ENCLOSURES.get(i).ANNEX;
                                            // Each thumbnail is 200 by 200 pixels with 10 pixels
                                            // left and 5 right margin.
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                                            layoutParams.setMargins(10, 0, 5, 0);
                                            imageView.setLayoutParams(layoutParams);
                                            ImageUtil.loadUrl(mContext, imgUrl, imageView, "centerCrop");
                                            // Picture attachments open the image viewer at index 0
                                            // of a one-element URL array, and video attachments
                                            // open the player; any other type gets a thumbnail but
                                            // no tap action.
                                            if ("图片".equals(bean.data.ENCLOSURES.get(i).ENCLOSURE_TYPE)) {
                                                imageView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // 查看大图
                                                        Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                                                        intent.putExtra("ID", 0);
                                                        intent.putExtra("urls", new String[]{imgUrl});
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else if ("视频".equals(bean.data.ENCLOSURES.get(i).ENCLOSURE_TYPE)) {
                                                imageView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // 播放视频
                                                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                                        intent.putExtra("url", imgUrl);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            }
                                            mViewHolder.ll_item_work_record_media_detail.addView(imageView);
                                            mViewHolder.ll_item_work_record_media_detail.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // With no attachments both containers are hidden again,
                                        // the same as the state set at bind time.
                                        mViewHolder.ll_item_work_record_media.setVisibility(View.INVISIBLE);
                                        mViewHolder.ll_item_work_record_media_detail.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String requestUrl, int timeStamp, String error) {

                            }
                        });
                    }
                    // The expand layout is applied at once, before either response arrives.
                    mViewHolder.ll_detail.setVisibility(View.VISIBLE);
                    mViewHolder.tv_content.setVisibility(View.GONE);
                    mViewHolder.ll_item_work_record_media.setVisibility(View.INVISIBLE);
                    mViewHolder.tv_content_detail.setVisibility(View.VISIBLE);
                    if ("医生".equals(dataBean.ROLE_NAME) || "护士".equals(dataBean.ROLE_NAME)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_nurse_up));
                    } else if ("护工".equals(dataBean.ROLE_NAME)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_worker_up));
                    } else {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_up_customer));
                    }
                } else {
                    // Collapsing hides the detail and full text but leaves the loaded comments and
                    // attachments in place for the next expand.
                    mViewHolder.ll_detail.setVisibility(View.GONE);
                    mViewHolder.tv_content.setVisibility(View.VISIBLE);
                    mViewHolder.ll_item_work_record_media.setVisibility(View.VISIBLE);
                    mViewHolder.tv_content_detail.setVisibility(View.GONE);
                    if ("医生".equals(dataBean.ROLE_NAME) || "护士".equals(dataBean.ROLE_NAME)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_nurse_down));
                    } else if ("护工".equals(dataBean.ROLE_NAME)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_worker_down));
                    } else {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_down_customer));
                    }
                }
            }
        });
    }

    /**
     * Posts the record id and the current user's id to the comment-detail endpoint; the response
     * drives both the like box state and the comment list. It is called on expand and again after
     * each successful add or delete to redraw the thread.
     */
    private void getCommentDetail(DailyWorkRecordBean.DataBean dataBean, ItemViewHolder viewHolder) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("eventId", dataBean.PATROL_RECORD_ID);
        map.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));

        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int timeStamp, String downDataStr) {
                Log.e("sss", "评论详情：" + downDataStr);
                // Drops the response if the holder has since been bound to another record, before
                // anything is parsed or stored.
                if (viewHolder.itemView.getTag() != dataBean) return;
                CommentDetailBean bean = mGson.fromJson(downDataStr, CommentDetailBean.class);
                if (bean != null && bean.point != null) {
                    // Walks the praise list looking for the current user; if the user appears more
                    // than once, the last matching ppid is kept.
                    for (int i = 0; i < bean.point.size(); i++) {
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(bean.point.get(i).praise_people)) {
                            // mLikeIds keeps the ppid per record, from the last comment-detail
                            // response that found the current user among that record's praisers,
                            // and pointPraise sends it when un-liking.
                            mLikeIds.put(dataBean.PATROL_RECORD_ID, bean.point.get(i).ppid);
                            viewHolder.cb_work_record_like.setChecked(true);
                        }
                    }
                }
                // Runs whether or not the like check found a match, so the comment list is rebuilt
                // on every response.
                setCommentDetail(bean, viewHolder, dataBean);
            }

            @Override
            public void onFailure(String requestUrl, int timeStamp, String error) {
                // Errors are shown as a toast whether or not the row still shows this record.
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the row's comment list with a new CommentAdapter holding the sorted comments, so
     * each refresh rebuilds the list rather than updating it.
     */
    private void setCommentDetail(CommentDetailBean bean, ItemViewHolder viewHolder, DailyWorkRecordBean.DataBean workRecordBean) {
        CommentAdapter adapter = new CommentAdapter(mContext, CommentDetailBean.sortCommentList(bean));
        viewHolder.rc_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        viewHolder.rc_comment.setAdapter(adapter);
        adapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int pos, CommentDetailBean.MultipleCommentBean bean) {
                if (bean != null) {
                    // Top-level comments carry from_uid and replies carry uid, so whichever is set
                    // identifies the author.
                    String uid = null;
                    if (bean.from_uid != null) {
                        uid = bean.from_uid;
                    } else {
                        uid = bean.uid;
                    }
                    // Tapping your own comment offers to delete it; tapping anyone else's opens a
                    // reply popup addressed to it.
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(uid)) {
                        deleteComment(workRecordBean, bean, viewHolder);
                    } else {
                        showCommentPop(mContext, viewHolder, workRecordBean, bean);
                    }
                }
            }
        });
    }

    /**
     * Sends a like or un-like for the record to the point-edit endpoint, with the current user as
     * the praiser and the record's author as the target. The row's like box has already toggled,
     * and nothing here changes it or mLikeIds whatever the reply.
     */
    private void pointPraise(DailyWorkRecordBean.DataBean dataBean, boolean isLike) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("event_id", dataBean.PATROL_RECORD_ID);
        map.put("target_id", dataBean.PATROL_USER_ID);
        map.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        // Flag "1" means like and "0" means un-like; only un-like sends an id.
        if (isLike) {
            map.put("flag", "1");
        } else {
            map.put("flag", "0");
            // The id comes from the last getCommentDetail response for this record. If none has
            // matched the current user yet, the id is still null when this is sent.
            map.put("id", mLikeIds.get(dataBean.PATROL_RECORD_ID));
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int timeStamp, String downDataStr) {
                // The raw response text is shown as a toast.
                Toast.makeText(mContext, downDataStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String requestUrl, int timeStamp, String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Chooses the delete endpoint by the kind of comment and asks for confirmation before sending.
     */
    private void deleteComment(DailyWorkRecordBean.DataBean workRecordBean, CommentDetailBean.MultipleCommentBean bean, ItemViewHolder viewHolder) {
        Map map = new HashMap();
        String requestUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        // A bean with tid is a top-level comment and goes to the comment-delete URL with "tid";
        // one with only rid is a reply and goes to the reply-delete URL with "replayId". With
        // neither, the comment-delete URL is used with only userId in the map.
        if (bean.tid != null) {
            map.put("tid", bean.tid);
            requestUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        } else if (bean.rid != null) {
            map.put("replayId", bean.rid);
            requestUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
        }
        final String url = requestUrl;
        // The request is sent only from confirmClick; cancelling sends nothing.
        DialogUtil.showDialog(mContext, null, "确定删除此评论？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                VolleyUtils.stringRequest(mContext, url, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int timeStamp, String downDataStr) {
                        SimpleResultBeanStringCode resultCode = mGson.fromJson(downDataStr, SimpleResultBeanStringCode.class);
                        // The code is compared as the string "200"; success reloads the thread,
                        // anything else shows the server message, and showMsg ignores a null one.
                        if (resultCode != null && "200".equals(resultCode.code)) {
                            getCommentDetail(workRecordBean, viewHolder);
                        } else {
                            showMsg(resultCode != null ? resultCode.message : null);
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, int timeStamp, String error) {
                        showMsg(error);
                    }
                });
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Opens the comment input popup; whatever text the user submits goes to addComment with the
     * same row, record and target comment.
     */
    private void showCommentPop(final Activity context, final ItemViewHolder viewHolder, final DailyWorkRecordBean.DataBean dataBean, final CommentDetailBean.MultipleCommentBean bean) {
        PopUtil.showCommentPop(mContext, new PopUtil.PopListener() {
            @Override
            public void onSelected(String content) {
                addComment(context, viewHolder, content, dataBean, bean);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Posts either a new top-level comment or a reply, chosen by whether bean is null, and on a
     * "200" code reloads the thread with getCommentDetail. A non-200 reply does nothing visible;
     * only a request failure shows a toast.
     */
    private void addComment(final Activity context, final ItemViewHolder viewHolder, String content, final DailyWorkRecordBean.DataBean workRecordBean,
                            CommentDetailBean.MultipleCommentBean bean) {
        Map<String, String> map = new HashMap<>();
        String requestUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
        map.put("event_id", workRecordBean.PATROL_RECORD_ID);
        // A reply is addressed to the target's tid when it is a top-level comment or its rid when
        // it is itself a reply.
        if (bean != null) {
            requestUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            map.put("rcontent", content);
            map.put("torrid", bean.tid != null ? bean.tid : bean.rid);
            map.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            // The addressee's name and id are read from the from_ fields of a top-level comment,
            // or from uname and uid of a reply, matching how setCommentDetail finds an author.
            map.put("touname", bean.from_uname != null ? bean.from_uname : bean.uname);
            map.put("torr", "0");
            map.put("touname_id", bean.from_uid != null ? bean.from_uid : bean.uid);
        } else {
            // A top-level comment records the current user as author and the record's writer as
            // the person commented on.
            map.put("content", content);
            map.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            map.put("commentator_name", workRecordBean.PATROL_USER_NAME);
            map.put("commentator_id", workRecordBean.PATROL_USER_ID);
        }
        VolleyUtils.stringRequest(context, requestUrl, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int timeStamp, String downDataStr) {
                SimpleResultBeanStringCode resultCode = mGson.fromJson(downDataStr, SimpleResultBeanStringCode.class);
                if (resultCode != null && "200".equals(resultCode.code)) {
                    getCommentDetail(workRecordBean, viewHolder);
                }
            }

            @Override
            public void onFailure(String requestUrl, int timeStamp, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Although declared after the methods, this initializer runs when the adapter is constructed,
     * so every response callback can use it.
     */
    private Gson mGson = new Gson();

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list is allowed.
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    @Override
    public void onSelected(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Callbacks for host actions the adapter does not perform itself; delete receives the record
     * id and bind-time position, and checkMedicalWorkerDetail receives the author's user id.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String id);

        void delete(String id, int pos);

        void checkMedicalWorkerDetail(String patrolId);
    }

    /**
     * Passing null makes the delete and author taps do nothing.
     */
    public void setClickListener(ItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Looks up every view of a row once and records the layout's own background and type label
     * before any binding changes them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox tv_time;
        private TextView tv_record_type;
        private TextView tv_content;
        private TextView tv_content_detail;
        private TextView tv_name;
        private ImageView iv_show_detail;
        private LinearLayout ll_item_work_record_media_detail;
        private CircleImageView iv_portrait;
        private LinearLayout ll_recorder;
        private LinearLayout item;
        private LinearLayout ll_detail;
        private RelativeLayout rl_title;
        private LinearLayout ll_inspection_from;
        private LinearLayout ll_item_work_record_media;
        private CheckBox cb_show_detail;
        private TextView tv_inspection_temp;
        private TextView tv_inspection_pulse_rate;
        private TextView tv_inspection_heart_rate;
        private TextView tv_inspection_heart_rhythm;
        private TextView tv_inspection_blood_pressure;
        private TextView tv_inspection_cholesterol;
        private TextView tv_inspection_blood_sugar1;
        private TextView tv_inspection_blood_sugar2;
        private LinearLayout ll_work_record_comment;
        private CheckBox cb_work_record_like;
        private TextView tv_delete;
        private RecyclerView rc_comment;
        private Drawable defaultBackground;
        private CharSequence defaultRecordType;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_time = (CheckBox) itemView.findViewById(R.id.tv_word_record_time);
            tv_record_type = itemView.findViewById(R.id.tv_word_record_type);
            tv_content = itemView.findViewById(R.id.tv_work_record_content);
            tv_content_detail = itemView.findViewById(R.id.tv_work_record_content_detail);
            tv_name = itemView.findViewById(R.id.tv_word_record_name);
            iv_show_detail = itemView.findViewById(R.id.iv_word_record_show_detail);
            ll_item_work_record_media_detail = itemView.findViewById(R.id.ll_item_work_record_media_detail);
            iv_portrait = itemView.findViewById(R.id.iv_word_record_portrait);
            ll_recorder = itemView.findViewById(R.id.ll_work_record_recorder);
            item = itemView.findViewById(R.id.ll_item_work_record);
            ll_detail = itemView.findViewById(R.id.ll_daily_work_record_detail);
            rl_title = itemView.findViewById(R.id.rv_daily_work_record_title);
            ll_inspection_from = itemView.findViewById(R.id.ll_item_inspection_form);
            ll_item_work_record_media = itemView.findViewById(R.id.ll_item_work_record_media);
            cb_show_detail = itemView.findViewById(R.id.cb_word_record_show_detail);
            tv_inspection_temp = itemView.findViewById(R.id.tv_inspection_temp);
            tv_inspection_pulse_rate = itemView.findViewById(R.id.tv_inspection_pulse_rate);
            tv_inspection_heart_rate = itemView.findViewById(R.id.tv_inspection_heart_rate);
            tv_inspection_heart_rhythm = itemView.findViewById(R.id.tv_inspection_heart_rhythm);
            tv_inspection_blood_pressure = itemView.findViewById(R.id.tv_inspection_blood_pressure);
            tv_inspection_cholesterol = itemView.findViewById(R.id.tv_inspection_cholesterol);
            tv_inspection_blood_sugar1 = itemView.findViewById(R.id.tv_inspection_blood_sugar1);
            tv_inspection_blood_sugar2 = itemView.findViewById(R.id.tv_inspection_blood_sugar2);
            ll_work_record_comment = itemView.findViewById(R.id.ll_work_record_comment);
            cb_work_record_like = itemView.findViewById(R.id.cb_work_record_like);
            tv_delete = itemView.findViewById(R.id.tv_work_record_delete);
            rc_comment = itemView.findViewById(R.id.rc_word_record_comment);
            // Captured here, straight after inflation, because onBindViewHolder restores these
            // values for rows whose grade has no colour; reading them later would pick up a
            // previous record's colour and label.
            defaultBackground = item.getBackground();
            defaultRecordType = tv_record_type.getText();

        }
    }

    /**
     * Shows a short toast, skipping it when the message or the activity is null.
     */
    public void showMsg(String message) {
        if (message == null || mContext == null)
            return;
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
