/*
 * Renders each reform application as a list row with text fields, an upload button and two
 * horizontal image strips, one for before and one for after. convert binds the row right away,
 * clears both strips and tags the before-strip with the row's bean. getDetail then requests that
 * reform's detail and fills the strips when the answer arrives. The tag links the two steps: the
 * callback only touches the views while the tag still points at the same bean object. Tapping an
 * image opens a viewer that gets every image of that strip as an absolute URL.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.CustomerFileUploadActivity;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.base.bean.ReFormListBean;
import com.valritra.app.base.bean.ReformDetailBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgedReformAdapter extends BaseQuickAdapter<ReFormListBean.DataBean, BaseViewHolder> {

    public AgedReformAdapter(int layoutResId, @Nullable List<ReFormListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReFormListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.aged_reform_tv_content, dataBean.REFORM_CONTENT);//改造详情
        baseViewHolder.setText(R.id.aged_reform_tv_time, dataBean.CREATE_TIME);//申请时间
        baseViewHolder.setText(R.id.aged_reform_tv_name, dataBean.REFORM_TITLE);//申请标题
        baseViewHolder.setText(R.id.aged_reform_tv_target, dataBean.elderName);//申请对象

        RecyclerView rv = baseViewHolder.findView(R.id.aged_reform_rv);//申请改造前照片
        RecyclerView rv_after = baseViewHolder.findView(R.id.aged_reform_after_rv);//申请改造后照片

        //上传后续照片
        TextView tv_upload = baseViewHolder.findView(R.id.aged_reform_tv_upload);
        // Starts CustomerFileUploadActivity with status "after" and action tag Constants.REFORM,
        // passing this row's elder, subsidy and reform ids and the elder's name as extras.
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CustomerFileUploadActivity.class);
                intent.putExtra("sp_id", dataBean.ELDERUSER_ID);//老人id
                intent.putExtra("status", "after");
                intent.putExtra("action_tag", Constants.REFORM);
                intent.putExtra("projectId", dataBean.SUBSIDY_ID);
                intent.putExtra("reform_id", dataBean.REFORM_ID);
                // item_id is only put when REFORM_AFTER_ID is non-empty, so for a reform with no
                // after record the intent carries no item_id extra at all, not an empty string.
                if (!TextUtils.isEmpty(dataBean.REFORM_AFTER_ID)) {
                    intent.putExtra("item_id", dataBean.REFORM_AFTER_ID);
                }
                intent.putExtra("sp_user_name", dataBean.elderName);
                getContext().startActivity(intent);
            }
        });

        // Holders are recycled, so the strips may still show the images of the row bound here
        // before; dropping both adapters blanks them until this row's own detail arrives.
        rv.setAdapter(null);
        rv_after.setAdapter(null);
        // The bean object itself is the tag, keyed by the strip's view id; the callback in
        // getDetail compares it by reference to tell whether this holder still shows this row.
        rv.setTag(R.id.aged_reform_rv, dataBean);
        // convert runs on every bind, so a row scrolled back into view sends a fresh detail
        // request.
        getDetail(dataBean, rv, rv_after);
    }

    /**
     * 获取改造详情接口
     */
    private void getDetail(ReFormListBean.DataBean dataBean, RecyclerView rv, RecyclerView rv_after) {
        // The token is read from shared preferences on each call and sent twice, once in map and
        // once in the query string of the GET URL, along with REFORM_ID.
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("REFORM_ID", dataBean.REFORM_ID);

        VolleyUtils.stringRequest(getContext(), HttpUrls.PROJECT_REFORM_LIST_ITEM+"?token="+token+"&REFORM_ID="+dataBean.REFORM_ID, map, Request.Method.GET, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String result) {
                ReformDetailBean bean = new Gson().fromJson(result, ReformDetailBean.class);
                // The strips are only filled when the server reports result true. onFailure does
                // nothing, so on any failure the strips stay empty. A response for a row the view
                // no longer shows is ignored.
                if (bean.result && rv.getTag(R.id.aged_reform_rv) == dataBean) {
                    // Collects the server-relative PATH of each before-file in list order; the
                    // strip shows these paths and the viewer gets them with the base URL
                    // prepended.
                    List<String> files = new ArrayList<>();
                    for (int i=0; i < bean.data.reformFlieList.size(); i++) {
                        files.add(bean.data.reformFlieList.get(i).PATH);
                    }
                    FileListAdapter adapter = new FileListAdapter(R.layout.adapter_aged_file_img_list, files);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    rv.setLayoutManager(layoutManager);
                    rv.setAdapter(adapter);
                    // Example: PATHs a.jpg and b.jpg give imgs of the base URL plus a.jpg and the
                    // base URL plus b.jpg; tapping the second thumbnail starts the viewer with ID
                    // 1 and this whole array, so position and array index line up.
                    String[] imgs = new String[files.size()];
                    for(int i=0; i<files.size(); i++) {
                        imgs[i] = Constants.getBaseUrl(false) + files.get(i);
                    }
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                            intent.putExtra("ID", position);
                            intent.putExtra("urls", imgs);
                            getContext().startActivity(intent);
                        }
                    });

                    //改造后的附件
                    if (bean.data.reformAfterFileList != null) {
                        List<String> files_after = new ArrayList<>();
                        for (int i=0; i < bean.data.reformAfterFileList.size(); i++) {
                            files_after.add(bean.data.reformAfterFileList.get(i).PATH);
                        }
                        // Built the same way as the before strip, with its own imgs_after array,
                        // so each viewer gets only the images of the strip that was tapped.
                        FileListAdapter adapter_after = new FileListAdapter(R.layout.adapter_aged_file_img_list, files_after);
                        LinearLayoutManager layoutManager_after = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        rv_after.setLayoutManager(layoutManager_after);
                        rv_after.setAdapter(adapter_after);
                        String[] imgs_after = new String[files_after.size()];
                        for (int i = 0; i < files_after.size(); i++) {
                            imgs_after[i] = Constants.getBaseUrl(false) + files_after.get(i);
                        }
                        adapter_after.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                                intent.putExtra("ID", position);
                                intent.putExtra("urls", imgs_after);
                                getContext().startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String url, int type, String result) {

            }
        });
    }
}
