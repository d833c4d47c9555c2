package com.valritra.app.bean;

import java.util.List;

/**
 * Patrol record detail with its checkup readings and attachment list; code is an int here.
 */
public class HospitalDailyWorkRecordDetailBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public ELDERCHECKUPBean ELDERCHECKUP;
        public String PATROL_USER_ID;
        public String PATROL_TIME;
        public String PATROL_RECORD_ID;
        public String ELDERUSER_NAME;
        public String PATROL_CONTENT;
        public String PATROL_USER_NAME;
        public String ROLE_NAME;
        public String ELDERUSER_ID;
        public List<ENCLOSURESBean> ENCLOSURES;

        /**
         * Every reading starts as an empty string rather than null, so it can be shown or compared
         * without a null check unless something sets it to null.
         */
        public static class ELDERCHECKUPBean {

            public String BLOODSUGARTWO = "";
            public String TEMPER = "";
            public String PULSE = "";
            public String DATE = "";
            public String USERID = "";
            public String ACCOUNTID = "";
            public String LPRESS = "";
            public String ARRHYTHMIA = "";
            public String HEARTRATE = "";
            public String BLOODFATONE = "";
            public String ELDERCHECKUP_ID = "";
            public String BLOODSUGARONE = "";


        }

        public static class ENCLOSURESBean {

            public String ENCLOSURE_TYPE;
            public String PATROL_RECORD_ID;
            public String ANNEX;
            public String CREATE_TIME;
            public String ENCLOSURE_ID;
        }
    }
}
