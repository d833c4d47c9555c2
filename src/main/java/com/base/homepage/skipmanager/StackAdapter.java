package com.base.homepage.skipmanager;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.zoom.CustomRoundAngleImageView;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

/**
 * 卡片菜单：每张卡片是一张圆角图片，底部显示对应的文字，texts与images按位置一一对应
 */
public class StackAdapter extends RecyclerView.Adapter<StackAdapter.StackHolder> {

    private final List<String> mTexts;
    private final List<String> mImages;

    public StackAdapter(List<String> texts, List<String> images) {
        mTexts = texts;
        mImages = images;
    }

    @NonNull
    @Override
    public StackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout card = new FrameLayout(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() * 2 / 5, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new CustomRoundAngleImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        card.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new StackHolder(card, image, text);
    }

    @Override
    public void onBindViewHolder(@NonNull StackHolder holder, int position) {
        holder.text.setText(mTexts.get(position));
        ImageUtil.loadUrl(holder.itemView.getContext(), mImages.get(position), holder.image, "");
    }

    @Override
    public int getItemCount() {
        return Math.min(mTexts.size(), mImages.size());
    }

    static class StackHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        StackHolder(FrameLayout card, ImageView image, TextView text) {
            super(card);
            this.image = image;
            this.text = text;
        }
    }
}
