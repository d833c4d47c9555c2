/*
 * Builds the right-hand panel of the video player page: avatar, nickname, title with links,
 * scrolling content text, like, comment and share counts, and a spinning record. setVideoData
 * fills the views and calls getCommentDetail, which posts the video's upload id and, from the
 * reply, sets the like count, whether the stored user has liked it and the like id, and the
 * comment count. Taps on the avatar, comment and share go to the OnVideoControllerListener, while
 * the like area toggles the like itself through like(). videoData is shared state: like() reads
 * isLiked and likeId, which both network callbacks write, so setVideoData must run before the like
 * area is tapped.
 */
package com.base.tiktok.wedget;

import com.valritra.app.view.IconFontTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.base.homepage.MyVideoBean;
import com.base.tiktok.AutoLinkHerfManager;
import com.base.tiktok.OnVideoControllerListener;
import com.base.tiktok.wedget.autolinktextview.AutoLinkTextView;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;
import com.valritra.app.view.CircleImageView;

/**
 * 视频播放页右侧的一些View控制
 */
public class ControllerView extends RelativeLayout implements View.OnClickListener {
    private CircleImageView ivHead;//头像
    private TextView tvNickname;
    private CircleImageView ivHeadAnim;//转动的头像
    private RelativeLayout rlLike;//点赞
    private IconFontTextView ivLike;
    private TextView tvLikecount;
    private IconFontTextView ivComment;//评论
    private TextView tvCommentcount;
    private IconFontTextView ivShare;//分享
    private TextView tvSharecount;
    private ImageView ivFocus;
    private RelativeLayout rlRecord;
    private MarqueeTextView tvContent;
    private AutoLinkTextView autoLinkTextView;
    private ImageView ivRecord;
    private LottieAnimationView animationView;//点赞变红后的动画
    private View rootView;
    private OnVideoControllerListener listener;
    /**
     * Null until setVideoData; holds the like state (isLiked, likeId) that getCommentDetail and
     * like() keep rewriting from their replies.
     */
    private MyVideoBean.DataBean videoData;
    /**
     * One Gson instance parses both reply types, CommentDetailBean and SimpleResultBeanStringCode.
     */
    private Gson mGson;

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructor exists, so the panel is always built from a layout attribute
        // set; init wires the views and starts the record rotation before any data arrives.
        init();
    }

    private void init() {
        mGson = new Gson();
        // Inflating with this as the root attaches view_controller's children directly to this
        // layout, which is why the findViewById calls below can find them.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_controller, this);
        autoLinkTextView = findViewById(R.id.tv_video_title);
        ivHead = findViewById(R.id.iv_head);
        animationView = findViewById(R.id.lottie_anim);
        tvContent = findViewById(R.id.tv_video_content);
        rlLike = findViewById(R.id.rl_like);
        ivComment = findViewById(R.id.iv_comment);
        ivShare = findViewById(R.id.iv_share);
        ivRecord = findViewById(R.id.iv_record);
        rlRecord = findViewById(R.id.rl_record);
        tvNickname = findViewById(R.id.tv_nickname);
        ivHeadAnim = findViewById(R.id.iv_head_anim);
        ivLike = findViewById(R.id.iv_like);
        tvLikecount = findViewById(R.id.tv_likecount);
        tvCommentcount = findViewById(R.id.tv_commentcount);
        tvSharecount = findViewById(R.id.tv_sharecount);
        ivFocus = findViewById(R.id.iv_focus);

        // The like handler sits on rlLike, not ivLike, so the whole like area takes the tap; the
        // record views get no click handler.
        ivHead.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        rlLike.setOnClickListener(this);
        ivFocus.setOnClickListener(this);

        setRotateAnim();
    }

    public void setVideoData(MyVideoBean.DataBean videoData) {
        this.videoData = videoData;
        // The avatar image is the video's cover, built from the base URL plus cover_path.
        ImageUtil.loadUrl(getContext(), Constants.getBaseUrl(false) + videoData.cover_path, ivHead, "");
        tvNickname.setText("示例用户");
        AutoLinkHerfManager.setContent(videoData.video_title, autoLinkTextView);
        tvContent.setText(videoData.video_content);
        ivHeadAnim.setImageResource(R.mipmap.ic_launcher);
        // Like and comment counts are filled in later by the async reply, while the share count is
        // always shown as "0".
        getCommentDetail(videoData);
        tvSharecount.setText("0");
        animationView.setAnimation("like.json");
        // Resets the heart to white before the reply can turn it red, so calling setVideoData
        // again for another video does not keep the previous video's liked color; the focus button
        // is hidden each time.
        ivLike.setTextColor(getResources().getColor(R.color.white));
        ivFocus.setVisibility(View.GONE);
    }

    //查询点赞列表、评论列表
    private void getCommentDetail(MyVideoBean.DataBean videoData) {
        Map<String, String> map = new HashMap<>();
        map.put("eventId", videoData.video_upload_id);
        // The stored user id is read once here and matched against each praise_people in the
        // reply.
        String userId = SharePrefsUtil.getInstance().getString("sp_id", "123");
        VolleyUtils.stringRequest(getContext(), HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                CommentDetailBean commentDetailBean = mGson.fromJson(response, CommentDetailBean.class);
                if (commentDetailBean == null) return;
                // Reset before the scan so a video with no matching entry ends up not liked; if
                // several entries match, the last one's ppid becomes likeId.
                videoData.isLiked = false;
                if (commentDetailBean.point != null) {
                    // The like count is simply the number of entries in the point list.
                    tvLikecount.setText("" + commentDetailBean.point.size());
                    for (int i = 0; i < commentDetailBean.point.size(); i++) {
                        if (userId.equals(commentDetailBean.point.get(i).praise_people)) {
                            ivLike.setTextColor(getResources().getColor(R.color.color_main_red));
                            videoData.isLiked = true;
                            videoData.likeId = commentDetailBean.point.get(i).ppid;
                        }
                    }
                }
                // Comments are counted as topic entries plus replay entries, e.g. 3 topics and 2
                // replies show "5"; a missing list counts as zero.
                int commentCount = 0;
                if (commentDetailBean.topic != null) {
                    commentCount = commentCount + commentDetailBean.topic.size();
                }
                if (commentDetailBean.replay != null) {
                    commentCount = commentCount + commentDetailBean.replay.size();
                }
                tvCommentcount.setText("" + commentCount);
            }

            // On failure the counts keep whatever text they already had.
            @Override
            public void onFailure(String url, int requestCode, String error) {

            }
        });
    }


    public void setListener(OnVideoControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener no tap does anything, including liking, because this check comes
        // before the switch.
        if (listener == null)
            return;

        switch (v.getId()) {
            case R.id.iv_head://头像
                listener.onHeadClick();
                break;
            case R.id.iv_comment://评论
                listener.onCommentClick(videoData, ivComment);
                break;
            case R.id.iv_share://分享
                listener.onShareClick();
                break;
            case R.id.rl_like://点赞
                // The like area stays unclickable until like()'s request succeeds or fails, so a
                // second toggle cannot be sent while the first is pending.
                rlLike.setClickable(false);
                like();
                break;
        }
    }

    public void like() {
        Map<String, String> map = new HashMap<>();
        // Unliking sends flag "0" with the likeId learned from getCommentDetail; liking sends flag
        // "1" and no id.
        if (videoData.isLiked) {
            map.put("flag", "0");
            map.put("id", videoData.likeId);
        } else {
            map.put("flag", "1");
        }
        map.put("event_id", videoData.video_upload_id);
        map.put("target_id", videoData.user_id);
        map.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        map.put("point_type", "9");
        VolleyUtils.stringRequest(getContext(), HttpUrls.WORK_RECORD_POINT_EDIT, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                rlLike.setClickable(true);
                SimpleResultBeanStringCode simpleResultBeanStringCode = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                // Only a reply with code "200" changes state; any other parsed reply just leaves
                // the like area clickable again.
                if (simpleResultBeanStringCode != null && "200".equals(simpleResultBeanStringCode.code)) {
                    Toast.makeText(getContext(), simpleResultBeanStringCode.message, Toast.LENGTH_SHORT).show();
                    // After a new like, getCommentDetail is re-run to learn the new likeId that a
                    // later unlike needs; meanwhile the count is bumped locally, e.g. "4" becomes
                    // "5", and the refetch reply later overwrites it with the server's count.
                    if (!videoData.isLiked) {
                        videoData.isLiked = true;
                        getCommentDetail(videoData);
                        animationView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        ivLike.setTextColor(getResources().getColor(R.color.color_main_red));
                        String likeCount = tvLikecount.getText().toString();
                        try {
                            int count = Integer.parseInt(likeCount);
                            count = count + 1;
                            tvLikecount.setText("" + count);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Unliking hides the like animation and lowers the count locally, e.g. "5"
                        // to "4"; no refetch runs here, so likeId keeps its old value until
                        // getCommentDetail is called again.
                        videoData.isLiked = false;
                        animationView.setVisibility(View.INVISIBLE);
                        ivLike.setTextColor(getResources().getColor(R.color.white));
                        String likeCount = tvLikecount.getText().toString();
                        try {
                            int count = Integer.parseInt(likeCount);
                            count = count - 1;
                            tvLikecount.setText("" + count);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String error) {
                // Failure only re-enables the like area; the like state and count stay as they
                // were.
                rlLike.setClickable(true);
            }
        });
    }

    private void setRotateAnim() {
        // Turns the record around its own center once every 8000 ms and repeats without end, and
        // the linear interpolator keeps the speed constant across repeats.
        RotateAnimation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        rlRecord.startAnimation(animation);
    }
}
