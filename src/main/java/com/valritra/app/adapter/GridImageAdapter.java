/*
 * Drives a grid of picked media with an optional trailing add cell. Item count and view type are
 * both derived from the backing list size compared with selectMax, so the add cell exists only
 * while the list holds fewer than selectMax entries. Clicks on the add cell call openPicture,
 * picture clicks and long clicks are forwarded with their current adapter position, and the delete
 * icon removes the entry in place and fixes up the add cell. ImageHolder builds each square cell
 * in code instead of inflating a layout.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.valritra.app.R;
import com.valritra.app.utils.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：显示已选图片（右上角可删除），未选满selectMax张时末尾是添加按钮，点击回调openPicture。
 * 传入的list就是适配器的数据，getData()返回同一个列表。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ImageHolder> {
    /**
     * View type of the trailing add cell; TYPE_PICTURE marks every other cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private final ArrayList<LocalMedia> list;
    /**
     * The upper limit on entries; while the list is at or above it, no add cell is shown.
     */
    private int selectMax = 9;
    /**
     * 是否显示删除按钮
     */
    protected boolean mDeletable = true;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public GridImageAdapter(Context context, List<LocalMedia> list) {
        // An ArrayList argument becomes the backing list, so caller and adapter share it; any
        // other List is copied, and later changes to the caller's list are not seen.
        this.list = list instanceof ArrayList ? (ArrayList<LocalMedia>) list : new ArrayList<>(list);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    public void remove(int position) {
        // Positions at or past the list end are ignored; this only changes the list and does not
        // notify the RecyclerView, so the caller has to do that.
        if (position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, three pictures give four cells and nine pictures give
        // nine cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The only position equal to the list size is the add cell, so when the list is full every
        // position is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clearing Glide first cancels a pending load left from a recycled picture cell, which
            // could otherwise replace the add icon.
            Glide.with(holder.itemView.getContext()).clear(holder.mImg);
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            holder.mIvDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // The add cell drops any long-click listener left from a picture cell bound earlier to
            // this holder.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(holder.itemView.getContext()).load(media.getAvailablePath()).centerCrop()
                .placeholder(R.mipmap.default_img).into(holder.mImg);
        holder.mIvDel.setVisibility(mDeletable ? View.VISIBLE : View.GONE);
        holder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the bound position goes stale after
                // earlier deletions.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // 删除前已选满：末尾的添加按钮重新出现
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Cells from the deleted index on are rebound, so their later clicks report
                    // updated positions.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
                }
                // Returning true consumes the long click even when no listener is set, so it never
                // falls through to a normal click.
                return true;
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void openPicture();
    }

    /**
     * 正方形格子：图片铺满，右上角删除按钮
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * ImageHolder cells are made square by measuring the frame with its width spec for both
         * dimensions.
         */
        final ImageView mImg;
        final ImageView mIvDel;

        ImageHolder(Context context) {
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // The width spec is passed as the height too, so each cell's height equals its
                    // column width.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            FrameLayout root = (FrameLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mImg = new ImageView(context);
            mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(mImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIvDel = new ImageView(context);
            mIvDel.setImageResource(R.drawable.ic_delete_menu);
            // 20dp converted to pixels; for example a density of 3 gives a 60 pixel delete icon in
            // the top end corner.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            root.addView(mIvDel, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
    }
}
