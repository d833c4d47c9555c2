/*
 * Callback for a long press on a RecyclerView item, giving its holder, position and the pressed
 * view.
 */
package com.valritra.app.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder itemView, int position, View view);
}
