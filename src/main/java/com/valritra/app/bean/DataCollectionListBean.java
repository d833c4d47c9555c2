/*
 * Holds a list response with only a success flag and a list of DataBean entries. Unlike the add
 * response it has no msg field, and each entry carries its files as filePathList strings.
 */
package com.valritra.app.bean;

import java.util.List;

public class DataCollectionListBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String uploaded;
        public String upload_time;
        public String content;
        public String positions;
        public String uploadedName;
        public String information_id;
        public String service_centre;
        public String STATION_ADDRESS;
        public String elderly_name;
        public List<String> filePathList;
    }
}
