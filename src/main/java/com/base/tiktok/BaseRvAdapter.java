package com.base.tiktok;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView的Adapter基类，子类只需创建ViewHolder并在onBindData中绑定数据
 */
public abstract class BaseRvAdapter<T, VH extends BaseRvViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> mDatas;

    public BaseRvAdapter(Context context, List<T> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    protected abstract void onBindData(VH holder, T data, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
