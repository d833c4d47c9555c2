/*
 * Holds a survey response as plain public fields: a result flag and message, plus a list of
 * question records, each with a title and five label/value option pairs.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 功能：服务商满意度调查
 */
public class EvaluationBean {

    public boolean result;
    public String msg;
    /**
     * Stays null until something assigns it, so callers iterating the list should check first.
     */
    public List<DataBean> data;

    /**
     * One survey question with up to five options.
     */
    public static class DataBean {

        /**
         * Every field is a String, including the time and ids, so any parsing or comparison is
         * left to callers.
         */
        public String STATUS;
        public String STATION_ADDRESS;
        public String NAME;
        public String TYPE;
        public String CREATE_TIME;
        public String STATION_ID;
        public String OPTION_FOUR_VALUE;
        public String OPTION_THREE_VALUE;
        public String QUESTIONS_ID;
        public String OPTION_TWO_VALUE;
        public String OPTION_FIVE_VALUE;
        public String TB_SURVEY_ID;
        public String CREATOR;
        public String OPTION_ONE_VALUE;
        public String SURVEY_NAME;
        /**
         * Each OPTION_N label pairs with its OPTION_N_VALUE by the same number.
         */
        public String OPTION_ONE;
        public String OPTION_TWO;
        public String OPTION_THREE;
        public String OPTION_FOUR;
        public String OPTION_FIVE;
        public String TITLE;
    }
}
