/*
 * Binds customer list entries into rows through BaseQuickAdapter, which inflates the given layout
 * for each row and calls convert with that row's entry. The constructor keeps the context in a
 * field, and convert finds the row's nested RecyclerView and type ImageView.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ElderSearchElderListAdapter;
import com.valritra.app.bean.CustomerListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationElderListAdapter extends BaseQuickAdapter<CustomerListBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private Map<String, String> mSearchParams = new HashMap<>();
    private List<CustomerListBean.DataBean> mElderListBean;
    private Gson mGson = new Gson();

    private int LOAD_MORE = 2;
    private int REFRESH = 1;
    private int FIRST_LOAD = 0;
    private int mPage;

    private ElderSearchElderListAdapter mElderListAdapter;

    /**
     * The layout id and the list go straight to the base adapter, and the annotation allows the
     * list to be null.
     */
    public StationElderListAdapter(Context context, int layoutResId, @Nullable List<CustomerListBean.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CustomerListBean.DataBean dataBean) {
        // Marks the holder non-recyclable, so RecyclerView will not hand this row's views to
        // another position.
        helper.setIsRecyclable(false);
        RecyclerView rvList = helper.findView(R.id.elder_type_rv_list);
        ImageView ivType = helper.findView(R.id.elder_type_iv_type);
    }

}
