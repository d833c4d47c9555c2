/*
 * Keeps one selected-media list in a static field so screens can share it; the setter stores the
 * given reference rather than a copy.
 */
package com.valritra.app.utils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtil {

    public static List<LocalMedia> mSelectList = new ArrayList<>();

    public static void setPictureSelectList(List<LocalMedia> mSelectList) {
        PictureSelectorUtil.mSelectList = mSelectList;
    }

    public static List<LocalMedia> getPictureSelectList() {
        return mSelectList;
    }

}
