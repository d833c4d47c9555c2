/*
 * Holds one patrol record: who patrolled, when and what, the elder user it concerns, one set of
 * checkup readings and a list of attachments. Unlike several other answer classes in this
 * document, code is an int, so an unset code reads as 0, not null.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * Patrol record detail with its checkup readings and attachment list; code is an int here. The
 * keys are lower case, as the health-detail answer sends them.
 */
public class HospitalDailyWorkRecordDetailBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public ELDERCHECKUPBean eldercheckup;
        public String patrol_user_id;
        public String patrol_time;
        public String patrol_record_id;
        public String elderuser_name;
        public String patrol_content;
        public String patrol_user_name;
        public String role_name;
        public String elderuser_id;
        /**
         * Unlike the readings, this list has no initializer and stays null until it is assigned,
         * so callers must check it before looping.
         */
        public List<ENCLOSURESBean> enclosures;

        /**
         * Every reading starts as an empty string, so a reading that is never assigned reads as ""
         * instead of null and can be shown without a null check.
         */
        public static class ELDERCHECKUPBean {

            public String bloodsugartwo = "";
            public String temper = "";
            public String pulse = "";
            public String date = "";
            public String userid = "";
            public String accountid = "";
            public String lpress = "";
            public String arrhythmia = "";
            public String heartrate = "";
            public String bloodfatone = "";
            public String eldercheckup_id = "";
            public String bloodsugarone = "";


        }

        public static class ENCLOSURESBean {

            public String enclosure_type;
            public String patrol_record_id;
            public String annex;
            public String create_time;
            public String enclosure_id;
        }
    }
}
