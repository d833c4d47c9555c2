/*
 * Holds a login reply: an int code, a message, a token, a user type and a userSig, plus a data
 * record with the account's profile, station, role and superior fields.
 */
package com.valritra.app.bean;

public class LoginBean {

    public DataBean data;
    public String message;
    public String token;
    public int code;
    public String userType;
    public String userSig;

    public static class DataBean {

        public String ADDRESS;
        public String SEX;
        public String FACEPIC;
        public String REMAIN;
        public String BIRTHDAY;
        public String CALLNUMBER;
        public String LEVEL;
        public String CATEGORY;
        public String IDENTITYPICF;
        public String NAME;
        public String STATION_ID;
        public String LIFESTATUS;
        public String ID;
        public String HOBBY;
        public String RIGHTS;
        public String INCOME;
        public String CONSUME;
        public String ACCOUNT;
        public String IDENTITY;
        public String alias;
        /**
         * REMARK is typed Object, so it can hold any value and must be checked or cast before it
         * is used as text.
         */
        public Object REMARK;
        public String tag;
        public String STATION_PRE;
        public String ERCODE;
        public String IDENTITYPICB;
        public String PASSWORD;
        public String PHONE;
        public String duties;
        public String USERTYPE;
        public String ROLE_NAME;
        public String ROLE_ID;
        public String department;
        public String NUMBER;
        public String video_rights_status;
        public String superiorId;
        public String superiorName;
        /**
         * EXT_HEARTS and EXT_INTEGRAL are ints, so when unset they read as 0 rather than null,
         * unlike the String fields.
         */
        public int EXT_HEARTS;
        public int EXT_INTEGRAL;
    }
}
