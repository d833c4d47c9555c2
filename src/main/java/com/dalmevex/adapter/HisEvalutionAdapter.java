/*
 * Lists past evaluations in a ListView, each row showing the user, the message, a star rating and
 * a reply box. Tapping the reply button sends a non-empty reply through DaoHelper. On success, the
 * shared HTTP handler reads the evaluation id from the reply and posts it to a Handler. The
 * Handler finds the row currently bound to that id in _viewMap and locks its reply box and button.
 * _viewMap is kept in step with getView, so a reply that arrives after scrolling only touches the
 * row that still shows that evaluation.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loopj.android.http.TextHttpResponseHandler;
import com.mymeeting.utils.PromptMessage;
import com.valritra.app.R;
import com.dalmevex.pojo.Evalution;
import com.dalmevex.utils.DaoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class HisEvalutionAdapter extends ArrayAdapter<Evalution> {
    /**
     * Maps an evaluation id to the row view currently showing it; getView keeps each view under at
     * most one id.
     */
    private Map<String, View>  _viewMap = new HashMap<String, View> ();
    private Context _context;

    /**
     * Runs on the looper of the thread that builds the adapter and handles only messages whose
     * what is 1.
     */
    Handler _msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                Bundle b = msg.getData();
                String id = b.getString("id");
                // No row is bound to that id any more, for example after its view was reused for
                // another evaluation, so there is nothing to lock.
                View v = _viewMap.get(id);
                if(v == null){
                    return;
                }

                EditText user_msg = (EditText)v.findViewById(R.id.reply_msg);
                user_msg.setEnabled(false);

                FrameLayout reply_button = (FrameLayout)v.findViewById(R.id.reply_button);
                reply_button.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * One handler instance serves every reply request from this adapter. It tells rows apart only
     * by the EVALUATE_ID in the response.
     */
    private TextHttpResponseHandler _httpResponse = new TextHttpResponseHandler(){

        @Override
        public void onSuccess(int statusCode, Header[] headers, String response) {

            if(response != null){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 200 means the reply was stored, and any other code toasts the server's
                    // message. JSON errors such as a missing field are only printed.
                    Integer resultCode = Integer.valueOf(jsonObject.getInt("code"));
                    if(resultCode == 200){
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(data != null){
                            String id = data.getString("EVALUATE_ID");
                            // The row update goes through the Handler as a message carrying the id
                            // in a Bundle.
                            Message msg = new Message();
                            msg.what = 1;
                            Bundle b = new Bundle();
                            b.putString("id",id);
                            msg.setData(b);
                            _msgHandler.sendMessage(msg);
                        }

                        PromptMessage.displayToast(_context,"回复成功 ");
                    }else{
                        String err = jsonObject.getString("message");
                        PromptMessage.displayToast(_context,"提交回复失败 " + err);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
            // Transport failures show the HTTP status code after the failure prompt.
            PromptMessage.displayToast(_context,"提交回复失败 " + statusCode);
        }

    };


    public HisEvalutionAdapter(@NonNull Context context, List<Evalution> list) {

        super(context, R.layout.his_evalution_list_item, list);

        _context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A row is inflated only when ListView has no view to reuse. A reused view keeps its old
        // state, so the fields below are reset on every bind.
        if(convertView == null){
            LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.his_evalution_list_item,parent,false);
        }
        Evalution obj = getItem(position);
        // Binding drops any entry still pointing at this view, then maps this id to it.
        _viewMap.values().remove(convertView);
        _viewMap.put(obj.getId(),convertView);

        TextView user_name = (TextView)convertView.findViewById(R.id.user_name);
        TextView msg_content = (TextView) convertView.findViewById(R.id.msg_content);
        TextView finish_time = (TextView) convertView.findViewById(R.id.finish_time);
        EditText reply_msg = (EditText) convertView.findViewById(R.id.reply_msg);
        TextView replay_name = (TextView) convertView.findViewById(R.id.replay_name);
        LinearLayout star_layout = (LinearLayout) convertView.findViewById(R.id.star_layout);

        FrameLayout reply_button = (FrameLayout)convertView.findViewById(R.id.reply_button);

        // An existing reply is shown read-only with the reply button hidden. Otherwise the box is
        // cleared and enabled for a new reply.
        if(obj.getReplyContent() != null){
            reply_msg.setText(obj.getReplyContent());
            reply_msg.setEnabled(false);

            replay_name.setText("回复");
            reply_button.setVisibility(View.INVISIBLE);
        }else{
            reply_msg.setText("");
            reply_msg.setEnabled(true);
            reply_button.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's evaluation and edit box, replacing any listener from an
        // earlier binding of the same view.
        reply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = reply_msg.getText().toString();
                // Empty text is rejected with a toast and no request is sent, while text of only
                // spaces still counts as content.
                if(content.isEmpty()){
                    PromptMessage.displayToast(_context,"回复不能为空");
                }else{
                    DaoHelper.responseEvalution(obj.getId(),
                            content,
                            _httpResponse);

                }

            }
        });

        user_name.setText(obj.getUserName());
        msg_content.setText(obj.getContent());
        // The finish time is cleared on every bind rather than filled from the evaluation.
        finish_time.setText("");

        CheckBox star1 = (CheckBox) convertView.findViewById(R.id.star_1_view);
        CheckBox star2 = (CheckBox) convertView.findViewById(R.id.star_2_view);
        CheckBox star3 = (CheckBox) convertView.findViewById(R.id.star_3_view);
        CheckBox star4 = (CheckBox) convertView.findViewById(R.id.star_4_view);
        CheckBox star5 = (CheckBox) convertView.findViewById(R.id.star_5_view);

        star_layout.setVisibility(View.VISIBLE);
        // A star count N checks the first N boxes and clears the rest, so 3 checks stars one to
        // three. A value of -1 hides the whole rating, and any other value leaves the boxes as the
        // reused view had them.
        switch(obj.getStar()){
            case 5:
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(true);
                star4.setChecked(true);
                star5.setChecked(true);
                break;
            case 4:
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(true);
                star4.setChecked(true);
                star5.setChecked(false);
                break;
            case 3:
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(true);
                star4.setChecked(false);
                star5.setChecked(false);
                break;
            case 2:
                star1.setChecked(true);
                star2.setChecked(true);
                star3.setChecked(false);
                star4.setChecked(false);
                star5.setChecked(false);
                break;
            case 1:
                star1.setChecked(true);
                star2.setChecked(false);
                star3.setChecked(false);
                star4.setChecked(false);
                star5.setChecked(false);
                break;
            case 0:
                star1.setChecked(false);
                star2.setChecked(false);
                star3.setChecked(false);
                star4.setChecked(false);
                star5.setChecked(false);
                break;
            case -1:
                star_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        return  convertView;
    }

}
