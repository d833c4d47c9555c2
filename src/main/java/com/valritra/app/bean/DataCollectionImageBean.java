/*
 * Pairs a File with a path string and an integer index; the constructor takes them in index, file,
 * path order.
 */
package com.valritra.app.bean;

import java.io.File;

public class DataCollectionImageBean {
    public File file;
    public String path;
    public int index;

    public DataCollectionImageBean(int index, File file, String path) {
        this.index = index;
        this.file = file;
        this.path = path;
    }
}
