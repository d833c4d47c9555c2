/*
 * Chat screen shown as a wrap-content window pinned to the top-left corner. Typed text is appended
 * to a shared message list as a user bubble, then sent as a single-message chat-completions
 * request through VolleyUtils; the reply, or an error text, is appended to the same list. The list
 * is owned by the activity and handed by reference to AIMessageAdapter, so every change is
 * followed by notifyDataSetChanged and a scroll to the last item.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.AIMessageAdapter;
import com.valritra.app.bean.AIMessage;
import com.valritra.app.bean.AnswerBean;
import com.valritra.app.bean.QuestionBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

public class AIActivity extends AppCompatActivity {

    private RecyclerView mRecyclerViewMessages;
    private EditText mEditTextMessage;
    private Button buttonSend;
    /**
     * Shared with the adapter by reference, so items added here show up once the adapter is
     * notified.
     */
    private List<AIMessage> mMessageList = new ArrayList<>();
    private AIMessageAdapter mMessageAdapter;
    /**
     * Holds the activity for use inside anonymous listeners, where this refers to the listener
     * rather than the activity.
     */
    private AIActivity mSelf;
    private Gson mGon = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai);

        // 设置窗口大小和位置
        Window window = getWindow();
        // Changes to these attributes take effect only when passed back through setAttributes
        // below.
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // 设置窗口宽度和高度
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = width;
        layoutParams.height = height;

        // 设置窗口位置
        layoutParams.gravity = Gravity.TOP|Gravity.START; // 左上角

        window.setAttributes(layoutParams);

        initView();
    }

    private void initView() {
        mSelf = this;
        // 获取控件引用
        mRecyclerViewMessages = findViewById(R.id.recyclerViewMessages);
        mEditTextMessage = findViewById(R.id.editTextMessage);
        buttonSend = findViewById(R.id.buttonSend);

        // 创建 MessageAdapter
        mMessageAdapter = new AIMessageAdapter(this, mMessageList);
        mRecyclerViewMessages.setAdapter(mMessageAdapter);
        mRecyclerViewMessages.setLayoutManager(new LinearLayoutManager(this));

        // Seeds the conversation with a greeting flagged true, the same flag the reply bubbles
        // use; user messages use false.
        mMessageList.add(new AIMessage("你好！",true));
        mMessageAdapter.notifyDataSetChanged();
        // 发送按钮点击事件
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageText = mEditTextMessage.getText().toString();

                // Empty input sends nothing and leaves the field as it is; whitespace-only text is
                // not empty and is sent.
                if (!messageText.isEmpty()) {
                    // 创建 Message 对象
                    AIMessage message = new AIMessage(messageText,false);

                    // 添加到消息列表
                    mMessageList.add(message);

                    // 通知 adapter 数据发生变化
                    mMessageAdapter.notifyDataSetChanged();

                    // 滚动到底部
                    mRecyclerViewMessages.scrollToPosition(mMessageList.size() - 1);

                    // 清空输入框
                    mEditTextMessage.setText("");
                    // Called after the field is cleared but with the captured text, so the reset
                    // does not affect the request.
                    postQuestion(messageText);

                }
            }
        });
    }

    /**
     * Builds a body with a fixed model name and one user-role message, so each request carries
     * only the latest question and none of the earlier turns.
     */
    private void postQuestion(String message) {
        QuestionBean questionBean = new QuestionBean();
        questionBean.model = "deepseek-chat";
        QuestionBean.MessagesDTO messagesDTO = new QuestionBean.MessagesDTO();
        messagesDTO.content = message;
        messagesDTO.role = "user";
        List<QuestionBean.MessagesDTO> messages = new ArrayList<QuestionBean.MessagesDTO>();
        messages.add(messagesDTO);
        questionBean.messages = messages;
        Log.e("saaw","测试");
        // Tag 12 is handed back to both callbacks unchanged; the JSON body is Gson's serialization
        // of the QuestionBean fields.
        VolleyUtils.postBodyOption(mSelf, Constants.getAiUrl("https://api.deepseek.com/v1/chat/completions"), "YOUR_API_KEY", mGon.toJson(questionBean), 12, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String responseBody) {
                try {
                    AnswerBean answerBean = mGon.fromJson(responseBody,AnswerBean.class);
                    // Takes only the first choice; a null or empty choices list, or a body Gson
                    // cannot parse, throws and lands in the catch branch, which adds a fixed error
                    // bubble.
                    String content = answerBean.choices.get(0).message.content;
                    // 创建 Message 对象
                    AIMessage message = new AIMessage(content, true);

                    // 添加到消息列表
                    mMessageList.add(message);

                    // 通知 adapter 数据发生变化
                    mMessageAdapter.notifyDataSetChanged();

                    // 滚动到底部
                    mRecyclerViewMessages.scrollToPosition(mMessageList.size() - 1);

                    // 清空输入框
                    mEditTextMessage.setText("");

                }catch (Exception e){
                    // 创建 Message 对象
                    AIMessage message = new AIMessage("出错啦！！！", false);

                    // 添加到消息列表
                    mMessageList.add(message);

                    // 通知 adapter 数据发生变化
                    mMessageAdapter.notifyDataSetChanged();

                    // 滚动到底部
                    mRecyclerViewMessages.scrollToPosition(mMessageList.size() - 1);

                    // 清空输入框
                    mEditTextMessage.setText("");

                }
            }

            @Override
            public void onFailure(String url, int tag, String errorMsg) {
                // The errorMsg from VolleyUtils is shown as a bubble flagged true, whereas the
                // parse-error branch above uses a fixed text flagged false.
                Log.e("saaw","测试2222");
                // 创建 Message 对象
                AIMessage message = new AIMessage(errorMsg,true);

                // 添加到消息列表
                mMessageList.add(message);

                // 通知 adapter 数据发生变化
                mMessageAdapter.notifyDataSetChanged();

                // 滚动到底部
                mRecyclerViewMessages.scrollToPosition(mMessageList.size() - 1);

                // 清空输入框
                mEditTextMessage.setText("");
            }
        });
    }
}
