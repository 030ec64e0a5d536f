// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): NormalGSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.edu.dalsano.R;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.Locale;

/**
 * A player that decodes nothing: while "playing" its position advances with real time (times the
 * speed) over a nominal clip of DURATION ms, reporting progress every half second and completion
 * at the end.
 */
public abstract class NormalGSYVideoPlayer extends FrameLayout implements IPlayerManager {
    private static final long DURATION = 10 * 60 * 1000, TICK = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private RelativeLayout thumbLayout;
    private View fullscreenButton;
    private TextView current;
    private SeekBar progress;
    private ViewGroup normalParent;
    private String url;
    private GSYSampleCallBack callBack;
    private GSYVideoProgressListener progressListener;
    private long position, seekOnStart, lastTime;
    private float speed = 1f;
    private boolean playing, full;

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        // fullFlag is ignored here; in the library it marks the player copy shown in fullscreen.
        super(context);
        init(context);
    }

    public NormalGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates getLayoutId(), a RelativeLayout holding the views thumb, start (play/pause),
     * current, total, progress (a SeekBar that seeks), fullscreen and back (leaves fullscreen).
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        thumbLayout = findViewById(R.id.thumb);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(v -> startWindowFullscreen());
        findViewById(R.id.back).setOnClickListener(v -> backFromWindowFull());
        findViewById(R.id.start).setOnClickListener(v -> {
            if (playing) pause();
            else start();
        });
        current = findViewById(R.id.current);
        ((TextView) findViewById(R.id.total)).setText(time(DURATION));
        progress = findViewById(R.id.progress);
        progress.setMax(1000);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) {
                    advance();
                    position = DURATION * value / 1000;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public abstract int getLayoutId();

    public RelativeLayout getThumbImageViewLayout() {
        return thumbLayout;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Position in ms to start from at the next start. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        // soundTouch is ignored here; in the library it keeps the pitch unchanged while the speed
        // changes.
        advance();
        this.speed = speed;
    }

    /** Prepares url (reported through onPrepared) and plays it. */
    public void startPlayLogic(String url, GSYSampleCallBack callBack, GSYVideoProgressListener progressListener) {
        release();
        this.url = url;
        this.callBack = callBack;
        this.progressListener = progressListener;
        position = Math.min(seekOnStart, DURATION);
        seekOnStart = 0;
        GSYVideoManager.instance().setCurPlayerManager(this);
        handler.post(() -> {
            if (callBack != null) callBack.onPrepared(url);
            start();
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void start() {
        if (playing || url == null) return;
        playing = true;
        lastTime = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK);
    }

    @Override
    public void pause() {
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void release() {
        pause();
        handler.removeCallbacksAndMessages(null);
        url = null;
        position = 0;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) position = Math.min(DURATION, position + (long) ((now - lastTime) * speed));
        lastTime = now;
    }

    private void tick() {
        advance();
        current.setText(time(position));
        progress.setProgress((int) (position * 1000 / DURATION));
        if (progressListener != null) progressListener.onProgress(position * 100 / DURATION, 0, position, DURATION);
        // The listener may have paused or released the player.
        if (!playing) return;
        if (position < DURATION) {
            handler.postDelayed(tick, TICK);
            return;
        }
        playing = false;
        if (callBack != null) callBack.onAutoComplete(url);
    }

    private static String time(long ms) {
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Moves the player over the whole activity content. */
    private void startWindowFullscreen() {
        // The library shows a new player instance in fullscreen, while this stub moves this same
        // view.
        if (full || !(getContext() instanceof Activity)) return;
        normalParent = (ViewGroup) getParent();
        normalParent.removeView(this);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        full = true;
    }

    /** Puts the player back where it was; false when it was not fullscreen. */
    public boolean backFromWindowFull() {
        if (!full) return false;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        full = false;
        return true;
    }
}
