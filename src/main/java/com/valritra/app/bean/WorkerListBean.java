/*
 * Gson target for a worker list, where each DataBean carries name, role and user id strings under
 * upper-case keys.
 */
package com.valritra.app.bean;

import java.util.List;

public class WorkerListBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String NAME;
        public String ROLE_ID;
        public String ROLE_NAME;
        public String USERNAME;
        public String USER_ID;
    }
}
