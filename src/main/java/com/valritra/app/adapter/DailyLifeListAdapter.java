/*
 * Binds daily-life text records in a list that supports load-more paging. Each row shows the month
 * and day cut from CREATE_TIME, the text content, and a nested four-column grid of images. The
 * image URLs come from each urlList PATH prefixed with the base URL. A new grid adapter is built
 * on every bind. Tapping an image opens the image viewer with all of the row's URLs and the tapped
 * index.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.bean.DailyLifeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.view.FullyGridLayoutManager;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常生活记录列表Adapter
 */
public class DailyLifeListAdapter extends BaseQuickAdapter<DailyLifeBean.DataBean.TextRecordListBean, BaseViewHolder>
        implements LoadMoreModule {

    public DailyLifeListAdapter(int layoutResId, List<DailyLifeBean.DataBean.TextRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DailyLifeBean.DataBean.TextRecordListBean item) {
        String createTime = item.CREATE_TIME;
        // CREATE_TIME is read as yyyy-MM-dd…. Characters 5–7 give the month and 8–10 the day.
        // Shorter strings clear both fields.
        if (!TextUtils.isEmpty(createTime) && createTime.length() >= 10) {
            try {
                // Positions 5–7 and 8–10 match the MM and dd fields of a yyyy-MM-dd prefix. The
                // length check of at least 10 ensures both substrings are in range.
                helper.setText(R.id.ad_daily_life_list_tv_month, createTime.substring(5, 7));
                helper.setText(R.id.ad_daily_life_list_tv_day, createTime.substring(8, 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setText(R.id.ad_daily_life_list_tv_month, "");
            helper.setText(R.id.ad_daily_life_list_tv_day, "");
        }
        helper.setText(R.id.ad_daily_life_list_tv_content, item.CONTENT);
        RecyclerView recyclerView = helper.findView(R.id.ad_daily_life_list_rv);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4,
                GridLayoutManager.VERTICAL, false);
        // A new layout manager is set on every bind, replacing the one a recycled row already had.
        recyclerView.setLayoutManager(manager);
        // 复用的列表项已有间距装饰，不再重复添加
        if (recyclerView.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4,
                    ScreenUtils.dip2px(getContext(), 8), false);
            recyclerView.addItemDecoration(itemDecoration);
        }
        final List<LocalMedia> selectList = new ArrayList<>();
        if (item.urlList != null) {
            for (int i = 0; i < item.urlList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // Each PATH is appended to the base URL as it is, so PATH must be relative to that
                // base.
                String url = Constants.getBaseUrl(false) + item.urlList.get(i).PATH;
                localMedia.setPath(url);
                selectList.add(localMedia);
                // Logs every image URL at error level under the tag "daa".
                Log.e("daa", "图片数量地址：" + url);
            }
        }
        MyGridImageAdapter adapter = new MyGridImageAdapter(getContext(), selectList);
        recyclerView.setAdapter(adapter);
        adapter.setSelectMax(selectList.size());
        adapter.setOnItemClickListener(new MyGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Paths are rebuilt from selectList at tap time. The tapped index goes in "ID" and
                // the full URL array in "urls", so the viewer can open at that image.
                String[] paths = new String[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    paths[i] = selectList.get(i).getPath();
                }
                Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                intent.putExtra("ID", position);
                intent.putExtra("urls", paths);
                getContext().startActivity(intent);
            }

            @Override
            public void openPicture() {

            }
        });
    }
}
