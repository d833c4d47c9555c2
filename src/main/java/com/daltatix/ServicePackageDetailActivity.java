/*
 * Shows the details of one service package passed in the launching Intent under the "bean" extra.
 * onCreate inflates the layout and binds the views, and initView then fills the title, five price
 * lines and three text fields from that bean. initView also builds the image banner through
 * setBanner and installs a scroll listener that toggles the floating header. Banner clicks open an
 * image viewer with every banner URL, and onViewClicked handles the back controls and the buy
 * button.
 */
package com.daltatix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.activity.ShowImagesDetailActivity;
import com.base.banner.BannerViewPager;
import com.base.bean.ServicePackageBean;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.Constants;
import com.dalmevex.utils.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServicePackageDetailActivity extends BaseActivity {
    @BindView(R.id.service_package_banner)
    BannerViewPager mServicePackageIvBanner;
    @BindView(R.id.service_package_tv_title)
    TextView mServicePackageTvTitle;
    @BindView(R.id.service_package_tv_price)
    TextView mServicePackageTvPrice;
    @BindView(R.id.service_package_tv_bed_price)
    TextView mServicePackageTvBedPrice;
    @BindView(R.id.service_package_tv_food_price)
    TextView mServicePackageTvFoodPrice;
    @BindView(R.id.service_package_tv_other_price)
    TextView mServicePackageTvOtherPrice;
    @BindView(R.id.service_package_tv_nursing_price)
    TextView mServicePackageTvNursingPrice;
    @BindView(R.id.service_package_tv_target)
    TextView mServicePackageTvTarget;
    @BindView(R.id.service_package_tv_nursing_project)
    TextView mServicePackageTvNursingProject;
    @BindView(R.id.service_package_tv_medical_project)
    TextView mServicePackageTvMedicalProject;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_title)
    LinearLayout mHeaderLl;
    @BindView(R.id.service_package_nsl)
    NestedScrollView mNsl;

    /**
     * Reference to this activity, used as the Context inside the anonymous banner and dialog
     * listeners, where a bare this would be the listener object.
     */
    private ServicePackageDetailActivity mSelf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_package);
        mSelf = this;
        setStatusBarTextColor(true);
        // Binding must follow setContentView, because the lookups search the inflated layout, and
        // must precede initView, which reads every bound field.
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mHeaderTvTitle.setText("住养套餐详情");
        Intent intent = getIntent();
        // With no extra, the detail views keep their layout defaults and no scroll listener is
        // installed; an extra of any other Serializable type fails at the cast below with
        // ClassCastException.
        Serializable bean = intent.getSerializableExtra("bean");
        if (bean != null) {
            ServicePackageBean.DataBean beanData = (ServicePackageBean.DataBean) bean;
            mServicePackageTvTitle.setText(beanData.HOUSING_NAME);
            // Each price is shown as the currency sign followed by the field's string form, with
            // no formatting or rounding applied here.
            mServicePackageTvBedPrice.setText("￥" + beanData.BED_CHARGE);
            mServicePackageTvFoodPrice.setText("￥" + beanData.BOARD_EXPENSES);
            mServicePackageTvOtherPrice.setText("￥" + beanData.SERVICE_CHARGE);
            mServicePackageTvNursingPrice.setText("￥" + beanData.NURSING_EXPENSES);
            mServicePackageTvPrice.setText("￥" + beanData.HOUSING_MONEY);

            mServicePackageTvTarget.setText(beanData.OBJECT_CARE);
            mServicePackageTvNursingProject.setText(beanData.NURSING_PROJECT);
            mServicePackageTvMedicalProject.setText(beanData.MEDICAL_PROJECT);
            setBanner(beanData);
            // The header starts hidden because the banner is in view at scroll position zero; the
            // listener below takes over once scrolling begins.
            mHeaderLl.setVisibility(View.GONE);
            mNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX,
                                           int scrollY, int oldScrollX, int oldScrollY) {
                    Rect scrollBounds = new Rect();
                    // The hit rectangle only seeds a scratch Rect. getLocalVisibleRect overwrites
                    // it and returns whether any part of the banner is visible, so the header
                    // flips as soon as the banner fully leaves or re-enters the viewport.
                    mNsl.getHitRect(scrollBounds);
                    if (mServicePackageIvBanner.getLocalVisibleRect(scrollBounds)) {// Any portion of the imageView, even a single pixel, is within the visible window
                        mHeaderLl.setVisibility(View.GONE);
                    } else {// NONE of the imageView are visible on the screen
                        mHeaderLl.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Builds the banner's URL list and configures the banner. A null HOUSING_PICTURE skips the
     * banner entirely, while an empty string falls back to a fixed set of five remote images.
     */
    private void setBanner(ServicePackageBean.DataBean beanData) {
        if (beanData.HOUSING_PICTURE != null) {
            List<String> bannerData = new ArrayList<>();
            if (!TextUtils.isEmpty(beanData.HOUSING_PICTURE)) {
                // Each comma-separated path gets the base URL prefixed: "a.jpg,b.jpg" gives
                // base+"a.jpg" and base+"b.jpg". String.split drops trailing empty pieces, so
                // "a.jpg," yields one entry, and spaces around a path are kept.
                String[] split = beanData.HOUSING_PICTURE.split(",");
                for (int i = 0; i < split.length; i++) {
                    bannerData.add(Constants.getBaseUrl(false) + split[i]);
                }
            } else {
                bannerData.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC12rngGPlxCrQRCREowpMAvXSFA7icOWaKEzGhicRDwCr69xicqvcLMllWA/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                bannerData.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC1825xcq5HrSbKHu8hSBK0JicXOJggj2ZGyUETqgQVYbnqaIOf9bkRaibQ/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                bannerData.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC1bEy7JGKx3ZWnzbBeIiaXIEjdoGBIQUNzsfATbiciaGXp7iakiaLbGuKD23g/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                bannerData.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaphic6pz9smX6O84HsNho1ibRC1aASgWojrcJCaauep2Ywd7lSMbHpGufqqKRricffL7aj0c7l17IicWKWA/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
                bannerData.add("http://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaph8Gvwf972fwhVKh2dsptLUibIMh0YtgdsV2UHyFP68Gn0Rsul2TreJ8gibBq4nJyWxtibFFSN0S7KDKA/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
            }
            // The list is copied into an array because the Intent extra takes a String[]. The
            // array is effectively final, so the anonymous listener can capture it, and its order
            // matches the banner pages.
            String[] imsUrl = new String[bannerData.size()];
            for (int i = 0; i < bannerData.size(); i++) {
                imsUrl[i] = bannerData.get(i);
            }
            mServicePackageIvBanner.initBanner(bannerData, true, "banner")
                    .addPageMargin(0, 0)
                    .addPointMargin(6)
                    .addStartTimer(3)
                    .addPointBottom(7)
                    .addRoundCorners(12)
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onBannerClick(int ID) {
                            // Every click starts the image viewer with the full URL array and the
                            // "ID" extra set to 0, whatever page the ID argument names.
                            Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                            intent.putExtra("ID", 0);
                            intent.putExtra("urls", imsUrl);
                            startActivity(intent);
                        }

                        @Override
                        public void onSelectedIndex(int position) {

                        }
                    });
        }
    }

    @OnClick({R.id.header_tv_back, R.id.header_ll_back, R.id.service_package_tv_buy, R.id.service_package_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three back controls fall through to a single finish(), covering both the
            // header's back controls and the page's own back icon.
            case R.id.service_package_iv_back:
            case R.id.header_tv_back:
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.service_package_tv_buy:
                // The dialog text directs the user to contact customer service to buy. Both
                // callbacks are empty, so neither button triggers further action here.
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
