/*
 * Lists customer records for selection. Each row shows a portrait, name, address, and either the
 * identity number or the phone, depending on a flag fixed at construction. The portrait URL is the
 * base URL, a fixed thumbnail folder and FACEPIC, loaded through ImageUtil with the "circle"
 * option. Tapping a row reports its position and ACCOUNT to an optional listener.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

/**
 * 选择客户名单页面RecyclerView适配器
 */
public class CustomerListAdapter extends RecyclerView.Adapter {

    private List<CustomerListBean.DataBean> mDataBeanList;
    private Context mContext;
    /**
     * When true the third text shows IDENTITY, otherwise PHONE. It cannot change after
     * construction.
     */
    private boolean mShowIDCard;

    public CustomerListAdapter(Context context, List<CustomerListBean.DataBean> dataBeanList,
                               boolean showIDCard) {
        mDataBeanList = dataBeanList;
        mContext = context;
        mShowIDCard = showIDCard;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_elder_info_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final CustomerListBean.DataBean customerListBean = mDataBeanList.get(position);
        // Concatenating with "" turns each field into a String, so a null field shows as the text
        // "null".
        itemViewHolder.tv_address.setText("" + customerListBean.ADDRESS);
        itemViewHolder.tv_name.setText("" + customerListBean.NAME);
        if (mShowIDCard) {
            itemViewHolder.tv_identity.setText("" + customerListBean.IDENTITY);
        } else {
            // PHONE is passed as it is, without the "" concatenation used for the other fields.
            itemViewHolder.tv_identity.setText(customerListBean.PHONE);
        }
        // For FACEPIC "a.jpg" the URL is the base URL followed by
        // "uploadFiles/uploadImgs/litimg/a.jpg".
        ImageUtil.loadUrl(mContext, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/" + customerListBean.FACEPIC, itemViewHolder.iv_img, "circle");
        itemViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // position is the final parameter captured at bind time, so the listener gets
                    // the index the row had when it was bound.
                    mClickListener.onItemClickListener(position, customerListBean.ACCOUNT);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    /**
     * Set through setClickListener after construction. While it is null, row taps are ignored.
     */
    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String account);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private ImageView iv_img;
        private TextView tv_name, tv_address, tv_identity;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ad_elder_info_ll_root);
            iv_img = itemView.findViewById(R.id.ad_elder_info_iv_portrait);
            tv_name = itemView.findViewById(R.id.ad_elder_info_tv_name);
            tv_address = itemView.findViewById(R.id.ad_elder_info_tv_address);
            tv_identity = itemView.findViewById(R.id.ad_elder_info_tv_identity);
        }
    }
}
