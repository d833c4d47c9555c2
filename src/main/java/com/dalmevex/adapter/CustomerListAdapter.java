/*
 * Lists elderly customer records from CustomerListBean.DataBean in adapter_elder_info_item rows
 * showing a portrait, name, address and either the ID card number or the phone number. The flag
 * given to the constructor decides which of the two is shown. The portrait URL is the base URL
 * from Constants plus a fixed thumbnail folder and the record's FACEPIC name. A row tap hands the
 * record's ACCOUNT to an optional ItemClickListener.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.pojo.CustomerListBean;
import com.dalmevex.utils.ImageUtil;

import java.util.List;

/**
 * 老人客户库列表
 */
public class CustomerListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CustomerListBean.DataBean> mDataBeanList;
    private ItemClickListener mClickListener;
    /**
     * Set only in the constructor with no setter, so showing the other field needs a new adapter.
     */
    private boolean mShowIDCard;//true显示身份证号  false显示手机号

    public CustomerListAdapter(Context context, List<CustomerListBean.DataBean> mDataBeanList, boolean isIDCardOrTel) {
        this.mDataBeanList = mDataBeanList;
        this.mContext = context;
        this.mShowIDCard = isIDCardOrTel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_elder_info_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final CustomerListBean.DataBean dataBean = mDataBeanList.get(position);

        // Concatenating with "" makes a null field show as the text "null" instead of passing null
        // to setText.
        itemHolder.tv_address.setText("" + dataBean.ADDRESS);
        itemHolder.tv_name.setText("" + dataBean.NAME);
        if (mShowIDCard)
            itemHolder.tv_identity.setText("" + dataBean.IDENTITY);//身份证号显示
        else
            itemHolder.tv_identity.setText(dataBean.PHONE);
        //头像
        String url = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/" + dataBean.FACEPIC;
        // For a FACEPIC of "a.jpg", the URL is the value of Constants.getBaseUrl(false) followed
        // directly by "uploadFiles/uploadImgs/litimg/a.jpg", with no slash inserted between them.
        ImageUtil.loadUrl(mContext, url, itemHolder.iv_img, "circle");
        // dataBean and position are captured at bind time and the listener is replaced on each
        // bind, so a reused row reports the record it currently shows.
        itemHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClickListener(position, dataBean.ACCOUNT);//把老人登录账号返回
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    public void setClickListener(ItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String LoginAccount);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private ImageView iv_img;
        private TextView tv_name;
        private TextView tv_address;
        private TextView tv_identity;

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
