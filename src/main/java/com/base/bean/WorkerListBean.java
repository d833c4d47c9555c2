/*
 * Holds a flag and a list of people entries, each giving a role id and name, a username, a user id
 * and a name.
 */
package com.base.bean;

import java.util.List;

public class WorkerListBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String ROLE_ID;
        public String ROLE_NAME;
        public String USERNAME;
        public String USER_ID;
        public String NAME;
    }
}
