// Stand-in for the Tencent TRTC calling demo module (unpublished sources, not served by any registry):
// there is no audio/video call service here, so invitations are dropped.
package com.tencent.liteav.model;

import android.content.Context;

import java.util.List;

public class TRTCAVCallImpl {
    private static TRTCAVCallImpl sInstance;

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCAVCallImpl();
        }
        return sInstance;
    }

    public void processInvite(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
    }

    public void stopCall() {
    }
}
