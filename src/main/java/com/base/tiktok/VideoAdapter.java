/*
 * Adapter that turns each MyVideoBean.DataBean into an item_video page for the fragment's paging
 * list. Binding passes the data to the controller, loads the cover with Glide from the base URL
 * plus cover_path, and reacts to likes. The holder finds its views by id in its constructor.
 */
package com.base.tiktok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.base.homepage.MyVideoBean;
import com.base.tiktok.wedget.ControllerView;
import com.base.tiktok.wedget.LikeView;
import com.bumptech.glide.Glide;
import com.valritra.app.R;
import com.valritra.app.config.Constants;

import java.util.List;

public class VideoAdapter extends BaseRvAdapter<MyVideoBean.DataBean, VideoAdapter.VideoViewHolder> {

    public VideoAdapter(Context context, List<MyVideoBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void onBindData(VideoViewHolder holder, MyVideoBean.DataBean dataBean, int position) {
        holder.controllerView.setVideoData(dataBean);
        Glide.with(context).load(Constants.getBaseUrl(false) + dataBean.cover_path).into(holder.ivCover);
        // Changes the like UI only when dataBean.isLiked is false; this lambda never sets that
        // flag.
        holder.likeView.setOnLikeListener(() -> {
            //更改点赞信息
            if (!dataBean.isLiked) {
                //更改ui，点赞+1
                holder.controllerView.like();
            }
        });
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);

    }

    public class VideoViewHolder extends BaseRvViewHolder {
        @BindView(R.id.controller)
        ControllerView controllerView;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        LikeView likeView;

        /**
         * Looks up all three views directly by id, including the two fields also marked with
         * BindView.
         */
        public VideoViewHolder(View view) {
            super(view);
            likeView = view.findViewById(R.id.likeview);
            controllerView = view.findViewById(R.id.controller);
            ivCover = view.findViewById(R.id.iv_cover);
        }
    }
}
