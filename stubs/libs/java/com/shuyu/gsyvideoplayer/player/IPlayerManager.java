// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): IPlayerManager.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    boolean isPlaying();

    void start();

    void pause();

    void release();
}
