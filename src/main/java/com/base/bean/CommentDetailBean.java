/*
 * Models a comment-detail response holding top-level comments, praise entries and replies.
 * sortCommentList turns each TopicBean and each ReplayBean into a MultipleCommentBean, marks its
 * source with isComment, and passes the combined list to DateUtil.listSortByTime, returning
 * whatever that call returns.
 */
package com.base.bean;

import com.dalmevex.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailBean {

    public String code;
    public String message;
    public List<TopicBean> topic;
    public List<PointBean> point;
    public List<ReplayBean> replay;

    /**
     * 将评论和回复合并为一个列表并按时间排序
     */
    public static List<MultipleCommentBean> sortCommentList(CommentDetailBean commentDetailBean) {
        // An empty list is built even when the input is null or both lists are null, and that
        // empty list is still passed to DateUtil.listSortByTime.
        List<MultipleCommentBean> commentBeans = new ArrayList<>();
        // The bean and each list are checked separately, so a response with only topics or only
        // replies still contributes the list it has.
        if (commentDetailBean != null && null != commentDetailBean.topic) {
            List<CommentDetailBean.TopicBean> topicBeans = commentDetailBean.topic;
            for (int i = 0; i < topicBeans.size(); i++) {
                CommentDetailBean.TopicBean topicBean = topicBeans.get(i);
                // The nine-argument constructor is chosen here; the arguments line up with its
                // parameters in order, so commentary_time lands in time, the field both kinds of
                // entry share.
                commentBeans.add(new MultipleCommentBean(
                        true, topicBean.event_id,
                        topicBean.commentary_time, topicBean.commentator_name,
                        topicBean.commentator_id, topicBean.from_uname, topicBean.tid, topicBean.content, topicBean.from_uid));
            }
        }

        // Replies are appended after all topics, so before sorting, topics precede replies; how
        // entries with equal times end up ordered is left to DateUtil.listSortByTime.
        if (commentDetailBean != null && null != commentDetailBean.replay) {
            List<CommentDetailBean.ReplayBean> replayBeans = commentDetailBean.replay;
            for (int i = 0; i < replayBeans.size(); i++) {
                CommentDetailBean.ReplayBean replayBean = replayBeans.get(i);
                // The eleven-argument constructor is chosen here: rtime becomes time, and the
                // reply fields keep their own names, leaving every topic-only field null on this
                // entry.
                commentBeans.add(new MultipleCommentBean(
                        false, replayBean.event_id,
                        replayBean.rtime, replayBean.uid, replayBean.uname, replayBean.torrid,
                        replayBean.touname, replayBean.touname_id, replayBean.rcontent, replayBean.rid, replayBean.torr));
            }
        }

        return DateUtil.listSortByTime(commentBeans);
    }

    /**
     * One top-level comment; every value is kept as a String, commentary_time included.
     */
    public static class TopicBean {

        public String commentator_name;
        public String content;
        public String commentator_id;
        public String from_uname;
        public String tid;
        public String event_id;
        public String from_uid;
        public String commentary_time;
    }

    /**
     * Not read by sortCommentList, so praise entries never enter the merged list.
     */
    public static class PointBean {

        public String event_id;
        public String ppid;
        public String praise_people;
        public String praise_people_name;
        public String praise_time;
        public String target_id;
    }

    /**
     * One reply; rtime is the value copied into the merged entry's time field.
     */
    public static class ReplayBean {

        public String event_id;
        public String rcontent;
        public String rid;
        public String rtime;
        public String uid;
        public String uname;
        public String torrid;
        public String touname;
        public String torr;
        public String touname_id;
    }

    /**
     * An entry in the merged list; only one of its two field groups is filled, depending on which
     * constructor built it, and isComment tells which.
     */
    public static class MultipleCommentBean {
        /**
         * True when built from a TopicBean and false when built from a ReplayBean; check it before
         * choosing between content and rcontent, since the other one is null.
         */
        public boolean isComment;
        public String event_id;
        /**
         * Shared by both kinds: it holds commentary_time for comments and rtime for replies, so it
         * is the one field that can be compared across both.
         */
        public String time;

        public String commentator_name;
        public String commentator_id;
        public String from_uname;
        public String tid;
        public String content;
        public String from_uid;

        public String uid;
        public String uname;
        public String torrid;
        public String touname;
        public String torr;
        public String touname_id;
        public String rcontent;
        public String rid;

        /**
         * Fills the topic group plus isComment, event_id and time; every reply field stays null.
         */
        public MultipleCommentBean(boolean isComment, String event_id,
                                   String time, String commentator_name, String commentator_id, String from_uname,
                                   String tid, String content, String from_uid) {
            this.isComment = isComment;
            this.event_id = event_id;
            this.commentator_name = commentator_name;
            this.time = time;
            this.commentator_id = commentator_id;
            this.from_uname = from_uname;
            this.tid = tid;
            this.content = content;
            this.from_uid = from_uid;
        }

        /**
         * Told apart from the topic constructor only by parameter count (eleven against nine, all
         * but the first being Strings), so a call with a different number of arguments either
         * picks the other constructor or fails to compile.
         */
        public MultipleCommentBean(boolean isComment, String event_id,
                                   String time, String uid, String uname, String torrid, String touname, String touname_id,
                                   String rcontent, String rid, String torr) {
            this.isComment = isComment;
            this.event_id = event_id;
            this.uid = uid;
            this.time = time;
            this.uname = uname;
            this.torrid = torrid;
            this.touname = touname;
            this.touname_id = touname_id;
            this.rcontent = rcontent;
            this.rid = rid;
            this.torr = torr;
        }
    }

}
