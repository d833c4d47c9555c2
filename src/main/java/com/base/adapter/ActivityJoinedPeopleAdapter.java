/*
 * Shows the users who joined an activity in a RecyclerView, one row per UserInfo.DataBean, with a
 * name and a portrait that ImageUtil loads from a server path built for each row.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.UserInfo;
import com.dalmevex.R;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.ImageUtil;

import java.util.List;

public class ActivityJoinedPeopleAdapter extends RecyclerView.Adapter<ActivityJoinedPeopleAdapter.ContactsViewHolder> {

    private static final String TAG = "ActivityJoinedPeopleAdapter";
    /**
     * Stored by reference, not copied; it must be non-null because getItemCount calls size on it.
     */
    private List<UserInfo.DataBean> mData;
    private Context mContext;

    public ActivityJoinedPeopleAdapter(Context context, List<UserInfo.DataBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layaout_item_activity_joined_people, null);
        return new ContactsViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ContactsViewHolder viewHolder, int position) {
        // Appending an empty string turns a null name into the text "null" instead of failing.
        viewHolder.tvName.setText(mData.get(position).name + "");
        // The URL is HttpUrls.URL_PORTRAIT_HEADER, then uploadFiles/uploadImgs/, then head_pic; a
        // head_pic of a.png ends the URL with uploadFiles/uploadImgs/a.png.
        ImageUtil.loadPortrait(mContext, HttpUrls.URL_PORTRAIT_HEADER + "uploadFiles/uploadImgs/" + mData.get(position).head_pic, viewHolder.ivPortrait);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPortrait;
        TextView tvName;

        ContactsViewHolder(View view) {
            super(view);
            ivPortrait = (ImageView) view.findViewById(R.id.item_iv_portrait);
            tvName = (TextView) view.findViewById(R.id.item_tv_name);
        }
    }
}
