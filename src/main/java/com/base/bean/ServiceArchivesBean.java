/*
 * Holds a code string and a list of record entries, each a flat set of String fields about a work
 * order, its service, users, dates and status. Every field is public and also has a getter and
 * setter that read or write that same field, so both access paths see the same value. Setters
 * store the references they are given without checks or copies.
 */
package com.base.bean;

import java.util.List;

public class ServiceArchivesBean {

    public String code;
    public List<DataBean> data;

    /**
     * Returns null when no code has been stored.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry holds only Strings, including ids, times and durations, so this class does no
     * parsing, ordering or range checks.
     */
    public static class DataBean {

        public String WORKORDER_ID;
        public String servicetype_name;
        public String elderuser_name;
        public String sheetno;
        public String consumption_quality;
        public String preorderdt;
        public String user_name;
        public String assigndt;
        public String consumption_status;
        public String SERVICES_ID;
        public String userId;
        public String content;
        /**
         * services_starttime and services_endtime sit beside the accomplish times and preorderdt,
         * assigndt, buydate and enddate; nothing here relates or orders them, so an end earlier
         * than a start is stored as is.
         */
        public String services_endtime;
        public String consumeId;
        public String services_starttime;
        public String enddate;
        public String ercode;
        public String buydate;
        public String accomplish_starttime;
        /**
         * accomplish_endtime has no getter or setter and is reached only through the field.
         */
        public String accomplish_endtime;
        public String ACCOUNTID;
        /**
         * DURATION is text as well; a value such as "30" stays a string until whoever does
         * arithmetic on it converts it.
         */
        public String DURATION;
        public String workorder_status;

        /**
         * Under JavaBeans naming, getWORKORDER_ID maps to a property named WORKORDER_ID because
         * its first two letters are upper case, while getServicetype_name maps to
         * servicetype_name; anything that looks properties up by name sees the mixed casing
         * exactly as written.
         */
        public String getWORKORDER_ID() {
            return WORKORDER_ID;
        }

        public void setWORKORDER_ID(String WORKORDER_ID) {
            this.WORKORDER_ID = WORKORDER_ID;
        }

        public String getServicetype_name() {
            return servicetype_name;
        }

        public void setServicetype_name(String servicetype_name) {
            this.servicetype_name = servicetype_name;
        }

        public String getElderuser_name() {
            return elderuser_name;
        }

        public void setElderuser_name(String elderuser_name) {
            this.elderuser_name = elderuser_name;
        }

        public String getSheetno() {
            return sheetno;
        }

        public void setSheetno(String sheetno) {
            this.sheetno = sheetno;
        }

        public String getConsumption_quality() {
            return consumption_quality;
        }

        public void setConsumption_quality(String consumption_quality) {
            this.consumption_quality = consumption_quality;
        }

        public String getPreorderdt() {
            return preorderdt;
        }

        public void setPreorderdt(String preorderdt) {
            this.preorderdt = preorderdt;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAssigndt() {
            return assigndt;
        }

        public void setAssigndt(String assigndt) {
            this.assigndt = assigndt;
        }

        public String getConsumption_status() {
            return consumption_status;
        }

        public void setConsumption_status(String consumption_status) {
            this.consumption_status = consumption_status;
        }

        public String getSERVICES_ID() {
            return SERVICES_ID;
        }

        public void setSERVICES_ID(String SERVICES_ID) {
            this.SERVICES_ID = SERVICES_ID;
        }

        /**
         * userId, user_name and elderuser_name are separate fields; setting one leaves the others
         * unchanged.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getServices_endtime() {
            return services_endtime;
        }

        public void setServices_endtime(String services_endtime) {
            this.services_endtime = services_endtime;
        }

        public String getConsumeId() {
            return consumeId;
        }

        public void setConsumeId(String consumeId) {
            this.consumeId = consumeId;
        }

        public String getServices_starttime() {
            return services_starttime;
        }

        public void setServices_starttime(String services_starttime) {
            this.services_starttime = services_starttime;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getErcode() {
            return ercode;
        }

        public void setErcode(String ercode) {
            this.ercode = ercode;
        }

        public String getBuydate() {
            return buydate;
        }

        public void setBuydate(String buydate) {
            this.buydate = buydate;
        }

        public String getAccomplish_starttime() {
            return accomplish_starttime;
        }

        public void setAccomplish_starttime(String accomplish_starttime) {
            this.accomplish_starttime = accomplish_starttime;
        }

        public String getACCOUNTID() {
            return ACCOUNTID;
        }

        public void setACCOUNTID(String ACCOUNTID) {
            this.ACCOUNTID = ACCOUNTID;
        }

        public String getDURATION() {
            return DURATION;
        }

        public void setDURATION(String DURATION) {
            this.DURATION = DURATION;
        }

        /**
         * Like the other getters this returns the field directly, giving null when the status was
         * never set.
         */
        public String getWorkorder_status() {
            return workorder_status;
        }

        public void setWorkorder_status(String workorder_status) {
            this.workorder_status = workorder_status;
        }
    }
}
