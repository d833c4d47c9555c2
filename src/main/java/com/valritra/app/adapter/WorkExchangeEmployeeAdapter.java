package com.valritra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.view.IconFontTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkExchangeEmployeeAdapter extends RecyclerView.Adapter {
    private List<EmployeeBean.DataBean> dataBeanList;
    private Context mContext;
    private ItemClickListener mClickListener;
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    public WorkExchangeEmployeeAdapter(final Context context, List<EmployeeBean.DataBean> employeeBeanList) {
        this.dataBeanList = employeeBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_exchange_employee_item, parent, false);
        return new ItemViewHolder(v);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_portrait;
        private IconFontTextView tv_selected;
        private CheckBox cb_selected;

        public ItemViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.ad_employee_item_tv_name);
            iv_portrait = (ImageView) view.findViewById(R.id.ad_employee_item_iv_portrait);
            tv_selected = (IconFontTextView)view.findViewById(R.id.ad_employee_item_tv_selected);
            cb_selected = view.findViewById(R.id.ad_employee_item_cb);
        }
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final EmployeeBean.DataBean multipleCommentBean = dataBeanList.get(position);
            itemHolder.tv_name.setText(multipleCommentBean.NAME);
            if (multipleCommentBean.FACEPIC != null) {
                String IMAGE_URL = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + multipleCommentBean.FACEPIC;
                ImageUtil.loadUrl(mContext, IMAGE_URL, itemHolder.iv_portrait, "circle");
                itemHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        itemHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                map.put(position, true);
                dataBeanList.get(position).checked = isChecked;
                itemHolder.tv_selected.setTextColor(Color.parseColor("#333333"));
                itemHolder.tv_selected.setText(mContext.getString(R.string.icon_cb_true));
            } else {
                map.remove(position);//状态是未选中状态时，移除这条多选条目
                dataBeanList.get(position).checked = isChecked;
                itemHolder.tv_selected.setTextColor(Color.parseColor("#CCCCCC"));
                itemHolder.tv_selected.setText(mContext.getString(R.string.icon_cb_false));
            }

            if (mClickListener!=null){
                mClickListener.onItemClickListener(multipleCommentBean.USER_ID,isChecked);
            }
                }
        });
        if (map != null) {
            // 判断存储元素的容器中是否存在该position, 存在:checkbox显示为已选中, 不存在:checkbox为未选中
            if (map.containsKey(position)) {
                itemHolder.cb_selected.setChecked(true);
            } else {
                itemHolder.cb_selected.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(String userid, boolean isSelect);
    }

}
