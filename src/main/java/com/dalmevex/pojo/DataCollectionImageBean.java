/*
 * Pairs an image file and its path with an index, all three set once through the constructor.
 */
package com.dalmevex.pojo;

import java.io.File;

/**
 * 功能：数据采集图片+序号List
 */

public class DataCollectionImageBean {
    /**
     * 索引下标，用来找到照片的位置
     */
    public int index;
    /**
     * 文件
     */
    public File file;
    /**
     * 路径
     */
    public String path;

    public DataCollectionImageBean(int index, File file, String path) {
        this.index = index;
        this.file = file;
        this.path = path;
    }


}
