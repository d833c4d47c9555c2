/*
 * Binds daily work records into RecyclerView rows and draws each row one of two ways. A record
 * with a non-null fwlr is a home-service row, and any other record is a hospital patrol row.
 * onBindViewHolder first resets every view that either kind may change, then fills the row for its
 * kind and wires a checkbox that expands a detail panel. Expanding a home row fetches its media
 * from the server into the media strip. A home row in status "服务中" shows an end-service button,
 * which after a dialog calls finishHomeService. On a "200" reply, finishHomeService asks the
 * registered ItemClickListener to refresh the list.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.activity.VideoPlayActivity;
import com.valritra.app.bean.DailyWorkRecordBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.dalmevex.activity.WorkSheetActivity;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyWorkRecordAdapter extends RecyclerView.Adapter{
    /**
     * Holds the same list object the constructor received, not a copy, so changes the caller makes
     * show up once RecyclerView is notified.
     */
    private List<DailyWorkRecordBean.DataBean> dataBeanList;
    /**
     * One Gson instance parses the replies of both the media request and the end-service request.
     */
    private Gson mGson=new Gson();
    private Context mContext;
    /**
     * May be null. Only finishHomeService reads it, and only refreshDataList is called on it here.
     */
    private ItemClickListener mClickListener;
    private String mRecordType;
    /**
     * The raw List is stored unchecked, so every element must be a DailyWorkRecordBean.DataBean or
     * reading it back at bind time throws ClassCastException.
     */
    public DailyWorkRecordAdapter(Context context, List dataList) {
        this.dataBeanList = dataList;
        this.mContext=context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_daily_work_record,parent,false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        final ItemViewHolder viewHolder= (ItemViewHolder) holder;

        final DailyWorkRecordBean.DataBean dataBean = dataBeanList.get(position);
        // The old listener is removed before unchecking, otherwise resetting a recycled holder
        // would run the previous record's collapse code. Every row therefore binds collapsed, and
        // expanded state is not kept across scrolling.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(false);
        // This and the following lines put back every view the two branches change, so a holder
        // reused from the other kind of row keeps no stale icon, visibility or panel.
        viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_down));
        viewHolder.ll_detail.setVisibility(View.GONE);
        viewHolder.tv_content.setVisibility(View.VISIBLE);
        viewHolder.tv_status.setVisibility(View.GONE);
        viewHolder.tv_time.setVisibility(View.VISIBLE);
        viewHolder.rl_home_detail.setVisibility(View.GONE);
        viewHolder.tv_content_detail.setVisibility(View.VISIBLE);
        // The media strip is cleared and tagged with this record. The detail request's callback
        // compares that tag and drops a reply that arrives after the holder has been bound to
        // another record.
        viewHolder.ll_work_record_media.removeAllViews();
        viewHolder.ll_work_record_media.setTag(dataBean);
        if (dataBean.fwlr != null){
            viewHolder.iv_hospital_target.setVisibility(View.GONE);
            viewHolder.iv_home_target.setVisibility(View.VISIBLE);
            mRecordType="home_work";
            viewHolder.rl_item.setBackgroundResource(R.drawable.bg_work_order_item_green);
            // Characters 10 to 15 are taken, so startTime must be non-null and at least 16 long.
            // For text laid out as yyyy-MM-dd HH:mm:ss this gives a space followed by HH:mm.
            String time = dataBean.startTime.substring(10,16);
            viewHolder.tv_time.setText(time);
            viewHolder.tv_content.setText(dataBean.lrxm);
            String fwlr = dataBean.fwlr;
            viewHolder.tv_target_name.setText(fwlr);
            viewHolder.tv_content.setTextSize(18);
            viewHolder.tv_content.setTextColor(Color.parseColor("#7f7f7f"));
            viewHolder.tv_target_name.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_target_name.setTextSize(20);
            viewHolder.rl_home_detail.setVisibility(View.VISIBLE);
            viewHolder.tv_content_detail.setVisibility(View.GONE);
            viewHolder.iv_record_type.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.work_type_home));
            viewHolder.tv_address.setText(dataBean.svcAddress);
            viewHolder.tv_number.setText(dataBean.gdbm);
            // The duration is shown with the unit suffix appended. A null DURATION turns into the
            // text null through string concatenation.
            viewHolder.tv_total_time.setText(dataBean.DURATION + "分钟");

            // Only this status shows the end-service button in place of the time. The reset above
            // hides tv_status for every other row, so a listener left from an earlier bind cannot
            // be clicked.
            if ("服务中".equals(dataBean.workorder_status)){
                viewHolder.tv_status.setVisibility(View.VISIBLE);//结束服务按钮显示
                viewHolder.tv_time.setVisibility(View.GONE);//隐藏时间
                viewHolder.tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // confirmClick ends the service. cancelClick opens WorkSheetActivity with
                        // the elder user id as "age_id" and the work order id as "item_id".
                        DialogUtil.showDialog(mContext, null, "是否要结束当前服务", "立即结束", "查看详情", true, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void cancelClick() {
                                Intent orderIntent = new Intent(mContext, WorkSheetActivity.class);
                                orderIntent.putExtra("age_id",dataBean.elderuser_id);
                                orderIntent.putExtra("item_id",dataBean.WORKORDER_ID);
                                mContext.startActivity(orderIntent);
                            }

                            @Override
                            public void confirmClick() {
                               finishHomeService(dataBean);
                            }
                        });
                    }
                });
            } else if ( "服务结束".equals(dataBean.workorder_status)){
                // A finished service shows its end time, cut the same way, so endtime needs at
                // least 16 characters. Any other status keeps the start time.
                viewHolder.tv_time.setText(dataBean.endtime.substring(10,16));
            }
        }else {
            // Hospital patrol branch: the media strip is filled here at bind time rather than on
            // expand.
            viewHolder.iv_record_type.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.work_type_hospital));
            viewHolder.iv_home_target.setVisibility(View.GONE);
            viewHolder.iv_hospital_target.setVisibility(View.VISIBLE);
            mRecordType="hospital_work";
            viewHolder.rl_item.setBackgroundResource(R.drawable.bg_work_order_item_orange);
            // patrol_time gets the same 10-to-16 cut and must be non-null with at least 16
            // characters.
            String time = dataBean.patrol_time.substring(10,16);
            viewHolder.tv_time.setText(time);
            viewHolder.tv_target_name.setText(dataBean.elderuser_name);
            String content = dataBean.patrol_content;
            if (content==null){
                content="";
            }
            // Only the short label is trimmed. An 8-character content becomes its first 6
            // characters plus "...", and a 6-character content is shown whole. The full text goes
            // to the detail view below.
            if (content.length()>6) {
                viewHolder.tv_content.setText(content.substring(0,6)+"..." );
            } else{
                viewHolder.tv_content.setText(content);
            }
            viewHolder.tv_target_name.setTextSize(18);
            viewHolder.tv_target_name.setTextColor(Color.parseColor("#323232"));
            viewHolder.tv_content.setTextColor(Color.parseColor("#000000"));
            viewHolder.tv_content.setTextSize(20);
            viewHolder.tv_content_detail.setText(dataBean.patrol_content);
            // Each enclosure gets one 200x200 thumbnail, and its URL is the base URL plus the
            // relative annex path. Only "图片" opens the image viewer and only "视频" opens the video
            // player. Other types are shown but do nothing on click.
            if (dataBean.enclosures != null && dataBean.enclosures.size()>0){
                for (int i = 0; i < dataBean.enclosures.size(); i++) {
                    final ImageView view = new ImageView(mContext);
                    final String imgUrl = Constants.getBaseUrl(false)+ dataBean.enclosures.get(i).annex;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                    layoutParams.setMargins(10, 0, 5, 0);
                    view.setLayoutParams(layoutParams);
                    ImageUtil.loadUrl(mContext,imgUrl,view,"centerCrop");
                if ("图片".equals(dataBean.enclosures.get(i).enclosure_type)){
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext,ShowImagesDetailActivity.class);
                            intent.putExtra("ID",0);
                            // The viewer gets a one-element array and index 0, so only this image
                            // can be browsed, not the row's other enclosures.
                            intent.putExtra("urls",new String[]{imgUrl});
                            mContext.startActivity(intent);
                        }
                    });
                }else if ("视频".equals(dataBean.enclosures.get(i).enclosure_type)){
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("url",imgUrl);
                            mContext.startActivity(intent);
                        }
                    });
                }
                    // Every enclosure view is added, whatever its type, even when it has no click
                    // listener.
                    viewHolder.ll_work_record_media.addView(view);
                }
            }
        }

        // The inspection form is shown only for the roles "护士", "医生" and "护士长". Any other
        // role_name, or null, hides it.
        if ("护士".equals(dataBean.role_name)|"医生".equals(dataBean.role_name)|"护士长".equals(dataBean.role_name)){
            viewHolder.ll_inspection_form.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ll_inspection_form.setVisibility(View.GONE);
        }
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        // The listener is attached only after all resets, so the setChecked(false) above never
        // reaches it for this record.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_up));
                    viewHolder.ll_detail.setVisibility(View.VISIBLE);
                    // Only rows with an elderuser_name hide tv_content while expanded. The
                    // collapse branch shows it again under the same condition.
                    if (dataBean.elderuser_name != null) {
                        //隐藏右上角信息
                        viewHolder.tv_content.setVisibility(View.GONE);
                    }
                    // Home rows fetch media on every expand, with no caching, so each expand sends
                    // a new request and rebuilds the strip.
                    if (dataBean.fwlr != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("recordId", dataBean.recordId);
                        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int initToUrl, String result) {
                                // The tag is compared by reference. A holder rebound to a
                                // different record drops the reply, while one rebound to the same
                                // record object still applies it.
                                if (viewHolder.ll_work_record_media.getTag() != dataBean) {
                                    return;
                                }
                                // Gson can return null for empty input, which the null check below
                                // covers along with a missing data list.
                                HomeWorkRecordMediaBean mediaBean = mGson.fromJson(result, HomeWorkRecordMediaBean.class);
                                if (mediaBean != null && mediaBean.data != null) {
                                    // The strip is cleared before filling, so repeated expands of
                                    // the same row do not stack duplicate thumbnails.
                                    viewHolder.ll_work_record_media.removeAllViews();
                                    for (int i = 0; i < mediaBean.data.size(); i++) {
                                        //图片
                                        final ImageView view = new ImageView(mContext);
                                        // ANNEX is used unchanged, without the base-URL prefix the
                                        // hospital enclosures get, so it must already be a
                                        // loadable address.
                                        final String imgUrl = mediaBean.data.get(i).ANNEX;
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                                        layoutParams.setMargins(10, 0, 5, 0);
                                        view.setLayoutParams(layoutParams);
                                        ImageUtil.loadUrl(mContext, mediaBean.data.get(i).ANNEX, view, "centerCrop");
                                        if ("图片".equals(mediaBean.data.get(i).enclosureId_type)) {
                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                                                    intent.putExtra("ID", 0);
                                                    intent.putExtra("urls", new String[]{imgUrl});
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                        } else if ("视频".equals(mediaBean.data.get(i).enclosureId_type)) {
                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                                    intent.putExtra("url", imgUrl);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                        }
                                        //文字TextView
                                        if ("文字".equals(mediaBean.data.get(i).enclosureId_type)) {
                                            final TextView textView = new TextView(mContext);
                                            final String text = mediaBean.data.get(i).ANNEX;
                                            LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(200, 200);
                                            txtParams.setMargins(10, 0, 5, 0);
                                            textView.setLayoutParams(layoutParams);
                                            textView.setText(""+text);
                                            viewHolder.ll_work_record_media.addView(textView);
                                        }else {
                                            // Image, video and any unrecognised type add the
                                            // ImageView. Unrecognised types get no click listener.
                                            viewHolder.ll_work_record_media.addView(view);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String url, int initToUrl, String msg) {
                                // On failure the error is only logged, and the strip keeps
                                // whatever it held before the request.
                                LogUtils.e("ssss",msg);
                            }
                        });
                    }

                }else {
                    // Collapsing restores the arrow and hides the panel but leaves the media strip
                    // filled, so a later expand replaces it.
                    viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.img_down));
                    viewHolder.ll_detail.setVisibility(View.GONE);
                    if (dataBean.elderuser_name != null) {
                        viewHolder.tv_content.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Needs a non-null record id; otherwise it shows a toast and sends nothing. It never changes
     * dataBeanList itself, so the row only changes if the listener reloads the data. Replies whose
     * code is not the string "200" are ignored without any message, and network failures show
     * their message in a toast.
     */
    private void finishHomeService(final DailyWorkRecordBean.DataBean dataBean) {
        if (dataBean !=null & dataBean.recordId !=null){
            Map<String,String> params = new HashMap<>();
            params.put("recordId",dataBean.recordId);
            VolleyUtils.stringRequest(mContext, HttpUrls.FINISH_HOME_SERVICE, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int initToUrl, String result) {
                    SimpleResultBeanStringCode bean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                    if (bean != null && "200".equals(bean.code)){
                        if (mClickListener != null){
                            mClickListener.refreshDataList();
                        }
                    }

                }

                @Override
                public void onFailure(String url, int initToUrl, String msg) {
                    Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                }
            });

        }else {
        Toast.makeText(mContext, "参数不完整无法结束服务", Toast.LENGTH_SHORT).show();}
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return dataBeanList == null ? 0 :dataBeanList.size();
    }

    /**
     * Looks up every row view once per inflated layout, so onBindViewHolder can reuse the
     * references on each rebind.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item, ll_detail;
        private RelativeLayout rl_item,rl_home_detail;
        private TextView tv_time, tv_target_name, tv_content,tv_status,tv_content_detail,
                tv_number,tv_address,tv_total_time;
        private ImageView iv_detail, iv_home_target, iv_hospital_target,iv_record_type;
        private LinearLayout ll_inspection_form, ll_work_record_media;
        private CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox=itemView.findViewById(R.id.cb_record_detail);
            ll_item = itemView.findViewById(R.id.ll_item_work_record);
            ll_detail = itemView.findViewById(R.id.ll_record_detail);
            rl_item = itemView.findViewById(R.id.rl_work_record_content);
            tv_time = itemView.findViewById(R.id.tv_work_record_time);
            tv_target_name = itemView.findViewById(R.id.tv_work_record_target_name);
            tv_content = itemView.findViewById(R.id.tv_work_record_content);
            tv_status = itemView.findViewById(R.id.tv_work_record_status);
            tv_content_detail = itemView.findViewById(R.id.tv_work_record_content_detail);
            tv_number = itemView.findViewById(R.id.tv_work_record_detail_number);
            tv_address = itemView.findViewById(R.id.tv_work_record_detail_address);
            tv_total_time = itemView.findViewById(R.id.tv_work_record_detail_time);
            iv_detail = itemView.findViewById(R.id.iv_record_detail);
            iv_home_target = itemView.findViewById(R.id.iv_work_record_home_target);
            iv_hospital_target = itemView.findViewById(R.id.iv_work_record_hospital_target);
            ll_inspection_form = itemView.findViewById(R.id.ll_item_inspection_form);
            rl_home_detail = itemView.findViewById(R.id.rl_work_record_content_detail_home);
            iv_record_type = itemView.findViewById(R.id.iv_work_record_type);
            ll_work_record_media = itemView.findViewById(R.id.ll_work_record_media);

        }

    }

    /**
     * Can be called at any time. Passing null stops finishHomeService from requesting a refresh.
     */
    public void setClickListener(ItemClickListener listener){
        this.mClickListener = listener;
    }

    /**
     * Callbacks for the screen that owns the list. refreshDataList is called after a service is
     * ended successfully.
     */
    public interface ItemClickListener{
        void onItemClickListener(int position, String recordType);
        void refreshDataList();
    }


}
