/*
 * Holds a success flag and a list of DataBean entries, each pairing a userId with four integer
 * counts. Both levels are Serializable and offer public fields plus plain getters and setters.
 */
package com.dalmevex.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 工作记录总数-实体类
 */

public class EmployeeRecordCountBean implements Serializable{

    public boolean result;
    public List<DataBean> data;

    /**
     * The boolean getter uses the isX form, while the other accessors use getX.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable so that a bean holding entries can serialize them with itself.
     */
    public static class DataBean implements Serializable{

        /**
         * The four counts default to 0, so a count that was never set cannot be told apart from a
         * real zero.
         */
        public int informationRecordCount;
        public int patrolRecordCount;
        public int workOrderRecordCount;
        public String userId;
        public int taskArrangementCount;

        public int getInformationRecordCount() {
            return informationRecordCount;
        }

        public void setInformationRecordCount(int informationRecordCount) {
            this.informationRecordCount = informationRecordCount;
        }

        public int getPatrolRecordCount() {
            return patrolRecordCount;
        }

        public void setPatrolRecordCount(int patrolRecordCount) {
            this.patrolRecordCount = patrolRecordCount;
        }

        public int getWorkOrderRecordCount() {
            return workOrderRecordCount;
        }

        public void setWorkOrderRecordCount(int workOrderRecordCount) {
            this.workOrderRecordCount = workOrderRecordCount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getTaskArrangementCount() {
            return taskArrangementCount;
        }

        public void setTaskArrangementCount(int taskArrangementCount) {
            this.taskArrangementCount = taskArrangementCount;
        }
    }
}
