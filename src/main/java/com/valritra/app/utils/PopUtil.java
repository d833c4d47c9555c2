/*
 * Builds and shows the app's popups: option lists, menus, detail cards and entry forms, each as a
 * PopupWindow inflated from its own layout. Each show method inflates the layout, wires click
 * handlers, then shows the window centered on the activity's decor view or as a drop-down under an
 * anchor view. Most methods dim the activity window through setBackgroundAlpha, and a dismiss
 * listener puts it back to ALPHA. Results go back to callers through PopListener.onSelected, as a
 * fixed label, a key or the entered text, and through onDismiss when the window closes. A few
 * methods also call the server through VolleyUtils, and the static fields hold form state for the
 * open record or review popup, so those popups reset them each time they open.
 */
package com.valritra.app.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.NursingRecordActivity;
import com.valritra.app.adapter.MenuAdapter;
import com.valritra.app.adapter.PopAdapter;
import com.valritra.app.adapter.PopMultipleChoiceAdapter;
import com.valritra.app.adapter.WorkOrderRecordMediaAdapter;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.DailyWorkRecordBean;
import com.valritra.app.bean.HomeWorkRecordBean;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.bean.OrderManageListBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.WorkerDetailBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.android.volley.Request;

/**
 * Every member is static and each popup method takes an Activity, because its window is both the
 * parent passed to showAtLocation and the window whose alpha is changed for dimming.
 */
public class PopUtil {

    /**
     * Window alpha put back when a popup closes; 1f is fully opaque and undoes the 0.6, 0.8 or
     * 0.85 dimming each popup applies when shown.
     */
    private static final float ALPHA = 1f;
    /**
     * Value sent as "grade" by the daily work record upload. It is static and shared, and
     * showDailyWorkRecord resets it to "1" on every call, so only the radio group of the most
     * recently opened record popup drives it.
     */
    private static String mType;
    /**
     * Options ticked in the daily work record list, in click order; joined with 、 into the content
     * field. Cleared at the start of showDailyWorkRecord, so a new popup does not carry over ticks
     * from the last one.
     */
    private static List<String> mDailyWorkContentList = new ArrayList<>();

    private static String mStrCount;
    /**
     * Review level text prefixed to the comment in showWorkReviewPop; reset to 工作良好 every time
     * that popup opens, so the default matches a fresh radio group.
     */
    private static String mWorkLevel;

    /**
     * 展示角标弹框
     *
     * @param view    锚点view
     * @param context 上下文
     * @param list    数据源
     */
    public static void showMultipleChoicePop(View view, Activity context, List<String> list) {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with a null parent means the root's layout_ size attributes are not applied;
        // the popup's size comes from the WRAP_CONTENT values in the constructor instead.
        View contentView = layoutInflater.inflate(R.layout.popupwindow_option, null);
        // Passing focusable true lets the popup take key focus, so the back key closes it, and
        // together with the background drawable a touch outside the content also closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false never consumes a touch, so every event continues to the popup's normal
        // handling, including outside-touch dismissal.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The background drawable is set before showing so the window is wrapped in a background
        // container; the same pattern repeats in every popup below.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ed_bg));
        ListView listView = contentView.findViewById(R.id.pop_lv);
        // The adapter reports the assembled choice text through setText, which writes it straight
        // into the anchor. The anchor must be a TextView, otherwise the cast in the callback
        // throws a ClassCastException on the first choice.
        PopMultipleChoiceAdapter adapter = new PopMultipleChoiceAdapter(context, list, R.layout.adapter_pop_option);
        adapter.setAdapterClickListener(new PopMultipleChoiceAdapter.AdapterClickListener() {

            @Override
            public void setText(String str) {
                ((TextView) view).setText(str);
            }
        });
        listView.setAdapter(adapter);
        // showAsDropDown places the popup under the anchor's bottom-left corner, so the list opens
        // right below the field it fills.
        popupWindow.showAsDropDown(view);
        // Dimming is applied after the window is shown; only the dismiss listener below restores
        // it, since this popup has no close button of its own.
        setBackgroundAlpha(0.6f, context);

        // No PopListener is taken here, so closing only restores the window alpha and notifies no
        // caller.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
            }
        });
    }


    /**
     * 填写出行，支出
     * 项目选择框
     *
     * @param view
     * @param context
     */
    public static void showProjectSelectPop(View view, Activity context, PopListener mListener) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Same inflate, build and show steps as the other popups, but the rows are fixed TextViews
        // in the layout rather than a list adapter.
        View contentView = layoutInflater.inflate(R.layout.adapter_pop_project, null);
        // The width is 320 passed through DisplayUtils.dip2px, while the height wraps the content,
        // so the card keeps a set width and grows with the number of rows.
        final PopupWindow popupWindow = new PopupWindow(contentView, DisplayUtils.dip2px(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Rounded white background; as in the other popups it also gives the window a background
        // container before showing.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_ll_round_white_12dp));
        //中心日常支出
        TextView tvProject0 = contentView.findViewById(R.id.project_0);
        //信丰
        TextView tvProject1 = contentView.findViewById(R.id.project_1);
        // The view ids do not follow the label order: project_3, project_4 and project_21 carry
        // the second county's projects, while project_1, project_2 and project_11 to project_13
        // carry the first county's.
        TextView tvProject2 = contentView.findViewById(R.id.project_2);
        //石城
        TextView tvProject3 = contentView.findViewById(R.id.project_3);
        // Rows project_4 and project_21 keep their texts apart by the bracketed clause only, so
        // the listener must compare the full string to tell them apart.
        TextView tvProject4 = contentView.findViewById(R.id.project_4);
        TextView tvProject11 = contentView.findViewById(R.id.project_11);
        TextView tvProject12 = contentView.findViewById(R.id.project_12);
        TextView tvProject13 = contentView.findViewById(R.id.project_13);
        TextView tvProject21 = contentView.findViewById(R.id.project_21);

        // Each row gets one fixed label; that same string is written into the anchor and passed to
        // onSelected, so callers receive the full label, including any county prefix joined with
        // "-".
        setClickListener(context, tvProject0, view, "中心日常支出", mListener, popupWindow);

        // County rows are built as county name plus "-" plus project name, e.g. 信丰县- followed by
        // the project title, giving one string that holds both parts.
        setClickListener(context, tvProject1, view, "信丰县-" + "2021年度阳光家园计划--智力精神和重度残疾人居家托养服务", mListener, popupWindow);
        setClickListener(context, tvProject2, view, "信丰县-" + "信丰适老化改造", mListener, popupWindow);
        setClickListener(context, tvProject11, view, "信丰县-" + "2022年民生实事工程及重度残疾人家庭无障碍改造", mListener, popupWindow);
        setClickListener(context, tvProject12, view, "信丰县-" + "2022年度政府购买残疾人日间照料服务", mListener, popupWindow);
        setClickListener(context, tvProject13, view, "信丰县-" + "2022年度“阳光家园计划”智力精神和重度肢体残疾人托养服务", mListener, popupWindow);

        setClickListener(context, tvProject3, view, "石城县-" + "2022年阳光家园计划", mListener, popupWindow);
        setClickListener(context, tvProject4, view, "石城县-" + "建档立卡贫困重度失能残疾人居家照护和日间照料服务", mListener, popupWindow);
        setClickListener(context, tvProject21, view, "石城县-" + "建档立卡贫困重度失能残疾人（含阳光家园居家托养服务中的重度失能残疾人）居家照护和日间照料服务", mListener, popupWindow);

        // Shown at the center of the decor view with zero offsets; the anchor view is only used as
        // the target for the chosen text, not for positioning.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f, context);

        // This listener runs on every close, including after a row click, so a caller that picked
        // a project receives both onSelected and onDismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * Wires one row so a click writes its label into the anchor, closes the popup, reports the
     * label and restores the alpha. When the anchor is not a TextView the whole click is skipped
     * and the popup stays open, so the listener only hears about selections that could be shown in
     * the anchor.
     */
    public static void setClickListener(Activity context, TextView textView, View view, String text, PopListener mListener, PopupWindow popupWindow) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                    // The popup is closed before onSelected runs, so a listener that opens another
                    // popup does not stack it over this one.
                    popupWindow.dismiss();
                    if (mListener != null) {
                        mListener.onSelected(text);
                    }
                    // The dismiss listener set by the caller also restores the alpha; this call
                    // just sets it again to the same value.
                    setBackgroundAlpha(ALPHA, context);
                }
            }
        });
    }

    /**
     * 工单管理界面
     * 获取工单详情
     *
     * @param context
     * @param dataBean
     */
    public static void showOrder(Activity context, OrderManageListBean.DataBean dataBean, PopListener listener) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The work order card is filled from dataBean at once and then from three server requests
        // whose callbacks write into views of this same layout after the method returns.
        View view = layoutInflater.inflate(R.layout.pop_order_manage, null);
        // Both dimensions wrap the content, so the card's size follows the record strip and text
        // lengths filled in later.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // ADJUST_RESIZE lets the popup shrink when the soft keyboard opens, for example while the
        // void reason dialog is on screen.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_circle_white_5dp));

        RecyclerView recyclerView = view.findViewById(R.id.pop_order_rv_record);
        ImageView ivPortrait = view.findViewById(R.id.pop_order_iv_portrait);
        TextView tvTel = view.findViewById(R.id.pop_order_tv_id);
        TextView tvStatus = view.findViewById(R.id.pop_order_tv_status);
        TextView tvTarget = view.findViewById(R.id.pop_order_tv_target);
        TextView tvType = view.findViewById(R.id.pop_order_tv_type);
        TextView tvTitle = view.findViewById(R.id.pop_order_tv_title);
        TextView tvNumber = view.findViewById(R.id.pop_order_tv_number);
        TextView tvNurse = view.findViewById(R.id.pop_order_tv_nurse);
        TextView tvPreTime = view.findViewById(R.id.pop_order_tv_pre_time);
        TextView tvStartTime = view.findViewById(R.id.pop_order_tv_start_time);
        TextView tvContent = view.findViewById(R.id.pop_order_tv_content);
        TextView tvRemark = view.findViewById(R.id.pop_order_tv_remark);

        TextView tvOperate = view.findViewById(R.id.pop_order_tv_operate);
        TextView tvDelete = view.findViewById(R.id.pop_order_tv_delete);
        LinearLayout llOperate = view.findViewById(R.id.pop_order_ll_operate);
        TextView tvTypeChange = view.findViewById(R.id.pop_order_tv_type_change);

        // The service item change button starts hidden and is shown only for a not-started order,
        // status 0.
        tvTypeChange.setVisibility(View.GONE);
        // Status 0 shows the not-started title and hides the record strip, 3 shows the
        // pending-review title and hides the strip, and 1 shows the in-service title and hides the
        // operate row. Any other status keeps the layout's default title and leaves both the strip
        // and operate row visible.
        if (0 == dataBean.workorder_status) {
            tvStatus.setText("工单详情（未开始）");
            recyclerView.setVisibility(View.GONE);
            tvTypeChange.setVisibility(View.VISIBLE);
        } else if (3 == dataBean.workorder_status) {
            tvStatus.setText("工单详情（待审核）");
            recyclerView.setVisibility(View.GONE);
        } else if (1 == dataBean.workorder_status) {
            tvStatus.setText("工单详情（服务中）");
            llOperate.setVisibility(View.GONE);
        }

        // String concatenation turns a null field into the text "null", e.g. a null elderuser_name
        // shows 服务对象：null; only the title, nurse and booking time lines have null fallbacks.
        tvTarget.setText("服务对象：" + dataBean.elderuser_name);
        tvContent.setText(dataBean.content);
        tvType.setText("服务类别：" + dataBean.servicetype_name);
        tvNumber.setText("工单号：" + dataBean.sheetno);
        // The title falls back to the order content when no service name is set.
        if (dataBean.serviceName == null) {
            tvTitle.setText(dataBean.content);
        } else {
            tvTitle.setText(dataBean.serviceName);
        }
        // A null nurse name shows a dashed placeholder instead of "null".
        if (dataBean.user_name != null) {
            tvNurse.setText("医护人员：" + dataBean.user_name);
        } else {
            tvNurse.setText("医护人员：---------");
        }

        // A null booking time likewise shows a dashed placeholder.
        if (dataBean.preorderdt != null) {
            tvPreTime.setText("预约时间：" + dataBean.preorderdt);
        } else {
            tvPreTime.setText("预约时间：--------");
        }

        // The popup is shown before any request is sent, so the start time, media and elder
        // details appear inside an already open card as their replies arrive.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f, context);

        // This map stays empty; it is only passed as the parameter map of the elder detail GET
        // request further down.
        Map<String, String> map = new HashMap<>();
        // Dispatch opens HostFragmentActivity with a fixed action tag, the constant age_id value
        // and the page title, plus the order itself; putExtra only accepts it because the bean is
        // Serializable or Parcelable. The card is closed after the activity is started.
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_order_operate");
                intent.putExtra("age_id", "sdaw");
                intent.putExtra("web_title", "派单");
                intent.putExtra("dataBean", dataBean);
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // Same hand-off as dispatch but with the type-change action tag and title; the button is
        // only visible for not-started orders.
        tvTypeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_order_type_change");
                intent.putExtra("age_id", "sdaw");
                intent.putExtra("web_title", "服务项修改");
                intent.putExtra("dataBean", dataBean);
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // Voiding asks for a reason through DialogUtil and sends nothing until the reason is long
        // enough.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showDialog(context, "提示", "工单类型为服务项作废：自动退款，单个工单套餐作废：不退款，且服务必须未开始状态", "确定作废", "取消", false, true, "请填写作废原因", new DialogUtil.DialogUtilListeners() {
                    @Override
                    public void confirmClick(String edContent) {
                        // A null reason and one shorter than eight characters get the same toast,
                        // e.g. five characters are rejected while exactly eight are accepted.
                        if (edContent == null) {
                            Toast.makeText(context, "请填写作废原因（不少于八个字）", Toast.LENGTH_SHORT).show();
                        } else if (edContent.length() < 8) {
                            Toast.makeText(context, "请填写作废原因（不少于八个字）", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在作废此工单", Toast.LENGTH_SHORT).show();
                            // This map shadows the empty outer one; it carries the saved token,
                            // the reason, the order's consumption_status as the type, and the
                            // order id.
                            Map<String, String> map = new HashMap<>();
                            map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
                            map.put("reason", edContent);
                            map.put("workOrderType", dataBean.consumption_status);
                            map.put("WORKORDER_ID", dataBean.WORKORDER_ID);
                            // The reply is parsed as SimpleResultBean and its msg is toasted
                            // whatever its code; a failure toasts the raw body. The card itself is
                            // not closed by either callback.
                            VolleyUtils.stringRequest(context, HttpUrls.ORDER_DELETE, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                                @Override
                                public void onResponse(String tag, int method, String body) {
                                    Gson gson = new Gson();
                                    SimpleResultBean bean = gson.fromJson(body, SimpleResultBean.class);
                                    Toast.makeText(context, bean.msg, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(String tag, int method, String body) {
                                    Toast.makeText(context, body, Toast.LENGTH_SHORT).show();
                                }
                            });
                            // setOnDismissListener replaces the listener set at the end of
                            // showOrder; the new one does the same two steps, hiding the keyboard
                            // and restoring the alpha.
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    //隐藏键盘
                                    UIUtil.hideKeyboard(context);
                                    setBackgroundAlpha(ALPHA, context);
                                }
                            });
                        }
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

            }
        });

        //如果工单已开始，展示服务记录的开始时间和媒体
        if (1 == dataBean.workorder_status) {
            // Only an order in service, status 1, loads its records, which matches the only status
            // branch that keeps the record strip visible.
            Map<String, String> map1 = new HashMap<>();
            map1.put("workOrderId", dataBean.WORKORDER_ID);
            VolleyUtils.stringRequest(context, HttpUrls.NURSE_ORDER_RECORD_LIST, map1, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String tag, int method, String body) {
                    Gson gson = new Gson();
                    HomeWorkRecordBean bean = gson.fromJson(body, HomeWorkRecordBean.class);
                    // Only the first record is used: its start time fills the start line and its
                    // recordId keys the media request.
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        HomeWorkRecordBean.DataBean data1 = bean.data.get(0);
                        tvStartTime.setText("开始时间：" + data1.startTime);
                        Map<String, String> map2 = new HashMap<>();
                        if (bean.data.size() == 0) {
                            return;
                        }
                        map2.put("recordId", bean.data.get(0).recordId);
                        // The media reply becomes one WorkRecordMedia per item, built from its
                        // type and its ANNEX value passed for both remaining arguments. The
                        // horizontal layout manager and adapter are set only once that reply
                        // arrives, so an empty data list gives an empty strip.
                        VolleyUtils.stringRequest(context, HttpUrls.WORK_RECORD_DETAIL_MEDIA, map2, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String tag, int method, String body) {
                                HomeWorkRecordMediaBean bean = gson.fromJson(body, HomeWorkRecordMediaBean.class);
                                if (bean != null && bean.data != null) {
                                    List<WorkOrderRecordMediaAdapter.WorkRecordMedia> mediumList = new ArrayList<>();
                                    for (int i = 0; i < bean.data.size(); i++) {
                                        mediumList.add(new WorkOrderRecordMediaAdapter.WorkRecordMedia(bean.data.get(i).enclosureId_type, bean.data.get(i).ANNEX, bean.data.get(i).ANNEX));
                                    }
                                    WorkOrderRecordMediaAdapter workOrderRecordMediaAdapter = new WorkOrderRecordMediaAdapter(context, mediumList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                    recyclerView.setAdapter(workOrderRecordMediaAdapter);
                                }
                            }

                            @Override
                            public void onFailure(String tag, int method, String body) {
                                // Media failures are only logged; the strip stays empty and the
                                // start time already set is kept.
                                LogUtils.e("ssss", body);
                            }
                        });
                    }
                }

                // A failed record list request is ignored, leaving the start time line at its
                // layout default.
                @Override
                public void onFailure(String tag, int method, String body) {

                }
            });
        }
        // The elder URL is the base address plus appElderuser/ plus the order's USERID, e.g. a
        // USERID of 42 gives base + appElderuser/42; the request uses GET with the empty map.
        VolleyUtils.postRequest(context, Constants.getBaseUrl(false) + "appElderuser/" + dataBean.USERID, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int method, String body) {
                AgedDetail bean = new Gson().fromJson(body, AgedDetail.class);
                // Only a reply with code 200 changes the card; any other code leaves the portrait
                // and ID line at their layout defaults.
                if (200 == bean.code) {
                    String url = bean.data.FACEPIC;
                    // The portrait is loaded through ImageUtil with the circle image constant and
                    // a radius argument of 5.
                    ImageUtil.loadUrlWithRadius(context, url, ivPortrait, Constants.IMAGE_CIRCLE, 5);
                    String identity = bean.data.IDENTITY;
                    // Only the last six characters of the ID number are shown, e.g. a 12-character
                    // value shows characters 7 to 12; an empty value or one shorter than six
                    // leaves the line unchanged.
                    if (!TextUtils.isEmpty(identity) && identity.length() >= 6) {
                        tvTel.setText("证件号码：" + identity.substring(identity.length() - 6, identity.length()));
                    }
                }
            }

            @Override
            public void onFailure(String tag, int method, String body) {

            }
        });

        // Closing hides the keyboard, which the void reason dialog may have opened, and restores
        // the activity alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //隐藏键盘
                UIUtil.hideKeyboard(context);
                setBackgroundAlpha(ALPHA, context);
            }
        });
    }

    /**
     * 客服选择弹框
     *
     * @param context
     * @param mListener
     */
    public static void showCustomerServices(Activity context, View view, PopListener mListener) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.pop_customer_services, null);
        // Wraps its content; the anchor view argument is not used for placement, since the popup
        // is centered below.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Same white rounded background as the other centered card popups.
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_ll_round_white));
        LinearLayout pop_ll1 = contentView.findViewById(R.id.pop_customer_service_1);
        LinearLayout pop_ll2 = contentView.findViewById(R.id.pop_customer_service_2);


        LinearLayout pop_ll3 = contentView.findViewById(R.id.pop_customer_service_3);
        LinearLayout pop_ll4 = contentView.findViewById(R.id.pop_customer_service_4);


        // Each of the four rows reports a fixed label, 客服1 to 客服4, and then closes the popup.
        // mListener is called without a null check, so callers must pass one.
        pop_ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mListener.onSelected("客服1");
                mPopupWindow.dismiss();
            }
        });

        pop_ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mListener.onSelected("客服2");
                mPopupWindow.dismiss();
            }
        });

        pop_ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mListener.onSelected("客服3");
                mPopupWindow.dismiss();
            }
        });

        pop_ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mListener.onSelected("客服4");
                mPopupWindow.dismiss();
            }
        });

        // Centered on the decor view rather than anchored to the passed view.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        setBackgroundAlpha(0.6f, context);

        // Closing only restores the alpha; this popup never calls the listener's onDismiss.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
            }
        });
    }

    /**
     * 工具条菜单选择框
     *
     * @param view
     * @param context
     */
    public static void showSelectPop(View view, Activity context, String title, List<String> list, PopListener mListener) {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.pop_select_option, null);
        // Fixed width of 320 passed through DisplayUtils.dip2px, wrapping height, like the project
        // picker.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, DisplayUtils.dip2px(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_ll_round_white_12dp));
        // The title is optional: if the layout has no pop_tv view, the title argument is ignored.
        TextView pop_tv = contentView.findViewById(R.id.pop_tv);
        if (pop_tv != null) {
            pop_tv.setText(title);
        }
        ListView listView = contentView.findViewById(R.id.pop_lv);
        // Rows use the same option row layout as the drop-down lists, filled from the given list
        // in order.
        listView.setAdapter(new PopAdapter(context, list, R.layout.adapter_pop_option));
        // A click writes the picked string into the anchor, which must be a TextView, closes the
        // popup, reports the same string and restores the alpha.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ((TextView) view).setText(list.get(position));
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected(list.get(position));
                }
                setBackgroundAlpha(ALPHA, context);
            }
        });

        // Although an anchor is passed, the list is shown centered on the screen rather than under
        // it.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        setBackgroundAlpha(0.6f, context);

        // Closing by outside touch or back key still notifies the listener through onDismiss.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }


    /**
     * 点击添加按键弹框
     *
     * @param view      锚点view
     * @param context   上下文
     * @param list      数据源
     * @param mListener 监听
     */
    public static void showAddRecordMenu(View view, Activity context, List<String> list, PopListener mListener) {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The menu shows one row per action; some rows appear only when the matching function flag
        // is on.
        View contentView = layoutInflater.inflate(R.layout.popupwindow_add_record_menu, null);
        //默认宽高即可
        final PopupWindow menuPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        menuPop.setTouchable(true);
        menuPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        menuPop.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_ll_round_white));

        LinearLayout llCheckIn = contentView.findViewById(R.id.pop_ll_check_in);
        LinearLayout llScan = contentView.findViewById(R.id.pop_ll_scan);

        LinearLayout llOutdoor = contentView.findViewById(R.id.pop_ll_outdoor);
        LinearLayout llFile = contentView.findViewById(R.id.pop_ll_file);
        LinearLayout llElderList = contentView.findViewById(R.id.pop_ll_elder_list);

        LinearLayout llPlan = contentView.findViewById(R.id.pop_ll_plan);
        LinearLayout llTask = contentView.findViewById(R.id.pop_ll_task);

        LinearLayout llOrder = contentView.findViewById(R.id.pop_ll_order);
        LinearLayout llReview = contentView.findViewById(R.id.pop_ll_review);
        LinearLayout llInventory = contentView.findViewById(R.id.pop_ll_inventory);
        LinearLayout llOutdoorRecord = contentView.findViewById(R.id.pop_ll_outdoorRecord);
        LinearLayout llProject = contentView.findViewById(R.id.pop_ll_project);
        LinearLayout llCenter = contentView.findViewById(R.id.pop_ll_center);
        LinearLayout llStoreOrder = contentView.findViewById(R.id.pop_ll_store_order);
        //站点加入申请
        LinearLayout llStationJoinUser = contentView.findViewById(R.id.pop_ll_stationJoinUser);

        // Feature flags only ever make rows visible; a row that starts visible in the layout stays
        // visible whatever AppFunctionManage reports.
        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_INVENTORY_ADD)) {
            llInventory.setVisibility(View.VISIBLE);
        }

        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_CENTER_EDIT)) {
            llCenter.setVisibility(View.VISIBLE);
        }

        //是否展示工单管理界面
        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_WORK_ORDER_MANAGE)) {
            // Work order management flag controls the dispatch row.
            llOrder.setVisibility(View.VISIBLE);
        }

        //是否展示车辆相关
        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_CAR_USER_MANAGE)) {
            // Vehicle flag controls the field trip record row.
            llOutdoorRecord.setVisibility(View.VISIBLE);
        }

        //是否展示任务审查功能
        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_WORK_REVIEW)) {
            // Review flag controls the work review row.
            llReview.setVisibility(View.VISIBLE);
        }

        // The project list row is made visible for every user, with no flag check.
        llProject.setVisibility(View.VISIBLE);

        // Each row repeats one pattern: close the menu, restore the alpha, then report a fixed
        // label through onSelected; a null listener only closes the menu.
        llCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("打卡");
                }
            }
        });

        // The delivery list row reports 配送清单.
        llStoreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("配送清单");
                }
            }
        });

        // The scan row reports 扫码.
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("扫码");
                }
            }
        });

        // The work record row reports 记录工作.
        llOutdoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("记录工作");
                }
            }
        });
        // The elder file row reports 老人建档.
        llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("老人建档");
                }
            }
        });
        // The plan row reports 工作笔记.
        llPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("工作笔记");
                }
            }
        });
        // The task row reports 工作交流.
        llTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("工作交流");
                }
            }
        });
        // The elder list row reports 机构照护.
        llElderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("机构照护");
                }
            }
        });
        // The order row reports 派单; it is clickable only when its flag made it visible.
        llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("派单");
                }
            }
        });

        // The review row reports 工作审查.
        llReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("工作审查");
                }
            }
        });
        // The inventory row reports 库存管理.
        llInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("库存管理");
                }
            }
        });
        // The field trip record row reports 外勤行程.
        llOutdoorRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("外勤行程");
                }
            }
        });
        // The project row reports 项目列表.
        llProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("项目列表");
                }
            }
        });
        // The station row reports 站点管理.
        llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("站点管理");
                }
            }
        });

        // The station join request row reports 加入申请.
        llStationJoinUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onSelected("加入申请");
                }
            }
        });

        // Centered on the decor view; the anchor view argument is not used for placement here.
        menuPop.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The menu dims to 0.8, lighter than the 0.6 used by most cards.
        setBackgroundAlpha(0.8f, context);

        // Every close, including one after a row click, also sends onDismiss to the listener.
        menuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }


    /**
     * 填写工作内容弹框
     *
     * @param context             上下文
     * @param addAgedBean         老人详情
     * @param currentUserId       当前职工id
     * @param mListener           监听
     * @param popAddMediaListener 选择媒体添加
     */
    public static void showDailyWorkRecord(NursingRecordActivity context, AgedDetail addAgedBean, String currentUserId, PopListener mListener, PopAddMediaListener popAddMediaListener) {

        //清除上一次选择的内容
        mDailyWorkContentList.clear();
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The record form combines check-up fields, an option list, a type radio group and media
        // buttons in one layout.
        View view = layoutInflater.inflate(R.layout.pop_daily_work_record, null);

        // Full width, wrapping height, so the form spans the screen regardless of content.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Same editable background as the other form popups.
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ed_bg));

        EditText pop_ed_inspection_temp = view.findViewById(R.id.pop_ed_inspection_temp);
        EditText pop_ed_inspection_cholesterol = view.findViewById(R.id.pop_ed_inspection_cholesterol);
        EditText pop_ed_inspection_blood_pressure = view.findViewById(R.id.pop_ed_inspection_blood_pressure);
        EditText pop_ed_inspection_heart_rate = view.findViewById(R.id.pop_ed_inspection_heart_rate);
        EditText pop_ed_inspection_pulse_rate = view.findViewById(R.id.pop_ed_inspection_pulse_rate);
        EditText pop_ed_inspection_blood_sugar1 = view.findViewById(R.id.pop_ed_inspection_blood_sugar1);
        EditText pop_ed_inspection_blood_sugar2 = view.findViewById(R.id.pop_ed_inspection_blood_sugar2);
        EditText pop_tv_inspection_heart_rhythm = view.findViewById(R.id.pop_tv_inspection_heart_rhythm);
        LinearLayout ll_pop_ed_inspection_item = view.findViewById(R.id.ll_pop_ed_inspection_item);
        RecyclerView pop_rv_work_record_option = view.findViewById(R.id.pop_rv_work_record_option);
        EditText pop_ed_work_record = view.findViewById(R.id.pop_ed_work_record);
        ImageView iv_media_img = view.findViewById(R.id.pop_iv_work_record_img);
        ImageView iv_media_video = view.findViewById(R.id.pop_iv_work_record_video);
        ImageView iv_media_audio = view.findViewById(R.id.pop_iv_work_record_audio);
        CheckBox cb_take_medicine = view.findViewById(R.id.pop_cb_inspection_take_medicine);
        CheckBox cb_change_medicine = view.findViewById(R.id.pop_cb_inspection_change_medicine);
        RadioGroup radioGroup = view.findViewById(R.id.pop_ed_work_record_type);
        // The grade starts at "1" on every open, matching the first radio button, so a new form
        // never inherits the previous form's type.
        mType = "1";
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The five buttons map in order to "1" to "5", e.g. checking type_2 sets "3"; any
                // other id leaves the current grade unchanged.
                switch (checkedId) {
                    case R.id.pop_ed_work_record_type_0:
                        mType = "1";
                        break;
                    case R.id.pop_ed_work_record_type_1:
                        mType = "2";
                        break;
                    case R.id.pop_ed_work_record_type_2:
                        mType = "3";
                        break;
                    case R.id.pop_ed_work_record_type_3:
                        mType = "4";
                        break;
                    case R.id.pop_ed_work_record_type_4:
                        mType = "5";
                        break;
                }
            }
        });

        //添加图片
        iv_media_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped ImageView itself is handed to the media listener; with no media
                // listener the icon does nothing.
                if (popAddMediaListener != null) {
                    popAddMediaListener.addPictureRecord(iv_media_img);
                }
            }
        });

        //添加视频
        iv_media_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off for video, passing the video icon.
                if (popAddMediaListener != null) {
                    popAddMediaListener.addVideoRecord(iv_media_video);
                }
            }
        });

        //添加音频
        iv_media_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off for audio, passing the audio icon.
                if (popAddMediaListener != null) {
                    popAddMediaListener.addAudioRecord(iv_media_audio);
                }
            }
        });

        List<String> titleList;
        // The role name saved in preferences decides both which fields are shown and which option
        // list is loaded.
        String currentUserRole = SharePrefsUtil.getInstance().getString("sp_role_name");
        //日常任务明细
        if ("医生".equals(currentUserRole) | "护士".equals(currentUserRole) | "护士长".equals(currentUserRole)) {
            // The single | operators evaluate all three equals calls, but the result is true as
            // soon as any role matches. Those roles get the check-up block, focus on the
            // temperature field and the nurse option list.
            ll_pop_ed_inspection_item.setVisibility(View.VISIBLE);
            pop_ed_inspection_temp.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(pop_ed_inspection_temp, InputMethodManager.SHOW_IMPLICIT);
            titleList = DailyWorkRecordBean.getServiceList("护士");
        } else {
            // Other roles get no check-up block, focus on the free text field and the daily task
            // option list.
            ll_pop_ed_inspection_item.setVisibility(View.GONE);
            pop_ed_work_record.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(pop_ed_work_record, InputMethodManager.SHOW_IMPLICIT);
            titleList = DailyWorkRecordBean.getServiceList("日常任务");
        }

        // An elder whose category is 服务老人 always gets the home service option list, whatever the
        // role; the check-up block visibility chosen above is kept.
        if ("服务老人".equals(addAgedBean.data.CATEGORY)) {
            titleList.clear();
            titleList = DailyWorkRecordBean.getServiceList("居家服务日常任务");
        }

        // Selections are reported through the adapter callbacks below and turned into the content
        // text.
        MenuAdapter menuAdapter = new MenuAdapter(context, titleList);
        menuAdapter.setClickListener(new MenuAdapter.ItemClickListener() {
            @Override
            public void selected(int position, String content) {
                //根据选项生成工作内容

                if (!content.contains("、")) {
                    // An option containing 良好, 好, 一般 or 差 is stored with the prefix 精神状态：, e.g. 一般
                    // becomes 精神状态：一般. Options containing 、 are not stored but still trigger the
                    // rebuild below.
                    if (content.contains("良好") || content.contains("好") || content.contains("一般") || content.contains("差")) {
                        content = "精神状态：" + content;
                    }
                    // The list may hold the same text twice if it is selected again without being
                    // unselected.
                    mDailyWorkContentList.add(content);
                }
                // The text is rebuilt by prefixing each entry with 、 and dropping the first
                // character, e.g. [喂饭, 精神状态：良好] gives 、喂饭、精神状态：良好 and then 喂饭、精神状态：良好. This
                // replaces whatever the user typed in the field.
                String resultContent = "";
                for (String str : mDailyWorkContentList) {
                    resultContent += "、" + str;
                }
                if (resultContent.length() > 0) {
                    pop_ed_work_record.setText(resultContent.substring(1, resultContent.length()));
                } else {
                    pop_ed_work_record.setText("");
                }

            }

            @Override
            public void unSelected(int position, String content) {
                //根据选项生成工作内容
                if (!content.contains("、")) {
                    // The same prefix rule is applied so the removed string equals the one added;
                    // remove drops only the first equal entry and does nothing when it is absent.
                    if (content.contains("良好") || content.contains("好") || content.contains("一般") || content.contains("差")) {
                        content = "精神状态：" + content;
                    }
                    mDailyWorkContentList.remove(content);
                }
                // The same rebuild as on select; an empty list clears the field.
                String resultContent = "";
                for (String str : mDailyWorkContentList) {
                    resultContent += "、" + str;
                }
                if (resultContent.length() > 0) {
                    pop_ed_work_record.setText(resultContent.substring(1, resultContent.length()));
                } else {
                    pop_ed_work_record.setText("");
                }

            }

            // Plain item clicks are ignored; only the select and unselect callbacks change the
            // content.
            @Override
            public void onItemClickListener(int position, String content) {

            }
        });

        // Up to 60 off-screen rows stay in the RecyclerView's view cache and are reattached
        // without being rebound.
        pop_rv_work_record_option.setItemViewCacheSize(60);
        pop_rv_work_record_option.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A vertical divider is drawn between option rows.
        pop_rv_work_record_option.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        pop_rv_work_record_option.setAdapter(menuAdapter);
        //选择框结束

        Button btConfirm = view.findViewById(R.id.pop_bt_work_record_confirm);
        Button btCancel = view.findViewById(R.id.pop_bt_work_record_cancel);
        // Confirm builds the upload fields, checks that something beyond the three fixed entries
        // was entered, then starts the upload.
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are Objects because the map is passed to VolleyUtils.postMixedData
                // together with the media files.
                Map<String, Object> map = new HashMap<>();
                map.put("elderuser_id", addAgedBean.data.ELDERUSER_ID);
                map.put("patrol_user_id", currentUserId);
                // The content is read from the field as it stands, after any menu rebuilds and
                // manual edits.
                String patrolContent = pop_ed_work_record.getText().toString();
                //拼接是否服药，是否换药
                if (cb_take_medicine.isChecked()) {
                    // With both boxes ticked the change prefix is applied last and ends up first,
                    // e.g. text T gives 给老人换药，给老人服药，T.
                    patrolContent = "给老人服药，" + patrolContent;
                }

                if (cb_change_medicine.isChecked()) {
                    patrolContent = "给老人换药，" + patrolContent;
                }

                // A ticked box makes the content non-empty. Empty content becomes 例行检查 only for 医生
                // and 护士; the head nurse and other roles send no patrol_content key at all.
                if (!TextUtils.isEmpty(patrolContent)) {
                    map.put("patrol_content", patrolContent);
                } else {
                    if ("医生".equals(currentUserRole) | "护士".equals(currentUserRole)) {
                        map.put("patrol_content", "例行检查");
                    }
                }

                // The grade is put on every confirm, so together with the two ids the map always
                // starts with three entries.
                map.put("grade", mType);
                // These fields are trimmed, so whitespace alone counts as empty; the two blood
                // sugar fields below are not trimmed, so whitespace there is sent as a value.
                String strTemp = pop_ed_inspection_temp.getText().toString().trim();
                String strHeartRate = pop_ed_inspection_heart_rate.getText().toString().trim();
                String strHeartRhythm = pop_tv_inspection_heart_rhythm.getText().toString().trim();
                String strBloodPressure = pop_ed_inspection_blood_pressure.getText().toString().trim();
                String strCholesterol = pop_ed_inspection_cholesterol.getText().toString().trim();
                String strPulseRate = pop_ed_inspection_pulse_rate.getText().toString().trim();

                //血糖1，血糖2
                String strSugar1 = pop_ed_inspection_blood_sugar1.getText().toString();
                String strSugar2 = pop_ed_inspection_blood_sugar2.getText().toString();

                // Each check-up value is added only when entered, so blank fields send no key
                // rather than an empty one.
                if (!TextUtils.isEmpty(strTemp)) {
                    map.put("temper", strTemp);
                }

                if (!TextUtils.isEmpty(strPulseRate)) {
                    map.put("pulse", strPulseRate);
                }

                if (!TextUtils.isEmpty(strBloodPressure)) {
                    map.put("lpress", strBloodPressure);
                }

                if (!TextUtils.isEmpty(strSugar1)) {
                    map.put("bloodsugarone", strSugar1);
                }

                if (!TextUtils.isEmpty(strSugar2)) {
                    map.put("bloodsugartwo", strSugar2);
                }

                if (!TextUtils.isEmpty(strCholesterol)) {
                    map.put("bloodfatone", strCholesterol);
                }

                // The heart rate field is sent under arrhythmia and the heart rhythm field under
                // heartrate.
                if (!TextUtils.isEmpty(strHeartRate)) {
                    map.put("arrhythmia", strHeartRate);
                }

                if (!TextUtils.isEmpty(strHeartRhythm)) {
                    map.put("heartrate", strHeartRhythm);
                }
                // elderuser_id, patrol_user_id and grade are always put, so the upload needs at
                // least one more entry from the content or check-up fields.
                if (map.size() > 3) {
                    // The upload starts, then the popup is closed and onSelected gets the typed
                    // text at once, before any server reply. When a successful reply arrives,
                    // upDailyWorkRecord calls onSelected again with "ok". So the listener sees two
                    // onSelected calls per confirm, and must be non-null because neither call is
                    // checked.
                    upDailyWorkRecord(context, map, mPopupWindow, mListener);
                    mPopupWindow.dismiss();
                    mListener.onSelected(pop_ed_work_record.getText().toString());
                } else {
                    // Reached when only the three fixed entries are in the map; nothing is sent
                    // and the form stays open.
                    Toast.makeText(context, "请先填写检查数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the form; the ticked list and grade stay as they are until
                // the next open resets them.
                mPopupWindow.dismiss();
            }
        });
        // ALWAYS_VISIBLE asks for the keyboard whenever this popup's window gets focus; it is set
        // before showing so it applies to the first focus.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f, context);

        // Closing restores the alpha and sends onDismiss, also after a confirm, which closes the
        // form itself.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /*
     * 上传文件
     * */
    private static void upDailyWorkRecord(NursingRecordActivity context, Map<String, Object> map, PopupWindow window, PopListener listener) {
        // The loading dialog is not cancelable, so the back key cannot close it during the upload;
        // both callbacks dismiss it.
        final AlertLoadingDialog dialog = new AlertLoadingDialog(context);
        dialog.builder().setCancelable(false).setMsg("上传中");
        dialog.show();
        //获取上传路径
        List<String> uploadPathList = context.getFileNameList();
        //获取文件
        List<File> mediaList = context.getFileList();
        // The save picture preference is read once before the request; it decides whether the
        // local files are deleted after a successful upload.
        boolean saveImg = SharePrefsUtil.getInstance().getBoolean("sp_is_save_picture");
        // The file name list, the files and the form fields are sent together in one mixed
        // request, with 2 as the method argument passed through to the callbacks.
        VolleyUtils.postMixedData(context, HttpUrls.DAILY_WORK_RECORD_UPLOAD, uploadPathList, mediaList, map, 2, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tag, int method, String body) {
                // This runs for any response that reaches onResponse, successful or not. The popup
                // is closed; listener.onSelected("ok") is called only on success. The listener
                // must be non-null.
                window.dismiss();
                dialog.dismiss();
                // Success is a plain substring test, e.g. a body of {"code":200,"msg":"ok"}
                // contains ":200" and counts as success; any body without it shows the failure
                // toast.
                if (body.contains(":200")) {
                    listener.onSelected("ok");
                    Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                    // With the preference on, every uploaded file is deleted after success; the
                    // result of each delete is not checked.
                    if (saveImg) {
                        for (int i = 0; i < mediaList.size(); i++) {
                            mediaList.get(i).delete();
                        }
                    }
                } else {
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String tag, int method, String body) {
                // A failure toasts the raw body and closes the loading dialog; the listener is not
                // called and the files are kept.
                Toast.makeText(context, body, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }


    /*
     * 客户基本信息
     *
     */
    public static void showCustomerInfo(Activity context, AgedDetail agedDetail, PopListener listener) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The customer card shows the elder's name, sex, phone and address, with buttons that
        // report what the caller should open next.
        View view = layoutInflater.inflate(R.layout.pop_customer_info, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touch and focus are switched off after the constructor, so the card does not
        // take key focus or close on outside touches; its own buttons close it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_ll_round_white));

        ImageView ivCancel = view.findViewById(R.id.pop_customer_iv_cancel);
        ImageView ivHeader = view.findViewById(R.id.pop_customer_iv_header);

        TextView tvName = view.findViewById(R.id.pop_customer_tv_name);
        TextView tvSex = view.findViewById(R.id.pop_customer_tv_sex);
        TextView tvTel = view.findViewById(R.id.pop_customer_tv_tel);
        TextView tvAddress = view.findViewById(R.id.pop_customer_tv_address);

        TextView tvConfirm = view.findViewById(R.id.pop_customer_tv_confirm);
        TextView tvDetail = view.findViewById(R.id.pop_customer_tv_detail);
        TextView tvReview = view.findViewById(R.id.pop_customer_tv_review);
        // Rights 2 and 3 count as master; the single | operators evaluate both equals calls.
        String right = SharePrefsUtil.getInstance().getString("sp_right");
        boolean isMaster = "2".equals(right) | "3".equals(right);
        // The review button is shown for right 4 and for master rights 2 and 3; any other value
        // keeps the layout default.
        if ("4".equals(right) | isMaster) {
            tvReview.setVisibility(View.VISIBLE);
        }

        // Name, sex and phone come straight from agedDetail.data, which must be non-null since it
        // is read without checks.
        tvName.setText(agedDetail.data.NAME);

        tvSex.setText(agedDetail.data.SEX);

        tvTel.setText(agedDetail.data.PHONE);

        // Concatenating with "" turns a null address into the text "null".
        tvAddress.setText(agedDetail.data.ADDRESS + "");

        // Confirm reports an empty string, then restores the alpha and closes, which also sends
        // onDismiss.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("");
                }
                setBackgroundAlpha(ALPHA, context);
                popupWindow.dismiss();
            }
        });

        // Review reports clientReview so the caller can open the review page.
        tvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("clientReview");
                }
                setBackgroundAlpha(ALPHA, context);
                popupWindow.dismiss();
            }
        });
        // Detail reports detail, closing the card the same way.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected("detail");
                }
                setBackgroundAlpha(ALPHA, context);
                popupWindow.dismiss();
            }
        });
        // Tapping the phone number places a call through ContactUtil and leaves the card open.
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtil.telephoneCall(context, agedDetail.data.PHONE);
            }
        });

        // The close icon only closes the card; the listener gets onDismiss but no onSelected.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(ALPHA, context);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Two alpha calls run back to back, so the window ends at 0.8.
        setBackgroundAlpha(0.85f, context);
        setBackgroundAlpha(0.8f, context);

        // Every close path ends here, restoring full alpha and telling the listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Shows a staff member's card from a WorkerDetailBean; a null bean or null data still opens
     * the card with its layout defaults.
     */
    public static void showMedicalWorkerPop(Activity context, WorkerDetailBean bean, PopListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.pop_medical_worker_detail, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Same background as the call type popup.
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pop_user_info));

        CircleImageView ivImg = view.findViewById(R.id.pop_iv_img);
        TextView tvName = view.findViewById(R.id.pop_tv_name);
        TextView tvSex = view.findViewById(R.id.pop_tv_sex);
        TextView tvPosition = view.findViewById(R.id.pop_tv_position);
        TextView tvAddress = view.findViewById(R.id.pop_tv_address);

        TextView tvTel = view.findViewById(R.id.pop_tv_tel);

        // All text and photo fields are filled only when both the bean and its data exist.
        if (bean != null && bean.data != null) {

            String picUrl = bean.data.PIC;
            if (!TextUtils.isEmpty(picUrl)) {
                // The photo URL is the base address plus uploadFiles/uploadImgs/ plus PIC, e.g. a
                // PIC of a.jpg gives base + uploadFiles/uploadImgs/a.jpg; an empty PIC keeps the
                // default image.
                String head = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + bean.data.PIC;
                ImageUtil.loadPortrait(context, head , ivImg);
            }
            tvName.setText(bean.data.NAME);
            tvSex.setText(bean.data.SEX);
            tvAddress.setText(bean.data.ADDRESS);
            tvPosition.setText(bean.data.ROLE_NAME);

            String tel = bean.data.PHONE;
            // The number is shown and made callable only when non-empty; the captured tel string
            // is the one dialed.
            if (!TextUtils.isEmpty(tel)) {
                tvTel.setText(bean.data.PHONE);
                tvTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ContactUtil.telephoneCall(context, tel);
                    }
                });
            }
        }

        // Centered on the decor view with the usual 0.6 dimming.
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f, context);

        // Closing restores the alpha and sends onDismiss.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * 展示角标弹框
     *
     * @param view      锚点view
     * @param context   上下文
     * @param list      数据源
     * @param mListener 监听
     */
    public static void showPop(View view, Activity context, List<String> list, PopListener mListener) {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.popupwindow_option, null);
        // Full width drop-down list using the same option layout as showMultipleChoicePop.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ed_bg));
        ListView listView = contentView.findViewById(R.id.pop_lv);
        listView.setAdapter(new PopAdapter(context, list, R.layout.adapter_pop_option));
        // A click writes the picked string into the anchor, which must be a TextView, then closes,
        // reports and restores the alpha.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ((TextView) view).setText(list.get(position));
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected(list.get(position));
                }
                setBackgroundAlpha(ALPHA, context);
            }
        });

        // Opens directly under the anchor, so the list lines up with the field it fills.
        mPopupWindow.showAsDropDown(view);

        setBackgroundAlpha(0.6f, context);

        // An outside touch or back key also reports onDismiss, without any onSelected.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * 养老产品搜索上拉框
     *
     * @param context
     * @param mListener
     */
    public static void showProductSearchPop(Activity context, PopListener mListener) {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A full-screen search sheet with one text field and a cancel button.
        View view = layoutInflater.inflate(R.layout.pop_product_search, null);

        // MATCH_PARENT in both directions makes the popup cover the whole screen.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ed_bg));

        EditTextWithDelAndClear editText = view.findViewById(R.id.pop_product_search_ed);

        //自动弹出键盘
        editText.requestFocus();

        // The keyboard is requested three times: here after a 100 ms delay, right below before the
        // popup is shown, and again after showing. The Handler uses the calling thread's looper,
        // so the delayed request runs on that thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }

        }, 100);

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key action is handled; other editor actions fall through
                // unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = editText.getText().toString().trim();
                    boolean isListening = mListener != null;
                    // The & evaluates both sides; onSelected gets the trimmed key only when it is
                    // non-empty and a listener exists, but the popup closes either way.
                    if ((!TextUtils.isEmpty(searchKey)) & isListening) {
                        mListener.onSelected(editText.getText().toString().trim());
                    }
                    mPopupWindow.dismiss();
                    setBackgroundAlpha(ALPHA, context);
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });

        TextView tvCancel = view.findViewById(R.id.pop_product_search_tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA, context);
            }
        });

        // With clipping disabled the window may extend past the screen edges, for example over the
        // status bar.
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.8f, context);

        // Focus and keyboard are requested once more after showing, when the field is finally
        // attached to a visible window.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

        // Closing restores the alpha and sends onDismiss, whether by search, cancel or outside
        // touch.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }

            }
        });
    }


    /**
     * 添加老人/商家/小区/家明细
     *
     * @param context   上下文
     * @param mListener 监听
     */
    public static void showAddPop(Activity context, PopListener mListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Offers four kinds of file to add, each reported as a fixed key.
        View view = layoutInflater.inflate(R.layout.pop_add_file, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_ll_round_white_12dp));

        LinearLayout llElder = view.findViewById(R.id.pop_add_elder);
        LinearLayout llShop = view.findViewById(R.id.pop_add_shop);
        LinearLayout llHousehold = view.findViewById(R.id.pop_add_household);
        LinearLayout llCommunity = view.findViewById(R.id.pop_add_community);

        // Each row closes the popup, reports its key and restores the alpha; the keys are
        // add_file_elder, add_file_household, add_file_shop and add_file_community.
        llElder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected("add_file_elder");
                }
                setBackgroundAlpha(ALPHA, context);
            }
        });

        llHousehold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected("add_file_household");
                }
                setBackgroundAlpha(ALPHA, context);
            }
        });

        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected("add_file_shop");
                }
                setBackgroundAlpha(ALPHA, context);
            }
        });

        llCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected("add_file_community");
                }
                setBackgroundAlpha(ALPHA, context);
            }
        });

        // Centered with 0.6 dimming; every close sends onDismiss.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f, context);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }


    /**
     * 普通号码打电话，网络电话
     *
     * @param context
     * @param view
     * @param mListener
     */
    public static void showCallTypePop(Activity context, View view, PopListener mListener) {

        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Offers phone call, talk, audio call and video call, plus cancel.
        View contentView = layoutInflater.inflate(R.layout.pop_call_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pop_user_info));

        LinearLayout llNormalPhoneCall = contentView.findViewById(R.id.item_normal_phone_call);
        LinearLayout llOnlinePhoneCall = contentView.findViewById(R.id.item_online_phone_call);
        LinearLayout llOnlineVideoCall = contentView.findViewById(R.id.item_online_video_call);
        LinearLayout llNormalTalk = contentView.findViewById(R.id.item_normal_talk);
        LinearLayout llCancel = contentView.findViewById(R.id.item_cancel);

        // Each option reports its key, phoneCall, talk, audioCall or videoCall, and closes the
        // popup; the alpha is restored by the dismiss listener.
        llNormalPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (mListener != null) {
                    mListener.onSelected("phoneCall");
                }
                popupWindow.dismiss();
            }
        });

        llNormalTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (mListener != null) {
                    mListener.onSelected("talk");
                }
                popupWindow.dismiss();
            }
        });

        llOnlinePhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (mListener != null) {
                    mListener.onSelected("audioCall");
                }
                popupWindow.dismiss();
            }
        });

        llOnlineVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (mListener != null) {
                    mListener.onSelected("videoCall");
                }
                popupWindow.dismiss();
            }
        });

        // Cancel restores the alpha itself and closes; the listener then gets only onDismiss.
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                setBackgroundAlpha(ALPHA, context);
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims to 0.85, lighter than most popups.
        setBackgroundAlpha(0.85f, context);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * 推荐消息，点击消息弹框
     *
     * @param context   上下文
     * @param mListener 监听
     */
    public static void showRecommendMsg(Activity context, PopListener mListener) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The recommendation layout is shown as is; no fields are filled and no clicks are wired.
        View view = layoutInflater.inflate(R.layout.pop_recommend_detail, null);

        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ed_bg));
        // Clipping disabled, so the card may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);

        // With no buttons wired, it is closed by an outside touch or the back key.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.8f, context);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /*
     * 工作审查弹框
     * */
    public static void showWorkReviewPop(Activity context, PopListener mListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The review card pairs a level radio group with a free text comment.
        View view = layoutInflater.inflate(R.layout.pop_item_review, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_circle_white_5dp));
        TextView tvCommit = view.findViewById(R.id.work_record_review_tv_commit);
        RadioGroup radioGroup = view.findViewById(R.id.work_record_review_rg);
        EditTextWithDelAndClear edContent = view.findViewById(R.id.work_record_review_ed_content);

        // The level starts at 工作良好 each time, so the default matches a fresh radio group.
        mWorkLevel = "工作良好";

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The four buttons map to 工作优秀, 工作良好, 工作待改进 and 工作一般; any other id keeps the
                // current level.
                switch (checkedId) {
                    case R.id.work_record_review_rb_excellent:
                        mWorkLevel = "工作优秀";
                        break;
                    case R.id.work_record_review_rb_good:
                        mWorkLevel = "工作良好";

                        break;
                    case R.id.work_record_review_rb_failed:
                        mWorkLevel = "工作待改进";
                        break;
                    case R.id.work_record_review_rb_ordinary:
                        mWorkLevel = "工作一般";
                        break;

                }
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The level and comment are joined with three spaces, e.g. 工作优秀 and 按时完成 give 工作优秀
                // 按时完成. With a null listener the commit does nothing and the card stays open.
                if (mListener != null) {
                    mListener.onSelected((mWorkLevel + "   " + edContent.getText().toString()));
                    window.dismiss();
                }
            }
        });
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f, context);
        // Closing restores the alpha and sends onDismiss.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, context);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * 弹框
     *
     * @param msg
     * @param context
     */
    public static void showMsg(String msg, Context context) {
        // Null or empty messages are skipped, so callers can pass a server message without
        // checking it first.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 评论输入弹出框
     *
     * @param context   上下文
     * @param mListener 监听
     */
    public static void showCommentPop(Activity context, PopListener mListener) {
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.pop_daily_work_comment_button, null);
        // Full width bar pinned to the bottom for typing one comment.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // ADJUST_RESIZE keeps the bar above the keyboard by resizing the popup.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ed_bg));
        EditText editText = contentView.findViewById(R.id.ed_comment);
        TextView tvCommit = contentView.findViewById(R.id.tv_commit);
        // Commit reports the text as entered, possibly empty, then closes and hides the keyboard.
        // With a null listener nothing happens.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelected(editText.getText().toString());
                    popupWindow.dismiss();
                    //隐藏键盘
                    UIUtil.hideKeyboard(context);
                }

            }
        });

        //弹出键盘
        UIUtil.showSoftInputFromWindow(context, editText);

        // Shown at the bottom without dimming, so this popup never calls setBackgroundAlpha.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        // Closing hides the keyboard; the listener gets no onDismiss from this popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //隐藏键盘
                UIUtil.hideKeyboard(context);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        // The activity window's attributes are read, their alpha is changed and they are written
        // back; setAttributes is needed because editing lp alone does not update the window. The
        // popup lives in its own window, so only the activity behind it fades.
        WindowManager.LayoutParams lp = (activity).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        (activity).getWindow().setAttributes(lp);
    }

    /**
     * Single callback pair shared by most popups: onSelected carries a label, key or typed text,
     * and onDismiss fires when a popup that wires it closes.
     */
    public interface PopListener {

        void onSelected(String content);

        void onDismiss();
    }

    /**
     * Each method receives the icon that was tapped, so the implementer knows which media type was
     * asked for.
     */
    public interface PopAddMediaListener {

        void addPictureRecord(View view);

        void addVideoRecord(View view);

        void addAudioRecord(View view);
    }


    /**
     * Callback with two extra strings, an id and a package name, passed alongside the content,
     * plus a dismiss call.
     */
    public interface PopBuyServiceListener {

        void onSelected(String content, String id, String packageName);

        void onDismiss();
    }

    /** 下拉选项弹框：选中一项后写入textView并回调 */
    public static void showSpannerPop(final View textView, final Activity activity, final List<String> list, final PopListener mListener) {
        // A drop-down option list like showPop but with its own row layout and lighter dimming.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_option, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        ListView pop_lv = contentView.findViewById(R.id.pop_lv);
        // Rows use the item_pop_spanner layout rather than the option row layout.
        pop_lv.setAdapter(new PopAdapter(activity, list, R.layout.item_pop_spanner));
        // A click writes the picked string into the anchor, which must be a TextView, then closes,
        // reports and restores the alpha.
        pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) textView).setText(list.get(position));
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.onSelected(list.get(position));
                }
                setBackgroundAlpha(ALPHA, activity);
            }
        });
        mPopupWindow.showAsDropDown(textView);
        // Dims to 0.8 after opening under the anchor.
        setBackgroundAlpha(0.8f, activity);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /** 菜单弹框，显示在锚点view的上方 */
    public static void showMenuPop(View view, final Activity activity, final PopListener mListener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_menu, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring with 0 and 0 uses an unspecified spec for both sides, so the content reports
        // its natural height before it is ever shown.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup's top is placed one content height above the anchor's top, e.g. an anchor at y
        // 1500 and a menu 200 tall give y 1300, so the menu sits right on top of the anchor.
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] - height);
        setBackgroundAlpha(0.6f, activity);
        // No menu rows are wired here, so the listener only ever receives onDismiss from this
        // popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }
}
