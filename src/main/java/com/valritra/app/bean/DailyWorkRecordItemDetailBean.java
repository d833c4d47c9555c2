/*
 * Holds a single-record response: a message, a numeric code and one DataBean with patrol identity
 * fields, an ELDERCHECKUPBean and a list of ENCLOSURESBean entries. Its nested classes repeat a
 * subset of DailyWorkRecordBean.DataBean's fields and the full set of checkup fields. They are
 * still separate types that do not implement Serializable, so values must be copied field by field
 * to move between the two beans.
 */
package com.valritra.app.bean;

import java.util.List;

public class DailyWorkRecordItemDetailBean {

    /**
     * data has no default instance and is null until assigned.
     */
    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {

        public String patrol_record_id;
        public String patrol_time;
        public String elderuser_name;
        public ELDERCHECKUPBean eldercheckup;
        public String patrol_content;
        public String patrol_user_name;
        public String patrol_user_id;
        public String elderuser_id;
        public String role_name;
        public List<ENCLOSURESBean> enclosures;

        /**
         * As in the list bean, every field but date defaults to "/" so an unset value reads as
         * "/"; date stays null.
         */
        public static class ELDERCHECKUPBean {
            public String bloodfatone = "/";
            public String eldercheckup_id = "/";//体检id
            public String userid = "/";//体检人
            public String bloodfatthree = "/";
            public String date;//体检时间
            public String bloodfatfour = "/";
            public String breath = "/";
            public String accountid = "/";
            public String bloodsugartwo = "/";//血糖2
            public String noise = "/";
            public String sheetid = "/";
            public String rale = "/";//啰音
            public String breathnoise = "/";//呼吸音
            public String heartrate = "/";//心率
            public String raleremark = "/";//啰音备注
            public String bloodsugarone = "/";//血糖1
            public String bloodfattwo = "/";
            public String noiseremark = "/";
            public String breathnoiseremark = "/";//呼吸音备注
            public String temper = "/";//体温
            public String arrhythmia = "/";//心律失常
            public String pulse = "/";//脉搏
            public String rpress = "/";//右压
            public String lpress = "/";//左压
            public String barrelchest = "/";//桶状胸
        }

        /**
         * All five fields start null, and annex here is declared last while the list bean declares
         * it first; field order has no effect on access.
         */
        public static class ENCLOSURESBean {

            public String create_time;
            public String enclosure_id;
            public String enclosure_type;
            public String patrol_record_id;
            public String annex;
        }
    }
}
