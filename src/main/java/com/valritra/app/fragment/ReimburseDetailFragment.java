/*
 * Shows one reimbursement and lets a reviewer approve, reject, forward or mark it paid.
 * initDataView reads the reviewer flag and record id from the arguments, and the token and user id
 * from shared preferences. getDetail then fetches the record, and setDetail fills the labels, the
 * attachment grid and the review history. The review panel appears only to the assigned reviewer
 * of a record under review; the pay panel appears to a reviewer once review is complete.
 * onViewClicked turns the chosen action into a result string for auditing. On success, auditing
 * broadcasts a list refresh and reloads the detail.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.RecordDetailImgAdapter;
import com.valritra.app.adapter.ReimbursementReviewerAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.ReimbursementDetailBean;
import com.valritra.app.bean.ReimbursementResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:报销详情（审核人可审核、打款）
 */
public class ReimburseDetailFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.reimbursement_detail_tv_content)
    TextView mDetailTvContent;
    @BindView(R.id.reimbursement_detail_tv_amount)
    TextView mDetailTvAmount;
    @BindView(R.id.reimbursement_detail_tv_name)
    TextView mDetailTvName;
    @BindView(R.id.reimbursement_detail_tv_status)
    TextView mDetailTvStatus;
    @BindView(R.id.reimbursement_detail_tv_payStatus)
    TextView mDetailTvPayStatus;
    @BindView(R.id.reimbursement_detail_tv_pay)
    TextView mDetailTvPay;
    @BindView(R.id.reimbursement_detail_tv_time)
    TextView mDetailTvTime;
    @BindView(R.id.reimbursement_detail_tv_createTime)
    TextView mDetailTvCreateTime;
    @BindView(R.id.reimbursement_detail_tv_remark)
    TextView mDetailTvRemark;
    @BindView(R.id.reimbursement_detail_tv_company)
    TextView mDetailTvCompany;
    @BindView(R.id.reimbursement_detail_tv_department)
    TextView mDetailTvDepartment;
    @BindView(R.id.reimbursement_detail_rv)
    RecyclerView mDetailRv;
    @BindView(R.id.reimbursement_detail_rv_review_record)
    RecyclerView mDetailRvReviewer;
    @BindView(R.id.reimbursement_detail_ll_pay)
    LinearLayout mDetailLlPays;
    @BindView(R.id.reimbursement_detail_ll_operation)
    LinearLayout mDetailLlOperation;
    @BindView(R.id.reimbursement_detail_rg_operation)
    RadioGroup mDetailRgOperation;
    @BindView(R.id.reimbursement_detail_ed_remark)
    EditText mDetailEdRemark;
    @BindView(R.id.reimbursement_detail_tv_capitalize_money)
    TextView mDetailTvCapitalizeMoney;
    @BindView(R.id.reimbursement_detail_tv_reviewer)
    TextView mDetailTvReviewer;
    @BindView(R.id.reimbursement_detail_cb_complete)
    CheckBox mDetailCbComplete;
    @BindView(R.id.reimbursement_detail_tv_project)
    TextView mDetailTvProject;
    @BindView(R.id.reimbursement_detail_tv_number)
    TextView mDetailTvNumber;
    @BindView(R.id.reimbursement_detail_tv_invoice)
    TextView mDetailTvInvoice;

    private View mRootView;
    private Gson mGson = new Gson();
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Set from the arguments; together with the record status it decides which action panel is
     * shown.
     */
    private boolean mIsReviewer;
    private String mReimbursementId;
    /**
     * The token and user id are read once in initDataView and reused for every request.
     */
    private String mToken;
    private String mUserId;

    /**
     * isReviewer and id are kept in the arguments and read back in initDataView.
     */
    public static ReimburseDetailFragment newInstance(boolean isReviewer, String id) {
        Bundle args = new Bundle();
        args.putBoolean("reimbursement_is_reviewer", isReviewer);
        args.putString("item_id", id);
        ReimburseDetailFragment fragment = new ReimburseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and loads the data. Later calls detach the cached view and
        // return it, with its data already filled in.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_reimbursement_detail, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("报销详情");
        mHeaderTvSave.setVisibility(View.GONE);
        mIsReviewer = getArguments().getBoolean("reimbursement_is_reviewer");
        mReimbursementId = getArguments().getString("item_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        // Attachments show three per row; the review history is a vertical list.
        mDetailRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mDetailRvReviewer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getDetail();
    }

    /**
     * 获取报销详情
     */
    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("reimbursementId", mReimbursementId);
        // Sends a GET with the token and reimbursementId. It runs again after each successful
        // audit.
        VolleyUtils.getRequest(getContext(), HttpUrls.REIMBURSEMENT_DETAIL, params, Request.Method.GET, 46, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String result) {
                try {
                    ReimbursementDetailBean bean = mGson.fromJson(result, ReimbursementDetailBean.class);
                    // A false result leaves the screen as it was and shows no message.
                    if (bean.result) {
                        setDetail(bean.data);
                    }
                } catch (Exception e) {
                    // This catch also covers errors raised inside setDetail, such as a missing
                    // reimbursement object.
                    showMsg("数据异常请联系技术员");
                }
            }

            @Override
            public void onFailure(String url, int code, String result) {
                showMsg(result);
            }
        });
    }

    private void setDetail(ReimbursementDetailBean.DataBean data) {
        ReimbursementDetailBean.DataBean.ReimbursementBean bean = data.reimbursement;
        mDetailTvNumber.setText(bean.oddNum);
        mDetailTvName.setText(bean.userName);
        mDetailTvCompany.setText(bean.company);
        mDetailTvDepartment.setText(bean.departmentName);
        mDetailTvProject.setText(bean.belongProject);
        mDetailTvContent.setText(bean.content);
        mDetailTvAmount.setText(bean.lowercaseMoney);
        mDetailTvCapitalizeMoney.setText(bean.capitalizeMoney);
        // Only the exact string Y counts as having an invoice; null or any other value shows the
        // no-invoice text.
        mDetailTvInvoice.setText("Y".equals(bean.isInvoice) ? "有" : "无");
        mDetailTvTime.setText(bean.applicationTime);
        mDetailTvCreateTime.setText(bean.createTime);
        mDetailTvRemark.setText(bean.remarks);
        mDetailTvReviewer.setText(bean.auditingUserName);
        //  审核状态：review 审核中，fail 审核不通过，complete 审核完成，finish 已打款
        String status = bean.auditingResult;
        mDetailTvStatus.setText(getStatusText(status));
        // Only finish shows as paid; every other status, including complete, shows as unpaid.
        mDetailTvPayStatus.setText("finish".equals(status) ? "已打款" : "未打款");
        // 当前审核人才能审核，审核完成后审核人可确认打款
        mDetailLlOperation.setVisibility(mIsReviewer && "review".equals(status) && mUserId.equals(bean.auditingUserId) ? View.VISIBLE : View.GONE);
        // The pay panel checks only the reviewer flag and the complete status, not the assigned
        // user.
        mDetailLlPays.setVisibility(mIsReviewer && "complete".equals(status) ? View.VISIBLE : View.GONE);

        List<String> files = new ArrayList<>();
        // A null list counts as empty. The adapter is still replaced, so images from a previous
        // load disappear.
        if (data.reimbursementFileList != null) {
            for (ReimbursementDetailBean.DataBean.ReimbursementFileListBean file : data.reimbursementFileList) {
                files.add(file.path);
            }
        }
        mDetailRv.setAdapter(new RecordDetailImgAdapter(R.layout.adapter_item_img, files));

        List<ReimbursementDetailBean.Reviewer> reviewers = new ArrayList<>();
        if (data.reimbursementRecordList != null) {
            for (ReimbursementDetailBean.DataBean.ReimbursementRecordListBean record : data.reimbursementRecordList) {
                // Each record becomes a Reviewer with its name, result, remark and time, in the
                // order the server sent them.
                reviewers.add(new ReimbursementDetailBean.Reviewer(record.auditingUserName, record.auditingResult, record.recordRemarks, record.auditingTime));
            }
        }
        mDetailRvReviewer.setAdapter(new ReimbursementReviewerAdapter(R.layout.adapter_reimburse_reviewer_item, reviewers));
    }

    /**
     * Maps the four known statuses to display text. Any other value, including null, is returned
     * unchanged.
     */
    private String getStatusText(String status) {
        if ("review".equals(status)) {
            return "审核中";
        } else if ("fail".equals(status)) {
            return "审核不通过";
        } else if ("complete".equals(status)) {
            return "审核完成";
        } else if ("finish".equals(status)) {
            return "已打款";
        }
        return status;
    }

    /**
     * 提交审核结果：未勾选审核完成时转交上级继续审核
     *
     * @param result review / complete / fail / finish
     */
    private void auditing(String result) {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("reimbursementId", mReimbursementId);
        params.put("auditingResult", result);
        // The remark is sent as typed, untrimmed and possibly empty.
        params.put("remarks", mDetailEdRemark.getText().toString());
        params.put("auditingUserId", mUserId);
        params.put("auditingUserName", SharePrefsUtil.getInstance().getString("sp_user_name"));
        // review forwards the record to the superior stored in preferences. Without one, the call
        // stops before any dialog or request is made and asks the user to tick complete instead.
        if ("review".equals(result)) {
            String superiorId = SharePrefsUtil.getInstance().getString("sp_superior_id");
            if (TextUtils.isEmpty(superiorId)) {
                showMsg("没有上级审核人，请勾选审核完成");
                return;
            }
            params.put("currAuditingUserId", superiorId);
            params.put("currAuditingUserName", SharePrefsUtil.getInstance().getString("sp_superior_name"));
        }
        // The dialog cannot be cancelled; either callback dismisses it.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("提交中").setCancelable(false);
        mLoadingDialog.show();
        // Every result, including finish from the pay button, goes to the same endpoint as a POST.
        VolleyUtils.stringRequest(getContext(), HttpUrls.REIMBURSEMENT_PAYMENT, params, Request.Method.POST, 47, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String response) {
                mLoadingDialog.dismiss();
                try {
                    ReimbursementResultBean bean = mGson.fromJson(response, ReimbursementResultBean.class);
                    // On success the management list is told to refresh and the detail reloads, so
                    // the panels follow the new status. The server message is shown either way.
                    if (bean.result) {
                        EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST, "报销审核"));
                        getDetail();
                    }
                    showMsg(bean.msg);
                } catch (Exception e) {
                    showMsg("数据异常请联系技术员");
                }
            }

            @Override
            public void onFailure(String url, int code, String error) {
                mLoadingDialog.dismiss();
                showMsg(error);
            }
        });
    }

    @OnClick({R.id.reimbursement_detail_tv_pay, R.id.header_ll_back, R.id.reimbursement_detail_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.reimbursement_detail_tv_pay:
                // Marking the record paid sends finish together with the current text of the
                // remark field.
                auditing("finish");
                break;
            case R.id.reimbursement_detail_tv_commit:
                // Agree with complete ticked sends complete, agree alone sends review, and reject
                // sends fail. With nothing chosen, no request is made.
                int checkedId = mDetailRgOperation.getCheckedRadioButtonId();
                if (checkedId == R.id.reimbursement_detail_rb_agree) {
                    auditing(mDetailCbComplete.isChecked() ? "complete" : "review");
                } else if (checkedId == R.id.reimbursement_detail_rb_fail) {
                    auditing("fail");
                } else {
                    showMsg("请选择审核结果");
                }
                break;
        }
    }
}
