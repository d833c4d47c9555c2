/*
 * Builds an iOS-style dialog entirely in code: a vertical card with an optional title, a message,
 * an optional input field, a divider, and a row holding negative and positive buttons. builder
 * must run first because every setter writes to the views it creates. The setters return this for
 * chaining and record text, listeners and which buttons were requested; show then chooses the
 * button layout from those flags.
 */
package com.valritra.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valritra.app.R;
import com.valritra.app.activity.WebActivity;
import com.valritra.app.config.HttpUrls;

/**
 * 仿iOS样式的提示框。用法同AlertLoadingDialog：先builder()，再设置标题、内容和按钮，最后show()。
 * 点击任一按钮先回调监听再关闭弹窗；一个按钮都没设置时显示一个关闭用的"确定"。可选带一个输入框。
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private EditText ed_input;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;
    /**
     * Set only by the button setters; show reads both to choose the layout.
     */
    private boolean showNegBtn = false;
    private boolean showPosBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Sizes are given in dp and converted with density; example: at density 3, padding is 45px
        // and buttons are 129px tall.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        LinearLayout lLayout_bg = new LinearLayout(context);
        lLayout_bg.setOrientation(LinearLayout.VERTICAL);
        lLayout_bg.setBackgroundResource(R.drawable.alert_bg);

        // The title stays hidden until setTitle makes it visible.
        txt_title = newText(18, Color.BLACK);
        txt_title.setTypeface(Typeface.DEFAULT_BOLD);
        txt_title.setPadding(padding, padding, padding, 0);
        txt_title.setVisibility(View.GONE);
        lLayout_bg.addView(txt_title);

        txt_msg = newText(16, Color.BLACK);
        txt_msg.setPadding(padding, padding, padding, padding);
        lLayout_bg.addView(txt_msg);

        ed_input = new EditText(context);
        ed_input.setVisibility(View.GONE);
        LinearLayout.LayoutParams edParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        edParams.setMargins(padding, 0, padding, padding);
        lLayout_bg.addView(ed_input, edParams);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The max keeps hairlines at least 1px: at density 1, 0.5 would truncate to 0.
        lLayout_bg.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)));

        LinearLayout buttons = new LinearLayout(context);
        int buttonHeight = (int) (43 * density);
        btn_neg = newText(16, Color.GRAY);
        btn_neg.setVisibility(View.GONE);
        // Zero width with weight 1 makes the two buttons split the row evenly; a hidden button
        // gives its share to the other.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        img_line = new View(context);
        img_line.setBackgroundColor(Color.LTGRAY);
        img_line.setVisibility(View.GONE);
        buttons.addView(img_line, Math.max(1, (int) (0.5f * density)), buttonHeight);
        btn_pos = newText(16, Color.parseColor("#037BFF"));
        btn_pos.setVisibility(View.GONE);
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        lLayout_bg.addView(buttons);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The card is 85% of the screen width; example: 1080px gives 918px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(lLayout_bg, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView newText(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /**
     * extra 非空时另起一行接在内容后面
     */
    public AlertDialog setMsg(String msg, String extra) {
        // Example: msg "A" with extra "B" shows two lines; a null or empty extra leaves "A"
        // unchanged.
        return setMsg(TextUtils.isEmpty(extra) ? msg : msg + "\n" + extra);
    }

    /**
     * 隐私提示：《服务协议》《隐私政策》可点击，打开对应网页
     */
    public AlertDialog setMsg(Context context) {
        String legal = "《服务协议》";
        String privacy = "《隐私政策》";
        String msg = "为向您提供更好的服务，在使用我们的产品前，请您阅读完整版的" + legal + "和" + privacy
                + "的所有内容。我们可能会基于具体的业务场景收集您的个人信息，我们会基于先进的技术和管理措施保护您的个人信息的安全。";
        SpannableString span = new SpannableString(msg);
        // Spans are placed by finding each title in the assembled text, so the titles must appear
        // in it exactly as written.
        int start = msg.indexOf(legal);
        span.setSpan(new WebSpan(context, HttpUrls.URL_LEGAL, "服务协议"), start, start + legal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = msg.indexOf(privacy);
        span.setSpan(new WebSpan(context, HttpUrls.URL_PRIVACY, "隐私政策"), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_msg.setGravity(Gravity.START);
        txt_msg.setText(span);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * 是否显示输入框，输入内容由getEditStr()取得
     */
    public AlertDialog showEd(boolean show) {
        ed_input.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialog editHint(String hint) {
        ed_input.setHint(hint);
        return this;
    }

    /**
     * 输入框改为数字密码输入（如支付密码）
     */
    public AlertDialog showPwdEd(boolean pwd) {
        // false leaves the current input type unchanged rather than resetting it.
        if (pwd) {
            ed_input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        return this;
    }

    public String getEditStr() {
        // Surrounding whitespace is trimmed, so an input of only spaces returns an empty string.
        return ed_input.getText().toString().trim();
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * text为null时不显示该按钮
     */
    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // A null text is ignored and does not mark the button as shown.
        if (text == null) {
            return this;
        }
        showPosBtn = true;
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if (text == null) {
            return this;
        }
        showNegBtn = true;
        setButton(btn_neg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still open and can read
                // getEditStr.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        if (!showPosBtn && !showNegBtn) {
            // Fallback with a null listener, so this button only closes the dialog.
            setPositiveButton("确定", null);
        }
        // Two buttons get left and right backgrounds plus the divider; a single button gets the
        // single background and the divider stays hidden.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        } else {
            TextView single = showPosBtn ? btn_pos : btn_neg;
            single.setVisibility(View.VISIBLE);
            single.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        dialog.show();
    }

    /**
     * Opens WebActivity with the URL and title as the web_url and web_title extras when its text
     * is tapped.
     */
    private static class WebSpan extends ClickableSpan {
        private final Context context;
        private final String url;
        private final String title;

        WebSpan(Context context, String url, String title) {
            this.context = context;
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("web_url", url);
            intent.putExtra("web_title", title);
            context.startActivity(intent);
        }
    }
}
