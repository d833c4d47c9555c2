/*
 * Holds a result flag, a message and a list of survey results, each carrying the survey name,
 * station address and respondent fields. Every field, the score included, is a String.
 */
package com.valritra.app.bean;

import java.util.List;

public class EvaluationResultListBean {

    public boolean result;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String ASSESSMENT_RESULTS;
        public String ELDER_USER_ID;
        public String identity;
        public String CREATE_TIME;
        public String TOTAL_SCORE;
        public String STATION_ID;
        public String RESPONDENTS;
        public String SURVEY_NAME;
        public String SAMPLERS;
        public String STATION_ADDRESS;
        public String NAME;
        public String TB_SURVEY_ID;
        public String RESULTS_ID;
    }
}
