/*
 * Groups SC105ProjectWorkerBean records under a title, count and int type, with one DataBean built
 * through its constructor for each group.
 */
package com.valritra.app.base;

import java.io.Serializable;
import java.util.List;

public class WorkerTypeBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String title;
        /**
         * count is a String given by the caller and is not computed from data, so it can differ
         * from data.size().
         */
        public String count;
        public int type;
        public List<SC105ProjectWorkerBean.DataBean> data;

        public DataBean(String title, String count, int type, List<SC105ProjectWorkerBean.DataBean> data) {
            this.title = title;
            this.count = count;
            this.type = type;
            this.data = data;
        }
    }
}
