/*
 * Shows a province, city and district picker as one dialog list that is refilled level by level
 * from a JSON asset. build loads the data and must run before showSelector; showSelector creates
 * the list and dialog. Each tap in pick records the name for the current level, notifies the
 * listener, and either shows the next level or finishes. mLevel, mItems and mPicked carry the
 * state between taps.
 */
package com.valritra.app.utils.addressselected;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 省/市/区县三级地址选择弹窗，数据来自 assets/province.json：
 * [{"name":"省","city":[{"name":"市","area":["区县"]}]}]
 */
public class AreaSelector {
    private final Context mContext;
    private OnSelectedResultListener mListener;
    /**
     * Starts empty so a failed load in build shows an empty list instead of failing.
     */
    private JSONArray mProvinces = new JSONArray();
    /**
     * Names picked at levels 0, 1 and 2; entries below the current level are reset on each pick.
     */
    private final String[] mPicked = new String[3];
    private JSONArray mItems;
    private int mLevel;
    private ArrayAdapter<String> mAdapter;
    private AlertDialog mDialog;

    public AreaSelector(Context context) {
        mContext = context;
    }

    public AreaSelector setOnSelectedResultListener(OnSelectedResultListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 读取地址数据
     */
    public AreaSelector build() {
        try (InputStream in = mContext.getAssets().open("province.json")) {
            // The \\A delimiter makes next() return the whole stream as one string.
            mProvinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void showSelector() {
        ListView listView = new ListView(mContext);
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        showLevel(0, mProvinces);
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle("选择地区")
                .setView(listView)
                .setPositiveButton("确定", (dialog, which) -> commit())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Provinces and cities are objects with a name field; districts are plain strings.
     */
    private static String nameOf(Object item) {
        return item instanceof JSONObject ? ((JSONObject) item).optString("name") : String.valueOf(item);
    }

    private void showLevel(int level, JSONArray items) {
        mLevel = level;
        mItems = items;
        mAdapter.clear();
        for (int i = 0; i < items.length(); i++) {
            mAdapter.add(nameOf(items.opt(i)));
        }
    }

    private void pick(int position) {
        Object item = mItems.opt(position);
        mPicked[mLevel] = nameOf(item);
        // Example: picking a new province after a city was chosen clears the city and district, so
        // the listener never sees a stale lower level.
        for (int i = mLevel + 1; i < mPicked.length; i++) {
            mPicked[i] = null;
        }
        if (mListener != null) {
            mListener.SelectedData(mPicked[0], mPicked[1], mPicked[2], null);
        }
        JSONArray next = null;
        if (item instanceof JSONObject) {
            // Provinces hold their cities under city and cities their districts under area;
            // district strings have no children, so picking one ends the selection.
            next = ((JSONObject) item).optJSONArray(mLevel == 0 ? "city" : "area");
        }
        if (next == null || next.length() == 0) {
            // A leaf closes the dialog and commits; the positive button instead commits with
            // whatever levels are picked so far.
            mDialog.dismiss();
            commit();
            return;
        }
        mDialog.setTitle(mLevel == 0 ? mPicked[0] : mPicked[0] + " " + mPicked[1]);
        showLevel(mLevel + 1, next);
    }

    private void commit() {
        if (mListener != null) {
            mListener.Commit();
        }
    }
}
