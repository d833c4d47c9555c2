/*
 * A plain RecyclerView adapter that lists point records. Each row is inflated from
 * adapter_integral_record_item and shows a title, a date and the points earned. The list passed to
 * the constructor is read directly on every bind and count.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.IntegralBean;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ContactsViewHolder> {
    private static final String TAG = "IntegralAdapter";

    private Context mContext;

    private List<IntegralBean.DataBean> mData;


    public IntegralAdapter(Context context, List<IntegralBean.DataBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ContactsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_integral_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder viewHolder, int i) {
        viewHolder.tvTitle.setText(mData.get(i).title);
        viewHolder.tvDate.setText(mData.get(i).create_date);
        // The points column reads as a gain: num 5 is shown as "+5❤".
        viewHolder.tvPoint.setText("+" + mData.get(i).num + "❤");

    }


    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must be non-null.
        return mData.size();
    }

    /**
     * Looks up the three text views once for each created row, so binding only has to set text.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDate;
        TextView tvPoint;
        ContactsViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.integral_tv_date);
            tvTitle = itemView.findViewById(R.id.integral_tv_title);
            tvPoint = itemView.findViewById(R.id.integral_tv_point);
        }
    }


}
