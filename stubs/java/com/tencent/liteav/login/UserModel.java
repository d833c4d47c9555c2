// Stand-in for the Tencent TRTC calling demo module (unpublished sources, not served by any registry):
// a call participant.
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;

    public UserModel() {
    }

    public UserModel(String userId, String userName, String userAvatar) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
