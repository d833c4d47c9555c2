package com.mymeeting;

import android.app.Application;

/**
 * Base Application of the meeting module; it remembers whether calls are video calls.
 */
public class MeetingApp extends Application {

    private boolean mIsVideoCall;

    public void setIsVideoCall(boolean isVideoCall) {
        mIsVideoCall = isVideoCall;
    }
}
