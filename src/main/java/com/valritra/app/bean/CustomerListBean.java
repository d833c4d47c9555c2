/*
 * Holds a customer-list response: a message, a result flag and a list of DataBean records, all
 * Serializable so the list can go through Java serialization. Many String fields start as an empty
 * string, so an unset value reads "" rather than null. Ids, names and picture fields such as
 * ELDERUSER_ID, NAME and FACEPIC still start null.
 */
package com.valritra.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerListBean implements Serializable{

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String occupation ="" ;       /*职业*/
        public String stay_behind_state ="";   /*留守状态*/
        public String disability_level ="" ;   /*失能等级*/
        public String category_disability="";                     /*失能类别*/
        public String degree_education ="";   /*文化程度*/
        public String disability_state="";                      /*残疾状态*/
        public String health_type ="";         /*健康类型*/
        public String object_category="";                           /*老人分类*/
        public String access_status="";			 	/*离院状态*/


        public boolean checked;
        public String ELDERUSER_ID;
        public String IDADDRESS;
        public String AGREE_OR_NOT; /*是否同意*/
        public String FACEPIC;  /*头像地址*/
        public String NAME; /*姓名*/
        public String IDENTITYPICF;  /*身份证（正面）*/
        public String IDENTITYPICB;  /*身份证（反面）*/
        /**
         * ADDRESS starts as the text 暂未填写地址信息, meaning no address filled in yet, so a record
         * without an address shows that text rather than an empty string.
         */
        public String ADDRESS="暂未填写地址信息";	/*地址*/
        public String LIFESTATUS;
        public String REMAIN;
        public String HOBBY = "";
        /**
         * CONSUME and LEVEL are primitives, so an unset value is 0 and cannot be told apart from a
         * real zero.
         */
        public double CONSUME;
        public String SEX = "";
        public int LEVEL;
        public String IDENTITY; //    身份
        public String IDTYPE; //   证件类型
        public String BIRTHDAY; //     生日
        public String SCBIAOJI;
        public String CHECKINTIME = ""; //    入驻日期
        public String LEAVETIME = "";   //    离院日期

        public String CALLNUMBER = "";

        public String PHONE = ""; //   电话
        public String REMARK = "";

        public String BEDID;
        public String ACCOUNT; //   账号
        public String CATEGORY = "";
        public String NATION;
        public String label = "";
        public String STATION_ID;
        public String MODIFY_TIME;
        public String CREATION_TIME;
        public String modify_id;


    }

}
