/*
 * Holds a parsed video list: a result flag plus DataBean records carrying paths, ids, titles,
 * status and like state. Both classes are Serializable.
 */
package com.base.homepage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyVideoBean implements Serializable {

    public boolean result;
    /**
     * Starts as an empty list, so reading it before it is filled yields zero entries rather than
     * null.
     */
    public List<DataBean> data = new ArrayList<DataBean>();

    public static class DataBean implements Serializable {

        public String video_type;
        public String upload_path;
        /**
         * Title and content default to empty strings, while the other strings start as null.
         */
        public String video_title = "";
        public String cover_path;
        public String user_id;
        public String status;
        public String station_id;
        public String video_content = "";
        public String video_upload_id;
        public String create_time;
        public String userName;
        public boolean isLiked;
        public String likeId;

    }
}
