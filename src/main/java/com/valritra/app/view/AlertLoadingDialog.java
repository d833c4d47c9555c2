/*
 * Wraps a Dialog that shows a looping loading animation and an optional message. builder must be
 * called first: it inflates the layout, starts the animation and creates the dialog and message
 * view. setMsg, setCancelable, setCanceledOnTouchOutside, show and hide all rely on what builder
 * creates, while dismiss alone checks for a missing dialog. The setters return this so calls can
 * be chained.
 */
package com.valritra.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valritra.app.R;
import com.valritra.app.utils.LogUtils;

public class AlertLoadingDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private Display display;
    private boolean showMsg = false;
    private TextView tv_msg;

    public AlertLoadingDialog(Context context) {
        this.context = context;
        WindowManager windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();
    }

    public AlertLoadingDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);

        // 获取自定义Dialog布局中的控件
        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.dialog_view);
        ImageView loadingImageView= (ImageView) view.findViewById(R.id.img);
        tv_msg = (TextView)view.findViewById(R.id.tv_msg);
        //加载动画
        Animation loadingAnimation= AnimationUtils.loadAnimation(context,R.anim.loading_animation);
        //使用ImageView显示动画
        loadingImageView.startAnimation(loadingAnimation);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Not cancelable by default; setCancelable can change this after builder.
        dialog.setCancelable(false);
        // Only the dialog_view container becomes the dialog content, sized to match its parent.
        dialog.setContentView(lLayout_bg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    public AlertLoadingDialog setMsg(String str){
        showMsg = true;
        if ("".equals(str)) {
            tv_msg.setText("");
        } else {
            tv_msg.setText(str);
        }
        return this;
    }

    public AlertLoadingDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
    /**
     * hide keeps the dialog for a later show. dismiss releases it and logs any exception instead
     * of throwing it.
     */
    public void hide() {
        dialog.hide();
    }
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        }catch (Exception ex){
            LogUtils.e("AlertLoadingDialog","加载框销毁异常："+ex.getMessage());
        }
    }

}
