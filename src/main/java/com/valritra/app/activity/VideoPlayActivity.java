/*
 * Plays a video whose address comes from the launching intent, with a title taken from the intent
 * or a fixed default. It plays through the proxy address from ProxyVideoCacheManager. init runs
 * once from onCreate after the views are bound. The lifecycle methods then pause, resume and
 * release that same player. The back key goes to the player first, and the header back button
 * releases the player while closing.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.cache.ProxyVideoCacheManager;
import com.valritra.app.utils.LogUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频播放组件
 */
public class VideoPlayActivity extends BaseActivity {

    private static String TAG = "VideoPlayActivity";

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.player)
    VideoView mVideoView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the url and title extras. The title falls back to a fixed label when it is missing or
     * empty.
     */
    private void init() {
        //获取传递来的视频地址
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(title)){
            title = "工作记录";
        }
        // Falls back to the content extra when url is missing or empty, stripping paragraph tags,
        // so "<p>clip.mp4</p>" becomes "clip.mp4". If both extras are absent, url stays null and
        // only a message is shown. An empty content string is not null, so it still goes to the
        // player.
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("content");
            if (!TextUtils.isEmpty(url)) {
                url = url.replace("<p>", "");
                url = url.replace("</p>", "");
            }
        }
        mHeaderTvTitle.setText(title);
        LogUtils.e(TAG, "视频地址：" + url);
        if (url != null) {
            //通过代理服务器获取地址，实现视频边下边播
            String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(url);
            mVideoView.setUrl(proxyUrl); // 把视频文件地址设置为代理服务器的url
            // 创建控制器
            StandardVideoController controller = new StandardVideoController(this);
            //设置控制器标题
            controller.addDefaultControlComponent(title, false);
            //设置控制器
            mVideoView.setVideoController(controller);
            //开始播放
            mVideoView.start();
        } else {
            showMsg("无效播放地址");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 不要调用release方法，因为单击Home键时也会执行此处
        if (mVideoView != null) mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player on destroy. onPause only pauses, so onResume can continue from the
        // same player.
        if (mVideoView != null) mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first, and the activity closes only when the player's
        // onBackPressed returns false.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.header_ll_back)
    void back() {
        // finish() only schedules closing, so the player is also released here at once. onDestroy
        // later calls release again.
        finish();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
