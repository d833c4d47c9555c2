/*
 * Holds a result flag and a list of subsidy-plan rows with file paths. All three classes must be
 * Serializable, since Java serialization throws NotSerializableException on any reachable object
 * that is not.
 */
package com.valritra.app.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 补贴项目
 */
public class ProjectBean implements Serializable {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String ORGANIZATION;
        public String STATION_NAME;
        public String END_TIME;
        public String SUBSIDY_ID;
        public String STATION_ID;
        public String RESPONSIBILITY;
        public String START_TIME;
        public String CREATE_BY;
        public String DEL_FLAG;
        public String CREATE_TIME;
        public String SUBSIDY_TYPE;
        public String PLAN_NAME;
        public String STATION_ADDRESS;
        public String SUPERVISE;
        /**
         * This field starts with a fixed non-empty label and the next three start with empty
         * strings, so absent keys read as those values instead of null.
         */
        public String YLZIDUAN2 = "演示机构";
        public String REMARKS = "";
        public String INTRODUCE = "";
        public String TYPE = "";
        public List<FileList> fileList;

        public static class FileList implements Serializable {
            public String PATH;
        }
    }
}
