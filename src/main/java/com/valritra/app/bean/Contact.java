/*
 * Wraps a contact-list response as an int code, a message and a list of DataBean entries, each
 * with public fields and getter/setter pairs. The class and DataBean both implement Serializable,
 * which Java serialization of the list requires of every element. Because the fields are public,
 * direct access and the accessors reach the same value.
 */
package com.valritra.app.bean;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    /**
     * An unset code reads 0, the int default.
     */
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

    public static class DataBean implements Serializable{

        public String job;
        public String ID;
        public String unit;
        public String workaddr;
        public String name;
        public String userid;
        public String liveaddr;
        public String elder_user;
        public String phone;
        public String relation;

        /**
         * Most accessor names are upper-case (getUNIT, setRELATION) while the fields are
         * lower-case, so JavaBeans introspection reports properties such as UNIT rather than unit.
         * getElder_user and getID keep their field's own spelling.
         */
        public String getUNIT() {
            return unit;
        }

        public void setUNIT(String unit) {
            this.unit = unit;
        }

        public String getRELATION() {
            return relation;
        }

        public void setRELATION(String relation) {
            this.relation = relation;
        }

        public String getLIVEADDR() {
            return liveaddr;
        }

        public void setLIVEADDR(String liveaddr) {
            this.liveaddr = liveaddr;
        }

        public String getPHONE() {
            return phone;
        }

        public void setPHONE(String phone) {
            this.phone = phone;
        }

        public String getUSERID() {
            return userid;
        }

        public void setUSERID(String userid) {
            this.userid = userid;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getJOB() {
            return job;
        }

        public void setJOB(String job) {
            this.job = job;
        }

        public String getElder_user() {
            return elder_user;
        }

        public void setElder_user(String elder_user) {
            this.elder_user = elder_user;
        }

        public String getWORKADDR() {
            return workaddr;
        }

        public void setWORKADDR(String workaddr) {
            this.workaddr = workaddr;
        }

        public String getNAME() {
            return name;
        }

        public void setNAME(String name) {
            this.name = name;
        }
    }
}
