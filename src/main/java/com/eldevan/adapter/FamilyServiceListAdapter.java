/*
 * Shows a list of work orders in a RecyclerView, one row per entry, with text fields filled from
 * each entry. Each row has a checkbox that expands a detail area. Checking the box posts a media
 * request for that entry and, on success, fills a nested horizontal list. Binding always resets a
 * row to collapsed. The response handler first checks that the row still shows the same entry
 * before it touches any views.
 */
package com.eldevan.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.WorkRecordMediaAdapter;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.dalmevex.pojo.WorkOderBean;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyServiceListAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, so changes the caller makes to it show up after the next
     * notify or rebind.
     */
    private List<WorkOderBean.DataBean> dataBeanList;
    /**
     * One Gson instance is reused to parse every media response.
     */
    private Gson mGson = new Gson();
    private Context mContext;
    public FamilyServiceListAdapter(Context context,List<WorkOderBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_family_service_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder is the only place holders are made, and it
        // always builds an ItemViewHolder.
        final ItemViewHolder viewHolder= (ItemViewHolder) holder;
        final WorkOderBean.DataBean dataBean=dataBeanList.get(position);
        viewHolder.content.setText(dataBean.content);
        viewHolder.duration.setText("时长："+dataBean.DURATION+"分钟");
        viewHolder.number.setText("工单号："+dataBean.sheetno);
        viewHolder.preTime.setText(DateUtil.getPreTime(dataBean.preorderdt));
        viewHolder.name.setText("姓名："+dataBean.user_name);
        viewHolder.ll_detail.setVisibility(View.GONE);
        // The old listener is removed before setChecked(false) so that resetting a recycled row
        // does not fire the previous entry's listener. Otherwise that reset could trigger a
        // collapse or a stray request for the wrong entry.
        viewHolder.item_cb.setOnCheckedChangeListener(null);
        viewHolder.item_cb.setChecked(false);
        viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_down));
        // Checking the box expands the detail area and loads its media
        viewHolder.item_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every check sends a new request, so toggling three times sends two requests.
                // Unchecking collapses the row but does not cancel a request that is still in
                // flight.
                if (isChecked){
                    getServiceDetail(viewHolder,dataBean);
                    viewHolder.ll_detail.setVisibility(View.VISIBLE);
                    viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_up));
                }else {
                    viewHolder.ll_detail.setVisibility(View.GONE);
                    viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_down));
                }
            }
        });
        viewHolder.appeal.setText(dataBean.workorder_status);
    }

    private void getServiceDetail(final ItemViewHolder viewHolder, final WorkOderBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        // The entry's WORKORDER_ID is sent under the key recordId.
        map.put("recordId", dataBean.WORKORDER_ID);
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String success, int id, String text) {
                // The holder may have been rebound to another entry while the request was pending.
                // For example, the request starts for the entry at position 3, then the user
                // scrolls and the holder now shows position 10. Since dataBeanList.get(10) is not
                // the captured dataBean, the response is dropped. The comparison is by identity,
                // not by equals.
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= dataBeanList.size() || dataBeanList.get(pos) != dataBean) {
                    return;
                }
                // Gson can return null here, for example for empty text, so both the bean and its
                // data are null-checked.
                HomeWorkRecordMediaBean bean = mGson.fromJson(text, HomeWorkRecordMediaBean.class);
                if (bean != null) {
                    if (bean.data != null) {
                        List<WorkRecordMediaAdapter.WorkRecordMedia> mediaList = new ArrayList<>();
                        for (int i = 0; i < bean.data.size(); i++) {
                            // ANNEX is passed as both the second and the third argument.
                            mediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia(bean.data.get(i).enclosureId_type, bean.data.get(i).ANNEX, bean.data.get(i).ANNEX));
                        }
                        // A fresh adapter and layout manager replace any earlier ones each time
                        // the row is expanded and the request succeeds.
                        WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mContext, mediaList);
                        viewHolder.rv_home_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        viewHolder.rv_home_media.setAdapter(mediaAdapter);
                    }
                }

            }

            @Override
            public void onFailure(String failure, int id, String text) {
                // A failed request is only logged, and the detail area stays open.
                LogUtils.e("ssss", text);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        private TextView appeal,content,duration,number,name,preTime;
        private LinearLayout item;
        private LinearLayout ll_detail;
        private ImageView iv_detail;
        private CheckBox item_cb;
        private RecyclerView rv_home_media;
        public ItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            appeal=itemView.findViewById(R.id.ad_service_list_tv_appeal);
            content=itemView.findViewById(R.id.ad_service_list_tv_content);
            duration=itemView.findViewById(R.id.ad_service_list_tv_duration);
            number=itemView.findViewById(R.id.ad_service_list_tv_number);
            name=itemView.findViewById(R.id.ad_service_list_tv_name);
            preTime=itemView.findViewById(R.id.ad_service_list_tv_time);
            item=itemView.findViewById(R.id.ll_work_order_item);
            ll_detail = itemView.findViewById(R.id.item_home_record_ll_root);
            iv_detail = itemView.findViewById(R.id.ad_service_list_iv);
            item_cb = itemView.findViewById(R.id.ad_service_list_cb);
            rv_home_media = itemView.findViewById(R.id.item_home_record_rv_detail_media);
        }
    }
    //设置item的点击事件监听
    public void setClickListener(ItemClickListener itemClickListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.mClickListener = itemClickListener;
    }
    private ItemClickListener mClickListener;
    public interface ItemClickListener {
        void onItemClickListener(int position, String tag);
    }
}
