/*
 * Shows work records in an ArrayAdapter and, for each row, asks the server whether that sheet has
 * been evaluated. The record list arrives through the response handler returned by
 * getJsonResponse, which parses the JSON, replaces the adapter contents and notifies the view.
 * getView binds a row, records which view shows which sheet id and starts the evaluation query.
 * The answer is handed to _msgHandler, which ticks the star boxes on whatever view still shows
 * that sheet. Map-icon and evaluation-area clicks are passed out through two listener interfaces
 * set by the caller.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.valritra.app.R;
import com.dalmevex.pojo.WorkRecord;
import com.dalmevex.utils.DaoHelper;
import com.valritra.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class WorkRecordAdapter extends ArrayAdapter<WorkRecord> {
    private OnClickItemListener _itemClicklistener;
    /**
     * Each view and each sheet id appears at most once, because getView removes a view's old key
     * before putting its new one, and put replaces any earlier view for the same id.
     */
    private Map<String, View> _sheetViewMap = new HashMap<String, View>();

    /**
     * The base adapter starts empty with the row layout id; records are added through the handler
     * from getJsonResponse.
     */
    public WorkRecordAdapter(@NonNull Context context, List<WorkRecord> data) {
        super(context, R.layout.work_record_list_item);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated only when the list has no recycled view to offer; otherwise the
        // old one is rebound below.
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.work_record_list_item, parent, false);

        }
        final WorkRecord item = getItem(position);
        // The sheet id keys both the view map and the evaluation query, and it is also shown as
        // the record id.
        final String sheetId = item.getSheetId();
        // Maps the sheet id to the view that last showed it, so the async result can find its row.
        // A view reused for another sheet is first unmapped from the earlier id.
        _sheetViewMap.values().remove(convertView);
        _sheetViewMap.put(sheetId, convertView);
        TextView recordIdView = convertView.findViewById(R.id.record_id_view);
        TextView sheetNoView = (TextView) convertView.findViewById(R.id.sheet_no_view);
        TextView contentView = (TextView) convertView.findViewById(R.id.content_view);
        TextView workUserView = (TextView) convertView.findViewById(R.id.work_user_view);
        TextView startTimeView = (TextView) convertView.findViewById(R.id.start_time_view);
        TextView endTimeView = (TextView) convertView.findViewById(R.id.end_time_view);
        TextView serviceAddrView = (TextView) convertView.findViewById(R.id.service_addr_view);
        TextView serviceUserView = (TextView) convertView.findViewById(R.id.service_user_view);
        ImageView mapLocationView = convertView.findViewById(R.id.map_location);
        LinearLayout evaluationLayout = convertView.findViewById(R.id.showEvalution);


        // Every text field and the five star boxes below are rewritten on each bind, so a reused
        // row never keeps the previous sheet's data or rating while the evaluation query is
        // pending.
        recordIdView.setText(sheetId);
        sheetNoView.setText(item.getSheetNo());
        contentView.setText(item.getContent());
        workUserView.setText(item.getWorkUser());
        startTimeView.setText(DateUtil.toDateTimeString(item.getStartDt()));
        endTimeView.setText(DateUtil.toDateTimeString(item.getEndDt()));
        serviceUserView.setText(item.getSvcUser());
        serviceAddrView.setText(item.getAddress());
        ((CheckBox) convertView.findViewById(R.id.star_1_view)).setChecked(false);
        ((CheckBox) convertView.findViewById(R.id.star_2_view)).setChecked(false);
        ((CheckBox) convertView.findViewById(R.id.star_3_view)).setChecked(false);
        ((CheckBox) convertView.findViewById(R.id.star_4_view)).setChecked(false);
        ((CheckBox) convertView.findViewById(R.id.star_5_view)).setChecked(false);


        // The item is captured per bind, so the click reports the address of the record now in
        // this row; handleMapLocation drops the click when there is no address or no listener.
        mapLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMapLocation(item.getAddress());
            }
        });

        // Tapping the evaluation area hands the whole record to the item listener, if one is set.
        evaluationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_itemClicklistener != null) {
                    _itemClicklistener.OnClickItem(item);
                }
            }
        });

        //查询当前工单是否评价
        DaoHelper.queryEvalution(sheetId, new TextHttpResponseHandler() {
            // Runs for the evaluation query started above. A response with code 200 is scanned for
            // the first entry whose star is zero or more; only that entry is posted to
            // _msgHandler, as message 1 carrying the star and the sheet id, and the loop stops.
            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                try {
                    // Bad JSON, a missing code, data or star field, or an element that is not an
                    // object throws and is caught below, so no stars are set for that row.
                    JSONObject jsonRes = new JSONObject(s);
                    int code = jsonRes.getInt("code");

                    if (code == 200) {
                        JSONArray dataArray = jsonRes.getJSONArray("data");
                        if (dataArray != null) {

                            for (int idx = 0; idx < dataArray.length(); ++idx) {
                                JSONObject data = dataArray.getJSONObject(idx);
                                if (data != null) {
                                    int star = data.getInt("star");
                                    if (star >= 0) { //表示有评论
                                        // The view is not touched here; the message hands the
                                        // result to _msgHandler's looper thread, where the row is
                                        // found by sheet id.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("star", star);
                                        bundle.putString("sheetId", item.getSheetId());
                                        msg.setData(bundle);
                                        _msgHandler.sendMessage(msg);
                                        break;
                                    }

                                }
                            }


                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });


        return convertView;

    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        _itemClicklistener = listener;
    }

    public interface OnClickItemListener {
        public void OnClickItem(WorkRecord item);
    }

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that created the adapter.
     */
    Handler _msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) { //改为已评价
                Bundle bundle = msg.getData();
                int star = bundle.getInt("star");
                String sheetId = bundle.getString("sheetId");

                // Null when no row currently shows this sheet, and the message is then dropped.
                View convertView = _sheetViewMap.get(sheetId);
                if (convertView != null) {

                    CheckBox star_1 = (CheckBox) convertView.findViewById(R.id.star_1_view);
                    CheckBox star_2 = (CheckBox) convertView.findViewById(R.id.star_2_view);
                    CheckBox star_3 = (CheckBox) convertView.findViewById(R.id.star_3_view);
                    CheckBox star_4 = (CheckBox) convertView.findViewById(R.id.star_4_view);
                    CheckBox star_5 = (CheckBox) convertView.findViewById(R.id.star_5_view);

                    // A star value n checks the first n boxes and clears the rest; for example, 3
                    // checks boxes 1 to 3 and clears 4 and 5. Zero, or a value above 5, falls to
                    // default and leaves the boxes as getView cleared them.
                    switch (star) {
                        case 1:
                            star_1.setChecked(true);
                            star_2.setChecked(false);
                            star_3.setChecked(false);
                            star_4.setChecked(false);
                            star_5.setChecked(false);
                            break;
                        case 2:
                            star_1.setChecked(true);
                            star_2.setChecked(true);
                            star_3.setChecked(false);
                            star_4.setChecked(false);
                            star_5.setChecked(false);
                            break;
                        case 3:
                            star_1.setChecked(true);
                            star_2.setChecked(true);
                            star_3.setChecked(true);
                            star_4.setChecked(false);
                            star_5.setChecked(false);
                            break;
                        case 4:
                            star_1.setChecked(true);
                            star_2.setChecked(true);
                            star_3.setChecked(true);
                            star_4.setChecked(true);
                            star_5.setChecked(false);
                            break;
                        case 5:
                            star_1.setChecked(true);
                            star_2.setChecked(true);
                            star_3.setChecked(true);
                            star_4.setChecked(true);
                            star_5.setChecked(true);
                            break;
                        default:
                            break;

                    }
                }

            }
        }
    };

    private OnLocationClickListener _listener;

    /**
     * Clicks without an address or without a registered listener are ignored.
     */
    private void handleMapLocation(String address) {
        if (address == null || _listener == null)
            return;
        _listener.onClickLocation(address);
    }

    public void setOnLocationClickListener(OnLocationClickListener listener) {
        _listener = listener;
    }

    public interface OnLocationClickListener {
        public void onClickLocation(String address);
    }


    /**
     * Response handler exposed by getJsonResponse; there is one instance per adapter, and it is
     * reused for every load.
     */
    private BaseJsonHttpResponseHandler _jsonResponse = new BaseJsonHttpResponseHandler<List<WorkRecord>>() {
        @Override
        public void onSuccess(int i, Header[] headers, String s, List<WorkRecord> workRecords) {

            // The parsed list replaces the current contents wholesale, so an empty list, such as
            // one from a non-200 code, clears the rows.
            WorkRecordAdapter.this.clear();
            WorkRecordAdapter.this.addAll(workRecords);
            WorkRecordAdapter.this.notifyDataSetChanged();

        }

        @Override
        public void onFailure(int i, Header[] headers, Throwable throwable, String s, List<WorkRecord> workRecords) {

        }


        @Override
        protected List<WorkRecord> parseResponse(String s, boolean b) throws Throwable {

            // Each array element is parsed in its own try block, so one malformed record is
            // printed and skipped while the rest still load. A code other than 200 returns the
            // empty list.
            List<WorkRecord> dataList = new ArrayList<WorkRecord>();
            JSONObject jsonRes = new JSONObject(s);
            int code = jsonRes.getInt("code");
            if (code == 200) {
                JSONArray dataArray = jsonRes.getJSONArray("data");
                if (dataArray != null) {
                    for (int idx = 0; idx < dataArray.length(); ++idx) {
                        try {
                            WorkRecord item = new WorkRecord();
                            JSONObject data = dataArray.getJSONObject(idx);
                            item.fromJson(data);
                            dataList.add(item);
                        } catch (Exception ex) {
                            System.out.print(ex);
                        }
                    }

                }

            }
            return dataList;
        }
    };

    public BaseJsonHttpResponseHandler<List<WorkRecord>> getJsonResponse() {
        return _jsonResponse;
    }


}
