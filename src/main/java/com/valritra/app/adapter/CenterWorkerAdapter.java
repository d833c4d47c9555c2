/*
 * Binds each employee row of a staff list: name, duties, avatar, a badge with the sum of four
 * record counts, and click handlers that open detail, schedule, work-exchange or work-record
 * screens or a call menu. The library's convert is left empty, so all binding happens in
 * onBindViewHolder after the superclass call. The call button first checks camera and audio
 * permissions, then imCall shows a menu whose choice either dials, opens a private chat, or has
 * saveCall post a call record. Values read from SharePrefsUtil (own id, station id, right level,
 * IM flag) decide what each click is allowed to do.
 */
package com.valritra.app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.EmployeeDetailActivity;
import com.valritra.app.activity.EmployeeWorkRecordActivity;
import com.valritra.app.activity.ScheduleActivity;
import com.valritra.app.activity.WorkExchangeActivity;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterWorkerAdapter extends BaseQuickAdapter<EmployeeBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Only tested for null in the avatar click; its onItemClickListener is never called in this
     * class, so setting it just enables the avatar-to-detail navigation.
     */
    private ItemClickListener mClickListener;
    private static String TAG = "CenterWorkerAdapter";

    /**
     * Same list passed to the superclass; onBindViewHolder indexes it directly by adapter
     * position.
     */
    private List<EmployeeBean.DataBean> dataBeanList;
    /**
     * An Activity is kept because the handlers start activities and show popups and dialogs with
     * it.
     */
    private Activity mContext;

    public CenterWorkerAdapter(int layoutResId, @Nullable List<EmployeeBean.DataBean> data, Activity context) {
        super(layoutResId, data);
        dataBeanList = data;
        mContext = context;
    }

    /**
     * Left empty on purpose of the binding flow here: every view is filled in onBindViewHolder
     * instead.
     */
    @Override
    protected void convert(BaseViewHolder holder, EmployeeBean.DataBean dataBean) {

    }

    /**
     * 选择通话方式：视频、语音、电话或聊天
     */
    private void imCall(final EmployeeBean.DataBean dataBean, View v) {
        // The IM flag is read when a choice is made, not when the menu opens. When true,
        // "videoCall" and "audioCall" go to saveCall as "video" and "voice", "phoneCall" dials
        // PHONE and "talk" opens a private conversation keyed by USER_ID; when false only
        // "phoneCall" works and any other choice shows a toast saying audio and video are not
        // enabled for the account.
        PopUtil.showCallTypePop(mContext, v, new PopUtil.PopListener() {
            @Override
            public void onSelected(String path) {
                if (SharePrefsUtil.getInstance().getBoolean("sp_is_im_available")) {
                    if ("videoCall".equals(path)) {
                        saveCall(dataBean, "video");
                    } else if ("audioCall".equals(path)) {
                        saveCall(dataBean, "voice");
                    } else if ("phoneCall".equals(path)) {
                        // An empty or null PHONE shows a toast saying the user has no bound phone
                        // number instead of dialing.
                        if (!TextUtils.isEmpty(dataBean.PHONE)) {
                            ContactUtil.telephoneCall(mContext, dataBean.PHONE);
                        } else {
                            Toast.makeText(mContext, "该用户未绑定手机号", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else if ("talk".equals(path)) {
                        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE,
                                dataBean.USER_ID);
                    }
                } else {
                    if ("phoneCall".equals(path)) {
                        if (!TextUtils.isEmpty(dataBean.PHONE)) {
                            ContactUtil.telephoneCall(mContext, dataBean.PHONE);
                        } else {
                            Toast.makeText(mContext, "该用户未绑定手机号", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        Toast.makeText(mContext, "您的账号还未开放音视频功能，如有需要请联系客服", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 视频通话记录
     */
    private void saveCall(EmployeeBean.DataBean dataBean, String type) {
        // Every value is a String; the two fixed codes are sent as they are, and TYPE is "video"
        // or "voice" as picked in imCall.
        Map<String, String> map = new HashMap<>();
        // 拨打时间
        map.put("DIAL_TIME", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
        // A端也就是点击音视频按钮的人ID
        map.put("CALLER", SharePrefsUtil.getInstance().getString("sp_id"));
        // B端也就是被拨打的用户ID
        map.put("CALLEES_ID", dataBean.USER_ID);
        // 站ID
        map.put("STATION_ID", SharePrefsUtil.getInstance().getString("sp_station_id"));
        // 状态
        map.put("STATUS", "2");
        // 通话模式
        map.put("CALL_MODE", "2");
        // 通话类型   video视频语音  voice语音
        map.put("TYPE", type);

        // POSTs the map with request code 1; both outcomes are only logged, so a failed save gives
        // the user no feedback.
        VolleyUtils.stringRequest(mContext, HttpUrls.
                SAVE_CALL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String data, int requestCode, String message) {
                LogUtils.e(TAG, "存储通话记录结果：" + message);
            }

            @Override
            public void onFailure(String data, int requestCode, String message) {
                LogUtils.e(TAG, "存储通话记录出错：" + message);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Stops before get(position) below can run on an empty list.
        if (dataBeanList.size() == 0)
            return;
        final LinearLayout employee_item = (LinearLayout) holder.findView(R.id.ad_employee_ll_item);
        final TextView tv_name = (TextView) holder.findView(R.id.ad_employee_item_tv_name);
        TextView tv_content = (TextView) holder.findView(R.id.ad_employee_item_tv_role);
        ImageView iv_avatar = (ImageView) holder.findView(R.id.ad_employee_item_iv_portrait);
        RelativeLayout im_call = (RelativeLayout) holder.findView(R.id.ad_employee_item_rl_call);
        RelativeLayout work_record = (RelativeLayout) holder.findView(R.id.ad_employee_item_rl_record);
        RelativeLayout clock_record = (RelativeLayout) holder.findView(R.id.ad_employee_item_rl_punch);

        RelativeLayout schedule_ll = (RelativeLayout) holder.findView(R.id.ad_employee_item_rl_schedule);

        // The position is used directly as the list index, so rows are assumed to map one-to-one
        // onto dataBeanList.
        final EmployeeBean.DataBean dataBean = dataBeanList.get(position);
        tv_name.setText(dataBean.NAME);
        tv_content.setText(dataBean.duties);
        TextView tv_count = (TextView) holder.findView(R.id.ad_employee_item_tv_number);

        // Adds four counts; e.g. 2 information, 0 patrol, 1 work order and 0 task records give
        // "3". A total of 0 or less hides the badge with INVISIBLE, which keeps its layout space.
        int totalCount = dataBean.informationRecordCount + dataBean.patrolRecordCount + dataBean.workOrderRecordCount +
                dataBean.taskArrangementCount;

        if (totalCount > 0) {
            tv_count.setText("" + totalCount);
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.INVISIBLE);
        }

        // Fixed default avatar used when FACEPIC is empty or null.
        String url = "http://files.example/uploadFiles/informationRecord/20211202/e92958cdc8b645908b6e10ab84ca8889.jpeg";
        if (!TextUtils.isEmpty(dataBean.FACEPIC)) {
            // Otherwise the file name is appended to the upload folder, e.g. FACEPIC "a.jpg" gives
            // base URL + "uploadFiles/uploadImgs/a.jpg".
            url = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + dataBean.FACEPIC;
        }
        ImageUtil.loadUrlWithRadius(mContext, url, iv_avatar, Constants.IMAGE_CIRCLE, 25);

        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only after setClickListener was given a non-null listener.
                if (mClickListener != null) {
                    Intent intent = new Intent(getContext(), EmployeeDetailActivity.class);
                    intent.putExtra("item_id", dataBean.USER_ID);
                    mContext.startActivity(intent);
                }
            }
        });

        im_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera is checked first, then audio; missing either one shows the same dialog
                // offering to open this app's system settings page, since no runtime permission
                // request is made here.
                int res = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                if (res == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        imCall(dataBean, v);
                    } else {
                        DialogUtil.showDialog(mContext, "提示", "此功能需要照相机和录音权限，是否马上开启", "确定", "取消",
                                true, new DialogUtil.DialogUtilListener() {
                                    @Override
                                    public void confirmClick() {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                        intent.setData(uri);
                                        // A failure to open the settings page is printed instead
                                        // of crashing.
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
                } else {
                    DialogUtil.showDialog(mContext, "提示", "此功能需要照相机和录音权限，是否马上开启", "确定", "取消",
                            true, new DialogUtil.DialogUtilListener() {
                                @Override
                                public void confirmClick() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                                    intent.setData(uri);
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

        work_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WorkExchangeActivity.class);
                // Passes isManage true, the employee's name and id, and the current time in
                // LONG_DATE_TIME_FORMAT.
                intent.putExtra("isManage", true);
                intent.putExtra("sp_user_name", dataBean.NAME);
                intent.putExtra("sp_id", dataBean.USER_ID);
                intent.putExtra("sp_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
                mContext.startActivity(intent);
            }
        });

        schedule_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ScheduleActivity.class);
                // Extras are a fixed action tag plus this employee's id and name.
                intent.putExtra("action_tag", "action_tag_schedule");
                intent.putExtra("workerId", dataBean.USER_ID);
                intent.putExtra("workerName", dataBean.NAME);
                mContext.startActivity(intent);
            }
        });

        employee_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the badge only changes the view; the counts in dataBean stay the same, so
                // a later rebind shows it again.
                tv_count.setVisibility(View.INVISIBLE);
                String right = dataBean.RIGHTS;
                LogUtils.e("sd", "权限：" + right);
                // A null RIGHTS leaves the row with no navigation, though the badge is already
                // hidden.
                if (null == right) {
                    return;
                } else {
                    // Both levels are parsed as int; a non-numeric RIGHTS or sp_right throws
                    // NumberFormatException, which the try below does not cover.
                    int right1 = Integer.parseInt(right);
                    // 当前账号是否有查看他人信息的权限
                    int anotherRight = Integer.parseInt(SharePrefsUtil.getInstance().getString("sp_right"));
                    // A viewer level at or above the employee's opens the work-record screen, e.g.
                    // sp_right "3" against RIGHTS "2"; against RIGHTS "5" the work-exchange screen
                    // opens instead.
                    if (anotherRight >= right1) {
                        try {
                            Intent intent = new Intent(mContext, EmployeeWorkRecordActivity.class);
                            intent.putExtra("sp_id", dataBean.USER_ID);
                            intent.putExtra("sp_user_name", dataBean.NAME);
                            intent.putExtra("sp_right", dataBean.RIGHTS);
                            intent.putExtra("sp_station_address", dataBean.STATION_ADDRESS);
                            intent.putExtra("sp_station_id", dataBean.STATION_ID);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e("sd", "权限：" + e.getMessage());
                        }
                    } else {
                        Intent intent = new Intent(mContext, WorkExchangeActivity.class);
                        intent.putExtra("isManage", true);
                        intent.putExtra("sp_user_name", dataBean.NAME);
                        intent.putExtra("sp_right", dataBean.RIGHTS);
                        intent.putExtra("sp_id", dataBean.USER_ID);
                        intent.putExtra("sp_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Callback type held in mClickListener; nothing in this class invokes it.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String itemText);
    }

    /**
     * Any non-null listener enables the avatar click; passing null turns it off.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
