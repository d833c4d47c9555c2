/*
 * Builds PopupWindows from inflated layouts, shows them below an anchor view or on the activity's
 * decor view, and reports what the user picked through a PopListener. Most of these popups dim the
 * whole activity window with setBackgroundAlpha while they are up. Their dismiss listener sets the
 * window back to ALPHA and, where a listener was passed, forwards onDismiss. The daily work record
 * popup collects form values into a parameter map and uploads it, together with the activity's
 * file lists, through upDailyWorkRecord. Static fields carry state between calls: the entries and
 * grade code of the daily record form, and the containers that the multiple-choice popup resets.
 * Every method works on views and window attributes and creates Handlers, so calls belong on the
 * main thread.
 */
package com.dalmevex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.base.activity.NursingRecordActivity;
import com.base.adapter.MenuAdapter;
import com.base.adapter.PopMultipleChoiceAdapter;
import com.base.bean.DailyWorkRecordBean;
import com.base.utils.ContactUtil;
import com.dalmevex.R;
import com.dalmevex.adapter.PopAdapter;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.AgedDetail;
import com.dalmevex.pojo.WorkerDetailBean;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.CircleImageView;
import com.dalmevex.widget.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopUtil {

    /**
     * Window alpha used to undo the dimming. 1f is fully opaque, and every dimming call made while
     * a popup is up is paired with a restore to this value.
     */
    private static final float ALPHA = 1f;
    /**
     * Replaced with a new empty list each time showMultipleChoicePop runs.
     */
    private static List<String> mStrList;
    /**
     * Entries picked from the daily work record menu, in the order they were picked. The list is
     * static, so every opening of that popup shares it. showDailyWorkRecord clears it at the
     * start, which drops any entries left over from an earlier opening.
     */
    private static List<String> mDailyWorkContentList = new ArrayList<>();
    /**
     * Replaced with a new empty map each time showMultipleChoicePop runs.
     */
    private static Map<String, String> mStatusMap;
    /**
     * Grade code of the daily work record, from "1" to "5". It is reset to "1" on each opening,
     * changed by the radio group, and sent as the "grade" parameter.
     */
    private static String mType;

    /**
     * Shows a wrap-content list popup below the anchor. When an entry is tapped, the anchor shows
     * that entry, the listener gets it, and the popup closes. The anchor must be a TextView or a
     * subclass, because the item handler casts it. Closing runs the dismiss listener, so for one
     * pick a listener gets onSelected and also onDismiss.
     */
    public static void showPop(View textView, final Activity activity, final List<String> list, final PopListener mListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.popupwindow_option, null);
        // A focusable popup takes the back key and consumes taps outside its bounds. Either one
        // closes it and goes through the dismiss listener, just as a pick does.
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });

        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        ListView pop_lv = contentView.findViewById(R.id.pop_lv);
        PopAdapter adapter=new PopAdapter(activity,list,R.layout.adapter_pop_option);
        pop_lv.setAdapter(adapter);
        pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)textView).setText(list.get(position));
                // Closing first means the popup is already on its way out when the listener reacts
                // to the choice.
                mPopupWindow.dismiss();
                if (mListener!=null)
                    mListener.onSelected(list.get(position));
                // The dismiss listener restores alpha as well. Both calls write 1f, so the repeat
                // changes nothing.
                setBackgroundAlpha(ALPHA, activity);
            }
        });
        // showAsDropDown lines up the popup's top-left corner with the anchor's bottom-left
        // corner.
        mPopupWindow.showAsDropDown(textView);
        // Dims the activity to 0.6 alpha. Every way of closing the popup passes through the
        // dismiss listener below, which undoes this.
        setBackgroundAlpha(0.6f, activity);
        // Registered after showing. Dismissal needs a later tap or key, so no close can happen
        // before the listener is in place.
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

    /**
     * Works like showPop, with three differences: the popup spans the full width, rows use the
     * item_pop_spanner layout, and the window dims only to 0.8. The anchor must still be a
     * TextView, because the pick is written into it.
     */
    public static void showSpannerPop(View textView, final Activity activity, final List<String> list, final PopListener mListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.popupwindow_option, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });

        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        ListView pop_lv = contentView.findViewById(R.id.pop_lv);
        PopAdapter adapter=new PopAdapter(activity,list, R.layout.item_pop_spanner);
        pop_lv.setAdapter(adapter);
        pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)textView).setText(list.get(position));
                mPopupWindow.dismiss();
                if (mListener!=null)
                    mListener.onSelected(list.get(position));
                setBackgroundAlpha(ALPHA, activity);
            }
        });
        mPopupWindow.showAsDropDown(textView);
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

    /**
     * Shows a full-screen search popup centred over the activity, puts focus and the keyboard on
     * its field, and reports the trimmed text when the field's editor action fires. The listener
     * may be null; the popup then only closes.
     */
    public static void showProductSearchPop(final Activity activity, final PopListener mListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View    contentView   = inflater.inflate(R.layout.pop_product_search, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        final EditTextWithDelAndClear editText = contentView.findViewById(R.id.pop_product_search_ed);
        editText.requestFocus();
        // The popup is shown only further down, so the immediate keyboard requests are made before
        // the field sits in a shown window. This request waits 100 ms on the current thread's
        // looper, so it runs after showAtLocation has put the popup on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 100);
        // A second request, made right away and marked implicit.
        InputMethodManager inputMethodManager= (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action ends up here, not only a search key. Non-empty trimmed text
                // goes to onSelected when a listener exists, and the popup closes in every case.
                // For example, "  milk " reports "milk", and "   " reports nothing but still
                // closes.
                String searchStr=editText.getText().toString().trim();
                boolean enable=mListener != null;
                if (!TextUtils.isEmpty(searchStr) & enable){
                    mListener.onSelected(editText.getText().toString().trim());
                }
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA, activity);
                // Returning false leaves the action unconsumed, so the framework's default
                // handling of it still runs.
                return false;
            }
        });
        // Cancel closes the popup without reporting any text. Only onDismiss reaches the listener.
        contentView.findViewById(R.id.pop_product_search_tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        setBackgroundAlpha(ALPHA, activity);
                    }
                });
        // Lets the full-screen popup extend past the screen bounds instead of being squeezed into
        // them.
        mPopupWindow.setClippingEnabled(false);
        // Centred on the decor view with no offset. For a MATCH_PARENT popup this covers the whole
        // window.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0,0);
        setBackgroundAlpha(0.8f, activity);
        // A third focus and keyboard request, now that the popup window is showing.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 调出输入法
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

        // Runs for every way of closing: editor action, cancel, back key or outside tap. Each one
        // restores alpha and forwards onDismiss.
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

    /**
     * Shows a list below the anchor in which the adapter lets several rows be chosen. The adapter
     * pushes the combined text into the anchor through its setText callback, so the anchor must be
     * a TextView. Choosing rows does not close the popup; it closes only by back key or outside
     * tap, which just restores alpha, because no listener is taken.
     */
    public static void showMultipleChoicePop(View textView,final Activity activity, final List<String> list) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.popupwindow_option, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });

        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        ListView pop_lv = contentView.findViewById(R.id.pop_lv);
        PopMultipleChoiceAdapter adapter=new PopMultipleChoiceAdapter(activity,list,R.layout.adapter_pop_option);
        adapter.setAdapterClickListener(new PopMultipleChoiceAdapter.AdapterClickListener() {
            @Override
            public void setText(String str) {
                ((TextView)textView).setText(str);
            }
        });
        pop_lv.setAdapter(adapter);
        // Both static containers get fresh instances on every opening, so nothing carries over
        // from an earlier multiple-choice popup.
        mStrList=new ArrayList<>();
        mStatusMap=new HashMap<>();
        mPopupWindow.showAsDropDown(textView);
        setBackgroundAlpha(0.6f, activity);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
            }
        });

    }

    /**
     * Shows a centred popup with four rows. Each row reports its own fixed label and closes the
     * popup. popListener is called without a null check, so callers must pass one. The dismiss
     * listener here only restores alpha and never calls onDismiss.
     */
    public static void showCustomerServices(final Activity activity, View view, final PopListener popListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.pop_customer_services, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_ll_round_white));
        LinearLayout pop_customer_service_1=contentView.findViewById(R.id.pop_customer_service_1);
        LinearLayout pop_customer_service_2=contentView.findViewById(R.id.pop_customer_service_2);
        LinearLayout pop_customer_service_3=contentView.findViewById(R.id.pop_customer_service_3);
        LinearLayout pop_customer_service_4=contentView.findViewById(R.id.pop_customer_service_4);
        // The rows differ only in the label they report. The first row reports 客服1 and the others
        // go on in order up to 客服4.
        pop_customer_service_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popListener.onSelected("客服1");
                mPopupWindow.dismiss();
            }
        });
        pop_customer_service_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popListener.onSelected("客服2");
                mPopupWindow.dismiss();
            }
        });
        pop_customer_service_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popListener.onSelected("客服3");
                mPopupWindow.dismiss();
            }
        });
        pop_customer_service_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popListener.onSelected("客服4");
                mPopupWindow.dismiss();
            }
        });
        // Centred on the decor view, then dimmed to 0.6 until the dismiss listener restores it.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0,0);
        setBackgroundAlpha(0.6f,activity);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
            }
        });
    }

    /**
     * Shows a centred card with the name, sex, phone and address held in agedDetail.data.
     * agedDetail and its data are read without checks, so both must be non-null.
     */
    public static void showCustomerInfo(final Activity activity, final AgedDetail agedDetail, final PopListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.pop_customer_info, null);
        final PopupWindow p = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // The constructor's focusable flag is switched off and outside touches are off, so the
        // back key and outside taps do not close this popup. By the window flags a non-focusable
        // popup lets outside touches reach the dimmed activity beneath. In this code only the
        // confirm button and the cancel icon close it.
        p.setOutsideTouchable(false);
        p.setFocusable(false);
        p.setTouchable(true);
        p.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        p.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_ll_round_white));
        ImageView pop_customer_iv_cancel=contentView.findViewById(R.id.pop_customer_iv_cancel);
        ImageView pop_customer_iv_header=contentView.findViewById(R.id.pop_customer_iv_header);
        TextView pop_customer_tv_name=contentView.findViewById(R.id.pop_customer_tv_name);
        TextView pop_customer_tv_sex=contentView.findViewById(R.id.pop_customer_tv_sex);
        TextView pop_customer_tv_tel=contentView.findViewById(R.id.pop_customer_tv_tel);
        TextView pop_customer_tv_address=contentView.findViewById(R.id.pop_customer_tv_address);
        TextView pop_customer_tv_confirm=contentView.findViewById(R.id.pop_customer_tv_confirm);
        pop_customer_tv_name.setText(agedDetail.data.NAME);
        pop_customer_tv_sex.setText(agedDetail.data.SEX);
        pop_customer_tv_tel.setText(agedDetail.data.PHONE);
        // Concatenating with an empty string turns the value into a String, so a null ADDRESS
        // shows as the text null.
        pop_customer_tv_address.setText(agedDetail.data.ADDRESS + "");
        pop_customer_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Confirmation is reported with an empty string as its value, guarded by a
                    // null check.
                    listener.onSelected("");
                }
                // Alpha is restored before dismiss. The dismiss listener then restores it again
                // and calls onDismiss, so confirm reports both onSelected and onDismiss.
                setBackgroundAlpha(ALPHA, activity);
                p.dismiss();
            }
        });

        pop_customer_tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the phone text passes PHONE to ContactUtil.telephoneCall. The popup
                // stays open.
                ContactUtil.telephoneCall(activity,agedDetail.data.PHONE);
            }
        });
        // The cancel icon closes without onSelected. Only onDismiss reaches the listener.
        pop_customer_iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(ALPHA,activity);
                p.dismiss();
            }
        });
        p.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0,0);
        // The next line sets 0.8 straight away, so the window ends up at 0.8 while the card is
        // shown.
        setBackgroundAlpha(0.85f,activity);

        setBackgroundAlpha(0.8f, activity);
        p.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

    }

    /**
     * Shows a centred list of four contact modes and a cancel row. Each mode reports a fixed key
     * and closes: "phoneCall", "talk", "audioCall" or "videoCall". Cancel closes without
     * reporting. In every case the dismiss listener restores alpha and forwards onDismiss when a
     * listener exists.
     */
    public static void showCallTypePop(final Activity activity, final View view, final PopListener mListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.pop_call_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_pop_user_info));
        final LinearLayout mItemPhone=contentView.findViewById(R.id.item_normal_phone_call);
        LinearLayout mItemAudioCall=contentView.findViewById(R.id.item_online_phone_call);
        LinearLayout mItemVideoCall=contentView.findViewById(R.id.item_online_video_call);
        LinearLayout mItemTalk=contentView.findViewById(R.id.item_normal_talk);
        LinearLayout mItemCancel=contentView.findViewById(R.id.item_cancel);
        mItemPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode rows rely on the dismiss listener to restore alpha. Only cancel
                // restores it itself.
                if (mListener!=null)
                    mListener.onSelected("phoneCall");
                popupWindow.dismiss();
            }
        });
        mItemTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null)
                    mListener.onSelected("talk");
                popupWindow.dismiss();
            }
        });
        mItemAudioCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null)
                    mListener.onSelected("audioCall");
                popupWindow.dismiss();
            }
        });
        mItemVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null)
                    mListener.onSelected("videoCall");
                popupWindow.dismiss();
            }
        });
        mItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(ALPHA,activity);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.85f, activity);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    /**
     * Shows a full-width menu placed so that its bottom edge sits on the anchor's top edge, and
     * dims the window to 0.6. The listener hears only onDismiss from this popup.
     */
    public static void showMenuPop(View view,final Activity activity, final PopListener mListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.popupwindow_menu, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        // A transparent background gives the popup no visible frame of its own. The menu layout
        // draws everything.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring with 0 for both specs means UNSPECIFIED with size 0, so the content reports
        // its natural size before it has a window. The height is needed for placement before the
        // popup is shown.
        contentView.measure(0,0);

        int height = contentView.getMeasuredHeight();


        int[] location = new int[2];
        // getLocationOnScreen writes x and y in screen pixels. Only y is used.
        view.getLocationOnScreen(location);
        // 显示在锚点视图的上方
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                0,
                location[1]-height);
        // Dimmed after showing. The dismiss listener brings the window back to ALPHA.
        setBackgroundAlpha(0.6f,activity);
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

    /**
     * Shows a centred, full-width daily work record form. It offers menu entries that build the
     * record text, a grade radio group, media buttons, medicine checkboxes and, for clinical
     * roles, inspection fields. Confirm uploads the filled-in values. The activity must be a
     * NursingRecordActivity, because the upload reads its file lists. agedBean and agedBean.data
     * must be non-null, since CATEGORY and ELDERUSER_ID are read directly.
     */
    public static void showDailyWorkRecord(final NursingRecordActivity activity,
                                           final AgedDetail agedBean,
                                           final String currentUserId,
                                           final PopListener mListener,
                                           final PopAddMediaListener popAddMediaListener) {

        // Entries from an earlier opening are dropped, so the record text starts empty and only
        // this opening's picks are joined into it.
        mDailyWorkContentList.clear();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.pop_daily_work_record, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });

        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        final EditText pop_ed_inspection_blood_pressure=contentView.findViewById(R.id.pop_ed_inspection_blood_pressure);
        EditText pop_ed_inspection_temp=contentView.findViewById(R.id.pop_ed_inspection_temp);
        EditText pop_ed_inspection_pulse_rate=contentView.findViewById(R.id.pop_ed_inspection_pulse_rate);
        EditText pop_ed_inspection_cholesterol=contentView.findViewById(R.id.pop_ed_inspection_cholesterol);
        EditText pop_ed_inspection_blood_sugar1=contentView.findViewById(R.id.pop_ed_inspection_blood_sugar1);
        EditText pop_ed_inspection_blood_sugar2=contentView.findViewById(R.id.pop_ed_inspection_blood_sugar2);
        EditText pop_ed_inspection_heart_rate=contentView.findViewById(R.id.pop_ed_inspection_heart_rate);
        EditText pop_tv_inspection_heart_rhythm=contentView.findViewById(R.id.pop_tv_inspection_heart_rhythm);
        LinearLayout ll_pop_ed_inspection_item=contentView.findViewById(R.id.ll_pop_ed_inspection_item);
        RecyclerView pop_rv_work_record_option=contentView.findViewById(R.id.pop_rv_work_record_option);
        final EditText pop_ed_work_record=contentView.findViewById(R.id.pop_ed_work_record);
        ImageView pop_iv_work_record_img=contentView.findViewById(R.id.pop_iv_work_record_img);
        ImageView pop_iv_work_record_video=contentView.findViewById(R.id.pop_iv_work_record_video);
        final ImageView pop_iv_work_record_audio=contentView.findViewById(R.id.pop_iv_work_record_audio);
        CheckBox pop_cb_inspection_take_medicine=contentView.findViewById(R.id.pop_cb_inspection_take_medicine);
        CheckBox pop_cb_inspection_change_medicine=contentView.findViewById(R.id.pop_cb_inspection_change_medicine);

        RadioGroup group = contentView.findViewById(R.id.pop_ed_work_record_type);
        // Reset before the radio group is wired. Checked ids outside the five cases fall to
        // default and leave the current code unchanged.
        mType = "1";
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                    default:
                        break;
                }
            }
        });

        // Each media icon passes itself to popAddMediaListener. When that listener is null the tap
        // does nothing.
        pop_iv_work_record_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popAddMediaListener!=null){
                    popAddMediaListener.addPictureRecord(pop_iv_work_record_img);
                }
            }
        });

        pop_iv_work_record_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popAddMediaListener!=null){
                    popAddMediaListener.addVideoRecord(pop_iv_work_record_video);
                }
            }
        });

        pop_iv_work_record_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popAddMediaListener!=null){
                    popAddMediaListener.addAudioRecord(pop_iv_work_record_audio);
                }
            }
        });

        List<String> serviceList;
        // The role is read from the stored "sp_role_name" preference. The non-short-circuit |
        // evaluates all three equals calls. A null role matches none of them, since equals(null)
        // is false, and so takes the else branch.
        final String currentUserRole = SharePrefsUtil.getInstance().getString("sp_role_name");
        if ("医生".equals(currentUserRole)|"护士".equals(currentUserRole)|"护士长".equals(currentUserRole)) {
            // Clinical roles see the inspection block, get focus on the temperature field and use
            // the "护士" service list.
            ll_pop_ed_inspection_item.setVisibility(View.VISIBLE);
            pop_ed_inspection_temp.requestFocus();
            InputMethodManager imManager= (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.showSoftInput(pop_ed_inspection_temp,InputMethodManager.SHOW_IMPLICIT);
            serviceList = DailyWorkRecordBean.getServiceList("护士");
        } else {
            // Other roles get the block hidden, so its fields stay empty. Focus goes to the record
            // text, and the "日常任务" list is used.
            ll_pop_ed_inspection_item.setVisibility(View.GONE);
            pop_ed_work_record.requestFocus();
            InputMethodManager imManager= (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.showSoftInput(pop_ed_work_record,InputMethodManager.SHOW_IMPLICIT);
            serviceList = DailyWorkRecordBean.getServiceList("日常任务");
        }

        // This category swaps in the "居家服务日常任务" list. The list chosen by role is cleared first,
        // then replaced.
        if ("服务老人".equals(agedBean.data.CATEGORY)){
            serviceList.clear();
            serviceList=DailyWorkRecordBean.getServiceList("居家服务日常任务");
        }
        MenuAdapter menuAdapter = new MenuAdapter(activity, serviceList);
        menuAdapter.setClickListener(new MenuAdapter.ItemClickListener() {
            @Override
            public void selected(int type, String name) {
                // Builds the record text from scratch on every pick, so anything the user typed
                // into the record field is overwritten. Example: stored entries "测量血压" and
                // "精神状态：良好" join to "、测量血压、精神状态：良好", and dropping the first character gives
                // "测量血压、精神状态：良好".
                String str="";
                // A name that already contains the separator 、 is not stored, but the text is
                // still rebuilt. Names with these condition words get the "精神状态：" prefix before
                // they are stored.
                if (!name.contains("、")) {
                    if (name.contains("良好") || name.contains("好") || name.contains("一般") || name.contains("差")) {
                        name = "精神状态：" + name;
                    }
                    mDailyWorkContentList.add(name);
                }
                for (int i = 0; i < mDailyWorkContentList.size(); i++) {
                    str += "、" + mDailyWorkContentList.get(i);
                }
                // substring(1) strips only the leading separator. An empty list gives empty text.
                if (str.length() > 0) {
                    pop_ed_work_record.setText(str.substring(1, str.length()));
                } else {
                    pop_ed_work_record.setText("");
                }
            }

            @Override
            public void unSelected(int type, String name) {
                // Mirrors selected: the same prefix rule is applied, so the name removed matches
                // the form that was stored.
                String str="";
                if (!name.contains("、")) {
                    if (name.contains("良好") || name.contains("好") || name.contains("一般") || name.contains("差")) {
                        name = "精神状态：" + name;
                    }
                    // List.remove(Object) drops only the first equal entry. A name that was picked
                    // twice keeps one copy in the text.
                    mDailyWorkContentList.remove(name);
                }
                for (int i = 0; i < mDailyWorkContentList.size(); i++) {
                    str += "、" + mDailyWorkContentList.get(i);
                }
                if (str.length() > 0) {
                    pop_ed_work_record.setText(str.substring(1, str.length()));
                } else {
                    pop_ed_work_record.setText("");
                }
            }

            @Override
            public void onItemClickListener(int type, String name) {

            }

        });
        // Keeps up to 60 off-screen item views cached, so they are reused without being bound
        // again when scrolled back.
        pop_rv_work_record_option.setItemViewCacheSize(60);
        pop_rv_work_record_option.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        pop_rv_work_record_option.addItemDecoration(new DividerItemDecoration(activity,LinearLayoutManager.VERTICAL));
        pop_rv_work_record_option.setAdapter(menuAdapter);

        Button pop_bt_work_record_confirm=contentView.findViewById(R.id.pop_bt_work_record_confirm);
        Button pop_bt_work_record_cancel=contentView.findViewById(R.id.pop_bt_work_record_cancel);

        pop_bt_work_record_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every confirm puts two keys here and "grade" below. These three always present
                // keys are the baseline that the size check compares against.
                Map<String,Object> params=new HashMap<>();
                params.put("ELDERUSER_ID",agedBean.data.ELDERUSER_ID);
                params.put("PATROL_USER_ID",currentUserId);
                // Checkbox prefixes are added in front of the text, and change-medicine is applied
                // last, so it ends up first. With both boxes ticked and text "测量血压", content
                // becomes "给老人换药，给老人服药，测量血压".
                String content = pop_ed_work_record.getText().toString();
                if (pop_cb_inspection_take_medicine.isChecked()) {
                    content = "给老人服药，" + content;
                }
                if (pop_cb_inspection_change_medicine.isChecked()) {
                    content = "给老人换药，" + content;
                }
                // With empty content, only the 医生 and 护士 roles get the default "例行检查". 护士长 is not
                // in this check, so for that role PATROL_CONTENT is left out.
                if (!TextUtils.isEmpty(content)) {
                    params.put("PATROL_CONTENT", content);
                } else {
                    if ("医生".equals(currentUserRole)|"护士".equals(currentUserRole)) {
                        params.put("PATROL_CONTENT", "例行检查");
                    }
                }
                params.put("grade", mType);
                // The trimmed values are the ones sent for these fields. The two blood sugar
                // fields are sent untrimmed, so input made only of spaces counts as a value and is
                // sent as it is.
                String tmpStr=pop_ed_inspection_temp.getText().toString().trim();
                String heartRate=pop_ed_inspection_heart_rate.getText().toString().trim();
                String pop_tv_inspectionHeartRhythm=pop_tv_inspection_heart_rhythm.getText().toString().trim();
                String bloodPressure=pop_ed_inspection_blood_pressure.getText().toString().trim();
                String cholesterol = pop_ed_inspection_cholesterol.getText().toString().trim();
                   String pulseRate = pop_ed_inspection_pulse_rate.getText().toString().trim();
                   String bloodSugarOne = pop_ed_inspection_blood_sugar1.getText().toString();
                   String bloodSugar2 = pop_ed_inspection_blood_sugar2.getText().toString();

                    // Each inspection value is added only when non-empty. Any one of them can lift
                    // the map above its three baseline keys, even when the content is empty.
                    if (!TextUtils.isEmpty(tmpStr)) {
                        params.put("TEMPER", tmpStr);
                    }
                    if (!TextUtils.isEmpty(pulseRate)) {
                        params.put("PULSE", pulseRate);
                    }
                    if (!TextUtils.isEmpty(bloodPressure)) {
                        params.put("LPRESS", bloodPressure);
                    }

                    if (!TextUtils.isEmpty(bloodSugarOne)) {
                        params.put("BLOODSUGARONE", bloodSugarOne);
                    }
                    if (!TextUtils.isEmpty(bloodSugar2)) {
                        params.put("BLOODSUGARTWO", bloodSugar2);
                    }

                    if (!TextUtils.isEmpty(cholesterol)) {
                        params.put("BLOODFATONE", cholesterol);
                    }

                    if (!TextUtils.isEmpty(heartRate)) {
                        params.put("ARRHYTHMIA", heartRate);
                    }

                    if (!TextUtils.isEmpty(pop_tv_inspectionHeartRhythm)) {
                        params.put("HEARTRATE", pop_tv_inspectionHeartRhythm);
                    }


                // Three entries are always put above (ELDERUSER_ID, PATROL_USER_ID and grade), so
                // the upload branch needs at least one more entry from the content or inspection fields.
                if (params.size()>3){
                    // The upload is started before the popup closes. mListener is called here
                    // without a null check, so a confirm that reaches this branch needs a non-null
                    // listener.
                    upDailyWorkRecord(activity,params,mPopupWindow,mListener);
                    mPopupWindow.dismiss();
                    // The listener gets the record text here, and the upload's response callback
                    // calls onSelected("ok") as well on success. A caller must therefore handle two
                    // onSelected calls for one confirm.
                    mListener.onSelected(pop_ed_work_record.getText().toString());
                } else {
                    // Nothing beyond the three baseline keys means nothing was filled in. The
                    // popup stays open and a toast asks for input.
                    Toast.makeText(activity, "请先填写检查数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        pop_bt_work_record_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes. The dismiss listener restores alpha and forwards onDismiss.
                mPopupWindow.dismiss();
            }
        });
        // With ALWAYS_VISIBLE, the keyboard is shown whenever the popup window takes focus, which
        // backs up the earlier showSoftInput calls.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(),Gravity.CENTER,0,0);
        setBackgroundAlpha(0.6f,activity);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(ALPHA, activity);
                if (mListener!=null){
                    mListener.onDismiss();
                }
            }
        });

    }

    /**
     * Shows a loading dialog that cannot be cancelled, then posts params with the activity's file
     * names and files to DAILY_WORK_RECORD_UPLOAD through VolleyUtils.postMixedData. Both
     * callbacks close the dialog. The listener must be non-null, because a successful response
     * calls it without a check.
     */
    private static void upDailyWorkRecord(final NursingRecordActivity activity,
                                          Map<String, Object> params,
                                          final PopupWindow popupWindow,
                                          final PopListener listener) {
        final AlertLoadingDialog dialog = new AlertLoadingDialog(activity);
        dialog.builder().setCancelable(false).setMsg("上传中");
        dialog.show();
        VolleyUtils.postMixedData(activity, HttpUrls.DAILY_WORK_RECORD_UPLOAD, activity.getFileNameList(), activity.getFileList(), params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int code, String ps) {
                // The caller has usually dismissed the popup already. PopupWindow.dismiss returns
                // early when the window is not showing, so this call is harmless.
                popupWindow.dismiss();
                dialog.dismiss();
                // Success is decided only by ":200" appearing in ps. Any other response counts as
                // a failure; the popup is still closed but "ok" is not reported.
                if (ps.contains(":200")){
                    listener.onSelected("ok");
                    Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error, int code, String ps) {
                // On failure, the ps text is shown as a toast and the dialog closes. The listener
                // is not called, and the popup stays in whatever state the caller left it.
                Toast.makeText(activity, ps, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a comment input across the bottom of the screen, without dimming, and raises the
     * keyboard. Commit reports the typed text, closes the popup and hides the keyboard, but only
     * when a listener exists. With a null listener, commit does nothing and the popup stays open.
     */
    public static void showCommentPop(final Activity activity, final PopListener listener) {
        LayoutInflater    inflater     = LayoutInflater.from(activity);
        View              contentView  = inflater.inflate(R.layout.pop_daily_work_comment_button, null);
        final PopupWindow popupWindow  = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        // ADJUST_RESIZE lets the popup window resize around the keyboard, so the input stays above
        // it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.ed_bg));
        final   EditText edComment = contentView.findViewById(R.id.ed_comment);
        TextView tvCommit  = contentView.findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(edComment.getText().toString());
                    popupWindow.dismiss();
                    UIUtil.hideKeyboard(activity);
                }
            }
        });
        // The keyboard is requested before the popup is shown. The dismiss listener hides it again
        // on any close.
        UIUtil.showSoftInputFromWindow(activity, edComment);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UIUtil.hideKeyboard(activity);
            }
        });

    }

    /**
     * Shows a centred card with a worker's photo, name, sex, role, address and phone. When
     * detailBean or its data is null, the card is still shown with the layout's default contents.
     * The listener hears only onDismiss.
     */
    public static void showMedicalWorkerPop(final Activity activity, WorkerDetailBean detailBean, final PopListener mListener) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.pop_medical_worker_detail, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_pop_user_info));
        CircleImageView pop_iv_img=contentView.findViewById(R.id.pop_iv_img);
        TextView pop_tv_name=contentView.findViewById(R.id.pop_tv_name);
        TextView pop_tv_sex=contentView.findViewById(R.id.pop_tv_sex);
        TextView pop_tv_position=contentView.findViewById(R.id.pop_tv_position);
        TextView pop_tv_address=contentView.findViewById(R.id.pop_tv_address);
        TextView pop_tv_tel=contentView.findViewById(R.id.pop_tv_tel);
        if (detailBean!=null&&detailBean.data!=null){
            if (!TextUtils.isEmpty(detailBean.data.PIC)){
                // The photo is loaded only when PIC is non-empty. Its address is the base URL plus
                // "uploadFiles/uploadImgs/" plus PIC; for a PIC of "a.jpg" it ends in
                // "uploadFiles/uploadImgs/a.jpg".
                ImageUtil.loadPortrait(activity, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + detailBean.data.PIC, pop_iv_img);
            }
            pop_tv_name.setText(detailBean.data.NAME);
            pop_tv_sex.setText(detailBean.data.SEX);
            pop_tv_address.setText(detailBean.data.ADDRESS);
            pop_tv_position.setText(detailBean.data.ROLE_NAME);
            final String phoneNumber=detailBean.data.PHONE;
            // Phone text and tap-to-call are wired only when PHONE is non-empty. The listener
            // holds the number captured at this point.
            if (!TextUtils.isEmpty(phoneNumber)){
                pop_tv_tel.setText(detailBean.data.PHONE);
                pop_tv_tel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContactUtil.telephoneCall(activity,phoneNumber);
                    }
                });
            }
        }

        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(),Gravity.CENTER,0,0);
        setBackgroundAlpha(0.6f,activity);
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

    /**
     * Shows a centred shortcut menu with seven rows. Each row closes the popup, restores alpha and
     * then reports its own fixed label to the listener, if there is one. The dismiss listener
     * restores alpha again and forwards onDismiss.
     */
    public static void showAddRecordMenu(View textView,final Activity activity, List<String> list, final PopListener mListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View   contentView   = inflater.inflate(R.layout.popupwindow_add_record_menu, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });

        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_ll_round_white));

        LinearLayout pop_ll_check_in=contentView.findViewById(R.id.pop_ll_check_in);
        LinearLayout pop_ll_scan=contentView.findViewById(R.id.pop_ll_scan);
        LinearLayout pop_ll_outdoor=contentView.findViewById(R.id.pop_ll_outdoor);
        LinearLayout pop_ll_file=contentView.findViewById(R.id.pop_ll_file);
        LinearLayout pop_ll_elder_list=contentView.findViewById(R.id.pop_ll_elder_list);
        LinearLayout pop_ll_plan=contentView.findViewById(R.id.pop_ll_plan);
        LinearLayout pop_ll_task=contentView.findViewById(R.id.pop_ll_task);
        pop_ll_check_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing and restoring come before onSelected, so the window is already back at
                // full alpha when the listener reacts.
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("打卡");
            }
        });

        pop_ll_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("扫码");
            }
        });
        pop_ll_outdoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("外勤");
            }
        });
        pop_ll_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("老人建档");
            }
        });
        pop_ll_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("工作笔记");
            }
        });
        pop_ll_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("工作交流");
            }
        });
        pop_ll_elder_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                setBackgroundAlpha(ALPHA,activity);
                if (mListener!=null)
                    mListener.onSelected("机构照护");
            }
        });
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(),Gravity.CENTER,0,0);
        // Dims to 0.8 until the dismiss listener restores ALPHA.
        setBackgroundAlpha(0.8f,activity);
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

    /**
     * Writes alpha into the activity window's attributes, which makes the whole activity
     * translucent over whatever lies behind it. The popups dim with values from 0.6 to 0.85 and
     * restore with ALPHA. There is one value per window, so closing any popup restores full alpha
     * even while another dimming popup is still shown.
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Callback for the popups. onSelected carries a picked label, a fixed key or typed text,
     * depending on the popup. onDismiss is forwarded only by popups whose dismiss listener calls
     * it; showCustomerServices and showCommentPop never call it.
     */
    public interface PopListener {
        void onSelected(String string);

        void onDismiss();
    }

    /**
     * Callback for the daily record's three media icons. Each method receives the icon view that
     * was tapped.
     */
    public interface PopAddMediaListener {
        void addPictureRecord(View view);

        void addVideoRecord(View view);

        void addAudioRecord(View view);
    }
}
