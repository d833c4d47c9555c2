/*
 * Callbacks for a video's controls; only the comment callback receives the video item and a view.
 */
package com.base.tiktok;

import android.view.View;

import com.base.homepage.MyVideoBean;

/**
 * 视频添加监听，包含点击头像、点赞、转发、评论四个操作
 */
public interface OnVideoControllerListener {
    void onHeadClick();

    void onLikeClick();

    void onShareClick();

    void onCommentClick(MyVideoBean.DataBean dataBean, View view);
}
