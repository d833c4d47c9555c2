/*
 * Binds worker entries into a load-more list, each row showing an avatar image. convert picks a
 * remote or a bundled avatar. onBindViewHolder lets the base class bind the row and afterwards
 * sets the row background by position, so rows alternate between two drawables.
 */
package com.valritra.app.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ProjectWorkerListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.List;

/**
 * 首页服务人员身份信息展示列表
 */
public class HomepageWorkerAdapter extends BaseQuickAdapter<ProjectWorkerListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read once from shared preferences under the key sp_user_number when the adapter is built.
     */
    private String mRightNumber;

    public HomepageWorkerAdapter(int layoutResId, List<ProjectWorkerListBean.DataBean> data) {
        super(layoutResId, data);
        mRightNumber = SharePrefsUtil.getInstance().getString("sp_user_number");
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectWorkerListBean.DataBean item) {
        ImageView mIv = helper.getView(R.id.ad_hp_worker_iv);
        // A non-empty file name is appended to the fixed upload path and loaded through ImageUtil
        // with radius 18. A null or empty name falls back to the bundled default portrait, so a
        // recycled row does not keep an earlier worker's photo.
        if (!TextUtils.isEmpty(item.yLZiDuan1)) {
            String myUrl = "https://www.service-app.example:8189/app/uploadFiles/uploadImgs/" + item.yLZiDuan1;
            ImageUtil.loadUrlWithRadius(getContext(), myUrl, mIv, Constants.IMAGE_CIRCLE, 18);
        } else {
            mIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.defult_portait));
        }
        mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The super call runs convert first, so the background below is applied after the row's
        // content is bound. Even positions (0, 2, 4) get icon_xu_xian and odd ones get
        // icon_shi_xian; both branches assign, so a reused row is always restyled.
        super.onBindViewHolder(holder, position);
        RelativeLayout mRl = holder.getView(R.id.ad_hp_worker_rv);
        if (position % 2 == 0) {
            mRl.setBackground(getContext().getDrawable(R.drawable.icon_xu_xian));
        } else {
            mRl.setBackground(getContext().getDrawable(R.drawable.icon_shi_xian));
        }
    }


}
