/*
 * Bottom sheet that lets the user share a video's title, text, image and link to one of four
 * targets. Each button calls the static share method with one of the label constants and then
 * dismisses the sheet. share compares that label with the constants to choose a ShareSDK platform,
 * fills Platform.ShareParams and starts the share. The WeChat branches pass the link through
 * setUrl, and the QQ and Qzone branches pass it through setTitleUrl.
 */
package com.base.tiktok;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.valritra.app.R;

import java.util.HashMap;

public class ShareDialog extends BaseBottomSheetDialog {
    private View contentView;
    private Context context;
    private String title;
    private String content;
    private String imgUrl;

    private String url;
    /**
     * These labels also act as the type keys share compares against; any other string shares
     * nothing.
     */
    private static final String WC_FRIEND = "微信好友";
    private static final String WC_MOMNET = "微信朋友圈";
    private static final String QQ_FRIEND = "QQ好友";
    private static final String QQ_MOMNET = "QQ空间";

    /**
     * The values are kept in fields rather than the arguments bundle, so they are not restored if
     * the dialog is recreated.
     */
    public ShareDialog(Context context, String title, String content, String imgUrl, String url) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.url = url;


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.pop_share, container);
        // init must follow the inflate, since it looks up the buttons in contentView.
        init();
        return contentView;
    }


    private void init() {


        LinearLayout wxFriend = contentView.findViewById(R.id.pop_share_ll_wc_friend);
        LinearLayout wxMoment = contentView.findViewById(R.id.pop_share_ll_wc_moment);
        LinearLayout qqFriend = contentView.findViewById(R.id.pop_share_ll_qq_friend);
        LinearLayout qqMoment = contentView.findViewById(R.id.pop_share_ll_qq_moment);
        TextView cancel = contentView.findViewById(R.id.pop_share_tv_cancel);

        wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is started before the sheet is dismissed; the dialog's context field
                // is what share uses.
                share(context, WC_FRIEND, title, content, imgUrl, url);
                dismiss();
            }
        });

        wxMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, WC_MOMNET, title, content, imgUrl, url);
                dismiss();

            }
        });

        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, QQ_FRIEND, title, content, imgUrl, url);
                dismiss();

            }
        });

        qqMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(context, QQ_MOMNET, title, content, imgUrl, url);
                dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


    }

    @Override
    protected int getHeight() {
        // The sheet is one fifth of the screen height, for example 480 px on a 2400 px tall
        // display.
        return getResources().getDisplayMetrics().heightPixels / 5;
    }

    private void loadData() {

    }

    /**
     * All three callbacks are empty, so success, cancel and error pass without any feedback.
     */
    public static class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onCancel(Platform plat, int action) {
        }

        @Override
        public void onComplete(Platform plat, int action,
                               HashMap<String, Object> res) {
        }

        @Override
        public void onError(Platform plat, int action, Throwable t) {
        }

    }

    public static void share(Context context, String type, String title, String content, String imgUrl, String url) {
        // type must not be null, or equals throws.
        if (type.equals(WC_FRIEND)) {
            // Only this branch shows a toast, which displays the target's label.
            Toast.makeText(context, WC_FRIEND, Toast.LENGTH_SHORT).show();
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(6);

            sp.setTitle(title);
            sp.setText(content);
            sp.setImageUrl(imgUrl);
            sp.setUrl(url);

            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
            //设置分享事件回调
            wx.setPlatformActionListener(new MyPlatformActionListener());
            // 执行图文分享
            wx.share(sp);

        } else if (type.equals(WC_MOMNET)) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);

            sp.setTitle(title);
            sp.setText(content);
            sp.setImageUrl(imgUrl);
            sp.setUrl(url);

            Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
            //设置分享事件回调
            wx.setPlatformActionListener(new MyPlatformActionListener());
            // 执行图文分享
            wx.share(sp);

        } else if (type.equals(QQ_FRIEND)) {
            // The QQ and Qzone branches set no share type and put the link in the title URL.
            Platform.ShareParams sp = new Platform.ShareParams();

            sp.setTitle(title);
            sp.setText(content);
            sp.setImageUrl(imgUrl);
            sp.setTitleUrl(url);

            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            //设置分享事件回调
            qq.setPlatformActionListener(new MyPlatformActionListener());
            // 执行图文分享
            qq.share(sp);

        } else if (type.equals(QQ_MOMNET)) {
            Platform.ShareParams sp = new Platform.ShareParams();

            sp.setTitle(title);
            sp.setText(content);
            sp.setImageUrl(imgUrl);
            sp.setTitleUrl(url);

            Platform qzone = ShareSDK.getPlatform(QZone.NAME);
            //设置分享事件回调
            qzone.setPlatformActionListener(new MyPlatformActionListener());
            // 执行图文分享
            qzone.share(sp);

        }
    }

}
