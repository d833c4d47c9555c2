/*
 * Connects WindowDialogActivity's annotated view fields to views in its layout and routes clicks
 * on the close button to onViewClicked; unbind clears both links again.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.WaveView;

public class WindowDialogActivity_ViewBinding implements Unbinder {
  private WindowDialogActivity target;

  private View aiBtnCloseView;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public WindowDialogActivity_ViewBinding(WindowDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WindowDialogActivity_ViewBinding(final WindowDialogActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong view type, so the layout
    // must contain all eight views and the close button.
    target.mAIStartRecording = Utils.findRequiredViewAsType(source, R.id.ai_rv_start_recording, "field 'mAIStartRecording'", RelativeLayout.class);
    target.mAIIvStartRecording = Utils.findRequiredViewAsType(source, R.id.ai_iv_start_recording, "field 'mAIIvStartRecording'", ImageView.class);
    target.mAITvOutput = Utils.findRequiredViewAsType(source, R.id.ai_tv_output, "field 'mAITvOutput'", TextView.class);
    target.mAIEdQuestion = Utils.findRequiredViewAsType(source, R.id.ai_ed_question, "field 'mAIEdQuestion'", EditText.class);
    target.mAISclV = Utils.findRequiredViewAsType(source, R.id.ai_scroll_view, "field 'mAISclV'", ScrollView.class);
    target.mAIWave = Utils.findRequiredViewAsType(source, R.id.ai_wave, "field 'mAIWave'", WaveView.class);
    target.mAICbVoice = Utils.findRequiredViewAsType(source, R.id.ai_cb_voice, "field 'mAICbVoice'", CheckBox.class);
    target.mAICbScale = Utils.findRequiredViewAsType(source, R.id.ai_cb_scale, "field 'mAICbScale'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ai_btn_close, "method 'onViewClicked'");
    aiBtnCloseView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindowDialogActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAIStartRecording = null;
    target.mAIIvStartRecording = null;
    target.mAITvOutput = null;
    target.mAIEdQuestion = null;
    target.mAISclV = null;
    target.mAIWave = null;
    target.mAICbVoice = null;
    target.mAICbScale = null;

    // Removing the listener drops its reference to the activity held through the button.
    aiBtnCloseView.setOnClickListener(null);
    aiBtnCloseView = null;
  }
}
