// Stand-in for the Tencent TRTC calling demo module (unpublished sources, not served by any registry):
// a call invitation.
package com.tencent.liteav.model;

import java.io.Serializable;
import java.util.List;

public class CallModel implements Serializable {
    public String callId;
    public String groupId;
    public List<String> invitedList;
    public String sender;
    public String data;
}
