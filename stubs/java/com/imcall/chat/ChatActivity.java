// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// the chat screen; with no IM service it closes at once with RESULT_CANCELED.
package com.imcall.chat;

import android.app.Activity;
import android.os.Bundle;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
