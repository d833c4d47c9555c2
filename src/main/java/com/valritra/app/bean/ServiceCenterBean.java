/*
 * Holds a list of station records and is Serializable together with its nested record type, so the
 * whole object can pass through Java serialization. A non-serializable element class would make
 * that throw NotSerializableException. Fields are unannotated, so each JSON key is the field name
 * as written.
 */
package com.valritra.app.bean;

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

        public String AREA_COVERED;
        public String CJSHIJIAN;
        public String KEEP_ON_RECORD;

        public String OBTAIN_EMPLOYMENT_NUM;
        /**
         * The implicit no-argument constructor runs these initializers, so absent keys keep "" or
         * "0", but an explicit JSON null still replaces them with null.
         */
        public String TYPE= "";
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
        public String SortLetters = "";
        public String MANAGER = "";
        public String number_beds_used = "0";
        public String central_bed = "0";
        /**
         * Default text that stays when the key is absent from the response.
         */
        public String introduce="暂未填写";
        public String NATURE = "";
        /**
         * Absent coordinates stay 0.0, which cannot be told apart from a real zero.
         */
        public double lat = 0.0;
        public double lng = 0.0;
        public String FLOORAGE = "";
        public String station_picture="";
    }
}
