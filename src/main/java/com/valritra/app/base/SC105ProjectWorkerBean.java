/*
 * Serializable model of a worker list: a result flag and staff records with phone, name, station,
 * role, address, duties, type and rights fields.
 */
package com.valritra.app.base;

import java.io.Serializable;
import java.util.List;

public class SC105ProjectWorkerBean implements Serializable {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String PHONE;
        public String NAME;
        public String SUBSIDY_USER_ID;
        //所在服务站
        public String STATION_ADDRESS;
        //拥有的权限
        public String SUBSIDY_USER_ROLE_NAME;
        public String ADDRESS;
        //服务中心id
        public String STATION_ID;
        /**
         * duties starts as a dash and RIGHTS as an empty string, so both are non-null display
         * values until overwritten.
         */
        public String duties = "—";
        public String USER_ID;
        //titile
        public String type;
        public String USERNAME;

        public String YLZiDuan1;
        public String RIGHTS = "";
    }


}
