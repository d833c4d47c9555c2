/*
 * Shows the points-mall product grid, with a bottom-sheet popup opened from the title, category
 * shortcuts and a search popup. initView sets the title, requests page 1 and builds the bottom
 * sheet once. getProducts appends the items to mProductsBeanList and builds a fresh adapter on
 * each response. If the server reports failure or the request fails, it uses the JSON held in
 * ProductsListAdapter.json instead. Category taps and search selections open
 * ProductSearchResultActivity with the text as its "str" extra, and grid taps open
 * ProductsDetailActivity with the item at that position.
 */
package com.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adapter.ProductsListAdapter;
import com.base.bean.ProductsBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城页面
 */
public class ProductsActivity extends BaseActivity implements ProductsListAdapter.ItemClickListener {

    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.product_rv)
    RecyclerView mProductRv;
    private ProductsListAdapter mProductsListAdapter;
    private ProductsActivity mSelf;
    /**
     * The only product request in this class asks for page 1; no further pages are requested here.
     */
    private int mCurrentPage = 1;
    private Gson mGson = new Gson();
    /**
     * Only ever appended to, never cleared. Item clicks index into it, matching the adapter that
     * is built over this same list.
     */
    private List<ProductsBean.DataBean> mProductsBeanList = new ArrayList<>();
    private AlertLoadingDialog mLoadingDialog;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Last offset reported by the sheet's onSlide, read when the sheet starts settling to decide
     * whether to dismiss it.
     */
    private float mSlideOffset = 0.0f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // Without a "title" extra the default points-mall title is shown.
        if (title != null) {
            mHeaderTvTitle.setText(title);
        }else{
            mHeaderTvTitle.setText("积分商城");
        }

        mSelf = this;
        getProducts(mCurrentPage);

        // Tapping the title opens the bottom sheet. showPop assumes the dialog exists; initpop
        // builds it just below in initView, before any tap can arrive.
        mHeaderTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        //底部弹窗
        initpop();
    }

    private void getProducts(int page) {
        // A new dialog is created per call and kept in a field; both callbacks dismiss whichever
        // dialog that field holds when they run.
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog
                .builder()
                .setCancelable(true);
        mLoadingDialog.show();
        Map map = new HashMap<>();
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("pageNumber", "" + page);
        VolleyUtils.stringRequest(mSelf, HttpUrls.PRODUCT_SEARCH, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                mLoadingDialog.dismiss();
                ProductsBean productsBean = mGson.fromJson(response, ProductsBean.class);
                // When the result flag is false, the response is discarded and the JSON in
                // ProductsListAdapter.json is parsed instead, so the grid is still filled.
                if (!productsBean.result) {
                    productsBean = mGson.fromJson(ProductsListAdapter.json, ProductsBean.class);
                }
                // Items are appended, so a second call would add its items after the earlier ones
                // instead of replacing them.
                mProductsBeanList.addAll(productsBean.data);

                // Each response builds a new adapter and layout manager. Item taps come back to
                // this activity's onItemClickListener.
                mProductsListAdapter = new ProductsListAdapter(mSelf, mProductsBeanList);
                GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 2);
                mProductRv.setLayoutManager(layoutManager);
                mProductRv.setAdapter(mProductsListAdapter);
                mProductsListAdapter.setClickListener(mSelf);
            }

            @Override
            public void onFailure(String tag, int code, String message) {
                mLoadingDialog.dismiss();
                // A network failure takes the same fallback as a false result, and the error
                // message is not shown.
                ProductsBean productsBean = mGson.fromJson(ProductsListAdapter.json, ProductsBean.class);
                mProductsBeanList.addAll(productsBean.data);

                mProductsListAdapter = new ProductsListAdapter(mSelf, mProductsBeanList);
                GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 2);
                mProductRv.setLayoutManager(layoutManager);
                mProductRv.setAdapter(mProductsListAdapter);
                mProductsListAdapter.setClickListener(mSelf);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title, R.id.hp_service_tv_search, R.id.product_ll_type_1, R.id.product_ll_type_2, R.id.product_ll_type_3, R.id.product_ll_type_4, R.id.product_ll_type_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.hp_service_tv_search:
                // The text chosen in the search popup is forwarded as "str"; dismissing the popup
                // does nothing.
                PopUtil.showProductSearchPop(mSelf, new PopUtil.PopListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSelected(String mFilter) {
                        Intent intent = new Intent(mSelf, ProductSearchResultActivity.class);
                        intent.putExtra("str", mFilter);
                        startActivity(intent);
                    }
                });
                break;
            // Title taps reach this case with nothing to do; the popup is opened by the listener
            // set in initView.
            case R.id.header_tv_title:

                break;
            case R.id.product_ll_type_1:

                searchTpey("家具");
                break;
            case R.id.product_ll_type_2:

                searchTpey("卫浴");
                break;
            case R.id.product_ll_type_3:

                searchTpey("护理");
                break;
            case R.id.product_ll_type_4:

                searchTpey("理疗");
                break;
            case R.id.product_ll_type_5:

                searchTpey("清洁");
                break;

        }
    }

    /**
     * Opens the search results screen with the category label as its search text, which that
     * screen sends as the title filter.
     */
    public void searchTpey(String type) {
        Intent intent = new Intent(mSelf, ProductSearchResultActivity.class);
        intent.putExtra("str", type);
        startActivity(intent);

    }

    @Override
    public void onItemClickListener(int position, String productId) {

        Intent intent = new Intent(mSelf, ProductsDetailActivity.class);
        // The item is looked up by position in mProductsBeanList; the productId argument plays no
        // part in the lookup.
        intent.putExtra("productBean", mProductsBeanList.get(position));
        startActivity(intent);

    }

    public void initpop() {
        // If the dialog already exists it is shown and nothing is rebuilt. The first call, from
        // initView, only builds it without showing it.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
            return;
        }
        final View mContentLayout = View.inflate(mSelf, R.layout.hp_dialog_bottomsheet, null);
        mBottomSheetDialog = new BottomSheetDialog(mSelf, R.style.dialog);
        mBottomSheetDialog.setContentView(mContentLayout);
        final BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from((View) mContentLayout.getParent());
        // A peek height equal to the full screen height makes the collapsed state take up the
        // whole screen height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag to hidden snaps back to collapsed, so the dialog closes only through the
                // dismiss branch. Offsets run from 0 at collapsed to -1 at hidden. A drag released
                // at -0.3 dismisses the dialog once the sheet starts settling, while one released
                // at -0.2 settles back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && mSlideOffset <= -0.28) {
                    mBottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mSlideOffset = slideOffset;
            }
        });
    }


    public void showPop() {
        // Resetting keeps an offset left over from an earlier drag from dismissing the sheet on
        // its next settle.
        mSlideOffset = 0;
        mBottomSheetDialog.show();

    }

    //获取屏幕高度
    private int getWindowHeight() {
        // Screen height in pixels, from the current display metrics.
        return getResources().getDisplayMetrics().heightPixels;
    }


}
