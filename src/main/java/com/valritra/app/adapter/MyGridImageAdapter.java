/*
 * Shows the same image grid as GridImageAdapter but read-only, with the delete control switched
 * off once the parent constructor has run.
 */
package com.valritra.app.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 只看不改的图片网格：同GridImageAdapter，但不显示删除按钮
 */
public class MyGridImageAdapter extends GridImageAdapter {

    public MyGridImageAdapter(Context context, List<LocalMedia> list) {
        super(context, list);
        // Set after super(...) returns, so this value is the one in effect once construction ends.
        mDeletable = false;
    }
}
