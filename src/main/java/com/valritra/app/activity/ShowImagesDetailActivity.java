/*
 * Full-screen image pager that receives an array of URLs and a starting index through the Intent.
 * It builds one zoomable PhotoView per URL, loaded by Glide, and shows a counter such as "2/5". A
 * tap on a photo closes the activity. A long press asks for confirmation and then downloads the
 * image through VolleyUtils; this activity is the listener, and its callbacks save the bitmap as a
 * JPEG, add it to the media store and trigger a scan. Pages whose URL contains "mp4" show a video
 * marker, and init must run before event because event reads the urls and views that init sets.
 */
package com.valritra.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.zoom.PhotoView;
import com.valritra.app.view.zoom.ViewPagerFixed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ShowImagesDetailActivity extends BaseActivity implements VolleyUtils.OnDownBitMapCompletedListener {
    private ViewPagerFixed viewPagerFixed;

    /**
     * Both self and mSelf hold this activity: self is set in initViews and used by the download
     * callbacks, while mSelf is set in onCreate and used by the page listeners.
     */
    private ShowImagesDetailActivity self;
    private TextView img_number;
    private PopupWindow pop;
    private MyPageAdapter adapter;
    /**
     * Holds one PhotoView per successfully loaded URL, in URL order; it is created lazily by
     * initListViews, and the adapter indexes pages into it.
     */
    private ArrayList<View> listViews = null;
    private LinearLayout mLlSaveImg;
    private RelativeLayout mIsVideo;
    private ShowImagesDetailActivity mSelf;

    /**
     * id is the index of the first page shown, taken from the ID extra with a default of 0;
     * mCurrentPosition follows the selected page.
     */
    private int id, mCurrentPosition;
    private String urls[];
    /**
     * Holds only the most recently created PhotoView; each page's listeners capture their own url
     * rather than reading this field.
     */
    private PhotoView img;
    private static final String TAG = "ShowImagesDetailActivity";
    private boolean isCheckPortrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        setStatusBarTextColor(true);
        mSelf = this;
        initViews();
    }


    protected void initViews() {
        self = this;
        init();
        event();
    }


    private void init() {
        mLlSaveImg = findViewById(R.id.ll_saveImg);
        mIsVideo = findViewById(R.id.rv_is_video);
        // The urls extra must be present and id must be within its bounds, because the counter and
        // the video check below index the array directly.
        id = getIntent().getIntExtra("ID", 0);
        urls = getIntent().getStringArrayExtra("urls");

        viewPagerFixed = findViewById(R.id.viewPager);

        img_number = (TextView) findViewById(R.id.imageDetail_index_tv);


        if (isCheckPortrait) {
            img_number.setVisibility(View.GONE);
        }


        // The counter is 1-based: ID 0 with three URLs shows "1/3".
        img_number.setText((id + 1)  + "/" + urls.length);

        // A title extra replaces the counter text, but onPageSelected writes the counter back on
        // the first page change.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            img_number.setText(title);
        }

        // contains("mp4") matches anywhere in the URL, including a query string.
        if (urls != null && urls[id].contains("mp4")) {
            mIsVideo.setVisibility(View.VISIBLE);
        }

        // 查看视频
        mIsVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void event() {
        viewPagerFixed.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so index 2 of 5 URLs shows "3/5".
                img_number.setText((position + 1) + "/" + urls.length);
                mCurrentPosition = position;
                // 查看当前播放图片是否是视频
                if (urls[position].contains("mp4")) {
                    mIsVideo.setVisibility(View.VISIBLE);
                    mCurrentPosition = position;
                } else {
                    mIsVideo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // All views are built before the adapter is created, because MyPageAdapter fixes its count
        // from the list size in its constructor.
        for (int i = 0; i < urls.length; i++) {
            initListViews(urls[i]);
        }

        adapter = new MyPageAdapter(listViews);
        viewPagerFixed.setAdapter(adapter);
        viewPagerFixed.setCurrentItem(id);

        // 调暗窗口背景
        mLlSaveImg.setOnClickListener(v -> {
            // Lowers the window alpha to 0.8 through setBackgroundAlpha.
            setBackgroundAlpha(0.8f);
        });
    }

    // 初始化view视图
    private void initListViews(String url) {
        if (listViews == null)
            listViews = new ArrayList<View>();
        img = new PhotoView(this);
        img.setBackgroundColor(0xff000000);

        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A single tap anywhere on the photo closes the viewer.
        img.setOnPhotoTapListener((view, x, y) -> mSelf.finish());
        // 长按保存图片
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtil.showDialog(mSelf, "", "保存图片", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        // On confirm, the url captured for this page is downloaded, and the result
                        // arrives in onResponse or onFailure.
                        VolleyUtils.downBitMap(mSelf, url,
                                32, mSelf);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                // Returning false leaves the long press unconsumed, so other handlers may still
                // react to it.
                return false;
            }
        });
        // If the Glide call throws, that view is not added, so the URL gets no page and later
        // pages no longer line up with their urls indexes.
        try {
            Glide.with(this).load(url).into(img);
            listViews.add(img);
        }catch (Exception e){
            LogUtils.e(TAG,e.getMessage());
        }

    }


    /**
     * Serves the prebuilt views. Because getCount equals size, position % size leaves every valid
     * position unchanged, so 2 % 5 is 2. The size is cached in the constructor and in
     * setListViews, so it has to be refreshed through setListViews whenever the list changes.
     */
    class MyPageAdapter extends PagerAdapter {

        private int size;
        private ArrayList<View> listViews;

        public MyPageAdapter(ArrayList<View> listViews) {// 构造方法，参数是我们的页卡，这样比较方便
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {// 自己写的一个方法用来添加数据
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public int getCount() {// 重写getCount（）方法，返回数量
            return size;
        }

        /**
         * Removes the same view object that instantiateItem returned for this position.
         */
        public void destroyItem(View container, int position, Object object) {
            ViewPagerFixed pViewPager = ((ViewPagerFixed) container);
            pViewPager.removeView(listViews.get(position % size));
        }

        public Object instantiateItem(View container, int position) {
            try {
                ViewPagerFixed pViewPager = ((ViewPagerFixed) container);
                // Views are inserted at child index 0. If addView throws, for example because the
                // view already has a parent, the exception is ignored and the view is still
                // returned as the page object.
                pViewPager.addView(listViews.get(position % size), 0);
            } catch (Exception e) {
            }

            return listViews.get(position % size);
        }

        public void finishUpdate(View container) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every item as changed on notifyDataSetChanged,
            // so all pages are rebuilt.
            return POSITION_NONE;
        }

        /**
         * Pages are keyed by the view itself, which matches what instantiateItem returns.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void onResponse(String requestId, int httpMethod, Bitmap data) {
        // A null bitmap is ignored here, and saveImageToGallery also checks for null.
        if (data != null) {
            saveImageToGallery(self, data);
        }
    }

    @Override
    public void onFailure(String requestId, int httpMethod, String msg) {
        Toast.makeText(self, "下载失败", Toast.LENGTH_SHORT).show();
    }


    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        if (bmp == null) {
            VolleyUtils.showFailedResult(context, "保存出错了...", Toast.LENGTH_SHORT);
            return;
        }

        // Writes into an img folder at the root of external storage; mkdir creates only that
        // single level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "img");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current millisecond time plus .jpg, so a time of 1234 gives 1234.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The image is written as JPEG at quality 100. Any write error shows a toast and
            // returns before the media store step.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Toast.makeText(context, "保存出错了...", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // Adds the saved file to the system gallery through the media store. A
            // FileNotFoundException is only logged, and the scan broadcast and success toast still
            // follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast points at the file just written, so the gallery picks it up.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        Toast.makeText(context, "图片已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // The change takes effect only after setAttributes hands the modified parameters back to
        // the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);

    }
}
