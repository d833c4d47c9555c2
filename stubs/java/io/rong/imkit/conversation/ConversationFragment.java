// Stand-in for the RongCloud IM SDK (not served by any registry): the conversation screen, built in code: the
// messages of the conversation named by the hosting activity's intent extras, a text box and a send
// button. Typing "@" in a group asks the group members provider for names to mention.
package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

/**
 * Only text messages are sent and shown, each as the sender's name (or the sender's id when the
 * user info provider gives none) followed by the text. There is no plugin panel, voice, emoji or
 * history paging, unlike the SDK's conversation screen.
 */
public class ConversationFragment extends Fragment {
    private ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Intent intent = requireActivity().getIntent();
        String typeName = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        type = typeName == null ? null : ConversationType.valueOf(typeName.toUpperCase(Locale.US));
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@') {
                    mention();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().clearMessagesUnreadStatus(type, targetId);
        reload();
    }

    private void reload() {
        adapter.clear();
        for (Message m : IMCenter.getInstance().getMessages(type, targetId)) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
            String name = sender == null ? m.getSenderUserId() : sender.getName();
            adapter.add(name + ": " + ((TextMessage) m.getContent()).getContent());
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || type == null || targetId == null) {
            return;
        }
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (isAdded()) {
                    input.setText("");
                    reload();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (isAdded()) {
                    Toast.makeText(getContext(), String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void mention() {
        RongMentionManager.IGroupMembersProvider provider = RongMentionManager.getInstance().getGroupMembersProvider();
        if (type != ConversationType.GROUP || provider == null) {
            return;
        }
        provider.getGroupMembers(targetId, new RongMentionManager.IGroupMemberCallback() {
            @Override
            public void onGetGroupMembersResult(final List<UserInfo> members) {
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded() || members == null || members.isEmpty()) {
                            return;
                        }
                        final String[] names = new String[members.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = members.get(i).getName();
                        }
                        // Only the name and a space go into the text. The sent message carries no
                        // mention info, unlike the SDK, where a chosen member is recorded as
                        // mentioned in the message.
                        new AlertDialog.Builder(requireContext()).setItems(names, (dialog, which) ->
                                input.getText().insert(input.getSelectionStart(), names[which] + " ")).show();
                    }
                });
            }
        });
    }
}
