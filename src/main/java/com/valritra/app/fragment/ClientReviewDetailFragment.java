/*
 * Shows one follow-up visit record that the server returns for the id given to newInstance. On the
 * first onCreateView the layout is inflated and bound, and initEvent shows a loading dialog and
 * sends a GET with the stored token and that id. On success, setData fills the text views, turns
 * the type and satisfaction codes into labels and colours, and lists attached images in a
 * horizontal row. Tapping an image opens ShowImagesDetailActivity with the full URL array and the
 * tapped position. Because the inflated view is cached in mRootView, the request runs once per
 * fragment instance even when the view is recreated.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.adapter.RecordDetailImgAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.ClientReviewDetailBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc: 回访记录详情fm
 */
public class ClientReviewDetailFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.client_review_detail_tv_project)
    TextView mClientReViewTvProject;
    @BindView(R.id.client_review_detail_tv_target)
    TextView mClientReViewTvTarget;
    @BindView(R.id.client_review_detail_tv_uploader)
    TextView mClientReViewTvUploader;
    @BindView(R.id.client_review_detail_tv_type)
    TextView mClientReViewTvType;
    @BindView(R.id.client_review_detail_tv_level)
    TextView mClientReViewTvLevel;
    @BindView(R.id.client_review_detail_tv_content)
    TextView mClientReViewTvContent;
    @BindView(R.id.client_review_detail_tv_location)
    TextView mClientReViewTvLocation;
    @BindView(R.id.client_review_detail_tv_month)
    TextView mClientReViewTvMonth;
    @BindView(R.id.client_review_detail_tv_createTime)
    TextView mClientReViewTvCreateTime;
    @BindView(R.id.client_review_detail_rv)
    RecyclerView mClientReViewRv;
    private ClientReviewDetailFragment mSelf;
    private View mRootView;
    private Gson mGson = new Gson();
    private AlertLoadingDialog mLoadingDialog;
    private Map<String, String> mParams = new HashMap<>();
    private String TAG = "ClientReviewDetailFragment";
    private Unbinder unbinder;
    /**
     * Static reference to the instance built by the latest newInstance call; each call replaces
     * it, and onDestroy clears it only while it still points at the instance being destroyed.
     */
    private static ClientReviewDetailFragment mInstance;

    /**
     * The id is stored as the "item_id" argument, which initEvent reads back; arguments are
     * restored by the framework when the fragment is recreated, unlike values held in plain
     * fields.
     */
    public static ClientReviewDetailFragment newInstance(String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        mInstance = new ClientReviewDetailFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the view inflated on the first call, so the filled-in fields are kept and the
        // detail request is not sent again.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_client_review_detail, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A reused view can still be attached to the previous container, and a view may have
            // only one parent, so it is detached here before being returned to be added again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Runs on both branches, so unbinder holds a binding for the view that is returned.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if no later newInstance call replaced it, so
        // destroying an old instance does not drop a newer one.
        if (mInstance == this) {
            mInstance = null;
        }
    }


    private void initDataView() {
        mHeaderTvTitle.setText("回访记录详情");
        initEvent();
    }


    /**
     * Fetches the record; the loading dialog is shown first and dismissed on every exit path:
     * empty id, success response and failure.
     */
    private void initEvent() {
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.show();
        // The session token comes from shared preferences under "sp_token" and is sent as the
        // "token" query parameter.
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        String itemId = getArguments().getString("item_id");
        // A missing or empty item_id stops here with an error message, and no request is sent.
        if (TextUtils.isEmpty(itemId)) {
            mLoadingDialog.dismiss();
            showMsg("数据有误");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("subsidyAccessRecordId", itemId);
        VolleyUtils.getRequest(getContext(), HttpUrls.CLIENT_REVIEW_ITEM_DETAIL, map, Request.Method.GET, 14, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String data) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // The response body is parsed into ClientReviewDetailBean, and its result flag
                // decides between filling the views and showing the server's msg text.
                ClientReviewDetailBean bean = mGson.fromJson(data, ClientReviewDetailBean.class);
                if (bean.result) {
                    setData(bean);
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String pathUrl, int requestCode, String data) {
                showMsg(data);
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Copies the record's text fields straight into the views, then maps the coded type and
     * satisfaction values to display labels.
     */
    private void setData(ClientReviewDetailBean bean) {
        ClientReviewDetailBean.DataBean.SubsidyAccessRecordBean subsidyAccessRecord = bean.data.subsidyAccessRecord;
        mClientReViewTvProject.setText(subsidyAccessRecord.subsidyName);
        mClientReViewTvTarget.setText(subsidyAccessRecord.recordUserName);
        mClientReViewTvUploader.setText(subsidyAccessRecord.upUserName);
        mClientReViewTvContent.setText(subsidyAccessRecord.content);
        mClientReViewTvCreateTime.setText(subsidyAccessRecord.createTime);
        mClientReViewTvMonth.setText(subsidyAccessRecord.belongMonth);
        String typeId = subsidyAccessRecord.typeId;
        String satisfaction = subsidyAccessRecord.satisfaction;
        // typeId "1" is shown as a phone follow-up; any other value, null included, is shown as a
        // home visit.
        if ("1".equals(typeId)) {
            mClientReViewTvType.setText("电话回访");
        } else {
            mClientReViewTvType.setText("入户回访");
        }
        // satisfaction "3" gives dissatisfied in red, "2" gives basically satisfied in amber, and
        // anything else, null included, gives satisfied in blue; calling equals on the literal
        // keeps a null code from throwing.
        if ("3".equals(satisfaction)) {
            mClientReViewTvLevel.setText("不满意");
            mClientReViewTvLevel.setTextColor(Color.parseColor("#ff0000"));
        } else if ("2".equals(satisfaction)) {
            mClientReViewTvLevel.setText("基本满意");
            mClientReViewTvLevel.setTextColor(Color.parseColor("#FFFFC200"));
        } else {
            mClientReViewTvLevel.setText("满意");
            mClientReViewTvLevel.setTextColor(Color.parseColor("#066fff"));
        }

        // When the file list is null, the image row gets no adapter and stays empty.
        final List<ClientReviewDetailBean.DataBean.SubsidyAccessRecordFlieListBean> flieList = bean.data.subsidyAccessRecordFlieList;
        if (flieList != null) {
            List<String> fileUrls = new ArrayList<>();
            // Two parallel collections are built. The adapter gets the raw paths, and urls gets
            // each path prefixed with Constants.getBaseUrl(false): for base B and path "a.jpg",
            // urls[i] is B + "a.jpg". Index i matches the adapter position, which the click
            // handler relies on.
            final String[] urls = new String[flieList.size()];
            for (int i = 0; i < flieList.size(); i++) {
                fileUrls.add(flieList.get(i).path);
                urls[i] = Constants.getBaseUrl(false) + flieList.get(i).path;
            }
            RecordDetailImgAdapter adapter = new RecordDetailImgAdapter(R.layout.adapter_item_img, fileUrls);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mClientReViewRv.setLayoutManager(layoutManager);
            mClientReViewRv.setAdapter(adapter);

            /**
             * item监听事件
             */
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID", position);
                    // The tapped position goes out as "ID" together with the whole URL array;
                    // because urls and the adapter list share indices, urls[position] is the full
                    // URL of the tapped image.
                    intent.putExtra("urls", urls);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns no view; this fragment's layout is inflated in onCreateView instead.
     */
    @Override
    protected View getChildView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        return null;
    }

    /**
     * The header back row finishes the whole host activity rather than only leaving this fragment.
     */
    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }
}
