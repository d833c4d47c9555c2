/*
 * Shows a chat-style list of AIMessage items in a RecyclerView, picking one of two row layouts for
 * each item. getItemViewType maps isSentByMe to a view type, onCreateViewHolder inflates the sent
 * or received layout for that type, and onBindViewHolder writes the message content into the
 * shared text view. The list is held by reference, so changes the caller makes to it show only
 * after the adapter is notified.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.AIMessage;

import java.util.List;

public class AIMessageAdapter extends RecyclerView.Adapter<AIMessageAdapter.MessageViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed in; getItemCount and both position lookups read it
     * directly.
     */
    private List<AIMessage> messageList;

    private static final int VIEW_TYPE_SENT = 0;
    private static final int VIEW_TYPE_RECEIVED = 1; // 接收消息类型

    public AIMessageAdapter(Context context, List<AIMessage> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than VIEW_TYPE_SENT falls through to the received layout.
        if (viewType == VIEW_TYPE_SENT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_sent, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_received, parent, false);
        }
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        AIMessage message = messageList.get(position);
        holder.textViewContent.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        AIMessage message = messageList.get(position);
        if (message.isSentByMe()) {
            return VIEW_TYPE_SENT;
        } else {
            return VIEW_TYPE_RECEIVED;
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewContent;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both row layouts must define textViewContent, because one holder class serves sent
            // and received rows alike.
            textViewContent = itemView.findViewById(R.id.textViewContent);
        }
    }
}
