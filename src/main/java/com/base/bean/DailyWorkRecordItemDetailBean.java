/*
 * Holds a response with a message, an int code and one patrol record that carries a nested checkup
 * reading and a list of attachment entries.
 */
package com.base.bean;

import java.util.List;

/**
 * 巡护记录各项头部数据
 */

public class DailyWorkRecordItemDetailBean {

    public String message;
    public int code;
    public DataBean data;

    public static class DataBean {

        public String PATROL_RECORD_ID;
        public String PATROL_TIME;
        public String PATROL_USER_NAME;
        public String ROLE_NAME;
        public ELDERCHECKUPBean ELDERCHECKUP;
        public String ELDERUSER_NAME;
        public String ELDERUSER_ID;
        public String PATROL_CONTENT;
        public String PATROL_USER_ID;
        public List<ENCLOSURESBean> ENCLOSURES;

        public static class ELDERCHECKUPBean {

            public String ELDERCHECKUP_ID;
            /**
             * Every reading defaults to "/" rather than null, so a reading never assigned shows as
             * "/"; ELDERCHECKUP_ID and DATE have no default and stay null until set.
             */
            public String PULSE = "/";
            public String TEMPER="/";
            public String USERID="/";
            public String LPRESS="/";
            public String HEARTRATE="/";
            public String BLOODFATONE="/";
            public String BLOODSUGARONE="/";
            public String ARRHYTHMIA="/";
            public String DATE;
            public String BLOODSUGARTWO="/";
        }

        public static class ENCLOSURESBean {

            public String PATROL_RECORD_ID;
            public String CREATE_TIME;
            public String ENCLOSURE_TYPE;
            public String ANNEX;
            public String ENCLOSURE_ID;
        }
    }
}
