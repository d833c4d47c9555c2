/*
 * Shows the people who joined an activity as rows of name and portrait in a RecyclerView, reading
 * from the PersonsListBean list given to the constructor. Each bind sets the name text and loads
 * the portrait through ImageUtil from a URL built from the server header, a fixed upload folder
 * and the person's headPic.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.ActivityDetailBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class ActivityJoinedPeopleAdapter extends RecyclerView.Adapter<ActivityJoinedPeopleAdapter.ContactsViewHolder> {
    private Context mContext;
    private static final String TAG = "ActivityJoinedPeopleAdapter";
    private List<ActivityDetailBean.DataBean.PersonsListBean> mData;

    public ActivityJoinedPeopleAdapter(Context context, List<ActivityDetailBean.DataBean.PersonsListBean> data) {
        super();
        mData = data;
        mContext = context;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row takes no layout params from the RecyclerView at
        // inflation time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layaout_item_activity_joined_people, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, final int position) {
        holder.tvName.setText(""+mData.get(position).name);
        // For a headPic of "a.jpg" the URL is URL_PORTRAIT_HEADER followed by
        // "uploadFiles/uploadImgs/a.jpg".
        ImageUtil.loadPortrait(mContext,HttpUrls.URL_PORTRAIT_HEADER+"uploadFiles/uploadImgs/"+mData.get(position).headPic, holder.ivPortrait);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivPortrait;

        ContactsViewHolder(View itemView) {
            super(itemView);
            ivPortrait = itemView.findViewById(R.id.item_iv_portrait);
            tvName = (TextView) itemView.findViewById(R.id.item_tv_name);
        }
    }
}
