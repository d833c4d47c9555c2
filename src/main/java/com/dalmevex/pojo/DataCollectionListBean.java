/*
 * Holds a success flag and a list of DataBean records. Each record carries several text fields and
 * a list of file paths in filePathList.
 */
package com.dalmevex.pojo;

import java.util.List;

/**
 * 功能：数据采集-列表-实体类
 */

public class DataCollectionListBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String information_id;
        public String STATION_ADDRESS;
        public String elderly_name;
        public String service_centre;
        public String positions;
        public String content;
        public List<String> filePathList;
        public String uploadedName;
        public String upload_time;
        public String uploaded;
    }


}
