/*
 * Supplies the cells of a group's member grid: one per member, then an add tile, and a delete tile
 * after it when isCreated is set. The constructor caps the member list at 30 and always sets
 * isCreated, so the grid shows the members plus two tiles. Taps on any cell go to the registered
 * OnItemButtonClick with a GroupDetailFragment key naming the action.
 */
package com.valritra.app.rongyun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valritra.app.R;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class GroupDetailAdapter extends BaseAdapter {
    Context context;
    private List<CenterWorkerListBean.DataBean> list;
    /**
     * Null until setOnItemButtonClick is called; taps are ignored while it is null.
     */
    OnItemButtonClick mOnItemButtonClick;
    private String mGroupId;
    private boolean isCreated = false;
    private String self;
    public GroupDetailAdapter(Context context, String groupId,List<CenterWorkerListBean.DataBean> list) {
        try {
            // Lists of 31 or more are cut to their first 30 through subList, a view backed by the
            // caller's list. A list of exactly 30 is kept whole. A null list throws here, and the
            // catch leaves list null.
            if (list.size() >= 31) {
                this.list = list.subList(0, 30);
            }else {
                this.list = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.context = context;
        isCreated=true;
        mGroupId=groupId;
    }

    @Override
    public int getCount() {
        // With 45 members there are 32 cells: positions 0 to 29 are members, 30 is the add tile
        // and 31 is the delete tile.
        if (isCreated){
            return list.size() + 2;
        }else {
            return list.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, and every branch below sets a new click listener, so a reused
        // cell never keeps its earlier target.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_group_member, parent, false);
        }
        ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
        TextView usernameTextView = (TextView) convertView.findViewById(R.id.tv_username);
        ImageView badgeDeleteView = (ImageView) convertView.findViewById(R.id.badge_delete);
        // The last cell is the delete tile. It reports the group id with position 0, because it
        // stands for no single member.
        if (position == getCount() - 1&&isCreated) {
            usernameTextView.setText("");
            badgeDeleteView.setVisibility(View.GONE);
            avatar.setImageResource(R.drawable.chat_delete);
            avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemButtonClick!=null){
                        mOnItemButtonClick.onButtonClick(mGroupId,0,v, GroupDetailFragment.DELETEGROUPMEMBERS);
                    }
                }
            });
        }else if((isCreated&&position==getCount()-2)||(!isCreated&&position==getCount()-1)) {
            // Add tile: it is the second-last cell when the delete tile is shown, otherwise the
            // last cell.
            usernameTextView.setText("");
            badgeDeleteView.setVisibility(View.GONE);
            avatar.setImageResource(R.drawable.chat_add);
            avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemButtonClick!=null){
                        mOnItemButtonClick.onButtonClick(mGroupId,0,v, GroupDetailFragment.ADDGROUPMEMBERS);
                    }
                }
            });
        } else {
            // Member cells come before both tiles, so the position is used directly as the list
            // index.
            final CenterWorkerListBean.DataBean bean = list.get(position);
            if (bean != null) {
                usernameTextView.setText(bean.NAME);
                // Loads the member photo from the upload folder under the base URL, drawn as a
                // circle with radius 30.
                ImageUtil.loadUrlWithRadius(context,Constants.getBaseUrl(false)+"uploadFiles/uploadImgs/"+bean.FACEPIC,avatar,Constants.IMAGE_CIRCLE,30);
                avatar.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnItemButtonClick!=null){
                            mOnItemButtonClick.onButtonClick(bean.USER_ID,position,v,GroupDetailFragment.FRIENDDETAIL);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Replaces the list as given and redraws, without the 30-member cap the constructor applies.
     */
    public void updateListView(List<CenterWorkerListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick){
        mOnItemButtonClick=onItemButtonClick;
    }

    public interface OnItemButtonClick {
        /**
         * The adapter ignores the returned boolean.
         */
        public boolean onButtonClick(String userId, int position, View view,int key);
    }

}
