/*
 * Shows the details of one work center, whose id comes from the fragment arguments that
 * newInstance sets. onCreateView calls getChildView, which inflates and binds the layout and then
 * runs initView. initView creates a TextToSpeech engine and sends two independent GET requests.
 * The introduction response fills the text, expand toggle, portrait and banner through
 * setCenterDetail, and the text is also spoken aloud. The function response fills a three-column
 * grid. The engine lives until onDestroyView shuts it down.
 */
package com.valritra.app.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valritra.app.R;
import com.valritra.app.adapter.CenterFunctionAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.CenterDetailBean;
import com.valritra.app.bean.CenterFunctionBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.TextUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CenterDetailFragment extends MyBaseFragment {

    @BindView(R.id.center_detail_tv_expand)
    TextView mCenterDetailTvExpand;
    @BindView(R.id.center_detail_tv_content)
    TextView mCenterDetailTvContent;
    @BindView(R.id.center_detail_rv_function)
    RecyclerView mCenterDetailRvFunction;
    @BindView(R.id.center_detail_iv_portrait)
    ImageView mCenterDetailIvPortrait;
    @BindView(R.id.center_detail_banner)
    Banner mCenterDetailBanner;
    /**
     * Holds the Unbinder from the bind in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Root view inflated in getChildView and returned as the fragment's view.
     */
    private View mContentView;
    private Gson mGson = new Gson();
    /**
     * Set in initView from the "sp_station_id" argument and sent as stationId with the
     * introduction request.
     */
    private String mStationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getChildView has already inflated and bound the layout. Binding again to the returned
        // root keeps an Unbinder in unbinder.
        View view = getChildView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Stores the id and name under fixed keys. This class reads only the id key, in initView and
     * getCenterFunction.
     */
    public static CenterDetailFragment newInstance(String stationId, String stationName) {
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        args.putString("sp_station_name", stationName);
        CenterDetailFragment fragment = new CenterDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // The bound fields must be set before initView starts the requests, because their
        // callbacks write into these views.
        ButterKnife.bind(this, mContentView = inflater.inflate(R.layout.fragment_center_detail, null));
        iniAdapter();
        //初始化相关数据
        initView();
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the engine created in initView, so speech queued by setCenterDetail does not
        // outlive the view.
        mSpeech.shutdown();
    }

    private void iniAdapter() {

    }

    private TextToSpeech mSpeech;

    /**
     * The engine is created before getCenterDetail runs because setCenterDetail calls
     * mSpeech.speak when the response arrives.
     */
    private void initView() {
        // Expects the arguments set by newInstance.
        mStationId = getArguments().getString("sp_station_id");

        //这里把实现语音需要的相关配置信息加入
        //实例化
        mSpeech = new TextToSpeech(
                getContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Runs once the engine finishes its asynchronous setup. The status decides
                        // whether a Chinese voice is requested.
                        Log.e("TTS", "状态码：" + status);
                        if (status == TextToSpeech.SUCCESS) {
                            // Set preferred language to Chinese, the language of the texts spoken.
                            // Note that a language may not be available, and the result will indicate this.
                            int result = mSpeech.setLanguage(Locale.CHINA);

                            // A missing or unsupported Chinese voice is only logged. The engine
                            // keeps whatever language it had.
                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    //数据丢失
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                //不支持
                                // Language data is missing or the language is not supported.
                                //语言数据丢失或语言不支持
                                Log.e("TTS", "Language not supported");
                            }
                        } else {
                            // Initialization failed.
                            //初始化失败
                            Log.e("TTS", "Initialization failed");
                        }
                    }
                }
        );


        //获取工作中心相关信息
        getCenterDetail();

        //获取相关功能
        getCenterFunction();
    }

    /**
     * Requests the introduction with stationId. Only a parsed code of 0 reaches setCenterDetail.
     * Any other code, and every failure, leaves the views as they are.
     */
    private void getCenterDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("stationId", mStationId);
        //获取工作中心相关内容
        VolleyUtils.getRequest(getContext(), HttpUrls.GET_CENTER_INTRODUCTION, map, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int taskId, String result) {
                //数据请求回调方
                CenterDetailBean detailBean = mGson.fromJson(result, CenterDetailBean.class);
                //判断是否数据正确获取
                if (detailBean.code.intValue() == 0) {
                    setCenterDetail(detailBean);
                }
            }

            @Override
            public void onFailure(String url, int taskId, String result) {

            }
        });
    }

    /**
     * Fills the view from a successful introduction response: remark text, then the expand toggle,
     * then the portrait and the image banner.
     */
    private void setCenterDetail(CenterDetailBean detailBean) {
        //工作中心内容
        String content = detailBean.station.remark;
        // When the remark is null, nothing is set or spoken, but the expand toggle and images
        // below are still set up.
        if (content != null) {
            mCenterDetailTvContent.setText(content);
            // QUEUE_ADD appends this text after any utterance already queued instead of cutting it
            // off.
            mSpeech.speak(
                    content,
                    //输出内容播放,
                    TextToSpeech.QUEUE_ADD,
                    //播放类型
                    null,
                    null);
            //播放参数
        }
        //设置展开
        new TextUtils().viewExpand(false, mCenterDetailTvContent, mCenterDetailTvExpand, 2);

        //设置工作中心人员头像
        ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + detailBean.station.functionaryImg, mCenterDetailIvPortrait, Constants.IMAGE_CIRCLE, 15f);

        // Each file path gets the base URL from Constants.getBaseUrl(false) in front of it. For
        // example, a path "p.jpg" becomes that base followed by "p.jpg". An empty fileList gives
        // the banner an empty list.
        List<String> images = new ArrayList<>();

        String[] imgNames = new String[detailBean.fileList.size()];

        for (int i = 0; i < imgNames.length; i++) {
            imgNames[i] = detailBean.fileList.get(i).path;
            images.add(Constants.getBaseUrl(false) + imgNames[i]);
        }
        //轮播
        String[] imgDatas = new String[images.size()];
        for (int i = 0; i < images.size(); i++) {
            imgDatas[i] = images.get(i);
        }

        // Centered circle indicator, accordion transition, and auto-advance every 2000 ms. start()
        // comes after these setters and setImages.
        mCenterDetailBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mCenterDetailBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each URL string from images into the page's ImageView.
                Glide.with(context).load(path).into(imageView);
            }
        });
        mCenterDetailBanner.setImages(images);
        mCenterDetailBanner.setBannerAnimation(Transformer.Accordion);
        mCenterDetailBanner.isAutoPlay(true);
        mCenterDetailBanner.setDelayTime(2000);
        mCenterDetailBanner.setIndicatorGravity(BannerConfig.CENTER);
        mCenterDetailBanner.start();

        // Taps on banner pages are received but do nothing.
        mCenterDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }

    /**
     * Reads the id from the arguments again instead of using mStationId. A response with code 0
     * gets an adapter over its data list.
     */
    private void getCenterFunction() {
        String stationId = getArguments().getString("sp_station_id");
        //设置请求参数
        Map<String, String> params = new HashMap<>();
        //子工作中心的id
        params.put("stationId", stationId);
        //设置网络请求
        VolleyUtils.getRequest(getContext(), HttpUrls.CENTER_FUNCTION, params, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int taskId, String result) {
                CenterFunctionBean centerFunctionBean = mGson.fromJson(result, CenterFunctionBean.class);
                if (centerFunctionBean.code == 0) {
                    //展示工作中心功能界面
                    CenterFunctionAdapter functionAdapter = new CenterFunctionAdapter(R.layout.ad_center_function, centerFunctionBean.data);
                    // Lays items out three per row, so 7 functions fill 3 rows, the last holding
                    // one.
                    mCenterDetailRvFunction.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    mCenterDetailRvFunction.setAdapter(functionAdapter);
                }
            }

            @Override
            public void onFailure(String url, int taskId, String result) {

            }
        });
    }


}
