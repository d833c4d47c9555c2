/*
 * Holds a result flag and one survey result. SURVEY_ID and TB_SURVEY_ID are separate fields, and
 * so are STATION_ID and stationId. TOTAL_SCORE is an int here but a String in
 * EvaluationResultListBean, so an unset score reads as 0 here and as null there.
 */
package com.valritra.app.bean;

public class EvaluationResultBean {

    public boolean result;
    public DataBean data;

    public static class DataBean {

        public String ASSESSMENT_RESULTS;
        public String ELDER_USER_ID;
        public String identity;
        public String SURVEY_ID;
        public String SAMPLERS;
        public String RESULTS_ID;
        public String CREATE_TIME;
        public String b6cdb1c3317a4c2980003b8bfba55876;
        public String userId;
        public String d2fee69795c4444bb41b8565ef9380da;
        public String stationId;
        public String token;
        public String TB_SURVEY_ID;
        public int TOTAL_SCORE;
        public String STATION_ID;
    }
}
