/*
 * Binds a list of employee records into RecyclerView rows and wires each row's buttons to calls,
 * chat and work-record screens. onBindViewHolder fills the name, duty, record-count badge and
 * round avatar, then sets click handlers that capture that row's record. A tap on the row body
 * compares the employee's RIGHTS with the stored "sp_right" value to choose which screen opens.
 * The call button checks camera and audio permissions, then imCall shows a popup of call types.
 * For video and voice calls, saveCall posts a call log before the call screen starts.
 */
package com.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.activity.WorkExchangeActivity;
import com.valritra.app.utils.ContactUtil;
import com.imcall.chat.ChatActivity;
import com.valritra.app.config.NurseApp;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.activity.EmployeeWorkRecordActivity;

public class EmployeeAdapter extends RecyclerView.Adapter{
    /**
     * Log tag for the call-log request results in saveCall.
     */
    private static String TAG = EmployeeAdapter.class.getSimpleName();
    /**
     * Held by reference as passed in, not copied; may be null, in which case getItemCount reports
     * zero rows.
     */
    private List<EmployeeBean.DataBean> dataBeanList;
    /**
     * An Activity rather than a plain Context, because it is used to start screens and to show the
     * dialog and the popup.
     */
    private Activity mContext;
    /**
     * Optional; only avatar taps are reported to it, and only for rows whose FACEPIC is non-empty.
     */
    private EmployeeAdapter.ItemClickListener mClickListener;


    public  EmployeeAdapter(Activity context, List<EmployeeBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_employee_management_item, parent, false);
        return  new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        EmployeeBean.DataBean dataBean = dataBeanList.get(position);

        viewHolder.tv_name.setText(dataBean.NAME);
        viewHolder.tv_role.setText(dataBean.duties);
        // The badge shows only positive counts: 3 shows "3", while 0 or a negative hides it.
        // INVISIBLE keeps the badge's space, so the row layout does not shift.
        if(dataBean.recordCount>0){
            viewHolder.tv_count.setText(dataBean.recordCount+"");
            viewHolder.tv_count.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_count.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(dataBean.FACEPIC)){
            // The avatar URL is the base URL plus a fixed upload folder plus FACEPIC, e.g. "a.jpg"
            // gives base + "uploadFiles/uploadImgs/a.jpg". It is drawn round with radius 25.
            String baseUrl = Constants.getBaseUrl(false);
            String imageUrl = baseUrl+"uploadFiles/uploadImgs/"+dataBean.FACEPIC;
            ImageUtil.loadUrlWithRadius(mContext,imageUrl,viewHolder.iv_portrait,Constants.IMAGE_CIRCLE,25.0F);
            viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position with a null status.
                    if (mClickListener != null)
                        mClickListener.onItemClickListener(position,null);
                }
            });
        }else {
            // Rows are recycled, so the image and the listener must be cleared here; otherwise a
            // previous employee's picture and click would remain.
            viewHolder.iv_portrait.setImageDrawable(null);
            viewHolder.iv_portrait.setOnClickListener(null);
        }

        viewHolder.rl_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both CAMERA and RECORD_AUDIO must be granted. If either is missing, no runtime
                // request is made; the dialog sends the user to system settings instead.
                if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                    imCall(dataBean,v);
                }else {
                    DialogUtil.showDialog(mContext, "提示", "此功能需要照相机和录音权限，是否马上开启", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void confirmClick() {
                            // The package URI points the settings screen at this app's own details
                            // page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                            // Any exception from starting the settings screen is caught and
                            // printed, so a device without that screen does not crash the tap.
                            try {
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                }
            }
        });

        viewHolder.rl_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record button always opens WorkExchangeActivity in manage mode, passing the
                // employee's name and id and the current time.
                Intent intent = new Intent(mContext, WorkExchangeActivity.class);
                intent.putExtra("isManage",true);
                intent.putExtra("sp_user_name",dataBean.NAME);
                intent.putExtra("sp_id",dataBean.USER_ID);
                intent.putExtra("sp_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
                mContext.startActivity(intent);
            }
        });

        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view is hidden; recordCount stays unchanged, so the badge reappears
                // when this row is bound again.
                viewHolder.tv_count.setVisibility(View.INVISIBLE);
                // Both values must be numeric strings, or Integer.parseInt throws. For example,
                // myRight 3 against right 2 opens the work-record screen, while myRight 1 against
                // right 2 falls to the exchange screen with the same extras as the record button.
                int right = Integer.parseInt(dataBean.RIGHTS);
                int myRight = Integer.parseInt(SharePrefsUtil.getInstance().getString("sp_right"));
                if(myRight>=right){
                    Intent intent = new Intent(mContext, EmployeeWorkRecordActivity.class);
                    intent.putExtra("sp_id",dataBean.USER_ID);
                    intent.putExtra("sp_user_name",dataBean.NAME);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, WorkExchangeActivity.class);
                    intent.putExtra("isManage",true);
                    intent.putExtra("sp_user_name",dataBean.NAME);
                    intent.putExtra("sp_id",dataBean.USER_ID);
                    intent.putExtra("sp_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void imCall(EmployeeBean.DataBean dataBean, View view) {
        // The popup reports the chosen type string; all handling happens in onSelected.
        PopUtil.showCallTypePop(mContext, view, new PopUtil.PopListener() {
            @Override
            public void onSelected(String type) {
                UserModel userModel = new UserModel();
                userModel.userId = dataBean.USER_ID;
                userModel.userName = dataBean.NAME;
                String baseUrl = Constants.getBaseUrl(false);
                userModel.userAvatar = baseUrl+"uploadFiles/uploadImgs/"+dataBean.FACEPIC;

                // The call screens take a list of callees, so the single employee is wrapped in a
                // one-element list.
                List<UserModel> userModels = new ArrayList<>();
                userModels.add(userModel);

                // The "sp_is_im_available" flag gates video, voice and chat. Phone calls behave
                // the same in both branches.
                if(SharePrefsUtil.getInstance().getBoolean("sp_is_im_available")){
                    if("videoCall".equals(type)){
                        // The call log is posted before the call screen starts; the "video" and
                        // "voice" labels are what the server receives in TYPE.
                        saveCall(dataBean,"video");
                        TRTCVideoCallActivity.startCallSomeone(mContext, userModels);
                    }else if("audioCall".equals(type)){
                        saveCall(dataBean,"voice");
                        TRTCAudioCallActivity.startCallSomeone(mContext, userModels);
                    }else if("phoneCall".equals(type)){
                        // An empty or null PHONE shows a toast instead of dialing.
                        if(!TextUtils.isEmpty(dataBean.PHONE)){
                            ContactUtil.telephoneCall(mContext,dataBean.PHONE);
                        }else {
                            Toast.makeText(mContext,"该用户未绑定手机号",Toast.LENGTH_SHORT).show();
                        }
                    }else if("talk".equals(type)){
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(dataBean.USER_ID);
                        chatInfo.setChatName(dataBean.NAME);
                        // The chat screen is started from the application object rather than the
                        // Activity. Android requires FLAG_ACTIVITY_NEW_TASK when starting from a
                        // non-Activity context.
                        Intent intentTemp = new Intent(NurseApp.instance(), ChatActivity.class);
                        intentTemp.putExtra("chatInfo", chatInfo);
                        intentTemp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NurseApp.instance().startActivity(intentTemp);
                    }
                }else {
                    if("phoneCall".equals(type)){
                        if(!TextUtils.isEmpty(dataBean.PHONE)){
                            ContactUtil.telephoneCall(mContext, dataBean.PHONE);
                        }else {
                            Toast.makeText(mContext,"该用户未绑定手机号",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // With the flag off, every type except phoneCall ends at this toast.
                        Toast.makeText(mContext,"您的账号还未开放音视频功能，如有需要请联系客服",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Builds the call-log form: the current time as DIAL_TIME, the caller's id and station from
     * stored prefs, the callee's USER_ID, fixed STATUS and CALL_MODE values of "2", and the type
     * label. It is sent as a POST with request label 1.
     */
    private void saveCall(EmployeeBean.DataBean dataBean,String callType) {
        Map<String,String> params = new HashMap<>();
        params.put("DIAL_TIME", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
        params.put("CALLER", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("CALLEES_ID",dataBean.USER_ID);
        params.put("STATION_ID",SharePrefsUtil.getInstance().getString("sp_station_id"));
        params.put("STATUS","2");
        params.put("CALL_MODE","2");
        params.put("TYPE",callType);
        VolleyUtils.stringRequest(mContext, HttpUrls.SAVE_CALL, params,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String result, int label, String info) {
                        // Both outcomes are only logged; there is no retry and no feedback on
                        // screen.
                        LogUtils.e(TAG, "存储通话记录结果：" + info);
                    }
                    @Override
                    public void onFailure(String result, int label, String info) {
                        LogUtils.e(TAG, "存储通话记录出错：" + info);
                    }
                });
    }

    /**
     * 返回条目数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dataBeanList ==null?0: dataBeanList.size();
    }


    /**
     * Looks up each row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    private  class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private ImageView iv_portrait;
        private TextView tv_name,tv_role;
        private RelativeLayout rl_call,rl_record,rl_other;
        private TextView tv_count;

        ItemViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ad_employee_ll_item);
            tv_name = itemView.findViewById(R.id.ad_employee_item_tv_name);
            tv_role = itemView.findViewById(R.id.ad_employee_item_tv_role);
            iv_portrait = itemView.findViewById(R.id.ad_employee_item_iv_portrait);
            rl_call = itemView.findViewById(R.id.ad_employee_item_rl_call);
            rl_record = itemView.findViewById(R.id.ad_employee_item_rl_record);
            rl_other = itemView.findViewById(R.id.ad_employee_item_rl_punch);
            tv_count = itemView.findViewById(R.id.ad_employee_item_tv_number);
        }
    }



    /**
     * The listener is read at click time, so setting it after binding still affects rows already
     * on screen.
     */
    public void setClickListener(EmployeeAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        /**
         * i is the adapter position at bind time; this adapter always passes null for status.
         */
        void onItemClickListener(int i,String status);
    }
}
