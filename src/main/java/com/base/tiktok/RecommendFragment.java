/*
 * Shows the videos from a MyVideoBean as full-screen pages that scroll one at a time, and plays
 * the video on whichever page is current. initData reads the bean and start index from the
 * arguments before initView builds the adapter, the paging layout manager and the pause-event
 * subscription. The paging listener calls playCurVideo on first layout and on each page selection.
 * playCurVideo points the shared customVideoView field at that page's video view, wires the tap
 * and controller callbacks, and hands off to autoPlayVideo. The lifecycle callbacks and
 * PauseVideoEvent posts all act on whichever view that field holds at the time.
 */
package com.base.tiktok;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.base.homepage.MyVideoBean;
import com.base.tiktok.bean.MainPageChangeEvent;
import com.base.tiktok.bean.PauseVideoEvent;
import com.base.tiktok.wedget.ControllerView;
import com.base.tiktok.wedget.CustomVideoView;
import com.base.tiktok.wedget.LikeView;
import com.valritra.app.R;
import com.valritra.app.config.Constants;

/**
 * 首页-推荐页
 */
public class RecommendFragment extends com.dalmevex.fragment.BaseFragment {
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    SwipeRefreshLayout refreshLayout;
    /**
     * Stays -1 until initData replaces it with the "index" argument; playCurVideo then sets it to
     * each page it plays.
     */
    private int curPlayPos = -1;
    /**
     * Cover image hidden by the most recently prepared video; onPageRelease shows it again so the
     * page being left shows its cover.
     */
    ImageView ivCurCover;
    /**
     * Holds the video view of the last page passed to playCurVideo; it is null before the first
     * page plays.
     */
    private CustomVideoView customVideoView;
    private MyVideoBean mMyVideoBean;
    private RxBus.Subscription<PauseVideoEvent> mPauseSubscription;

    /**
     * The "videoData" and "index" keys must match the ones initData reads back.
     */
    public static RecommendFragment newInstance(MyVideoBean bean, int index) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoData", bean);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.refreshlayout);

        RelativeLayout rl_back = view.findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // Must run before initView, which reads mMyVideoBean.data; missing arguments throw here.
        initData();
        initView();
        return view;
    }

    protected void initView() {
        adapter = new VideoAdapter(getContext(), mMyVideoBean.data);
        recyclerView.setAdapter(adapter);
        setViewPagerLayoutManager();
        setRefreshEvent();

        // A true event starts playback and a false one pauses it. customVideoView stays null until
        // the first page plays, so an earlier event only logs the exception. onDestroyView
        // unsubscribes.
        mPauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent.class).subscribe(event -> {
            if (event.isPlayOrPause()) {
                try {
                    customVideoView.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    customVideoView.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPauseSubscription.unsubscribe();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Before any page has played, customVideoView is null and the exception is only
            // printed.
            customVideoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            customVideoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Playback is stopped on stop; the next onResume calls start on the same view.
            customVideoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * viewpager
     */
    private void setViewPagerLayoutManager() {
        //ViewPager布局管理器
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity());
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        // Jumps to the page for the index passed in, so onInitComplete plays that item first.
        recyclerView.scrollToPosition(curPlayPos);
        //监听：item播放、销毁
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //第一次播放视频
                playCurVideo(curPlayPos);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (ivCurCover != null) ivCurCover.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playCurVideo(position);
            }
        });
    }

    /**
     * 刷新效果设置
     */
    private void setRefreshEvent() {
        refreshLayout.setColorSchemeResources(R.color.color_link);
        // Refreshing reloads nothing; a one-second timer only hides the spinner again.
        refreshLayout.setOnRefreshListener(()
                -> new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                refreshLayout.setRefreshing(false);
            }
        }.start());
    }

    /**
     * 播放当前position视频
     */
    private void playCurVideo(final int position) {
        final int curPos = curPlayPos;
        View itemView = viewPagerLayoutManager.findViewByPosition(position);
        // If the page has no laid-out view yet, nothing plays and curPlayPos keeps its old value.
        if (itemView == null) return;
        ViewGroup rl_container = itemView.findViewById(R.id.rl_container);
        LikeView likeView = rl_container.findViewById(R.id.likeview);
        ControllerView controllerView = rl_container.findViewById(R.id.controller);
        ImageView ivPlay = rl_container.findViewById(R.id.iv_play);//暂停按钮
        ImageView ivCover = rl_container.findViewById(R.id.iv_cover);//封面
        ivPlay.setAlpha(0.4f);
        // Rebinds the shared field, so the tap listener below acts on whichever view the field
        // holds when tapped.
        customVideoView = itemView.findViewById(R.id.customer_video_view);
        likeView.setOnPlayPauseListener(() -> {
            if (customVideoView.isPlaying()) {
                customVideoView.pause();
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                customVideoView.start();
                ivPlay.setVisibility(View.GONE);
            }
        });
        curPlayPos = position;
        // The position must be a valid index into data, or get throws.
        likeShareEvent(controllerView, mMyVideoBean.data.get((position)));
        dettachParentView(rl_container);
        // Passes curPlayPos, which was set to position two lines above.
        autoPlayVideo(curPlayPos, ivCover);
    }

    /**
     * 视频自动播放
     */
    private void autoPlayVideo(int position, final ImageView ivCover) {
        // The video address is the base URL with the item's upload_path appended.
        String url = Constants.getBaseUrl(false) + mMyVideoBean.data.get(position).upload_path;

        customVideoView.setVideoURI(Uri.parse(url));
        // Start is requested right away; the prepared callback below only turns on looping and
        // hides the cover.
        customVideoView.start();
        customVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                // After a 200 ms delay, hides this page's cover and records it, so the next
                // release can show it again.
                new CountDownTimer(200, 200) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        ivCover.setVisibility(View.GONE);
                        ivCurCover = ivCover;
                    }
                }.start();
            }
        });

    }

    private void dettachParentView(ViewGroup rl_container) {
    }

    private void like(MyVideoBean.DataBean dataBean) {

    }

    private void likeShareEvent(ControllerView controllerView, MyVideoBean.DataBean dataBean) {
        controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick() {
                // A head tap posts a page-change event carrying 1 to whatever subscribes on RxBus.
                RxBus.getDefault().post(new MainPageChangeEvent(1));
            }

            @Override
            public void onLikeClick() {
                like(dataBean);
            }

            @Override
            public void onCommentClick(MyVideoBean.DataBean data, View dropDown) {
                // Comments use the item the controller passes in, not the dataBean captured here.
                CommentUtil commentUtil = new CommentUtil(getActivity(), data);
                commentUtil.showCommentPop(getActivity(), dropDown);
            }

            @Override
            public void onShareClick() {
                showMsg("分享");
                // Cover and video paths are made absolute by prefixing the base URL before being
                // shared.
                ShareDialog shareDialog = new ShareDialog(getActivity(), dataBean.video_title, dataBean.video_content, Constants.getBaseUrl(false) + dataBean.cover_path, Constants.getBaseUrl(false) + dataBean.upload_path);
                shareDialog.setCancelable(true);
                shareDialog.show(getChildFragmentManager(), "");

            }
        });
    }

    /**
     * Throws if the fragment has no arguments; an absent "index" key gives 0.
     */
    private void initData() {
        Bundle arguments = getArguments();
        mMyVideoBean = (MyVideoBean) arguments.getSerializable("videoData");
        curPlayPos = arguments.getInt("index");
    }


}
