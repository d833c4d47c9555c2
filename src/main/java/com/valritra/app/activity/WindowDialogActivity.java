/*
 * Shows a floating chat panel, sized as a fraction of the screen, where a typed or spoken question
 * goes to a chat service and the streamed answer is appended to a scrolling text view and
 * optionally read aloud. A typed question and a transcribed recording both become a JSON object of
 * user name and message, which startStreamingRequest posts. Each response line then passes through
 * processLine and updateUI, which append text to the view and to mAnswer. When the stream ends,
 * readMsg speaks mAnswer unless muted. A long press on the recording area records a WAV file,
 * which uploadWavFile sends for transcription before its text enters the same chat path.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.bean.AIBean;
import com.valritra.app.bean.VoiceRecordingResultBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.WavRecorder;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.WaveView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WindowDialogActivity extends AppCompatActivity {
    private static final String TAG = "StreamDemo";
    @BindView(R.id.ai_rv_start_recording)
    RelativeLayout mAIStartRecording;
    @BindView(R.id.ai_iv_start_recording)
    ImageView mAIIvStartRecording;
    @BindView(R.id.ai_tv_output)
    TextView mAITvOutput;
    @BindView(R.id.ai_ed_question)
    EditText mAIEdQuestion;
    @BindView(R.id.ai_scroll_view)
    ScrollView mAISclV;
    @BindView(R.id.ai_wave)
    WaveView mAIWave;
    @BindView(R.id.ai_cb_voice)
    CheckBox mAICbVoice;
    @BindView(R.id.ai_cb_scale)
    CheckBox mAICbScale;
    /**
     * Shared Gson used to build request bodies and to parse transcription results; processLine
     * creates its own instance instead.
     */
    private Gson mGson = new Gson();
    /**
     * Holds the most recent streaming call so onStop and onDestroy can cancel it; each new
     * question replaces it, so only the latest call is cancelled there.
     */
    private Call mCall;
    private OkHttpClient mClient;
    /**
     * Request payload; Gson serializes the two fields under their own names, giving
     * {"name":"<user>","msg":"<question>"}.
     */
    class Bean {
        String name;
        String msg;
        public Bean(String name, String msg) {
            this.name = name;
            this.msg = msg;
        }
    }

    /**
     * Screen size in real pixels, cached by setupWindowProperties and reused by half.
     */
    private int mScreenHeight;

    private int mScreenWidth;
    /**
     * Collects every piece of text passed to updateUI, including echoed questions and error
     * messages, until readMsg speaks it and resets it to a single space.
     */
    private String mAnswer = "";
    /**
     * Mirrors the voice checkbox: true means answers are not spoken.
     */
    private boolean mIsMute;
    private TextToSpeech mSpeech;
    private WavRecorder mRecorder;
    /**
     * Path of the current recording; stopRecording sets it to null when stopping fails and then
     * treats null as "nothing recorded".
     */
    private String mOutputFile;
    /**
     * Created lazily on the first long press and reused for later recordings.
     */
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Read from preferences in initView and sent with every question.
     */
    private String mCurrentUseName;
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Checked together by checkPermissions: if any one is missing, the explanation dialog is
     * shown.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    private SpeechRecognizer mSpeechRecognizer;
    private int REQUEST_RECORD_PERMISSION = 1;

    /**
     * Views must be bound before initView and initVoices, because both use the bound fields. The
     * permission dialog does not block, so setup continues while it is showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_window_dialog);
        ButterKnife.bind(this);
        if (!checkPermissions()) {
            requestPermissions();
        }
        initView();
        initVoices();
    }

    /**
     * Sizes the window, creates the streaming client, loads the animated image and wires the send
     * action and the mute checkbox.
     */
    private void initView() {
        setupWindowProperties();
        //初始化用户
        mCurrentUseName = SharePrefsUtil.getInstance().getString("sp_user_name");
        // 初始化网络请求
        mClient = new OkHttpClient.Builder()
                //读取不设超时，流式响应可长时间保持连接
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        // Loads an animated GIF into the recording image, center-cropped and rounded with a 500 px
        // radius and zero margin, which fully rounds any side up to 1000 px; it is cached at every
        // disk level and decoded at its original size.
        Glide.with(this)
                .asGif()
                .load(R.drawable.niao)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation(new CenterCrop(),
                                new RoundedCornersTransformation(500, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL))
                .into(mAIIvStartRecording);
        //输入框发送内容
        mAIEdQuestion.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action is handled; other actions return false so the keyboard's
            // default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String question = mAIEdQuestion.getText().toString();
                if (question == null)
                    return false;
                // The question is echoed into the output and the field cleared before the request
                // is enqueued.
                updateUI("\n"+question + "\n");
                mAIEdQuestion.setText("");
                Bean bean = new Bean(mCurrentUseName, question);
                String jsonInputString = mGson.toJson(bean);
                startStreamingRequest(jsonInputString);
                // The keyboard is hidden after sending; returning true consumes the action.
                UIUtil.hideKeyboard(WindowDialogActivity.this);
                return true;
            }
            return false;
        });
        mAICbVoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking the box also stops any speech in progress; unchecking it does not resume
            // anything already dropped.
            mIsMute = isChecked;
            if (isChecked&&mSpeech != null)
                mSpeech.stop();
        });
    }

    //申请权限
    private void requestPermissions() {
        // Cancelling the explanation closes the activity; confirming asks the system for all three
        // permissions under PERMISSION_REQUEST_CODE.
        DialogUtil.showDialog(this, "为了进行语音输入，需要您允许录音权限和本地存储权限", "", "确定", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void cancelClick() {
                finish();
            }
            @Override
            public void confirmClick() {
                ActivityCompat.requestPermissions(WindowDialogActivity.this, REQUIRED_PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        });
    }

    // 判断权限是否给予
    private boolean checkPermissions() {
        // Returns false at the first permission not granted, and true only when all three are
        // granted.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 系统回调返回予与不予
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
    }

    //语音输出
    private void initVoices() {
        // Creates the speech engine. The greeting can only be queued inside onInit, once the
        // engine reports SUCCESS; QUEUE_ADD places it after any pending utterance.
        mSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mSpeech.speak("您好!我是云帆AI小翠我在这里帮助您解答健康问题。请简单告诉我您的身体不适或症状，我会为您提供相关的建议和信息。长按我可以语音对话", TextToSpeech.QUEUE_ADD, null, null  );
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
        // A hand-rolled timer separates a tap from a long press, so the finger's release can end
        // the recording that the long press started.
        mAIStartRecording.setOnTouchListener(new View.OnTouchListener() {
            private Handler handler = new Handler();
            private Runnable longPressRunnable;
            private boolean isLongPressed = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each press resets the flag and schedules a fresh runnable after the
                        // system long-press timeout; if the finger is still down when it fires,
                        // recording starts.
                        isLongPressed = false;
                        longPressRunnable = new Runnable() {
                            @Override
                            public void run() {
                                isLongPressed = true;
                                onLongPressStart();
                            }
                        };
                        handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                        return true;

                    case MotionEvent.ACTION_UP:
                        // Release removes the pending runnable, so a short tap never starts
                        // recording; a tap is forwarded as an ordinary click.
                        handler.removeCallbacks(longPressRunnable);
                        if (isLongPressed) {
                            // Ends a recording that the long press started, which also triggers
                            // the upload.
                            onLongPressEnd();
                            isLongPressed = false;
                        } else {
                            v.performClick();
                        }
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture only drops the pending runnable and resets the flag.
                        handler.removeCallbacks(longPressRunnable);
                        isLongPressed = false;
                        return true;
                }
                // Other actions, such as moves, are not consumed.
                return false;
            }
            private void onLongPressStart() {
                // Built once with the message "录音中" (recording) and shown again on each long
                // press.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new AlertLoadingDialog(WindowDialogActivity.this);
                    mLoadingDialog.builder().setMsg("录音中");
                }
                mLoadingDialog.show();
                startRecording();
            }
            private void onLongPressEnd() {
                // Hides the wave view and the dialog before stopping, so the UI clears even if the
                // upload fails.
                mAIWave.setVisibility(View.GONE);
                if (mLoadingDialog != null)
                    mLoadingDialog.hide();
                stopRecording();
            }
        });
    }

    @OnClick(R.id.ai_btn_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ai_btn_close:
                close();
                break;
        }
    }

    private void startRecording() {
        try {
            // A fixed file name in the external cache directory, so each recording overwrites the
            // last. If that directory is unavailable, the resulting exception lands in the catch
            // and shows the toast.
            mOutputFile = getExternalCacheDir().getAbsolutePath() + "/audio_record.wav";
            mRecorder = new WavRecorder();
            mRecorder.startRecording(mOutputFile, this);
        } catch (Exception e) {
            Toast.makeText(this, "录音启动失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing unless a recorder was started; the order is stop, clear, validate the path,
     * check the file exists, then upload.
     */
    private void stopRecording() {
        if (mRecorder != null) {
            try {
                mRecorder.stopRecording();
            } catch (RuntimeException e) {
                // A failed stop clears the path, so the "请先录音" (record first) toast appears and
                // nothing is uploaded.
                mOutputFile = null;
            }
            // The recorder is cleared before the checks, so a later release cannot stop it a
            // second time.
            mRecorder = null;
            if (mOutputFile == null) {
                Toast.makeText(this, "请先录音", Toast.LENGTH_SHORT).show();
                return;
            }
            // 检查文件是否存在
            File file = new File(mOutputFile);
            if (!file.exists()) {
                Toast.makeText(this, "录音文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            // 上传文件
            uploadWavFile(file);
        }
    }

    //上传文件
    public void uploadWavFile(File file) {
        // Uses its own client with 30-second connect and write timeouts and OkHttp's default read
        // timeout, unlike the unlimited read of mClient.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        RequestBody fileBody = RequestBody.create(
                MediaType.parse("audio/wav"),
                file
        );
        // Multipart form with the WAV file under "audio" and a plain "format" field set to "wav".
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("audio", file.getName(), fileBody)
                .addFormDataPart("format", "wav")
                .build();
        Request request = new Request.Builder()
                .url(Constants.getAiUrl("https://chat.example:8189/app/api/tts/getOneSentenceText"))
                .post(requestBody)
                .build();
        // Callbacks run on OkHttp worker threads, so every toast and UI step is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() ->
                        Toast.makeText(WindowDialogActivity.this,
                                "上传失败: " + e.getMessage(),
                                Toast.LENGTH_SHORT).show()
                );
                Log.e("sadw", "上传成功：" + e.getMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it. Only code 0 continues; any
                    // other code shows nothing.
                    String result = response.body().string();
                    VoiceRecordingResultBean voiceRecordingResultBean = mGson.fromJson(result, VoiceRecordingResultBean.class);
                    if (voiceRecordingResultBean.code == 0){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The transcribed text is sent to the chat service exactly as a
                                // typed question would be, then echoed into the output.
                                Bean bean = new Bean(mCurrentUseName, voiceRecordingResultBean.data);
                                String jsonInputString = mGson.toJson(bean);
                                startStreamingRequest(jsonInputString);
                                updateUI("\n"+voiceRecordingResultBean.data + "\n\n");
                                Log.e("sadw", "上传成功：" + result);
                            }
                        });
                    }
                } else {
                    runOnUiThread(() ->
                            Toast.makeText(WindowDialogActivity.this,
                                    "服务器错误: " + response.code(),
                                    Toast.LENGTH_SHORT).show()
                    );
                    Log.e("sadw", "上传成功：" + response.code());
                    // Closes the response on the error path, where the body was never read.
                    response.close();
                }
            }
        });
    }

    /**
     * Hides the action bar, sizes the window from the real display metrics (including system bars)
     * and wires the scale checkbox.
     */
    private void setupWindowProperties() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Window window = getWindow();
        if (window != null) {
            // 获取屏幕尺寸
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            mScreenWidth = displayMetrics.widthPixels;
            mScreenHeight = displayMetrics.heightPixels;

            // 设置窗口宽为屏幕的 9/10，高为 2/3
            window.setLayout(mScreenWidth * 9 / 10, mScreenHeight * 2 / 3);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // 允许点击外部关闭
        setFinishOnTouchOutside(true);
        //设置窗口缩放
        mAICbScale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                full();
            } else {
                half();
            }
        });
    }

    /**
     * The context must be an Activity, because the transition call casts it.
     */
    public static void startWithAnim(Context context) {
        Intent intent = new Intent(context, WindowDialogActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(
                R.anim.ac_enter,
                R.anim.ac_exit
        );
    }

    /**
     * Posts the JSON question to the chat endpoint. With mClient's unlimited read timeout, the
     * response can stream for as long as the server keeps it open.
     */
    private void startStreamingRequest(String js) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), js);
        Request request = new Request.Builder()
                .url(Constants.getAiUrl("https://chat.example/api/chat"))
                .post(body)
                .build();
        mCall = mClient.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "请求失败: ", e);
                // Errors are appended as text through updateUI, so they also become part of
                // mAnswer.
                updateUI("连接错误: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    updateUI("服务器错误: " + response.code());
                    response.close();
                    return;
                }

                // try-with-resources closes the stream and the body even on the early return for
                // an empty body.
                try (ResponseBody responseBody = response.body();
                     InputStream inputStream = responseBody != null ?
                     responseBody.byteStream() : null) {
                    if (inputStream == null) {
                        updateUI("空响应体");
                        return;
                    }
                    // InputStreamReader without a charset uses the platform default, which is
                    // UTF-8 on Android.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    String line;
                    // Cancellation is checked before each line, so onStop or onDestroy stop
                    // processing after at most one more line.
                    while ((line = reader.readLine()) != null && !call.isCanceled()) {
                        processLine(line);
                    }
                    // Runs after the stream ends or is cancelled, queuing whatever text has
                    // accumulated for speech.
                    runOnUiThread(() -> readMsg());

                } catch (IOException e) {
                    // A read error after cancellation is expected from the closed stream, so it is
                    // not reported.
                    if (!call.isCanceled()) {
                        Log.e(TAG, "流读取错误: ", e);
                        updateUI("流错误: " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Speaks the accumulated answer unless muted, then resets the buffer; when muted, the text is
     * discarded unspoken.
     */
    private void readMsg() {
        if (!mIsMute){
            mSpeech.speak(mAnswer, TextToSpeech.QUEUE_ADD, null, null);
        }
        mAnswer = " ";
    }

    private void processLine(String line) {
        try {
            // Drops the first five characters and parses the rest as AIBean. A blank line makes
            // substring throw, and malformed JSON or a missing result or output makes parsing or
            // field access throw; each case is logged and the line skipped.
            line = line.substring(5, line.length());
            Gson gson = new Gson();
            AIBean aiBean = gson.fromJson(line, AIBean.class);
            updateUI(""+aiBean.result.output.text);
            Log.e(TAG, "JSON解析: " + aiBean.result.output.text);
        } catch (Exception e) {
            Log.e(TAG, "JSON解析失败: " + line);
        }
    }

    /**
     * Can be called from any thread. The TextView and mAnswer are updated only on the UI thread,
     * and the scroll is posted so it runs after the new text is laid out.
     */
    private void updateUI(final String text) {
        runOnUiThread(() -> {
            mAITvOutput.append("" + text);
            mAnswer += text;
            // 自动滚动到底部
            mAISclV.post(() -> mAISclV.fullScroll(View.FOCUS_DOWN));
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the stream and releases the speech engine when the activity is destroyed.
        super.onDestroy();
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
        if (mSpeech != null) {
            mSpeech.stop();
            mSpeech.shutdown();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the engine that onStop shut down, without the greeting.
        mSpeech = new TextToSpeech(this, status -> {
            if (status != TextToSpeech.SUCCESS) {
                Log.e("TTS", "Initialization failed");
            }
        });
    }

    /**
     * Runs each time the activity leaves the screen: it cancels the stream and shuts down speech,
     * which onRestart then rebuilds.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
        if (mSpeech != null) {
            mSpeech.stop();
            mSpeech.shutdown();
        }
    }

    //全屏
    public void full(){
        Window window = getWindow();
        if (window != null) {
            // Fills the parent window in both directions.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    //半屏
    public void half() {
        Window window = getWindow();
        if (window != null) {
            // 设置窗口宽为屏幕的 4/5，高为 3/5
            window.setLayout(mScreenWidth * 4 / 5, mScreenHeight * 3 / 5);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Finishes the activity, then plays the same enter and exit animations used by startWithAnim.
     */
    public void close() {
        finish();
        overridePendingTransition(R.anim.ac_enter, R.anim.ac_exit);
    }
}
