/*
 * Uploads a worker's certificate: a title, an optional remark and up to nine images chosen with
 * PictureSelector are posted as one multipart request. The grid adapter's list is the only store
 * of the selection. selectPicture replaces that list with each picker result, and uploadFile turns
 * it into the file list. On success a worker-info refresh event is posted and the activity closes.
 * The header save button and the upload button both start the same upload.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工人资质证书上传
 */
public class WorkerFileUploadFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.worker_file_upload_ed_content)
    EditText mWorkerFileUploadEdContent;
    @BindView(R.id.worker_file_upload_ed_remark)
    EditText mWorkerFileUploadEdRemark;
    @BindView(R.id.worker_file_upload_rv_file)
    RecyclerView mWorkerFileUploadRv;

    /**
     * Inflated once and then reused, so the adapter and the chosen images outlive view
     * re-creation.
     */
    private View mRootView;
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();
    private GridImageAdapter mAdapter;

    public static WorkerFileUploadFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("action_tag", tag);
        WorkerFileUploadFragment fragment = new WorkerFileUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls detach the cached view from its old parent before returning it, since a view
        // can belong to only one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_worker_file_upload, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("资质证书上传");
        // The header save button is relabelled as submit and triggers the upload.
        mHeaderTvSave.setText("提交");
        mAdapter = new GridImageAdapter(getContext(), new ArrayList<>());
        // Allows up to nine images, shown four per row.
        mAdapter.setSelectMax(9);
        mWorkerFileUploadRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mWorkerFileUploadRv.setAdapter(mAdapter);
        // Only openPicture does anything; it starts the picker for this grid.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                selectPicture();
            }
        });
    }

    /**
     * 选择证书图片
     */
    private void selectPicture() {
        // The picker opens with the current images selected and the nine-image cap applied, so its
        // result is the complete selection.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(PictureSelectorManage.getCompressEngine())
                .setMaxSelectNum(mAdapter.getSelectMax())
                .setSelectedData(mAdapter.getData())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result replaces the list, so images already chosen are not added
                        // twice.
                        mAdapter.getData().clear();
                        mAdapter.getData().addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传证书，成功后通知资料页刷新
     */
    private void uploadFile() {
        // The title is trimmed and required, then at least one image is required. Either failure
        // shows a prompt and sends nothing.
        String title = mWorkerFileUploadEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMsg("请输入证书名称");
            return;
        }
        if (mAdapter.getData().size() == 0) {
            showMsg("请添加证书图片");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("userName", SharePrefsUtil.getInstance().getString("sp_user_name"));
        params.put("fileTitle", title);
        // The remark is sent as typed, untrimmed and possibly empty.
        params.put("remarks", mWorkerFileUploadEdRemark.getText().toString());
        List<String> keys = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // Files keep grid order and all use the key filePicture, paired by index with keys.
        // Compressed paths are preferred over the originals.
        for (LocalMedia media : mAdapter.getData()) {
            String path = media.getCompressPath();
            files.add(new File(TextUtils.isEmpty(path) ? media.getRealPath() : path));
            keys.add("filePicture");
        }
        // Blocks input with a non-cancellable dialog until either callback dismisses it.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        VolleyUtils.postMixedData(getContext(), HttpUrls.SAVE_WORKER_CERTIFICATE_FILE, keys, files, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String response) {
                mLoadingDialog.dismiss();
                try {
                    // Malformed JSON or a null bean ends in the catch with the generic error.
                    SimpleResultBean bean = mGson.fromJson(response, SimpleResultBean.class);
                    showMsg(bean.msg);
                    // Only success notifies the worker info page and closes the activity. On
                    // failure the form stays filled for another try.
                    if (bean.result) {
                        EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_WORKER_INFO, "资质证书"));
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

    @OnClick({R.id.header_tv_save, R.id.header_ll_back, R.id.worker_file_upload_bt})
    public void onViewClicked(View view) {
        // The header save button and the upload button fall through to the same upload.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
            case R.id.worker_file_upload_bt:
                uploadFile();
                break;
        }
    }
}
