/*
 * Plain public-field model of a customer list: a result flag and records with name, sex, phone,
 * addresses, station and elder-user ids, face picture and responsible person.
 */
package com.valritra.app.base;

import java.io.Serializable;
import java.util.List;

public class SC105ProjectCustomerBean implements Serializable {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {
        public String REMAIN;
        public String ADDRESS;
        public String NAME;
        public String SEX;
        public String STATION_ADDRESS;

        public String SUBSIDY_ELDERUSER_ID;
        /**
         * Starts as an empty string, so it is non-null unless something sets it to null.
         */
        public String PHONE= "";
        public String DEL_FLAG;
        public String FACEPIC;
        public String LIABLE_PEOPLE_NAME;
        public String STATION_ID;
        public String ELDERUSER_ID;
    }
}
