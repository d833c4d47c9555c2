/*
 * Shows a door-access QR code: on first view creation it reads the stored user id and token, posts
 * them as JSON to the door-code endpoint, and draws the returned data as a 300 by 300 QR bitmap
 * with the launcher icon as its logo. The inflated root view is cached in mRootView and reused on
 * later onCreateView calls, so the request runs once per fragment instance unless the refresh
 * button calls getCodeUrl again. Each request shows a loading dialog, and both callbacks dismiss
 * it. The static generateQRCode helper builds a QR bitmap without touching any fragment state.
 */
package com.valritra.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorCodeFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.door_code_iv_img)
    ImageView mQrImage;

    private DoorCodeFragment mSelf;
    private static DoorCodeFragment mInstance;
    private View mRootView;
    private Unbinder unbinder;
    private Gson mGson = new Gson();
    private String mToken, mUserId;


    public static DoorCodeFragment newInstance() {
        return new DoorCodeFragment();
    }

    /**
     * Inflates the layout only the first time; later calls return the same cached view, so bound
     * fields and the QR image already shown survive the fragment's view being recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first creation inflates, binds and starts the load; initDataView never runs
        // again for this instance.
        if (null == mRootView) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_door_code, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A view can have only one parent, so the cached root is removed from its previous
            // container first; returning a view that still has a parent makes the framework throw
            // IllegalStateException when it adds it.
            ViewGroup p = (ViewGroup) mRootView.getParent();
            if (p != null) {
                p.removeView(mRootView);
            }
        }
        // Runs on every call, including reuse of the cached view, and keeps the returned Unbinder.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Sets the header title and reads the user id and token from shared preferences, then starts
     * the first load; getCodeUrl reads these two fields, so they must be set before it runs.
     */
    private void initDataView() {
        mHeaderTvTitle.setText("门禁二维码");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        getCodeUrl();
    }

    private AlertLoadingDialog mLoadingDialog;

    /**
     * Builds and shows a new loading dialog for each request, then posts userId and token as a
     * JSON body; the result arrives asynchronously through the listener below.
     */
    private void getCodeUrl() {
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", mUserId);
            params.put("token", mToken);
        } catch (JSONException e) {
            // Rethrows the checked JSONException as unchecked, so a failure to build the body
            // aborts before any request is sent.
            throw new RuntimeException(e);
        }
        VolleyUtils.jsonRequest(getContext(), HttpUrls.DOOR_CODE, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String response) {
                LogUtils.e("TAG", "获取数据成功：");
                // The dialog is closed before parsing, so it also closes when the body fails to
                // parse or reports an error code.
                mLoadingDialog.dismiss();
                try {
                    SimpleResultBean simpleResultBean = mGson.fromJson(response, SimpleResultBean.class);
                    // Only code 0 updates the image. Any other code, or a parse error, leaves the
                    // previous QR in place and tells the user that loading failed.
                    if (simpleResultBean.code == 0) {
                        showCode(simpleResultBean.data);
                    } else {
                        showMsg("获取二维码失败，请刷新重试");
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                    showMsg("获取二维码失败，请刷新重试");
                }
            }

            @Override
            public void onFailure(String url, int type, String response) {
                // On a network failure the dialog is closed and the error is only logged; the user
                // gets no message and the current QR image stays.
                mLoadingDialog.dismiss();
                Log.e("TAG", "获取数据失败：" + response);
            }
        });
    }

    /**
     * Does nothing for null data, keeping the previous image; otherwise turns the value into text
     * by concatenating it with an empty string and encodes that text as the QR content.
     */
    private void showCode(Object content) {
        if (null == content) {
            return;
        }
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap bitmap = CodeCreator.createQRCode(content + "", 300, 300, logoBitmap);
        mQrImage.setImageBitmap(bitmap);
    }


    /**
     * Back finishes the host activity; refresh repeats the whole request, including a new loading
     * dialog.
     */
    @OnClick({R.id.header_ll_back, R.id.door_code_tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.door_code_tv_refresh:
                getCodeUrl();
                break;
        }
    }

    /**
     * 生成二维码
     *
     * @param context    上下文
     * @param content    二维码内容
     * @param size       二维码大小
     * @param logoBitmap logo
     */
    public static Bitmap generateQRCode(Context context, @NonNull String content, int size, @DrawableRes int logoBitmap) {
        // A resource id of 0 means no logo, and then a null logo is passed; any other value is
        // decoded as a drawable resource, and the same size is used for width and height.
        Bitmap logo = null;
        if (logoBitmap != 0) {
            logo = BitmapFactory.decodeResource(context.getResources(), logoBitmap);
        }
        return CodeCreator.createQRCode(content, size, size, logo);
    }

    /**
     * Supplies no child view; this fragment inflates its layout itself in onCreateView.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
