/*
 * Connects a ProductsDetailActivity's layout to twenty-two of its view fields and sends clicks on
 * seven views to its onViewClicked method. The constructor resolves every id under a source view,
 * by default the activity window's decor view, and throws if any id is missing or has the wrong
 * type. Three views (share image, commodity row, more-reviews text) both fill a field and get a
 * listener. Four others (back, buy, collect, contact) only get a listener. unbind nulls every
 * field, detaches all seven listeners and may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valritra.app.R;

public class ProductsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and clicks; set to null in unbind so that unbind cannot run
     * twice.
     */
    private ProductsDetailActivity target;
    /**
     * view1 to view7 keep the views given listeners, in binding order: share image, commodity row,
     * more reviews, back, buy, collect, contact.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    public ProductsDetailActivity_ViewBinding(ProductsDetailActivity target) {
        // Decor-view lookup requires setContentView to have run already, otherwise every required
        // lookup fails with IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public ProductsDetailActivity_ViewBinding(final ProductsDetailActivity target, View source) {
        this.target = target;

        View view;
        // The title here is only a field with no listener, so a tap on it is not forwarded.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        // The view with id header_iv_img is stored in the field mHeaderIvShare. The string given
        // is only used in the error message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.header_iv_img, "field 'mHeaderIvShare' and method 'onViewClicked'");
        target.mHeaderIvShare = Utils.castView(view, R.id.header_iv_img, "field 'mHeaderIvShare'", ImageView.class);
        view1 = view;
        // The debouncing listener ignores a click that arrives before the previous one has
        // finished; doClick then forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call one method, so onViewClicked must tell the views apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        target.mProductDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_title, "field 'mProductDetailTvTitle'", TextView.class);
        target.mProductDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_price, "field 'mProductDetailTvPrice'", TextView.class);
        target.mProductDetailTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_original_price, "field 'mProductDetailTvOriginalPrice'", TextView.class);
        // The WebView, banner, recycler views and text views below are fields only; the activity
        // fills them with content itself.
        target.mProductDetailWvExtraInfo = Utils.findRequiredViewAsType(source, R.id.product_detail_wv_extra_info, "field 'mProductDetailWvExtraInfo'", WebView.class);
        // The Banner type comes from the com.youth.banner library, so the layout must declare that
        // class for castView to succeed.
        target.mHpBannerImg = Utils.findRequiredViewAsType(source, R.id.product_detail_banner, "field 'mHpBannerImg'", Banner.class);
        target.mProductDetailLlDetail = Utils.findRequiredViewAsType(source, R.id.product_detail_ll_detail, "field 'mProductDetailLlDetail'", LinearLayout.class);
        // The id product_detail_rv_detail1 feeds mProductDetailRvDetail; the layout must use that
        // id.
        target.mProductDetailRvDetail = Utils.findRequiredViewAsType(source, R.id.product_detail_rv_detail1, "field 'mProductDetailRvDetail'", RecyclerView.class);
        target.mProductDetailRvOption = Utils.findRequiredViewAsType(source, R.id.product_detail_rv_option, "field 'mProductDetailRvOption'", RecyclerView.class);
        target.mProductDetailTvInfo = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_info, "field 'mProductDetailTvInfo'", TextView.class);
        target.mProductDetailTvCommodity = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_commodity, "field 'mProductDetailTvCommodity'", TextView.class);
        // The commodity row is both a field and a click target, so it takes a view slot as well as
        // a field.
        view = Utils.findRequiredView(source, R.id.product_detail_ll_commodity, "field 'mProductDetailLlCommodity' and method 'onViewClicked'");
        target.mProductDetailLlCommodity = Utils.castView(view, R.id.product_detail_ll_commodity, "field 'mProductDetailLlCommodity'", LinearLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The more-reviews text likewise fills a field and gets a listener through view3.
        view = Utils.findRequiredView(source, R.id.product_detail_tv_reviews_more, "field 'mProductDetailTvReviewsMore' and method 'onViewClicked'");
        target.mProductDetailTvReviewsMore = Utils.castView(view, R.id.product_detail_tv_reviews_more, "field 'mProductDetailTvReviewsMore'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProductDetailRlReviews = Utils.findRequiredViewAsType(source, R.id.product_detail_rl_reviews, "field 'mProductDetailRlReviews'", RelativeLayout.class);
        target.mProductDetailReviewsPortrait = Utils.findRequiredViewAsType(source, R.id.product_detail_reviews_portrait, "field 'mProductDetailReviewsPortrait'", ImageView.class);
        target.mProductDetailReviewsName = Utils.findRequiredViewAsType(source, R.id.product_detail_reviews_name, "field 'mProductDetailReviewsName'", TextView.class);
        target.mProductDetailReviewsContent = Utils.findRequiredViewAsType(source, R.id.product_detail_reviews_content, "field 'mProductDetailReviewsContent'", TextView.class);
        // The view with id product_detail_tv_reviews_count goes into the field
        // mProductDetailTvReviewsContent, so code that sets this field writes to the count view.
        target.mProductDetailTvReviewsContent = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_reviews_count, "field 'mProductDetailTvReviewsContent'", TextView.class);
        target.mProductDetailTvUnit = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_unit, "field 'mProductDetailTvUnit'", TextView.class);
        target.mProductDetailTvSalesVolume = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_sales_volume, "field 'mProductDetailTvSalesVolume'", TextView.class);
        target.mProductDetailTvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.product_detail_tv_delivery_method, "field 'mProductDetailTvDeliveryMethod'", TextView.class);
        target.mProductDetailReviewsPic = Utils.findRequiredViewAsType(source, R.id.product_detail_reviews_pic, "field 'mProductDetailReviewsPic'", RecyclerView.class);
        // Back, buy, collect and contact are click-only, so the activity has no field for them and
        // unbind only clears their listeners.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_detail_tv_buy, "method 'onViewClicked'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_detail_ll_collect, "method 'onViewClicked'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_detail_ll_contact, "method 'onViewClicked'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copy the target first so the null check and clearing happen on one read; a second call
        // finds null and throws.
        ProductsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled so the activity holds no views after
        // unbind.
        target.mHeaderTvTitle = null;
        target.mHeaderIvShare = null;
        target.mProductDetailTvTitle = null;
        target.mProductDetailTvPrice = null;
        target.mProductDetailTvOriginalPrice = null;
        target.mProductDetailWvExtraInfo = null;
        target.mHpBannerImg = null;
        target.mProductDetailLlDetail = null;
        target.mProductDetailRvDetail = null;
        target.mProductDetailRvOption = null;
        target.mProductDetailTvInfo = null;
        target.mProductDetailTvCommodity = null;
        target.mProductDetailLlCommodity = null;
        target.mProductDetailTvReviewsMore = null;
        target.mProductDetailRlReviews = null;
        target.mProductDetailReviewsPortrait = null;
        target.mProductDetailReviewsName = null;
        target.mProductDetailReviewsContent = null;
        target.mProductDetailTvReviewsContent = null;
        target.mProductDetailTvUnit = null;
        target.mProductDetailTvSalesVolume = null;
        target.mProductDetailTvDeliveryMethod = null;
        target.mProductDetailReviewsPic = null;

        // Detaching each listener releases the captured activity from views that may be kept
        // elsewhere.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
    }
}
