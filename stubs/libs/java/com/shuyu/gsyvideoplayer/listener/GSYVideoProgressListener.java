// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): GSYVideoProgressListener.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent, currentPosition and duration in ms. */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
