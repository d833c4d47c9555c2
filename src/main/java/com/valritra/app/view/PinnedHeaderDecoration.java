/*
 * Draws a copy of the nearest header item at or above the first visible child over the top of a
 * RecyclerView, after the list's own items. An item is a header when its view type has a
 * registered creator that returns true for its position. The decoration keeps one private
 * ViewHolder that it binds, measures and lays out itself. It shifts that copy upward as the next
 * visible header reaches it.
 */
package com.valritra.app.view;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶头部：已注册类型的条目（creator返回true时）滚出顶部后固定画在列表顶端，下一个头部到来时把它顶上去
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter view type; registering the same type again replaces the earlier creator.
     */
    private final SparseArray<PinnedHeaderCreator> mTypePinnedHeaderFactories = new SparseArray<>();
    /**
     * Kept apart from the list's own holders and reused while both the view type and the adapter
     * stay the same.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private RecyclerView.Adapter mPinnedAdapter;

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator pinnedHeaderCreator) {
        mTypePinnedHeaderFactories.put(itemType, pinnedHeaderCreator);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // If the first child has no adapter position (-1), the backward scan never runs and
        // nothing is drawn.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        // Scanning backward finds the header of the section the first visible item belongs to,
        // which can be that item itself.
        for (int i = firstPosition; i >= 0; i--) {
            if (isPinnedHeader(parent, adapter, i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = getHeaderView(parent, adapter, headerPosition);
        // 下一个头部顶到当前头部底边时，当前头部随之上移
        int offset = 0;
        // Starting at child 1 keeps the first child, which may be the pinned header itself, from
        // pushing. Example: a 40 px header and a next header whose top is at 25 give an offset of
        // -15; at 40 or more the offset stays 0.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isPinnedHeader(parent, adapter, position)) {
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        // Drawn at the list's padded top-left, not at the header item's own position.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        PinnedHeaderCreator creator = mTypePinnedHeaderFactories.get(adapter.getItemViewType(position));
        // The creator filters by position, so only some items of a registered type can be pinned.
        return creator != null && creator.create(parent, position);
    }

    @SuppressWarnings("unchecked")
    private View getHeaderView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int type = adapter.getItemViewType(position);
        if (mPinnedHolder == null || mPinnedHolder.getItemViewType() != type || mPinnedAdapter != adapter) {
            mPinnedHolder = adapter.createViewHolder(parent, type);
            mPinnedAdapter = adapter;
        }
        // 每次绘制都重新绑定：数据变了而吸顶位置没变时，头部也显示新内容
        adapter.bindViewHolder(mPinnedHolder, position);
        View header = mPinnedHolder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // A positive fixed layout height is used exactly; wrap_content, match_parent or missing
        // params let the header take its natural height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
