package com.base.tiktok.bean;

/**
 * 视频播放/暂停事件：true播放，false暂停
 */
public class PauseVideoEvent {

    private final boolean playOrPause;

    public PauseVideoEvent(boolean playOrPause) {
        this.playOrPause = playOrPause;
    }

    public boolean isPlayOrPause() {
        return playOrPause;
    }
}
