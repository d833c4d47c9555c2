/*
 * Lists work sheets in an ArrayAdapter and lets the host react to taps on a row's map icon. Items
 * come from the constructor list. The HTTP handler returned by getJsonResponse parses a reply into
 * WorkSheet objects and, on success, replaces all current items with them. Map taps go to the
 * listener registered with setOnSheetLocationClickListener.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.valritra.app.R;
import com.dalmevex.pojo.WorkSheet;
import com.valritra.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SheetAdapter extends ArrayAdapter<WorkSheet> {

    /**
     * Receives the address of the sheet whose map icon was tapped.
     */
    public interface OnSheetLocationClickListener {
        abstract  void onClickLocation(String sSheetLocation);
    }
    private OnSheetLocationClickListener _listener;

    /**
     * Handler to pass to an async HTTP request; whatever it parses replaces this adapter's items.
     */
    private BaseJsonHttpResponseHandler<List<WorkSheet>> _jsonResponse
            = new BaseJsonHttpResponseHandler<List<WorkSheet>>() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<WorkSheet> response) {
            // clear followed by addAll swaps the whole list, so a response with zero sheets
            // empties the adapter.
            clear();
            addAll(response);
            notifyDataSetChanged();
        }

        // A failed request leaves the current items untouched.
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, List<WorkSheet> errorResponse) {

        }

        // Expects a JSON object with an integer code and a data array. Only code 200 yields
        // sheets; any other code returns an empty list, which onSuccess then applies. A missing
        // code field makes getInt throw.
        @Override
        protected List<WorkSheet> parseResponse(String s, boolean b) throws Throwable {
            List<WorkSheet> workSheets = new ArrayList<WorkSheet>();
            JSONObject object = new JSONObject(s);
            int code = object.getInt("code");
            if (code == 200) {

                JSONArray dataArray = object.getJSONArray("data");
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        // Each entry is parsed on its own, so an entry whose fromJson throws is
                        // skipped and the rest are kept.
                        try {
                            WorkSheet ws = new WorkSheet();
                            ws.fromJson(dataArray.getJSONObject(i));
                            workSheets.add(ws);

                        }
                        catch (Exception ex){
                            System.out.print(ex);
                        }
                    }
                }
            }
            return workSheets;
        }
    };

    public SheetAdapter(@NonNull Context context, List<WorkSheet> list) {
        // This super constructor starts with an empty internal list and the given items are copied
        // into it, so later changes to the caller's list are not seen.
        super(context, R.layout.work_sheet_list_item);
        if (list != null) {
            addAll(list);
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A row is inflated only when the ListView has no recycled view to offer.
        if(convertView == null)
        {
            LayoutInflater inflater =
                    (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.work_sheet_list_item, parent, false);

        }

        // The click handler below captures this sheet, and a recycled row gets a new listener on
        // each bind, so a tap always refers to the sheet now shown.
        WorkSheet sheet = getItem(position);
        String sID = sheet.getSheetId();
        TextView tvsheetID = (TextView) convertView.findViewById(R.id.sheet_id_view);
        TextView tvsheetNo = (TextView) convertView.findViewById(R.id.sheet_no_view);
        TextView tvContent = (TextView) convertView.findViewById(R.id.content_view);
        TextView tvpreOrder = (TextView) convertView.findViewById(R.id.preorder_view);
        TextView tvUserName = (TextView) convertView.findViewById(R.id.service_user_view);
        TextView tvAddress = (TextView) convertView.findViewById(R.id.service_addr_view);
        ImageView ivMapLoc = (ImageView) convertView.findViewById(R.id.map_location);

        tvsheetID.setText(sID);
        tvsheetNo.setText(sheet.getSheetNo());
        tvContent.setText(sheet.getContent());
        tvpreOrder.setText(DateUtil.toDateTimeString(sheet.getPreOrderDt()));
        tvUserName.setText(sheet.getWorkUser());
        tvAddress.setText(sheet.getAddress());

        ivMapLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMapLocation(sheet.getAddress());
            }
        });

        return convertView;
    }

    private void handleMapLocation(String sAddress){
        // The tap is dropped when the sheet has no address or no listener is registered.
        if(sAddress != null && _listener != null) {
            _listener.onClickLocation(sAddress);
        }
    }


    public void setOnSheetLocationClickListener(OnSheetLocationClickListener listener) {
        _listener = listener;
    }

    /**
     * Returns the same handler instance each time, so every request that uses it feeds this
     * adapter.
     */
    public BaseJsonHttpResponseHandler<List<WorkSheet>>  getJsonResponse() {
        return _jsonResponse;
    }
}
