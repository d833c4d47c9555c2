/*
 * Binds each order review to a row: reviewer name, star rating, purchased SKU, a shortened date,
 * the comment text and a horizontal strip of attached images. The strip is a nested RecyclerView
 * that gets a fresh WorkRecordMediaAdapter built from the item's image URLs on each bind. When the
 * item has no image list, the nested adapter is cleared instead. LoadMoreModule lets the base
 * adapter page the list with load-more.
 */
package com.valritra.app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.StoreReviewsListBean;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StoreReviewsListAdapter extends BaseQuickAdapter<StoreReviewsListBean.DataDTO.OrderReviewsListDTO, BaseViewHolder> implements LoadMoreModule {

    public StoreReviewsListAdapter(int layoutResId, List<StoreReviewsListBean.DataDTO.OrderReviewsListDTO> data) {
        super( layoutResId, data );
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreReviewsListBean.DataDTO.OrderReviewsListDTO item) {
        helper.setText( R.id.reviews_list_tv_name, item.name );
        helper.setText( R.id.reviews_list_tv_date, item.createTime );
        MaterialRatingBar ratingBar = helper.findView( R.id.reviews_list_rb_start );
        ratingBar.setProgress( item.rating );
        helper.setText( R.id.reviews_list_tv_product, "已购 " + item.skuName );
        String createTime = item.createTime;
        // A date longer than 11 characters is cut to indices 5 through 9, so a value shaped like
        // yyyy-MM-dd HH:mm shows only its MM-dd part; shorter values pass through unchanged, and
        // null shows as "null" because of the "" + concatenation.
        helper.setText( R.id.reviews_list_tv_date, "" + (createTime != null && createTime.length() > 11 ? createTime.substring( 5, 10 ) : createTime) );
        helper.setText( R.id.reviews_list_tv_content, item.comment );
        RecyclerView rvImg = helper.findView( R.id.reviews_list_rv_pic );
        // Clearing the adapter stops a recycled row from keeping a previous review's images when
        // this item has none.
        if (item.imgs == null) {
            rvImg.setAdapter( null );
            return;
        }
        List<WorkRecordMediaAdapter.WorkRecordMedia> workRecordMediaList = new ArrayList<>();
        for (int i = 0; i < item.imgs.size(); i++) {
            // Each image URL fills both of the last two WorkRecordMedia arguments, with the same
            // fixed label for every image.
            workRecordMediaList.add( new WorkRecordMediaAdapter.WorkRecordMedia( "图片", item.imgs.get( i ), item.imgs.get( i ) ) );
        }
        // The nested adapter and its horizontal layout manager are recreated on every bind, so
        // each row's strip reflects only this item's images.
        WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter( this.getContext(), workRecordMediaList );
        rvImg.setLayoutManager( new LinearLayoutManager( this.getContext(), LinearLayoutManager.HORIZONTAL, false ) );
        rvImg.setAdapter( mediaAdapter );
    }
}
