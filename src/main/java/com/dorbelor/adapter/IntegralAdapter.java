/*
 * Shows a RecyclerView list of point records, each row giving a title, a creation date and the
 * awarded amount. onCreateViewHolder inflates a row, and ContactsViewHolder looks up its three
 * text views once. onBindViewHolder then only sets the texts for the record at the given position.
 */
package com.dorbelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.R;
import com.dorbelor.model.IntegralBean;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ContactsViewHolder> {
    private static final String TAG = "IntegralAdapter";
    /**
     * Held by reference, so getItemCount follows the caller's list; RecyclerView only redraws
     * after the adapter is notified of a change to it.
     */
    private List<IntegralBean.DataBean> mData;
    private Context mContext;

    public IntegralAdapter(Context context, List<IntegralBean.DataBean> data) {
        mData = data;
        mContext = context;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过LayoutInflater的inflate函数，创建一个View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_integral_record_item, parent, false);
        //注意：返回的是前面自己声明的继承自RecyclerView.ViewHolder的类
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).title);
        holder.tvDate.setText(mData.get(position).create_date);
        // The amount gets a plus sign before it and a heart after it, e.g. num 5 shows "+5❤".
        holder.tvPoint.setText("+" + mData.get(position).num + "❤");
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDate, tvPoint;

        ContactsViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.integral_tv_date);
            tvTitle = itemView.findViewById(R.id.integral_tv_title);
            tvPoint = itemView.findViewById(R.id.integral_tv_point);
        }
    }
}
