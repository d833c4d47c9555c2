package com.mymeeting.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short prompts shown to the user.
 */
public class PromptMessage {

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
