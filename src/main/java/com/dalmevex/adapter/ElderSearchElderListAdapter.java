/*
 * Binds elder entries to rows showing the name, an optional address, a circular portrait loaded
 * from the server's upload folder, and a care level label derived from the level code. The right
 * code read from shared preferences at construction decides whether addresses appear for every row
 * of this adapter.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.pojo.CustomerListBean;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.widget.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ElderSearchElderListAdapter extends BaseQuickAdapter<CustomerListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    /**
     * Read once under sp_right, so a change to the stored right only affects adapters created
     * afterwards.
     */
    private final String mRight;

    public ElderSearchElderListAdapter(Context context, int layoutResId, @Nullable List<CustomerListBean.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        mRight = SharePrefsUtil.getInstance().getString("sp_right");
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CustomerListBean.DataBean item) {

        helper.setText(R.id.ad_center_elder_tv_name, item.NAME + "");
        TextView tvAddress = ((TextView) helper.findView(R.id.ad_center_elder_tv_address))
                ;
        // The address is only shown for rights "1" and "2"
        if ("1".equals(mRight) | "2".equals(mRight)) {
            tvAddress.setText(item.ADDRESS + "");
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        CircleImageView circleImageView = helper.getView(R.id.ad_center_elder_iv_portrait);
        // The portrait URL is the base URL, then a fixed thumbnail path, then FACEPIC appended as
        // is.
        ImageUtil.loadUrl(mContext, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/" + item.FACEPIC,
                circleImageView, "circle");
        // Concatenating with an empty string turns a null LEVEL into the text null, which falls to
        // the default label.
        String level = item.LEVEL + "";
        String moreLevel = "";
        // Level 2 gets its own label, and every other code starts with the default. Codes 3 and 4
        // then overwrite it, so level 3 ends with its own label even though it first took the
        // default.
        if ("2".equals(level)) {
            moreLevel = "半护";
        } else {
            moreLevel = "自理";
        }

        if ("3".equals(level)) {
            moreLevel = "全护";
        }
        if ("4".equals(level)) {
            moreLevel = "特护";
        }
        helper.setText(R.id.ad_center_elder_tv_level, moreLevel);


    }

}
