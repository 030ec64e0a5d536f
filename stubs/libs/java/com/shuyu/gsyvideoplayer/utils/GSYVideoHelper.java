// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): GSYVideoHelper.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

/**
 * Puts one player into the container of the item (position, tag) chosen to play, and plays the
 * builder's url there.
 */
public class GSYVideoHelper {
    private final NormalGSYVideoPlayer player;
    private GSYVideoHelperBuilder builder;
    private int playPosition = -1;
    private String playTag = "";
    private ViewGroup container;

    public GSYVideoHelper(Context context, NormalGSYVideoPlayer player) {
        // The context is ignored in this stub, while the library's helper keeps it.
        this.player = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public NormalGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTag = tag;
    }

    /**
     * For the item chosen to play, remembers its container and hides its play button. For any
     * other item, takes the player out of the container and shows the cover and play button.
     */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        if (position == playPosition && tag.equals(playTag)) {
            this.container = container;
            playBtn.setVisibility(View.INVISIBLE);
            return;
        }
        if (player.getParent() == container) container.removeView(player);
        if (imgView != null) imgView.setVisibility(View.VISIBLE);
        playBtn.setVisibility(View.VISIBLE);
    }

    public void startPlay() {
        if (container == null) return;
        if (player.getParent() != null) ((ViewGroup) player.getParent()).removeView(player);
        container.addView(player);
        player.startPlayLogic(builder.url, builder.callBack, builder.progressListener);
    }

    public void releaseVideoPlayer() {
        backFromFull();
        player.release();
        if (player.getParent() != null) ((ViewGroup) player.getParent()).removeView(player);
        playPosition = -1;
        playTag = "";
        container = null;
    }

    public boolean backFromFull() {
        return player.backFromWindowFull();
    }

    /** Play options. Only the url, the callback and the progress listener matter to this stand-in. */
    public static class GSYVideoHelperBuilder {
        private String url;
        private GSYSampleCallBack callBack;
        private GSYVideoProgressListener progressListener;

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GSYVideoHelperBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
            progressListener = listener;
            return this;
        }

        /**
         * From here on, each setter returns the builder without storing its value, unlike the
         * library's builder, which keeps every option for the player.
         */
        public GSYVideoHelperBuilder setHideActionBar(boolean hide) {
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hide) {
            return this;
        }

        public GSYVideoHelperBuilder setIsTouchWiget(boolean touch) {
            return this;
        }

        public GSYVideoHelperBuilder setRotateViewAuto(boolean rotate) {
            return this;
        }

        public GSYVideoHelperBuilder setRotateWithSystem(boolean rotate) {
            return this;
        }

        public GSYVideoHelperBuilder setDismissControlTime(int ms) {
            return this;
        }

        public GSYVideoHelperBuilder setShowPauseCover(boolean show) {
            return this;
        }

        public GSYVideoHelperBuilder setSeekRatio(float ratio) {
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean lock) {
            return this;
        }

        public GSYVideoHelperBuilder setAutoFullWithSize(boolean auto) {
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean show) {
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean lock) {
            return this;
        }

        public GSYVideoHelperBuilder setStartAfterPrepared(boolean start) {
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cache) {
            return this;
        }
    }
}
