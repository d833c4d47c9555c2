/*
 * Home page fragment: it inflates its layout, binds the views, asks a server for a video list over
 * POST, and fills a horizontal strip with one rounded cover image per returned video. Control runs
 * from onCreateView through getChildView and initView to getVideoData. The request completes
 * asynchronously, and its callback adds the thumbnails only if the bound container and the
 * activity still exist. Tapping a thumbnail starts VideoListActivity with the whole parsed list
 * and the tapped index. The Unbinder saved in onCreateView is released in onDestroyView, which
 * nulls the bound views the callback checks.
 */
package com.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.activity.VideoListActivity;
import com.base.homepage.MyVideoBean;
import com.base.zoom.CustomRoundAngleImageView;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;

public class HomePageFragmentFinalk extends BaseFragment{

    private final static String TAG = HomePageFragmentFinalk.class.getSimpleName();
    private View mContentView;
    private static HomePageFragmentFinalk mInstance;
    private HomePageFragmentFinalk mSelf;
    private static final String VIDEOS = "行业资讯";
    private static final String COMPANY = "示例科技";
    private static final String SERVICES = "养老服务";
    @BindView(R.id.hp_video_hsv)
    HorizontalScrollView hpVideoHsv;
    @BindView(R.id.hp_header_video_ll)
    LinearLayout hpHeaderVideoLl;
    @BindView(R.id.hp_f_tv1)
    TextView hpFTv1;
    @BindView(R.id.hp_f_rv1)
    RecyclerView hpFRv1;
    @BindView(R.id.hp_f_tv2)
    TextView hpFTv2;
    @BindView(R.id.hp_f_rv2)
    RecyclerView hpFRv2;
    /**
     * Parses each response body into a MyVideoBean.
     */
    private Gson mGson = new Gson();
    /**
     * Set in onCreateView and unbound in onDestroyView, so onDestroyView depends on onCreateView
     * having run.
     */
    Unbinder unbinder;

    public HomePageFragmentFinalk() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View childView = getChildView(inflater, container);
         unbinder = ButterKnife.bind(this,childView);
        return childView;
    }

    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // resolved against a container.
        mContentView = inflater.inflate(R.layout.fragment_homepage_final, null);
        ButterKnife.bind(this, mContentView);
        // initView runs after binding, so the request callback can reach hpHeaderVideoLl.
        initView();
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        mSelf = this;
        getVideoData();
    }

    private void getVideoData(){
        // The map is empty, so the POST carries no form fields.
        HashMap<String,String> map = new HashMap<>();
        VolleyUtils.stringRequest(getContext(), HttpUrls.VIDEO_LIST, map, Request.Method.POST,3,  new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String result) {
                // After unbind hpHeaderVideoLl is null, and getActivity is null once the fragment
                // is detached; either way the late response is dropped before any view is touched.
                if (hpHeaderVideoLl == null || getActivity() == null) {
                    return;
                }
                final MyVideoBean myVideoBean = mGson.fromJson(result, MyVideoBean.class);
                // Thumbnails are built only when the server reports success and a list is present;
                // an empty list adds nothing.
                if (myVideoBean.result && myVideoBean.data !=null){
                    // One params object is shared by all thumbnails: 230 px wide (raw pixels, not
                    // dp), full height, with margins of 20 left and right, 50 top and 40 bottom.
                    // Three videos therefore take 3 × (230 + 40) = 810 px of the scroll strip.
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(230, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity= Gravity.CENTER;
                    params.setMargins(20,50,20,40);
                    // one rounded cover thumbnail per video, opening the video list at that index
                    for(int i= 0;i<myVideoBean.data.size();i++){
                        CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(getActivity());
                        // The cover address is the base URL followed by the item's relative
                        // cover_path.
                        ImageUtil.loadUrl(getActivity(), Constants.getBaseUrl(false)+myVideoBean.data.get(i).cover_path,imageView, "");
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        hpHeaderVideoLl.addView(imageView);
                        hpHeaderVideoLl.invalidate();
                        // The loop index is copied into a final local so each listener captures
                        // its own value; the third thumbnail, for example, sends index 2.
                        final int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), VideoListActivity.class);
                                // The whole bean goes in the extra, so MyVideoBean must be
                                // Serializable or Parcelable for this putExtra overload to
                                // compile.
                                intent.putExtra("videoData", myVideoBean);
                                intent.putExtra("index", finalI);
                                // web_url is the tapped item's upload_path.
                                intent.putExtra("web_url",myVideoBean.data.get(finalI).upload_path);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String tag, int code, String error) {

            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
