/*
 * Holds a response with a numeric code, a message and a list of DataBean entries, each holding one
 * contact person's details as strings. Both levels implement Serializable and expose public fields
 * alongside plain getters and setters, so callers may use either. The accessors add no checks.
 */
package com.dalmevex.pojo;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable {

    /**
     * code is an int here, while CustomerServiceBean keeps its code as a String.
     */
    public int code;
    public String message;
    /**
     * getData and setData hand over this same list object, so a change made through one reference
     * shows in the other.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because a Contact serializes the entries it holds along with itself.
     */
    public static class DataBean implements Serializable {

        /**
         * All ten fields are strings and read null until set.
         */
        public String UNIT;
        public String RELATION;
        public String LIVEADDR;
        public String PHONE;
        public String USERID;
        public String ID;
        public String JOB;
        public String elder_user;
        public String WORKADDR;
        public String NAME;

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        public String getRELATION() {
            return RELATION;
        }

        public void setRELATION(String RELATION) {
            this.RELATION = RELATION;
        }

        public String getLIVEADDR() {
            return LIVEADDR;
        }

        public void setLIVEADDR(String LIVEADDR) {
            this.LIVEADDR = LIVEADDR;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getElder_user() {
            return elder_user;
        }

        public void setElder_user(String elder_user) {
            this.elder_user = elder_user;
        }

        public String getWORKADDR() {
            return WORKADDR;
        }

        public void setWORKADDR(String WORKADDR) {
            this.WORKADDR = WORKADDR;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
