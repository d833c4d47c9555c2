/*
 * Public-field holders for an uploaded-file list response: a result flag and entries describing
 * each upload, each entry carrying its own list of stored files.
 */
package com.eldevan.model;

import java.util.List;

public class AgedFileBean {


    public boolean result;
    public List<DataBean> data;


    public static class DataBean {

        public String audit_status;
        public String remarks;
        public String upload_state;
        public String upload_people;
        public String file_type_id;
        public String upload_time;
        public String file_title;
        public String upload_station;
        public String target_users;
        public String file_name;

        /**
         * A separate field from upload_people; the two are filled independently.
         */
        public String uploadPeople;

        /**
         * Per-file rows of an upload, each with its own path, name, state and type ID.
         */
        public List<FindSubTableBean> findSubTable;



        public static class FindSubTableBean {

            public String upload_state;
            public String file_path;
            public String file_name;
            public String file_id;
            public String tb_file_type_id;
        }
    }

}
