/*
 * Wraps a list of station records; the wrapper and each record implement Serializable, and the
 * list is reachable through the public field and through its getter and setter.
 */
package com.base.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceCenterBean implements Serializable {

    public List<StationListBean> stationList;

    public List<StationListBean> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationListBean> stationList) {
        this.stationList = stationList;
    }

    public static class StationListBean implements Serializable {
        /**
         * Every field starts as an empty string, so one that is never set reads as "" rather than
         * null.
         */
        public String TELEPHONE = "";
        public String GXSHIJIAN = "";
        public String PHONE = "";
        public String CITYS = "";
        public String YLZIDUAN1 = "";
        public String YLZIDUAN2 = "";
        public String REMARK = "";
        public String STATION_ID = "";
        public String FUNCTIONARY = "";
        public String STATION_ADDRESS = "";
        public String URL = "";
    }
}
