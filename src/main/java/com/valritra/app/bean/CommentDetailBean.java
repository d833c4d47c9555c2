/*
 * Models a comment-detail response made of likes (point), top-level comments (topic) and replies
 * (replay), and flattens the last two into one list. sortCommentList builds one
 * MultipleCommentBean per topic and per reply, copying the fields that class keeps for each kind.
 * It then passes the combined list to DateUtil.listSortByTime and returns whatever that call gives
 * back. The time field is the only key both kinds share, taken from commentary_time for topics and
 * from rtime for replies.
 */
package com.valritra.app.bean;

import com.valritra.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailBean {

    public String code;
    public String message;
    public List<PointBean> point;
    public List<TopicBean> topic;
    public List<ReplayBean> replay;

    public static class PointBean {

        public String praise_people_name;
        public String praise_people;
        public String ppid;
        public String event_id;
        public String target_id;
        public String praise_time;
    }

    public static class TopicBean {

        public String from_uid;
        public String from_uname;
        public String content;
        public String commentator_id;
        public String commentary_time;
        public String commentator_name;
        public String tid;
        public String event_id;
    }

    public static class ReplayBean {

        public String rcontent;
        public String event_id;
        public String uname;
        public String torrid;
        public String rid;
        public String torr;
        public String rtime;
        public String touname;
        public String touname_id;
        public String uid;
    }


    /**
     * A null bean, or null topic and replay lists, is not an error: the method still calls
     * DateUtil.listSortByTime, with an empty list. Topics are added before replies, so for two
     * topics and one reply the sorter receives [topic0, topic1, reply0].
     */
    public static List<MultipleCommentBean> sortCommentList(CommentDetailBean bean) {
        List<MultipleCommentBean> commentBeanList = new ArrayList<>();
        if (bean != null && bean.topic != null) {
            for (int i = 0; i < bean.topic.size(); i++) {
                TopicBean topicBean = bean.topic.get(i);
                // isComment true marks a topic entry, and the nine-argument constructor is chosen
                // by argument count. Its name, id, from and content fields are filled, while every
                // reply-only field stays null.
                MultipleCommentBean commentBean = new MultipleCommentBean(true, topicBean.event_id, topicBean.commentary_time
                        , topicBean.commentator_name, topicBean.commentator_id, topicBean.from_uname, topicBean.tid, topicBean.content, topicBean.from_uid);
                commentBeanList.add(commentBean);
            }
        }
        if (bean != null && bean.replay != null) {
            for (int i = 0; i < bean.replay.size(); i++) {
                ReplayBean replayBean = bean.replay.get(i);
                // Eleven arguments select the reply constructor, with isComment false. The
                // argument order (uid before uname, torrid before touname) must match that
                // constructor's parameters, because all of them are Strings and a swap would still
                // compile.
                MultipleCommentBean commentBean = new MultipleCommentBean(false, replayBean.event_id, replayBean.rtime
                        , replayBean.uid, replayBean.uname, replayBean.torrid, replayBean.touname, replayBean.touname_id,
                        replayBean.rcontent, replayBean.rid, replayBean.torr);
                commentBeanList.add(commentBean);
            }
        }
        return DateUtil.listSortByTime(commentBeanList);
    }


    /**
     * One entry type serves both comments and replies: isComment tells which group of fields is
     * populated, and the other group is left null.
     */
    public static class MultipleCommentBean {
        public boolean isComment;
        public String event_id;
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
        public String rid;
        public String torr;
        public String touname_id;
        public String touname;
        public String rcontent;

        public MultipleCommentBean(boolean isComment, String event_id, String time, String commentator_name, String commentator_id, String from_uname, String tid, String content, String from_uid) {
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

        public MultipleCommentBean(boolean isComment, String event_id, String time, String uid, String uname, String torrid, String touname, String touname_id, String rcontent, String rid, String torr) {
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
