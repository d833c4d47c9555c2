/*
 * Holds an elder's uploaded files behind a `result` flag; each entry has its details and a
 * sub-list of stored files with their paths.
 */
package com.valritra.app.bean;

import java.util.List;

public class AgedFileBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String file_name;
        public String file_title;
        public String file_type_id;
        /**
         * uploadPeople and upload_people are separate keys, and each is filled only when that
         * exact spelling appears.
         */
        public String uploadPeople;
        public String upload_people;
        public String audit_status;
        public String remarks;
        public String upload_time;
        public String upload_state;
        public String upload_station;
        public String target_users;
        /**
         * Each sub-entry repeats the file name next to its own path and type id.
         */
        public List<FindSubTableBean> findSubTable;

        public static class FindSubTableBean {

            public String file_id;
            public String upload_state;
            public String file_name;
            public String file_path;
            public String tb_file_type_id;
        }
    }
}
