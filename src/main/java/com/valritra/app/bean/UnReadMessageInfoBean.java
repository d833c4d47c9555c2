package com.valritra.app.bean;

import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Unread notifications in three lists: topic comments, replies and points. The count fields are
 * parsed on their own and are not derived from the list sizes.
 */
public class UnReadMessageInfoBean {

    public static String TOPIC_TYPE = "topic_type";
    public static String REPLAY_TYPE = "replay_type";

    public String code;
    public int pointsCount;
    public int topicCount;
    public int replayCount;
    public String message;
    public List<TopicBean> topic;
    public List<ReplayBean> replay;
    public List<PointsBean> points;

    public static class TopicBean {

        public String event_id;
        public String topic_type;
        public String commentator_name;
        public String commentator_id;
        public String commentary_time;
        public String from_uname;
        public String tid;
        public String content;
        public String from_uid;
    }

    public static class ReplayBean {

        public String event_id;
        public String replay_type;
        public String uid;
        public String uname;
        public String torrid;
        public String rtime;
        public String rid;
        public String torr;
        public String rcontent;
        public String touname;
        public String touname_id;
    }

    public static class PointsBean {

        public String event_id;
        public String praise_people;
        public String target_id;
        public String praise_people_name;
        public String praise_time;
        public String ppid;
    }


    /**
     * One row type for a mixed list of comments and replies. isComment tells which group of fields
     * was filled.
     */
    public static class MultipleCommentBean {
        public boolean isComment;   // 是评论还是回复
        public String type;
        public String event_id;
        public String uid;
        public String time;
        public String content;
        public String commentator_name;
        public String uname;
        public String torrid;
        public String rcontent;
        public String touname;
        public String torr;
        public String touname_id;
        public String commentator_id;
        public String tid;
        public String from_uid;
        public String from_uname;
        public String rid;
        public Conversation conversation;   // 融云会话，评论和回复为 null

        /**
         * Comment variant: the reply fields uid, uname, torrid, touname, touname_id, rcontent, rid
         * and torr stay null.
         */
        public MultipleCommentBean(String type, boolean isComment, String event_id, String time, String commentator_name, String commentator_id, String from_uname, String tid, String content, String from_uid) {
            this.type = type;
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
         * Reply variant: the reply text goes to rcontent, not content. commentator_name,
         * commentator_id, tid, from_uid and from_uname stay null.
         */
        public MultipleCommentBean(String type, boolean isComment, String event_id, String time, String uid, String uname, String torrid, String touname, String touname_id, String rcontent, String rid, String torr) {
            this.type = type;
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


    /**
     * Topics are added first, then replies, then the list is sorted. A null bean or null lists add
     * nothing, and the result is never null.
     */
    public static List<MultipleCommentBean> sortCommentList(UnReadMessageInfoBean dataBean) {
        List<MultipleCommentBean> mList = new ArrayList<>();
        if (dataBean != null && dataBean.topic != null) {
            for (int i = 0; i < dataBean.topic.size(); i++) {
                UnReadMessageInfoBean.TopicBean indexComments = dataBean.topic.get(i);
                mList.add(new MultipleCommentBean(indexComments.topic_type, true, indexComments.event_id, indexComments.commentary_time,
                        indexComments.commentator_name, indexComments.commentator_id,
                        indexComments.from_uname, indexComments.tid, indexComments.content, indexComments.from_uid));
            }
        }

        if (dataBean != null && dataBean.replay != null) {
            for (int i = 0; i < dataBean.replay.size(); i++) {
                UnReadMessageInfoBean.ReplayBean replayBeans = dataBean.replay.get(i);
                mList.add(new MultipleCommentBean(replayBeans.replay_type, false, replayBeans.event_id, replayBeans.rtime,
                        replayBeans.uid, replayBeans.uname,
                        replayBeans.torrid, replayBeans.touname,
                        replayBeans.touname_id, replayBeans.rcontent, replayBeans.rid, replayBeans.torr));
            }
        }

        // newest first; entries whose time cannot be parsed compare as equal
        Collections.sort(mList, new Comparator<MultipleCommentBean>() {
            // Collections.sort keeps equal elements in insertion order. So for equal or unparsable
            // times, topics stay ahead of replies.
            @Override
            public int compare(MultipleCommentBean o1, MultipleCommentBean o2) {
                try {
                    // A null time throws NullPointerException and text not matching the pattern
                    // throws ParseException. The catch below turns both into 0.
                    Date date = LONG_DATE_TIME_FORMAT.parse(o1.time);
                    Date date1 = LONG_DATE_TIME_FORMAT.parse(o2.time);
                    // Equal timestamps fall through to the final return 0.
                    if (date.getTime() > date1.getTime()) {
                        return -1;
                    } else if (date.getTime() < date1.getTime()) {
                        return 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        return mList;
    }

    /**
     * A single SimpleDateFormat is shared by every sort. The class is not thread-safe, so
     * sortCommentList must not run on several threads at once. Times are parsed in the device's
     * default time zone.
     */
    public static final SimpleDateFormat LONG_DATE_TIME_FORMAT
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
