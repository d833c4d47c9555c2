/*
 * Shows a bottom sheet where the user types a visitor record and saves it into shared preferences.
 * onCreateView inflates the layout, binds the views and focuses the text field with the keyboard
 * forced open. Saving reads the JSON list stored under the "visitor" key, appends an entry with
 * the trimmed text and the current time, and writes the whole list back. It then hides the
 * keyboard, dismisses the sheet and calls the registered ClickListener so the host can reload.
 * Without setClickListener, saving still persists but no host is told.
 */
package com.bralabex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.tiktok.BaseBottomSheetDialog;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;

public class AddRecordDialog extends BaseBottomSheetDialog {

    @BindView(R.id.visitor_ed_record)
    EditTextWithDelAndClear mVisitorEdRecord;

    private String textStr;
    private View view;
    private Gson mGson = new Gson();


    public AddRecordDialog(String text) {
        this.textStr = text;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_add_record, container);
        // Binding must come before init(), because init touches mVisitorEdRecord.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Takes focus and forces the keyboard open. This sets the dialog's window mode,
        // not the hosting activity's.
        mVisitorEdRecord.setFocusable(true);
        mVisitorEdRecord.setFocusableInTouchMode(true);
        mVisitorEdRecord.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    protected int getHeight() {
        // Fixed sheet height of 600 dp, converted to pixels by DisplayUtils for the current
        // screen.
        return DisplayUtils.dip2px(getContext(), 600.f);
    }


    /**
     * Both header buttons reach this method through the binding class: back only dismisses, and
     * save persists and then dismisses.
     */
    @OnClick({R.id.header_tv_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                dismiss();
                break;
            case R.id.header_tv_back:
                dismiss();
                break;
            case R.id.header_tv_save:

                // Trimming makes whitespace-only input count as empty, so it is not stored as a
                // record.
                String recordStr = mVisitorEdRecord.getText().toString().trim();
                VisitorRecordBean recordBean;
                // The entire record list is one JSON string under the "visitor" key; null means
                // nothing has been saved yet.
                String visitorRecordStr = SharePrefsUtil.getInstance().getString("visitor", null);
                if (visitorRecordStr != null) {
                    recordBean = mGson.fromJson(visitorRecordStr, VisitorRecordBean.class);
                    if (!TextUtils.isEmpty(recordStr)) {
                        // Each entry holds the text, the current time in LONG_DATE_TIME_FORMAT,
                        // false and an empty string. The fragment's hourly placeholders use the
                        // same constructor with true and a non-empty last argument.
                        VisitorRecordBean.DataBean dataBean = new VisitorRecordBean.DataBean(recordStr, DateUtil.getTime(DateUtil.LONG_DATE_TIME_FORMAT), false, "");
                        recordBean.data.add(dataBean);
                    }
                } else {
                    // On the first save, the list is created; blank input (after trim) adds nothing.
                    recordBean = new VisitorRecordBean();
                    if (recordBean.data == null) {
                        recordBean.data = new ArrayList<>();
                    }
                    if (!TextUtils.isEmpty(recordStr)) {
                        VisitorRecordBean.DataBean dataBean = new VisitorRecordBean.DataBean(recordStr, DateUtil.getTime(DateUtil.LONG_DATE_TIME_FORMAT), false, "");
                        recordBean.data.add(dataBean);
                    }
                }

                // The list is written back even when nothing was appended, so blank input on the
                // first save still creates the key with an empty list.
                String visitorRecord = mGson.toJson(recordBean);
                SharePrefsUtil.getInstance().putString("visitor", visitorRecord);

                // The keyboard is hidden before dismissing because init forced it to stay visible.
                UIUtil.hideKeyboard(getActivity());
                dismiss();
                // The callback runs after dismiss(). In the fragment it rebuilds the list from the
                // value just written.
                if (mClickListener != null) {
                    mClickListener.refreshData();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Lets the host reload after a save; refreshData is its only callback.
     */
    public interface ClickListener {
        void refreshData();
    }

    /**
     * Public and may be null; onViewClicked checks it before calling.
     */
    public AddRecordDialog.ClickListener mClickListener;


    public void setClickListener(AddRecordDialog.ClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
