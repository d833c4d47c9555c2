package com.base.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Unread counts with three separate lists. sortCommentList merges topics and replies; points are
 * not merged.
 */
public class UnReadMessageInfoBean {

    public String code;
    public String message;
    public int replayCount;
    public int pointsCount;
    public int topicCount;
    public List<ReplayBean> replay;
    public List<PointsBean> points;
    public List<TopicBean> topic;

    public static class ReplayBean {

        public String uid;
        public String uname;
        public String torrid;
        public String replay_type;
        public String rtime;
        public String torr;
        public String event_id;
        public String touname_id;
        public String touname;
        public String rcontent;
        public String rid;
    }

    public static class PointsBean {

        public String praise_time;
        public String ppid;
        public String target_id;
        public String praise_people;
        public String praise_people_name;
        public String event_id;
    }

    public static class TopicBean {

        public String topic_type;
        public String commentary_time;
        public String from_uid;
        public String from_uname;
        public String tid;
        public String commentator_name;
        public String content;
        public String commentator_id;
        public String event_id;
    }

    /**
     * Flattened row for either kind. isComment is true for topics and false for replies. Fields of
     * the other kind stay null.
     */
    public static class MultipleCommentBean {

        public boolean isComment;
        public String time;
        public String uid;
        public String uname;
        public String event_id;
        public String torrid;
        public String torr;
        public String touname;
        public String touname_id;
        public String rcontent;
        public String rid;
        public String type;

        public String from_uid;
        public String commentator_name;
        public String from_uname;
        public String tid;

        public String content;
        public String commentator_id;


        /**
         * Topic form: commentary_time goes into time, the same field the reply form fills, so both
         * kinds sort together.
         */
        public MultipleCommentBean(String type, boolean isComment, String event_id, String commentary_time,
                                   String commentator_name, String commentator_id, String from_uname,
                                   String tid, String content, String from_uid) {
            this.type = type;
            this.isComment = isComment;
            this.event_id = event_id;
            this.commentator_name = commentator_name;
            this.time = commentary_time;
            this.commentator_id = commentator_id;
            this.from_uname = from_uname;
            this.tid = tid;
            this.content = content;
            this.from_uid = from_uid;
        }

        /**
         * Reply form: rtime is passed as time. The topic-only fields (commentator_*, from_*, tid,
         * content) stay null.
         */
        public MultipleCommentBean(String type, boolean isComment, String event_id, String time, String uid,
                                   String uname, String torrid, String touname, String touname_id,
                                   String rcontent, String rid, String torr) {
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

    };

    public static final SimpleDateFormat LONG_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static String TOPIC_TYPE = "topic_type";
    public static String REPLAY_TYPE = "replay_type";

    /**
     * Merges topics and replies into one list, newest first.
     */
    public static List<MultipleCommentBean> sortCommentList(final UnReadMessageInfoBean info) {
        // A null info or null lists give an empty list, not null.
        List<MultipleCommentBean> list = new ArrayList<>();

        // Topics are added before replies. Since Collections.sort is stable, a topic and a reply
        // with equal times keep that order.
        if (info != null && info.topic != null) {
            for (int i = 0; i < info.topic.size(); i++) {
                TopicBean topic = info.topic.get(i);
                list.add(new MultipleCommentBean(topic.topic_type, true, topic.event_id, topic.commentary_time, topic.commentator_name,
                        topic.commentator_id, topic.from_uname, topic.tid, topic.content, topic.from_uid));
            }
        }

        if (info != null && info.replay != null) {
            for (int i = 0; i < info.replay.size(); i++) {
                ReplayBean replay = info.replay.get(i);
                list.add(new MultipleCommentBean(replay.replay_type, false, replay.event_id, replay.rtime, replay.uid, replay.uname,
                        replay.torrid, replay.touname, replay.touname_id, replay.rcontent, replay.rid, replay.torr));
            }
        }

        // Descending: a later time returns -1 and sorts ahead, so the newest item comes first.
        Collections.sort(list, new Comparator<MultipleCommentBean>() {
            @Override
            public int compare(MultipleCommentBean o1, MultipleCommentBean o2) {
                try {
                    // If either time cannot be parsed, the exception is printed and the pair
                    // compares as equal (0).
                    Date dt1 = LONG_DATE_TIME_FORMAT.parse(o1.time);
                    Date dt2 = LONG_DATE_TIME_FORMAT.parse(o2.time);
                    if (dt1.getTime() > dt2.getTime()) {
                        return -1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        return list;
    }
}
