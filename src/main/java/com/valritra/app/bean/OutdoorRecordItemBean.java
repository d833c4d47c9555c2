/*
 * Holds one outdoor record with a result flag. The record's values are strings, except
 * filePathList, which holds any number of path strings.
 */
package com.valritra.app.bean;

import java.util.List;

public class OutdoorRecordItemBean {

    public DataBean data;
    public boolean result;

    public static class DataBean {

        public String service_centre;
        public String content;
        public String positions;
        public String upload_time;
        public String uploaded;
        public String uploadedName;
        public String information_id;
        public String elderly_name;
        public List<String> filePathList;
    }

}
