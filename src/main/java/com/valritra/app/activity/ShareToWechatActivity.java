/*
 * Shows a product passed in through Intent extras and shares it through the WeChat SDK as a
 * mini-program card. onCreate fills the views and product fields first, then creates and registers
 * the IWXAPI. Each share handler checks through that API that WeChat is installed, shows the
 * progress bar and calls shareToWechat. shareToWechat builds the card path from the product and
 * SKU ids, takes a thumbnail from the on-screen product image, sends the request and hides the
 * progress bar. The product fields set in displayProductInfo are the state that every later share
 * reads.
 */
package com.valritra.app.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valritra.app.R;

import java.io.ByteArrayOutputStream;

public class ShareToWechatActivity extends AppCompatActivity {

    // 替换为您的微信开放平台AppID和小程序原始ID
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_ID = "YOUR_MINIPROGRAM_ID";
    /**
     * Created in initWechatApi; the share handlers call isWechatInstalled on it, so they can only
     * run after onCreate has finished.
     */
    private IWXAPI wxApi;
    private ProgressBar progressBar;
    /**
     * These are filled once from Intent extras in displayProductInfo; mUrl is the image address
     * Glide loads, and mProductId and mSkuId become the id and skuId query parameters of the card
     * path.
     */
    private double mPrice;
    private String mProductName;
    private String mProductId;
    private String mUrl;
    private String mSkuId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // 初始化进度条
        progressBar = findViewById(R.id.progress_bar);

        // This has to come before any share, because shareToWechat reads the fields it sets and
        // copies pixels from the image view it fills.
        displayProductInfo();
        initWechatApi();
    }

    // 初始化微信API
    private void initWechatApi() {
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
    }

    // 展示商品信息
    private void displayProductInfo() {
        TextView title = findViewById(R.id.product_title);
        TextView price = findViewById(R.id.product_price);
        ImageView imageView = findViewById(R.id.product_image);

        // A missing item_price extra reads as 0.00 and shows as "¥ 0.00"; a missing string extra
        // stays null, which leaves the title blank and appears as the text null when concatenated
        // into the path.
        mPrice = getIntent().getDoubleExtra("item_price", 0.00);
        mProductName = getIntent().getStringExtra("item_name");
        mProductId = getIntent().getStringExtra("sp_id");
        mUrl = getIntent().getStringExtra("web_url");
        mSkuId = getIntent().getStringExtra("item_id");

        title.setText(mProductName);
        // %.2f rounds to two decimals, so 12.5 is shown as "¥ 12.50".
        price.setText(String.format("¥ %.2f", mPrice));

        // 加载商品图片
        Glide.with(this)
                .load(mUrl)
                .placeholder(R.mipmap.default_img)
                .into(imageView);
    }

    // 分享到微信会话
    public void shareToWechatSession(View view) {
        if (!isWechatInstalled()) {
            showWechatNotInstalledDialog();
            return;
        }
        // The bar is shown before the send, and shareToWechat hides it once sendReq returns,
        // whether the send succeeded or not.
        showLoading(true);
        shareToWechat(SendMessageToWX.Req.WXSceneSession);
    }

    // 分享到朋友圈
    public void shareToWechatTimeline(View view) {
        if (!isWechatInstalled()) {
            showWechatNotInstalledDialog();
            return;
        }
        showLoading(true);
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
    }

    // 执行微信分享
    private void shareToWechat(int scene) {
        // 构建小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = "http://www.qq.com";
        // 正式版
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        // userName carries the mini-program id from WECHAT_ID, which selects the target
        // mini-program.
        miniProgramObj.userName = WECHAT_ID;

        // 小程序页面路径及参数
        miniProgramObj.path = "pages/product/product"
                + "?id=" + mProductId
                + "&skuId=" + mSkuId
                + "&deliveryMethod=2";

        // 构建消息
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mProductName;
        msg.description = "小程序消息Desc";

        // 设置缩略图
        Bitmap thumb = getThumbBitmap();
        // thumbData is only set when a bitmap comes back; bmpToByteArray recycles the scaled
        // bitmap after compressing it.
        if (thumb != null) {
            msg.thumbData = bmpToByteArray(thumb, true);
        }

        // 发送消息（小程序卡片始终发送到会话）
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "miniProgram" followed by the current millisecond time, so a time of
        // 123 gives "miniProgram123".
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // A false result from sendReq is the only case that shows the retry toast.
        boolean result = wxApi.sendReq(req);
        showLoading(false);
        if (!result) {
            Toast.makeText(this, "分享失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    // 获取缩略图
    private Bitmap getThumbBitmap() {
        // Copies whatever the product ImageView currently draws, so the thumbnail is the
        // placeholder if Glide has not finished loading. The copy is made before the cache is
        // disabled, because disabling it destroys the cached bitmap.
        ImageView imageView = findViewById(R.id.product_image);
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        return scaleBitmap(bitmap);
    }

    // 缩放图片
    private Bitmap scaleBitmap(Bitmap bitmap) {
        // Scales to a fixed 100 by 100 pixels regardless of aspect ratio, so a 400 by 200 image is
        // squeezed to 100 by 100, with filtering on.
        int maxSize = 100;
        return Bitmap.createScaledBitmap(bitmap, maxSize, maxSize, true);
    }

    // 转换为字节数组
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored; the bytes can be read after recycle
        // because compress has already written them into the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the catch exists only because close
            // declares IOException.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 构建事务标识
    private String buildTransaction(final String type) {
        // A null type yields only the millisecond time.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    // 检查微信是否安装
    private boolean isWechatInstalled() {
        return wxApi.isWXAppInstalled();
    }

    // 显示微信未安装对话框
    private void showWechatNotInstalledDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您尚未安装微信，无法使用分享功能")
                .setPositiveButton("确定", null)
                .show();
    }

    // 显示/隐藏加载状态
    private void showLoading(boolean isLoading) {
        // GONE rather than INVISIBLE also removes the bar from the layout while it is hidden.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
