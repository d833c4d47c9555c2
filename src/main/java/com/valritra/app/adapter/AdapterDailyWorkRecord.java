/*
 * Binds a list of daily work records to expandable RecyclerView rows and runs the network actions
 * each row offers. Binding fills the collapsed summary: a short time, the author, shortened text,
 * role-based colors and icons, and a grade or handover background. Checking the expand box sends
 * two requests, and their responses fill the comment list, the check form and the attachment
 * thumbnails. Liking, commenting, replying and deleting are POSTs through VolleyUtils, and a
 * successful add or delete fetches that row's comments again. Every response that writes into a
 * holder first compares the holder's tag with the record it was sent for, because holders are
 * reused while requests are in flight.
 */
package com.valritra.app.adapter;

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

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.DailyWorkRecordBean;
import com.valritra.app.bean.HospitalDailyWorkRecordDetailBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.CircleImageView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 日常工作记录列表
 */
public class AdapterDailyWorkRecord extends RecyclerView.Adapter implements PopUtil.PopListener {

    /**
     * The caller's list, stored as given. getItemCount and onBindViewHolder read it directly, so
     * the host must change this same list before it notifies the adapter.
     */
    private List<DailyWorkRecordBean.DataBean> mDataBeanList;
    /**
     * Activity used to load resources, show toasts, dialogs and pops, and start the image viewer.
     */
    private Activity mContext;
    /**
     * One Gson instance shared by every response handler to parse JSON into the bean classes.
     */
    private Gson mGson = new Gson();
    private static boolean mIsHaveImg;

    /**
     * Read once from shared preferences in the constructor.
     */
    private String mCurrentUserType;

    /**
     * Host callback. It may be null, and then delete and author taps do nothing.
     */
    private ItemClickListener mClickListener;
    /**
     * Scratch value set by each bind's role branch and read right after it for the arrow icon. It
     * carries nothing from one row to the next.
     */
    private int mCurrentArrowDown;
    private String mLikeId;
    /**
     * Maps a record id to the current user's praise id (ppid) on that record. getCommentDetail
     * fills it and pointPraise reads it when unliking. Entries are only added or overwritten,
     * never removed.
     */
    private Map<String, String> mLikeIds = new HashMap<>();

    public AdapterDailyWorkRecord(Activity context, List<DailyWorkRecordBean.DataBean> dataBeanList) {
        this.mDataBeanList = dataBeanList;
        mContext = context;
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_record, parent, false);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder instances.
        ItemViewHolder mViewHolder = (ItemViewHolder) holder;
        // The record is stored as the item view's tag. Response handlers compare that tag by
        // reference to tell whether the holder still shows the record they fetched for.
        DailyWorkRecordBean.DataBean dataBean = mDataBeanList.get(position);
        // A recycled holder starts collapsed and unliked, without the earlier record's comments.
        mViewHolder.itemView.setTag(dataBean);
        // These resets run before this bind attaches its own listeners. Unchecking the expand box
        // fires the listener left by the earlier bind, and its collapse branch restores the
        // summary views. The like box uses a click listener, which setChecked does not fire, so
        // this reset sends no unlike request.
        mViewHolder.cb_show_detail.setChecked(false);
        mViewHolder.cb_work_record_like.setChecked(false);
        // A new adapter is set only when this record's comment response arrives.
        mViewHolder.rc_comment.setAdapter(null);
        // For text shaped like yyyy-MM-dd HH:mm:ss, characters 10 to 15 are the space plus HH:mm,
        // so the label reads " 08:30". A shorter or null time clears the label.
        if (dataBean.patrol_time != null && dataBean.patrol_time.length() >= 16) {
            String patrolTime = dataBean.patrol_time.substring(10, 16);
            mViewHolder.tv_time.setText(patrolTime);
        } else {
            mViewHolder.tv_time.setText("");
        }
        mViewHolder.tv_name.setText(dataBean.patrol_user_name);
        String content = dataBean.patrol_content;
        String color = null;
        // Only grades 2 to 5 change the background and label. Any other grade restores the
        // layout's own background and label.
        if ("2".equals(dataBean.grade)) {
            color = "#F4F63E";
        } else if ("3".equals(dataBean.grade)) {
            color = "#F6AD3E";
        } else if ("4".equals(dataBean.grade)) {
            color = "#F6533E";
        } else if ("5".equals(dataBean.grade)) {
            color = "#E7FAF6";
        }
        // A grade color always comes with the handover label. For example, grade "3" sets the
        // second color in the chain and that label.
        if (color != null) {
            // Color.parseColor takes the #RRGGBB strings chosen above.
            mViewHolder.item.setBackgroundColor(Color.parseColor(color));
            mViewHolder.tv_record_type.setText("交接班记录");
        } else {
            mViewHolder.item.setBackground(mViewHolder.defaultBackground);
            mViewHolder.tv_record_type.setText(mViewHolder.defaultRecordType);
        }
        // This runs after the grade step, so it wins. Content containing "交接班" gets the handover
        // label and the grade-5 background whatever the grade, so a grade "4" row with such text
        // loses its grade color.
        if (dataBean.patrol_content != null && dataBean.patrol_content.contains("交接班")) {
            mViewHolder.tv_record_type.setText("交接班记录");
            mViewHolder.item.setBackgroundColor(Color.parseColor("#E7FAF6"));
        }
        // The summary shows at most six characters plus an ellipsis, so "ABCDEFGH" becomes
        // "ABCDEF...". Six characters or fewer are shown as they are, and null leaves the view
        // empty.
        if (content != null && content.length() > 6) {
            mViewHolder.tv_content.setText(content.substring(0, 6) + "...");
        } else {
            mViewHolder.tv_content.setText(content);
        }
        // The full text goes to the detail view, which is shown only while the row is expanded.
        mViewHolder.tv_content_detail.setText(content);
        //设置头像、字体颜色
        if ("医生".equals(dataBean.role_name) || "护士".equals(dataBean.role_name)) {
            // The role name picks the collapsed arrow, the portrait and the name and time color.
            // Any role other than doctor, nurse or caregiver takes the last branch.
            mCurrentArrowDown = R.mipmap.img_nurse_down;
            mViewHolder.ll_inspection_from.setVisibility(View.GONE);
            mViewHolder.iv_portrait.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_doctor));
            mViewHolder.tv_name.setTextColor(Color.parseColor("#0ACBA4"));
            mViewHolder.tv_time.setTextColor(Color.parseColor("#0ACBA4"));
        } else if ("护工".equals(dataBean.role_name)) {
            mCurrentArrowDown = R.mipmap.img_worker_down;
            mViewHolder.iv_portrait.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_nurse));
            mViewHolder.tv_name.setTextColor(Color.parseColor("#FB7AA0"));
            mViewHolder.tv_time.setTextColor(Color.parseColor("#FB7AA0"));
            // Every row starts with the check form hidden, and for doctor and nurse rows the
            // detail response decides.
            mViewHolder.ll_inspection_from.setVisibility(View.GONE);
        } else {
            mCurrentArrowDown = R.mipmap.img_down_customer;
            mViewHolder.iv_portrait.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_worker));
            mViewHolder.tv_name.setTextColor(Color.parseColor("#F8BB56"));
            mViewHolder.tv_time.setTextColor(Color.parseColor("#F8BB56"));
            mViewHolder.ll_inspection_from.setVisibility(View.GONE);
        }
        // Uses the arrow picked by the role branch. The expand listener picks the up or down arrow
        // again from role_name on each toggle.
        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                mCurrentArrowDown));
        // INVISIBLE keeps the summary media row's space, while GONE removes the detail media. Only
        // the detail response can show the detail media.
        mViewHolder.ll_item_work_record_media.setVisibility(View.INVISIBLE);
        mViewHolder.ll_item_work_record_media_detail.setVisibility(View.GONE);

        //clickEvent
        mViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Passes the position captured at bind time together with the record id.
                    mClickListener.delete(dataBean.patrol_record_id, position);
                }
            }
        });
        mViewHolder.ll_recorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Tapping the author area hands the author's user id to the host.
                    mClickListener.checkMedicalWorkerDetail(dataBean.patrol_user_id);
                }
            }
        });
        mViewHolder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no target comment, the text from the pop is sent as a new top-level
                // comment.
                showCommentPop(mContext, mViewHolder, dataBean, null);
            }
        });
        mViewHolder.cb_work_record_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener sees the state after the toggle. Checked means the user just
                // liked (flag 1), and unchecked means the like was just removed (flag 0).
                if (mViewHolder.cb_work_record_like.isChecked()) {
                    pointPraise(dataBean, true);
                } else {
                    pointPraise(dataBean, false);
                }
            }
        });
        // Fires on user taps and also on setChecked calls, such as the reset at the start of a
        // later bind.
        mViewHolder.cb_show_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The comment request always goes out. The detail request below is sent only
                    // when the record has an id.
                    getCommentDetail(dataBean, mViewHolder);
                    if (!TextUtils.isEmpty(dataBean.patrol_record_id)){
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("patrol_record_id", dataBean.patrol_record_id);
                        // A GET with the record id. The views change only in its response, while
                        // the expanded layout below is applied at once.
                        VolleyUtils.getRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_HEALTH, params2, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int requestType, String response) {
                                HospitalDailyWorkRecordDetailBean worklistdetail = mGson.fromJson(response, HospitalDailyWorkRecordDetailBean.class);
                                // The view changes only when code is 200, data is present and the
                                // holder still shows this record. Otherwise the row keeps its
                                // current form and media.
                                if (worklistdetail.code==200 && worklistdetail.data != null
                                        && mViewHolder.itemView.getTag() == dataBean){
                                    // The check form appears only when the detail carries a
                                    // checkup object. Concatenating with "" turns each value into
                                    // display text.
                                    if (worklistdetail.data.eldercheckup != null){
                                        mViewHolder.ll_inspection_from.setVisibility(View.VISIBLE);
                                        mViewHolder.tv_inspection_blood_pressure.setText(worklistdetail.data.eldercheckup.lpress + "");
                                        mViewHolder.tv_inspection_temp.setText(worklistdetail.data.eldercheckup.temper + "");
                                        mViewHolder.tv_inspection_pulse_rate.setText(worklistdetail.data.eldercheckup.pulse + "");
                                        mViewHolder.tv_inspection_heart_rate.setText(worklistdetail.data.eldercheckup.arrhythmia + "");
                                        mViewHolder.tv_inspection_blood_sugar1.setText(worklistdetail.data.eldercheckup.bloodsugarone + "");
                                        mViewHolder.tv_inspection_blood_sugar2.setText(worklistdetail.data.eldercheckup.bloodsugartwo + "");
                                        mViewHolder.tv_inspection_heart_rhythm.setText(worklistdetail.data.eldercheckup.heartrate + "");
                                        mViewHolder.tv_inspection_cholesterol.setText(worklistdetail.data.eldercheckup.bloodfatone + "");
                                    }else {
                                        mViewHolder.ll_inspection_from.setVisibility(View.GONE);
                                    }
                                    if (worklistdetail.data.enclosures != null && worklistdetail.data.enclosures.size() > 0){
                                        // Old thumbnails are cleared first, so re-expanding the
                                        // row, or a holder reused from another record, does not
                                        // stack images.
                                        mViewHolder.ll_item_work_record_media_detail.removeAllViews();
                                        for (int i = 0; i < worklistdetail.data.enclosures.size(); i++) {
                                            ImageView iv = new ImageView(mContext);
                                            // Each thumbnail URL is the base URL joined with the
                                            // attachment's relative path.
                                            final String imgUrl = Constants.getBaseUrl(false) + worklistdetail.data.enclosures.get(i).annex;
                                            // Each thumbnail is 200 by 200 pixels, with a 10 pixel
                                            // left margin and a 5 pixel right margin, since
                                            // LinearLayout.LayoutParams takes pixel values.
                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(200, 200);
                                            params.setMargins(10, 0, 5, 0);
                                            iv.setLayoutParams(params);
                                            ImageUtil.loadUrl(mContext, imgUrl, iv, "centerCrop");
                                            // Only picture attachments ("图片") open the full-screen
                                            // viewer. The viewer gets a one-item URL array and
                                            // index 0 under "ID".
                                            if ("图片".equals(worklistdetail.data.enclosures.get(i).enclosure_type)) {
                                                iv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                                                        intent.putExtra("ID", 0);
                                                        intent.putExtra("urls", new String[]{imgUrl});
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else if ("视频".equals(worklistdetail.data.enclosures.get(i).enclosure_type)) {
                                                iv.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //跳转视频
                                                    }
                                                });
                                            }
                                            mViewHolder.ll_item_work_record_media_detail.addView(iv);
                                            mViewHolder.ll_item_work_record_media_detail.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        // With no attachments, both media rows are hidden.
                                        mViewHolder.ll_item_work_record_media.setVisibility(View.INVISIBLE);
                                        mViewHolder.ll_item_work_record_media_detail.setVisibility(View.GONE);
                                    }

                                }
                            }

                            @Override
                            public void onFailure(String url, int requestType, String errorMsg) {

                            }
                        });
                    }
                    // The expanded layout applies right away: the detail is shown, and the short
                    // text and summary media row are hidden.
                    mViewHolder.ll_detail.setVisibility(View.VISIBLE);
                    mViewHolder.tv_content.setVisibility(View.GONE);
                    mViewHolder.ll_item_work_record_media.setVisibility(View.INVISIBLE);
                    mViewHolder.tv_content_detail.setVisibility(View.VISIBLE);
                    // The up arrows follow the same role branches as bind.
                    if ("医生".equals(dataBean.role_name) || "护士".equals(dataBean.role_name)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(
                                mContext.getResources(), R.mipmap.img_nurse_up));
                    } else if ("护工".equals(dataBean.role_name)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(
                                mContext.getResources(), R.mipmap.img_worker_up));
                    } else {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(
                                mContext.getResources(), R.mipmap.img_up_customer));
                    }

                } else {
                    // Collapsing restores the short text, makes the summary media row visible and
                    // switches back to the down arrow for the role.
                    mViewHolder.ll_detail.setVisibility(View.GONE);
                    mViewHolder.tv_content.setVisibility(View.VISIBLE);
                    mViewHolder.ll_item_work_record_media.setVisibility(View.VISIBLE);
                    mViewHolder.tv_content_detail.setVisibility(View.GONE);
                    if ("医生".equals(dataBean.role_name) || "护士".equals(dataBean.role_name)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(
                                mContext.getResources(), R.mipmap.img_nurse_down));
                    } else if ("护工".equals(dataBean.role_name)) {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(
                                mContext.getResources(), R.mipmap.img_worker_down));
                    } else {
                        mViewHolder.iv_show_detail.setImageBitmap(BitmapFactory.decodeResource(
                                mContext.getResources(), R.mipmap.img_down_customer));
                    }

                }
            }
        });
    }

    /**
     * Posts the record id as eventId and the current user's id as targetId. If the holder still
     * shows the record, it ticks the like box when the current user appears among the praises and
     * rebuilds the comment list. It is also called after a comment is added or deleted, to refresh
     * the row.
     */
    private void getCommentDetail(DailyWorkRecordBean.DataBean dataBean, ItemViewHolder viewHolder) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", dataBean.patrol_record_id);
        // sp_id is the current user's id from shared preferences. The same key is used in every
        // comparison with comment and praise authors.
        params.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestType, String response) {
                        // The raw response is logged at error level under the tag "sss".
                        Log.e("sss", "评论详情：" + response);
                        // The holder may show another record by now.
                        if (viewHolder.itemView.getTag() != dataBean) {
                            return;
                        }
                        CommentDetailBean bean = mGson.fromJson(response, CommentDetailBean.class);
                        if (bean != null && bean.point != null) {
                            // If several praises belong to the current user, each one overwrites
                            // the map entry, so the last ppid is kept. setChecked here does not
                            // fire the like box's click listener, so no praise request is sent.
                            for (int i = 0; i < bean.point.size(); i++) {
                                if (SharePrefsUtil.getInstance().getString("sp_id").equals(bean.point.get(i).praise_people)) {
                                    // Kept per record, so an unlike sends this record's id.
                                    mLikeIds.put(dataBean.patrol_record_id, bean.point.get(i).ppid);
                                    viewHolder.cb_work_record_like.setChecked(true);
                                }
                            }
                        }
                        // Runs even when the praise list is missing, so every response for the
                        // shown record rebuilds the comment list.
                        setCommentDetail(bean, viewHolder, dataBean);
                    }

                    @Override
                    public void onFailure(String url, int requestType, String errorMsg) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Flattens the response through CommentDetailBean.sortCommentList and sets a fresh adapter and
     * layout manager, replacing the list the row showed before. Tapping a comment by the current
     * user asks to delete it. Tapping anyone else's comment opens the reply pop for that comment.
     */
    private void setCommentDetail(CommentDetailBean commentBeans, ItemViewHolder viewHolder, DailyWorkRecordBean.DataBean workRecordBean) {
        List<CommentDetailBean.MultipleCommentBean> list = CommentDetailBean.sortCommentList(commentBeans);
        CommentAdapter adapter = new CommentAdapter(mContext, list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayout.VERTICAL, false);
        viewHolder.rc_comment.setLayoutManager(layoutManager);
        viewHolder.rc_comment.setAdapter(adapter);
        adapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean oneComment) {
                if (oneComment != null) {
                    String fromUid = "";
                    // The author is from_uid when present, else uid. addComment makes the same
                    // choice for touname_id, for a reply to a reply versus a reply to a comment.
                    if (oneComment.from_uid != null) {
                        fromUid = oneComment.from_uid;
                    } else {
                        fromUid = oneComment.uid;
                    }
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(fromUid)) {
                        //删除
                        deleteComment(workRecordBean, oneComment, viewHolder);
                    } else {
                        showCommentPop(mContext, viewHolder, workRecordBean, oneComment);
                    }
                }
            }
        });
    }

    /**
     * flag 1 adds a praise. flag 0 removes the praise whose id mLikeIds keeps for this record. The
     * raw response text is shown as a toast.
     */
    private void pointPraise(DailyWorkRecordBean.DataBean dataBean, boolean isClick) {
        // LinkedHashMap keeps the parameters in insertion order. target_id is the record's author
        // and praise_people is the current user.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event_id", dataBean.patrol_record_id);
        params.put("target_id", dataBean.patrol_user_id);
        params.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        if (isClick) {
            params.put("flag", "1");
        } else {
            params.put("flag", "0");
            // The praise id must have been stored by an earlier comment response for this record.
            params.put("id", mLikeIds.get(dataBean.patrol_record_id));
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestType, String response) {
                // The response does not change the like box either way.
                Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String url, int requestType, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Picks the endpoint by the comment's kind. A tid marks a top-level comment, posted as tid to
     * the comment delete URL. Otherwise an rid marks a reply, posted as replayId to the reply
     * delete URL. tid is checked first, so a bean with both is deleted as a comment. The request
     * is sent only after the user confirms the dialog.
     */
    private void deleteComment(DailyWorkRecordBean.DataBean workRecordBean,
                               CommentDetailBean.MultipleCommentBean oneComment, ItemViewHolder viewHolder) {
        Map<String, String> params = new HashMap<>();
        // With neither tid nor rid, the comment delete URL is used with only userId.
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (oneComment.tid != null) {
            //评论
            params.put("tid", oneComment.tid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        } else if (oneComment.rid != null) {
            //回复
            params.put("replayId", oneComment.rid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
        }

        // An effectively final copy, because the anonymous listener cannot capture url, which is
        // reassigned above.
        String finalUrl = url;
        DialogUtil.showDialog(mContext, null,
                "确定删除此评论？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        VolleyUtils.stringRequest(mContext, finalUrl, params,
                                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                                    @Override
                                    public void onResponse(String url, int requestType, String response) {
                                        SimpleResultBeanStringCode simpleResultBean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                                        // Here the code is compared as the string "200", while
                                        // bind checks the detail bean's code as a number.
                                        if (simpleResultBean != null && "200".equals(simpleResultBean.code)) {
                                            getCommentDetail(workRecordBean, viewHolder);
                                        } else {
                                            // showMsg ignores null, so a response that Gson maps
                                            // to no bean shows nothing.
                                            showMsg(simpleResultBean != null ? simpleResultBean.message : null);
                                        }

                                    }

                                    @Override
                                    public void onFailure(String url, int requestType, String errorMsg) {
                                        showMsg(errorMsg);
                                    }
                                });
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
    }

    /**
     * Shows the input pop. The text it returns is posted as a new comment when oneComment is null,
     * or as a reply to oneComment otherwise. The pop is shown with mContext, while context goes on
     * to addComment for its request and toast.
     */
    private void showCommentPop(Activity context, ItemViewHolder viewHolder, DailyWorkRecordBean.DataBean dataBean, CommentDetailBean.MultipleCommentBean oneComment) {
        PopUtil.showCommentPop(mContext, new PopUtil.PopListener() {
            @Override
            public void onSelected(String s) {
                //刷新
                addComment(context, viewHolder, s, dataBean, oneComment);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Builds either a reply or a new comment. A reply sets torrid to the target's tid, or to its
     * rid when tid is null, and sends the current user as uid and uname. The target's author goes
     * in touname and touname_id, using from_uname and from_uid first, then uname and uid. A new
     * comment sends the current user as from_uid and from_uname, and the record's author as
     * commentator_name and commentator_id.
     */
    private void addComment(Activity context, ItemViewHolder viewHolder, String comment,
                            DailyWorkRecordBean.DataBean dataBean, CommentDetailBean.MultipleCommentBean oneComment) {
        Map<String, String> params = new HashMap<>();
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
        params.put("event_id", dataBean.patrol_record_id);
        if (oneComment != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            params.put("rcontent", comment);
            if (oneComment.tid != null) {
                params.put("torrid", oneComment.tid);
            } else {
                params.put("torrid", oneComment.rid);
            }
            params.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            if (oneComment.from_uname != null) {
                params.put("touname", oneComment.from_uname);
            } else {
                params.put("touname", oneComment.uname);
            }
            // torr is fixed at "0" for both kinds of reply.
            params.put("torr", "0");
            if (oneComment.from_uid != null) {
                //回复 回复
                params.put("touname_id", oneComment.from_uid);
            } else {
                //回复 评论
                params.put("touname_id", oneComment.uid);
            }

        } else {
            //评论
            params.put("content", comment);
            params.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            params.put("commentator_name", dataBean.patrol_user_name);
            params.put("commentator_id", dataBean.patrol_user_id);

        }

        // On code "200" the row's comments are fetched again. A non-200 response shows nothing,
        // and a failure shows the error toast.
        VolleyUtils.stringRequest(context, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestType, String response) {
                SimpleResultBeanStringCode simpleResultBean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                if (simpleResultBean != null && "200".equals(simpleResultBean.code)) {
                    getCommentDetail(dataBean, viewHolder);
                }
            }

            @Override
            public void onFailure(String url, int requestType, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    /**
     * Looks up each child view once per holder. defaultBackground and defaultRecordType are read
     * from the freshly inflated layout, before any bind changes them, so bind can restore them for
     * rows without a grade color.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox tv_time;
        private TextView tv_name;
        private TextView tv_record_type;
        private TextView tv_content;
        private TextView tv_content_detail;
        private CheckBox cb_show_detail;
        private TextView tv_delete;
        private ImageView iv_show_detail;
        private CircleImageView iv_portrait;
        private LinearLayout ll_recorder;
        private LinearLayout ll_item_work_record_media;
        private LinearLayout item;
        private RelativeLayout rl_title;
        private LinearLayout ll_detail;
        private LinearLayout ll_work_record_comment;
        private CheckBox cb_work_record_like;
        private RecyclerView rc_comment;
        private LinearLayout ll_inspection_from;//检查表单
        private TextView tv_inspection_blood_pressure;//血压
        private TextView tv_inspection_temp;//体温
        private TextView tv_inspection_pulse_rate;//脉率
        private TextView tv_inspection_heart_rate;//心率
        private TextView tv_inspection_blood_sugar1;//血糖1
        private TextView tv_inspection_blood_sugar2;//血糖2
        private TextView tv_inspection_heart_rhythm;//心律
        private TextView tv_inspection_cholesterol;//胆固醇
        private LinearLayout ll_item_work_record_media_detail;//图片
        private Drawable defaultBackground;
        private CharSequence defaultRecordType;



        public ItemViewHolder(View itemView) {
            super(itemView);
            // The time label is a CheckBox in the layout, so it is cast as one, though only its
            // text and color are set.
            tv_time = (CheckBox) itemView.findViewById(R.id.tv_word_record_time);
            tv_record_type = (TextView) itemView.findViewById(R.id.tv_word_record_type);
            tv_content = (TextView) itemView.findViewById(R.id.tv_work_record_content);
            tv_content_detail = (TextView) itemView.findViewById(R.id.tv_work_record_content_detail);
            tv_name = (TextView) itemView.findViewById(R.id.tv_word_record_name);
            iv_show_detail = (ImageView) itemView.findViewById(R.id.iv_word_record_show_detail);
            ll_item_work_record_media_detail = (LinearLayout) itemView.findViewById(R.id.ll_item_work_record_media_detail);
            iv_portrait = (CircleImageView) itemView.findViewById(R.id.iv_word_record_portrait);
            ll_recorder = itemView.findViewById(R.id.ll_work_record_recorder);
            item = itemView.findViewById(R.id.ll_item_work_record);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.ll_daily_work_record_detail);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rv_daily_work_record_title);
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
            // Must be read here in the constructor, because later binds overwrite the background
            // and the label.
            defaultBackground = item.getBackground();
            defaultRecordType = tv_record_type.getText();
        }
    }

    /**
     * The adapter's own PopListener shows the picked text as a toast. showCommentPop passes its
     * own listener instead of this one.
     */
    @Override
    public void onSelected(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss() {

    }


    /**
     * Host callbacks. delete receives the record id and the bind-time position, and
     * checkMedicalWorkerDetail receives the author's user id.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String name);

        void checkMedicalWorkerDetail(String id);

        void delete(String id, int position);
    }

    /**
     * Each click reads this field when it happens, so a listener set after binding still applies.
     */
    public void setClickListener(ItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Shows a short toast. A null message or a null context shows nothing.
     */
    public void showMsg(String msg) {
        if (msg != null && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
