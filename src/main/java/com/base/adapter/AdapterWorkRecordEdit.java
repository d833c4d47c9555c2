/*
 * Hands the context, item list and row layout id to CommonAdapter; convert binds no item data, so
 * rows stay as inflated.
 */
package com.base.adapter;

import android.content.Context;

import com.valritra.app.adapter.CommonAdapter;
import com.valritra.app.adapter.ViewHolder;

import java.util.List;

public class AdapterWorkRecordEdit extends CommonAdapter {



    public AdapterWorkRecordEdit(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, Object item) {

    }
}
