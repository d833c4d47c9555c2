/*
 * Shows the details of one housing package received as a serialized bean under the intent key
 * bean. The screen lists its name, the fee breakdown and total with a currency prefix, the care
 * target, and the nursing and medical items, along with an auto-playing image banner. A header bar
 * stays hidden while any part of the banner is on screen and appears once scrolling moves the
 * banner out of view. If the extra is missing, none of these fields are filled and the scroll
 * listener is never attached. The back controls close the screen, while the buy control only shows
 * a notice to contact customer service.
 */
package com.valritra.app.activity;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.ServicePackageBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */

public class ServicePackageDetailActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.service_package_tv_title)
    TextView mServicePackageTvTitle;
    @BindView(R.id.service_package_banner)
    Banner mServicePackageIvBanner;
    @BindView(R.id.service_package_tv_bed_price)
    TextView mServicePackageTvBedPrice;
    @BindView(R.id.service_package_tv_nursing_price)
    TextView mServicePackageTvNursingPrice;
    @BindView(R.id.service_package_tv_food_price)
    TextView mServicePackageTvFoodPrice;
    @BindView(R.id.service_package_tv_other_price)
    TextView mServicePackageTvOtherPrice;
    @BindView(R.id.service_package_tv_price)
    TextView mServicePackageTvPrice;
    @BindView(R.id.service_package_tv_target)
    TextView mServicePackageTvTarget;
    @BindView(R.id.service_package_tv_nursing_project)
    TextView mServicePackageTvNursingProject;
    @BindView(R.id.service_package_tv_medical_project)
    TextView mServicePackageTvMedicalProject;
    @BindView(R.id.service_package_nsl)
    NestedScrollView mNsl;
    @BindView(R.id.header_title)
    LinearLayout mHeaderLl;
    /**
     * Kept so that click callbacks can pass this activity to DialogUtil as the dialog's context.
     */
    private ServicePackageDetailActivity mSelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_package);
        mSelf = this;
        setStatusBarTextColor(true);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("住养套餐详情");
        // The cast assumes the caller put a ServicePackageBean.DataBean under this key; any other
        // Serializable type would throw ClassCastException here.
        ServicePackageBean.DataBean bean = (ServicePackageBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            mServicePackageTvTitle.setText(bean.HOUSING_NAME);
            // Each fee is appended to the currency sign by string concatenation, so it shows
            // exactly as the bean holds it, and a null value appears as the word null.
            mServicePackageTvBedPrice.setText("￥" + bean.BED_CHARGE);//床位费
            mServicePackageTvFoodPrice.setText("￥" + bean.BOARD_EXPENSES);//伙食费
            mServicePackageTvOtherPrice.setText("￥" + bean.SERVICE_CHARGE);//服务费
            mServicePackageTvNursingPrice.setText("￥" + bean.NURSING_EXPENSES);//护理费
            mServicePackageTvPrice.setText("￥" + bean.HOUSING_MONEY);//总价
            mServicePackageTvTarget.setText(bean.OBJECT_CARE);//对象
            mServicePackageTvNursingProject.setText(bean.NURSING_PROJECT);//护理项目
            mServicePackageTvMedicalProject.setText(bean.MEDICAL_PROJECT);//医护项目
            setBanner(bean);
            //隐藏标题
            mHeaderLl.setVisibility(View.GONE);
            mNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // On every scroll step the scroll view's hit rectangle is computed, and then
                    // getLocalVisibleRect overwrites that same rect with the banner's visible part
                    // and returns whether any of it is on screen. For example, once scrollY passes
                    // the banner's bottom edge, the call returns false and the header is shown.
                    Rect localRect = new Rect();
                    mNsl.getHitRect(localRect);

                    if (mServicePackageIvBanner.getLocalVisibleRect(localRect)) {
                        //轮播图可见
                        mHeaderLl.setVisibility(View.GONE);
                    } else {
                        //不可见
                        mHeaderLl.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 设置轮播
     */
    private void setBanner(ServicePackageBean.DataBean bean) {
        // A null picture field leaves the banner unconfigured, while an empty string selects a
        // fixed list of five remote image addresses.
        if (bean.HOUSING_PICTURE != null) {
            final List<String> data = new ArrayList<>();
            if (TextUtils.isEmpty(bean.HOUSING_PICTURE)) {
                data.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC12rngGPlxCrQRCREowpMAvXSFA7icOWaKEzGhicRDwCr69xicqvcLMllWA/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                data.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC1825xcq5HrSbKHu8hSBK0JicXOJggj2ZGyUETqgQVYbnqaIOf9bkRaibQ/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                data.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC1bEy7JGKx3ZWnzbBeIiaXIEjdoGBIQUNzsfATbiciaGXp7iakiaLbGuKD23g/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                data.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC1aASgWojrcJCaauep2Ywd7lSMbHpGufqqKRricffL7aj0c7l17IicWKWA/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                data.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaph8Gvwf972fwhVKh2dsptLUibIMh0YtgdsV2UHyFP68Gn0Rsul2TreJ8gibBq4nJyWxtibFFSN0S7KDKA/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
            } else {
                // Otherwise the field is treated as a comma-separated list of relative paths, each
                // prefixed with Constants.getBaseUrl(false). For example, "a.jpg,b.jpg" yields two
                // addresses: the base followed by a.jpg, and the base followed by b.jpg. Empty
                // pieces between adjacent commas are still prefixed and added.
                String[] arg = bean.HOUSING_PICTURE.split(",");
                for (int i = 0; i < arg.length; i++) {
                    data.add(Constants.getBaseUrl(false) + arg[i]);
                }
            }
            String[] images = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                images[i] = data.get(i);
            }
            mServicePackageIvBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            mServicePackageIvBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Glide loads each path, whatever its object type, into the banner's image
                    // view using the context the banner supplies.
                    Glide.with(context).load(path).into(imageView);
                }
            });
            //设置图片集合
            mServicePackageIvBanner.setImages(data);
            //设置banner动画效果
            mServicePackageIvBanner.setBannerAnimation(Transformer.Accordion);
            //设置自动轮播
            mServicePackageIvBanner.isAutoPlay(true);
            //设置轮播时间
            mServicePackageIvBanner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            mServicePackageIvBanner.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            mServicePackageIvBanner.start();
            //设置点击事件
            mServicePackageIvBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        }
    }

    @OnClick({R.id.header_tv_back, R.id.header_ll_back, R.id.service_package_iv_back, R.id.service_package_tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back controls finish immediately, without the confirmation used on the service
            // screen.
            case R.id.header_tv_back:
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.service_package_iv_back:
                finish();
                break;
            // Buying is not done in the app: the dialog only shows a notice, and both of its
            // callbacks are empty, so closing it has no further effect.
            case R.id.service_package_tv_buy:
                //购买
                DialogUtil.showDialog(mSelf, "提示", "如需购买此套餐请先与中心客服联系", "确定", null, true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {

                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                break;
        }
    }
}
