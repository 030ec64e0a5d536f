// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): GSYVideoManager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/** Knows the player that was started last. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private IPlayerManager current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public IPlayerManager getCurPlayerManager() {
        return current;
    }

    public void setCurPlayerManager(IPlayerManager player) {
        current = player;
    }

    /**
     * The library's version also tells its play listener the video completed; this stub only
     * releases the stored manager.
     */
    public static void releaseAllVideos() {
        if (INSTANCE.current != null) INSTANCE.current.release();
        INSTANCE.current = null;
    }
}
