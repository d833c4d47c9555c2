/*
 * Holds a staff list reply whose record fields are spelled like the reply keys. It also has a
 * first_letter field, set through setFirst_letter, that the reply need not contain. The outer
 * class and each record are Serializable, so the list can be passed on whole.
 */
package com.valritra.app.bean;

import java.io.Serializable;
import java.util.List;

public class CenterWorkerListBean implements Serializable{

    public String msg;
    public boolean result;

    public List<DataBean> data;

    public static class DataBean  implements Serializable{
        public String STATION_ADDRESS;
        public String NAME;
        public String PHONE;
        public String STATION_ID ="";
        public String LAST_LOGIN;
        public String USER_ID;
        public String RIGHTS;
        public String IP;
        public String ROLE_ID;
        public String ROLE_NAME;
        public String YLZiDuan1;
        public String CALLNUMBER;
        public String USERNAME;
        public String EMAIL;
        public String IDENTITY;
        public String FACEPIC;
        public String ADDRESS;
        public String NUMBER;
        public String PASSWORD;
        public String first_letter;

        /**
         * Fills only USER_ID, NAME and FACEPIC; STATION_ID keeps its empty-string initializer and
         * every other field stays null.
         */
        public DataBean(String USER_ID, String NAME, String FACEPIC) {
            this.USER_ID = USER_ID;
            this.NAME = NAME;
            this.FACEPIC = FACEPIC;
        }

        public void setFirst_letter(String first_letter) {

            this.first_letter = first_letter;
        }
    }
}
