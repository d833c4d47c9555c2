/*
 * Screen for one kind of extra material in a private-car filing record: appearance, insurance
 * policy or contract. The item_id argument picks the mode. With an id, the submit button is hidden
 * and the stored image paths are fetched and shown read-only. Without one, a GridImageAdapter lets
 * the user pick up to 9 images, and submit uploads them with the record id and type, posts a
 * refresh event and closes the activity. mAdapter is created only in the upload mode, which is the
 * only mode where uploadData can be reached.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.valritra.app.R;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.adapter.RecordDetailImgAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.CarFilingOtherDataBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 私车公用备案-其它资料（车辆外观、保险单、合同）：已上传时查看，未上传时选择图片上传
 */
public class CarFilingOtherDataFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.car_filing_other_rv)
    RecyclerView mCarFilingOtherRv;
    @BindView(R.id.car_filing_other_tv_commit)
    TextView mCarFilingOtherTvCommit;

    /**
     * Inflated once and reused: onCreateView returns this same root on later calls, so the
     * bindings and the chosen images are kept.
     */
    private View mRootView;
    /**
     * A new dialog is created for each upload.
     */
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();
    /**
     * Null in view mode, where the grid shows a RecordDetailImgAdapter instead.
     */
    private GridImageAdapter mAdapter;
    /**
     * Sent as fileType in the upload, and also picks the header title.
     */
    private String mItemType;
    /**
     * Sent as carRecordId in the upload.
     */
    private String mRecordId;

    /**
     * @param itemType 资料类型，见 CarFilingDataFragment.TYPE_*
     * @param recordId 备案记录id
     * @param itemId   已上传资料的id，未上传时为空
     */
    public static CarFilingOtherDataFragment newInstance(String itemType, String recordId, String itemId) {
        // The values go in a Bundle so they survive the system recreating the fragment.
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("record_id", recordId);
        args.putString("item_id", itemId);
        CarFilingOtherDataFragment fragment = new CarFilingOtherDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and loads data; later calls reuse the same root.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_car_filing_other_data, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A reused root can still be attached to its previous container, and adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null; this fragment builds its whole view in onCreateView.
        return null;
    }

    private void initDataView() {
        // Assumes creation through newInstance; without arguments, getArguments() returns null
        // here.
        mItemType = getArguments().getString("item_type");
        mRecordId = getArguments().getString("record_id");
        String itemId = getArguments().getString("item_id");
        // Any type other than appearance or policy, null included, gets the contract title.
        if (CarFilingDataFragment.TYPE_APPEARANCE.equals(mItemType)) {
            mHeaderTvTitle.setText("车辆外观");
        } else if (CarFilingDataFragment.TYPE_POLICY.equals(mItemType)) {
            mHeaderTvTitle.setText("保险单");
        } else {
            mHeaderTvTitle.setText("车辆合同");
        }
        // Three columns in both modes.
        mCarFilingOtherRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // An existing item means view-only mode: commit is hidden and mAdapter stays null.
        if (!TextUtils.isEmpty(itemId)) {
            mCarFilingOtherTvCommit.setVisibility(View.GONE);
            getOtherData(itemId);
            return;
        }
        // Starts empty; this list is the one the picker fills and uploadData reads.
        mAdapter = new GridImageAdapter(getContext(), new ArrayList<>());
        // The same cap of 9 is passed to the picker as its maximum.
        mAdapter.setSelectMax(9);
        mCarFilingOtherRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            // Tapping an image does nothing on this screen.
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                // The current selection is handed in so the picker opens with those images already
                // checked.
                PictureSelector.create(CarFilingOtherDataFragment.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(PictureSelectorManage.getCompressEngine())
                        .setMaxSelectNum(mAdapter.getSelectMax())
                        .setSelectedData(mAdapter.getData())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The result already includes the images passed through
                                // setSelectedData, so the list is replaced rather than appended
                                // to, which avoids duplicates.
                                mAdapter.getData().clear();
                                mAdapter.getData().addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    /**
     * 获取已上传的资料图片
     */
    private void getOtherData(String itemId) {
        Map<String, String> params = new HashMap<>();
        // The login token from preferences goes with the request, together with the item id as
        // masterId.
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("masterId", itemId);
        VolleyUtils.getRequest(getContext(), HttpUrls.CAR_FILING_GET_OTHER_INFO, params, Request.Method.GET, 35, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String result) {
                try {
                    CarFilingOtherDataBean bean = mGson.fromJson(result, CarFilingOtherDataBean.class);
                    // A false result or null data leaves the grid empty with no message.
                    if (bean.result && bean.data != null) {
                        List<String> paths = new ArrayList<>();
                        for (CarFilingOtherDataBean.DataBean dataBean : bean.data) {
                            paths.add(dataBean.path);
                        }
                        // The new adapter replaces the empty grid in one step, showing the paths
                        // in server order.
                        mCarFilingOtherRv.setAdapter(new RecordDetailImgAdapter(R.layout.adapter_item_img, paths));
                    }
                } catch (Exception e) {
                    // Parse failures land here, including the NullPointerException from reading a
                    // null bean that Gson returns for an empty body.
                    showMsg("数据异常请联系技术员");
                }
            }

            @Override
            public void onFailure(String url, int code, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * 上传资料图片，成功后通知备案页刷新
     */
    private void uploadData() {
        // Stops before any dialog is shown when no image has been chosen.
        if (mAdapter.getData().size() == 0) {
            showMsg("请添加图片");
            return;
        }
        List<String> keys = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (LocalMedia media : mAdapter.getData()) {
            // Uses the compressed file when compression produced one; otherwise it falls back to
            // the real path.
            String path = media.getCompressPath();
            files.add(new File(TextUtils.isEmpty(path) ? media.getRealPath() : path));
            // Each file goes under the same part name, filePicture; keys and files match by index,
            // so both lists grow together.
            keys.add("filePicture");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("carRecordId", mRecordId);
        // fileType carries the TYPE_* value that was given to newInstance.
        params.put("fileType", mItemType);
        mLoadingDialog = new AlertLoadingDialog(getContext());
        // Not cancelable, so the dialog stays up until a response or failure arrives.
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        VolleyUtils.postMixedData(getContext(), HttpUrls.CAR_FILING_SAVE_OTHER_INFO, keys, files, params, 36, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String response) {
                // Dismissed first on both paths, so the dialog never stays open.
                mLoadingDialog.dismiss();
                try {
                    SimpleResultBean bean = mGson.fromJson(response, SimpleResultBean.class);
                    // The server's message is shown whether or not the upload succeeded.
                    showMsg(bean.msg);
                    if (bean.result) {
                        // Tells subscribers of REFRESH_CAR_FILING_RECORD to reload their data,
                        // then closes this screen.
                        EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_CAR_FILING_RECORD, "carFiling"));
                        getActivity().finish();
                    }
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

    @OnClick({R.id.header_ll_back, R.id.car_filing_other_tv_commit})
    public void onViewClicked(View view) {
        // Commit is GONE in view mode, so uploadData runs only when mAdapter exists.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.car_filing_other_tv_commit:
                uploadData();
                break;
        }
    }
}
