/*
 * Renders one purchased service as a list row. setServiceObj fills the bound views from a Service.
 * It picks the status text, row colour and the action button's label and visibility from the
 * expiry flag, the checkStatus code, the stored user type and whether a pre-order time exists. The
 * button passes the Service to a listener registered through setOnClickItemListener. compareTimeTo
 * and compareSheetNoTo let callers order rows, and compareTimeTo reads the status label text that
 * setServiceObj wrote, so setServiceObj must have run on both rows first.
 */
package com.dalmevex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.R;
import com.dalmevex.pojo.Service;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.SharePrefsUtil;

public class BoughtServiceListItem extends LinearLayout {
    /**
     * Service from the last setServiceObj call, null until then. Both comparators read it, so they
     * need it set.
     */
    private Service _svcObj = null;

    private OnClickItemListener _clickListener;

    @BindView(R.id.service_content)
    TextView _serviceContentV;

    @BindView(R.id.work_time_len)
    TextView _timeLenV;

    @BindView(R.id.work_time)
    LinearLayout _workTimeV;
    @BindView(R.id.start_time)
    TextView _workStartTime;
    @BindView(R.id.end_time)
    TextView _workEndTime;


    @BindView(R.id.sheet_no)
    TextView _sheetNoV;

    @BindView(R.id.service_status)
    TextView _statusV;

    @BindView(R.id.buyservice_opr_but)
    Button _oprBut;

    public BoughtServiceListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before ButterKnife.bind, because binding looks up
        // the child views by id and they must already exist.
        LayoutInflater.from(context).inflate(R.layout.age_bought_service_list_item, this, true);
        ButterKnife.bind(this);
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public Service getSvcObj() {
        return _svcObj;
    }

    /**
     * Each call first resets the row to defaults: white background, duration shown and the
     * work-time block hidden. This keeps a reused row from holding on to a previous service's
     * layout.
     */
    public void setServiceObj(Service obj) {
        _svcObj = obj;
        this.setBackgroundResource(R.color.white);
        _serviceContentV.setText(obj.getContent());

        // Duration label; for example, a time length of 30 gives "30 (分钟)". Status 0 with a
        // pre-order time replaces it, and status 2 hides it.
        _timeLenV.setText(String.valueOf(obj.getTimeLen()) + " (分钟)");
        _timeLenV.setVisibility(VISIBLE);
        _workTimeV.setVisibility(GONE);
        _sheetNoV.setText(obj.getSheetNo());

        int status = obj.checkStatus();

        String consumption_quality = obj.getConsumption_quality();

        // The stored user type only affects not-started services, where "user_type_aged" always
        // gets a "查看" button.
        String user_type = SharePrefsUtil.getInstance().getString("current_user_type");
        // An expired consumption flag overrides the status code: there is no button, the expired
        // colour is used and checkStatus's result is ignored.
        if (consumption_quality != null && consumption_quality.equals("已过期")) {
            _statusV.setText("已过期");
            _oprBut.setVisibility(GONE);
            this.setBackgroundResource(R.color.color_activity_expired);
            if (obj.getGenre() != null && obj.getGenre().equals("服务项")) {
                this.setBackgroundResource(R.color.color_activity_expired);
            }
        } else {
            // 判断是否为服务项
            if (obj.getGenre() != null && obj.getGenre().equals("服务项")) {
                this.setBackgroundResource(R.color.color_right_pink);
            }
            // Status 0 shows the not-started label, 1 the started label and 2 "服务结束". For any
            // other code, the status text and button visibility keep what an earlier call set,
            // because neither is reset above.
            if (status == 0) {
                // With a pre-order time, the duration label becomes the booking time and the
                // button offers "立即服务".
                if (obj.checkPrOrderTime()) {
                    _timeLenV.setText("预约:" + obj.getPreOrderTime());
                    _oprBut.setVisibility(VISIBLE);
                    _oprBut.setText("立即服务");
                } else {
                    if (!TextUtils.isEmpty(user_type) && "user_type_aged".equals(user_type)) {
                        _oprBut.setVisibility(VISIBLE);
                        _oprBut.setText("查看");
                    } else {
                        _oprBut.setVisibility(GONE);
                    }

                }

                // This colour replaces the pink set above for service-item genres. The user-type
                // check below repeats the else branch, so aged users get "查看" even when a
                // pre-order time exists.
                this.setBackgroundResource(R.color.color_activity_not_start);
                _statusV.setText(R.string.service_not_start);
                if (!TextUtils.isEmpty(user_type) && "user_type_aged".equals(user_type)) {
                    _oprBut.setVisibility(VISIBLE);
                    _oprBut.setText("查看");
                }

            } else if (status == 1) {
                this.setBackgroundResource(R.color.color_activity_processing);
                _statusV.setText(R.string.service_start);
                _oprBut.setVisibility(VISIBLE);
                _oprBut.setText("服务进程");
            } else if (status == 2) {
                this.setBackgroundResource(R.color.color_activity_over);
                _statusV.setText("服务结束");
                _oprBut.setText("查看");
                obj.getStartDt();
                obj.getEndDt();

                // Finished services swap the duration label for the start and end timestamps shown
                // in the work-time block.
                _workStartTime.setText(""+ DateUtil.toDateTimeString(obj.getStartDt()));
                _workEndTime.setText(""+ DateUtil.toDateTimeString(obj.getEndDt()));
                _workTimeV.setVisibility(VISIBLE);
                _timeLenV.setVisibility(GONE);
                _oprBut.setVisibility(VISIBLE);
            }
        }

        // The new listener captures this call's obj and replaces any listener set by an earlier
        // call.
        _oprBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBuyItemClick(obj);
            }
        });
    }

    /**
     * A click is dropped when either the service or the registered listener is null.
     */
    private void handleBuyItemClick(Service obj) {
        if (null != obj) {
            if (null != _clickListener) {
                _clickListener.onClickItem(obj);
            }
        }
    }

    public void setOnClickItemListener(OnClickItemListener eventListener) {
        _clickListener = eventListener;
    }

    public interface OnClickItemListener {
        void onClickItem(Service scvObj);
    }

    /**
     * Rows are ordered by their displayed status text, and a positive result ranks "未开始" highest,
     * then "服务中", then "服务结束", with "已过期" lowest. Within "未开始", booking times compare as strings,
     * a row with a booking beats one without, and otherwise time length decides. "服务中" and "已过期"
     * compare time length, while "服务结束" compares start dates.
     */
    public int compareTimeTo(BoughtServiceListItem other) {
        String me = _statusV.getText().toString();
        String him = other._statusV.getText().toString();
        if (me.equals("未开始") && !him.equals("未开始")) {
            return 1;
        } else if (me.equals("未开始") && him.equals(me)) {
            // 未开始 与 未开始
            if (_svcObj.checkPrOrderTime() && other.getSvcObj().checkPrOrderTime()) {
                // 都有预约时间
                return _svcObj.getPreOrderTime().compareToIgnoreCase(other.getSvcObj().getPreOrderTime());
            } else if (_svcObj.checkPrOrderTime() && !other.getSvcObj().checkPrOrderTime()) {
                // 自己有预约时间,对方没有
                return 1;
            } else if (!_svcObj.checkPrOrderTime() && other.getSvcObj().checkPrOrderTime()) {
                // 对方有预约时间，自己没有
                return -1;
            } else {
                // 都没有预约时间
                return Integer.valueOf(_svcObj.getTimeLen()).compareTo(other.getSvcObj().getTimeLen());
            }
        } else if (me.equals("服务中") && him.equals(me)) {
            // 服务中 与 服务中
            return Integer.valueOf(_svcObj.getTimeLen()).compareTo(other.getSvcObj().getTimeLen());
        } else if (me.equals("服务中") && (him.equals("服务结束") || him.equals("已过期"))) {
            // 服务中 与 服务结束、已过期
            return 1;
        } else if (me.equals("服务中") && him.equals("未开始")) {
            // 服务中 与 未开始
            return -1;
        } else if (me.equals("服务结束") && him.equals(me)) {
            // 服务结束 与 服务结束
            return _svcObj.getStartDt().compareTo(other.getSvcObj().getStartDt());
        } else if (me.equals("服务结束") && (him.equals("未开始") || him.equals("服务中"))) {
            // 服务结束与 未开始、服务中
            return -1;
        } else if (me.equals("服务结束") && him.equals("已过期")) {
            // 服务结束与 已过期
            return 1;
        } else if (me.equals("已过期") && him.equals(me)) {
            // 已过期 与 已过期
            return Integer.valueOf(_svcObj.getTimeLen()).compareTo(other.getSvcObj().getTimeLen());
        } else if (me.equals("已过期") && !him.equals("已过期")) {
            // 已过期 与未开始、服务中、服务结束
            return -1;
        } else {
            // Reached when either label is none of the four texts handled above; such pairs count
            // as equal.
            return 0;
        }
    }

    /**
     * Case-insensitive string order of sheet numbers, so "A10" sorts before "a9" because '1' comes
     * before '9'.
     */
    public int compareSheetNoTo(BoughtServiceListItem other) {
        return _svcObj.getSheetNo().compareToIgnoreCase(other.getSvcObj().getSheetNo());
    }
}
