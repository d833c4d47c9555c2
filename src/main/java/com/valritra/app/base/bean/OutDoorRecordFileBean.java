/*
 * Wraps a result flag and message around a list of attachment rows, each giving a file path, name,
 * upload id and upload state.
 */
package com.valritra.app.base.bean;

import java.util.List;

/**
 * 外出记录附件
 */
public class OutDoorRecordFileBean {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String file_path;
        public String upload_state;
        public String file_name;
        public String upload_id;
        public String tb_information_id;
    }
}
