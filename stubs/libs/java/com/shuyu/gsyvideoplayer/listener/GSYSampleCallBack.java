// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): GSYSampleCallBack.
package com.shuyu.gsyvideoplayer.listener;

/** Play events; override the ones wanted. */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }
}
