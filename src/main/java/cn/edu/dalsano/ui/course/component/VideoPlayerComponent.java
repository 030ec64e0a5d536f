/*
 * Plays one course video at a time in a player hosted inside this view, with a cover, a
 * resume-from-last-position button, a moving watermark and a purchase dialog. setVideo prepares a
 * bean: it releases any previous playback and sets the URL, cover and labels; the two play buttons
 * then attach and start the player. The callbacks built in builder() hide the cover and start the
 * watermark once the player is prepared. They also record progress for bought content and cut off
 * unbought content once it passes the audition limit. Progress is stored per login name and full
 * URL, so saves and reads must use the same key, and releasePlayer saves before tearing the player
 * down.
 */
package cn.edu.dalsano.ui.course.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.NumberKit;
import cn.edu.dalsano.ui.common.VideoDuringHelper;
import cn.edu.dalsano.ui.pay.HandlerUtils;
import cn.edu.dalsano.ui.widget.MyGSYVideoPlayer;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIColorHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import top.garvovio.ui.BasicView;

public class VideoPlayerComponent extends BasicView {
    private CourseBean currentBean;
    private ViewGroup videoPlayer;
    private ImageView imgThumb;
    /**
     * Shared option set: setVideo changes its URL and caching for each bean, and the helper is
     * given it when the player is created.
     */
    private GSYVideoHelper.GSYVideoHelperBuilder builder;
    private GSYVideoHelper gsyVideoHelper;
    private String TAG = "VideoPlayerComponent";
    private View thumbViewLayout;
    private ImageView thumb;
    private TextView txtPlayButton;
    private QMUIRoundButton btnPlayCoutinue;
    private View btnPreview;
    private TextView waterMarker;
    private CourseContract.CourseWatchPresenter watchPresenter;
    /**
     * Horizontal watermark path as fractions of screen width; the 21 values are spread evenly over
     * one 30 s cycle, 1.5 s per step. It starts one width to the right, reaches half a width at
     * 1.5 s and its laid-out position at 3 s, stays there until 13.5 s, moves one width to the
     * left by 15 s and stays there until the cycle restarts.
     */
    ValueAnimator mTextValueAnimator = ValueAnimator.ofFloat(1f, 0.5f,0f,0f,0f,0f,0f,0f,0f,0f,-1f,-1f,-1f,-1f,-1f,-1f,-1f,-1f,-1f,-1f,-1f);
    /**
     * Alpha range for the pulsing watermark; the same value also blends its text colour.
     */
    ValueAnimator mAlphaValueAnimator = ValueAnimator.ofFloat(0.2f,0.8f);
    /**
     * Read once when the component is constructed and used to scale the watermark offset.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private QMUIDialog mPayDialog ;
    /**
     * Whether the current bean is bought; it gates progress saving and the audition cut-off.
     */
    private Boolean isBuy = false;
    @Override
    public void initPresenter() {
        watchPresenter = new CourseContract.CourseWatchPresenter(this);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        // With attach set to true, the inflater adds the layout to parent and returns parent
        // itself.
        return LayoutInflater.from(context).inflate(R.layout.viewcontainer, parent,true);
    }

    @Override
    public void onViewCreated(View view) {
        // Order matters: the builder must exist before initViewPlayer hands it to the helper, and
        // the helper's player must exist before initThumbViewLayout reaches into its layout.
        builder = builder();
        initViewPlayer();
        initViews(view);
        initThumbViewLayout(view);

        initDialog();
    }

    private  void initThumbViewLayout(View view){
        thumbViewLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_thumb,null);
        thumb = thumbViewLayout.findViewById(R.id.imgThumb);
        waterMarker = thumbViewLayout.findViewById(R.id.txtWaterMarker);
        // The overlay joins the same RelativeLayout that holds the player's thumb layout, so it
        // stays inside the player; the cast requires that parent to be a RelativeLayout.
        RelativeLayout viewParent = (RelativeLayout) gsyVideoHelper.getGsyVideoPlayer().getThumbImageViewLayout().getParent();
        // Index 2 puts the overlay at that position among the player's own children, and it
        // covers the whole player.
        viewParent.addView(thumbViewLayout,2,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        Member member = MemberHelper.get();

        // Shows the login name, or a fixed fallback when no member is stored.
        String wmText = String.format("用户ID:%s,如有翻录,将使用ID进行跟踪",member!=null?member.getLoginName():"学有用");
        waterMarker.setText(wmText);
        mTextValueAnimator.setDuration(30000);
        mTextValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mTextValueAnimator.setInterpolator(new LinearInterpolator());
        mTextValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Offset = screenWidth × animated value; e.g. a width of 1080 at 750 ms gives a value of
        // 0.75 and an offset of 810 px.
        mTextValueAnimator.addUpdateListener(animation -> waterMarker.setTranslationX(screenWidth * (Float) animation.getAnimatedValue()));
        mAlphaValueAnimator.setDuration(2000);
        mAlphaValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Reverse mode makes alpha rise from 0.2 to 0.8 over 2 s and fall back over the next 2 s,
        // repeating forever.
        mAlphaValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAlphaValueAnimator.addUpdateListener(animation ->{
            waterMarker.setAlpha((Float) animation.getAnimatedValue());
            // The text colour is blended between the two parsed colours by the same animated value
            // as the alpha.
            waterMarker.setTextColor(QMUIColorHelper.computeColor(Color.parseColor("#1d89e4"),Color.parseColor("#ffff33"),(Float) animation.getAnimatedValue()));
        });
    }


    private void initViews(View view){
        btnPreview = view.findViewById(R.id.btnPreview);
        imgThumb = view.findViewById(R.id.imgThumb);
        videoPlayer = view.findViewById(R.id.flContainer);

        txtPlayButton = view.findViewById(R.id.txtPlayButton);
        btnPlayCoutinue = view.findViewById(R.id.btnPlayCoutinue);
        btnPlayCoutinue.setChangeAlphaWhenPress(true);
        // Plays from the start. An empty URL shows an error instead; otherwise the player is
        // attached at position 0 under TAG with no cover view and started, and the resume button
        // is hidden.
        btnPreview.setOnClickListener(v -> {
            if(TextUtils.isEmpty(builder.getUrl())){
                showFailed("地址异常,无法播放");
                return;
            }
            gsyVideoHelper.setPlayPositionAndTag(0,TAG);
            gsyVideoHelper.addVideoPlayer( 0, null, TAG, videoPlayer,btnPreview);
            gsyVideoHelper.startPlay();
            btnPlayCoutinue.setVisibility(View.GONE);
        });
        btnPlayCoutinue.setOnClickListener(v -> {

            if(TextUtils.isEmpty(builder.getUrl())){
                showFailed("地址异常,无法播放");
                return;
            }
            gsyVideoHelper.setPlayPositionAndTag(0,TAG);
            gsyVideoHelper.addVideoPlayer(0, null, TAG, videoPlayer,btnPreview);
            // Progress is saved in whole seconds and the seek takes milliseconds, so 95 saved
            // seconds seek to 95000 ms. The lookup uses the builder's URL, which setVideo already
            // passed through fillUrl, so it matches the save key.
            gsyVideoHelper.getGsyVideoPlayer().setSeekOnStart(VideoDuringHelper.get(MemberHelper.getLoginName(),builder.getUrl())*1000);
            gsyVideoHelper.startPlay();
            btnPlayCoutinue.setVisibility(View.GONE);
        });


    }

    private void initViewPlayer() {
        MyGSYVideoPlayer gsyVideoPlayer = new MyGSYVideoPlayer(getContext());
        gsyVideoPlayer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The helper wraps this single player instance, configured from the shared builder.
        gsyVideoHelper = new GSYVideoHelper(getContext(),gsyVideoPlayer);
        gsyVideoHelper.setGsyVideoOptionBuilder(builder);
    }

    /**
     * Sets the bought flag and the label: bought shows "播放", otherwise "试听".
     */
    public void setIsBuy(boolean isBuy){
        this.isBuy = isBuy;
        txtPlayButton.setText(isBuy?"播放":"试听");
    }

    /**
     * 已购买显示播放, 未购买时 preView 为 true 显示试看, 否则显示试听
     * @param isBuy   是否已经购买
     * @param preView    是否可以预览
     */
    public void setIsBuy(boolean isBuy,boolean preView){
        this.isBuy = isBuy;
        txtPlayButton.setText(isBuy?"播放":preView ? "试看":"试听");
    }

    private void initDialog(){
        // Dialog with transparent content and root backgrounds; both its buttons only dismiss it.
        mPayDialog = new QMUIDialog.CustomDialogBuilder(getContext()) {
            @Override
            protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
                View content = super.onCreateContent(dialog, parent, context);
                parent.setBackgroundColor(Color.parseColor("#00000000"));
                return content;
            }

            @Override
            protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout parent, Context context) {
                super.onAfterCreate(dialog, parent, context);
                parent.setBackgroundColor(Color.parseColor("#00000000"));
                View viewById = parent.findViewById(R.id.btnClose);
                viewById.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                parent.findViewById(R.id.btnBuy).setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        }
                .setLayout(R.layout.dialog_buy_course)
                .create();
    }

    /**
     * 设置播放
     * @param bean
     */
    public  void setVideo(CourseBean bean){
        // Ignores null and the same instance already shown.
        if(bean == null ||bean== currentBean){
            return;
        }

        // Saves the old bean's progress and frees the player before the field moves to the new
        // bean, because savePlayTime reads currentBean.
        releasePlayer();
        this.currentBean = bean;
        // Reattaches the player with imgThumb as its cover.
        gsyVideoHelper.addVideoPlayer(0, imgThumb, TAG, videoPlayer,btnPreview);
        stopAnimation();
        builder.setUrl(fillUrl(bean.getResourcesUrl()));
        // A resourcesType of "1" selects the label and the fullscreen behaviour below.
        boolean isPreView = TextUtils.equals(bean.getResourcesType(),"1");
        setIsBuy(bean.buy(),isPreView);
        // Caching while playing follows the purchase and replaces the false value set in
        // builder().
        builder.setCacheWithPlay(isBuy);
        ImageViewGlideBindingAdapter.setImageUrl(imgThumb,fillUrl(bean.getImgUrl()),false,false);
        imgThumb.setVisibility(View.VISIBLE);
        // Saved seconds for this user and full URL; zero hides the resume button.
        long playTime =  VideoDuringHelper.get(MemberHelper.getLoginName(),builder.getUrl());

        if(playTime>0){
            btnPlayCoutinue.setVisibility(View.VISIBLE);
            // Builds the resume label from the formatted time plus an underlined, coloured call to
            // action.
            SpanUtils.with(btnPlayCoutinue)
                    .append(String.format("上次播放到:%s , ",NumberKit.formatTime(playTime)))
                    .append("点击继续").setUnderline().setForegroundColor(Color.parseColor("#d34d27"))
                    .append(" ?").create();
        }else {
            btnPlayCoutinue.setVisibility(View.GONE);
        }
        // When isPreView is false, the overlay's thumb image is shown and the fullscreen button
        // hidden; otherwise it is the reverse.
        if(!isPreView){
            thumb.setVisibility(View.VISIBLE);
            ImageViewGlideBindingAdapter.setImageUrl(thumb,fillUrl(bean.getImgUrl()),false,false);
            gsyVideoHelper.getGsyVideoPlayer().getFullscreenButton().setVisibility(View.GONE);
        }else {
            thumb.setVisibility(View.GONE);
            gsyVideoHelper.getGsyVideoPlayer().getFullscreenButton().setVisibility(View.VISIBLE);
        }

    }
    // 相对路径补全为CDN地址
    private String fillUrl(String url){
        // A path not starting with "http" gets the fixed base prepended, e.g. "a/b.mp4" becomes
        // the base followed by "a/b.mp4"; absolute URLs pass through unchanged.
        return !url.startsWith("http")?"http://cdn.learning.example/"+url:url;
    }
    public  void releasePlayer(){

        // Progress is saved first, while currentBean still holds the last play time. Then this
        // helper's player and every video GSYVideoManager holds are released, and the watermark
        // stops.
        savePlayTime();
        gsyVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
        stopAnimation();
    }
    public void savePlayTime(long playTime){
        // Saves only positive times, under the same key setVideo reads; currentBean must already
        // be set.
        if(playTime > 0 ){
            VideoDuringHelper.save(MemberHelper.getLoginName(),fillUrl(currentBean.getResourcesUrl()),playTime);
        }
    }
    private void savePlayTime(){

       // Progress is recorded only for bought content with a logged-in member, both locally and
       // through the watch presenter.
       if(isBuy && MemberHelper.isLogin()){
          if(currentBean!=null && currentBean.getCurrentPlayTime()>0) {
               VideoDuringHelper.save(MemberHelper.getLoginName(),fillUrl(currentBean.getResourcesUrl()),currentBean.getCurrentPlayTime());
               watchPresenter.watch(MemberHelper.getLoginName(),currentBean.getItemId(),currentBean.getCurrentPlayTime());
           }
       }

    }

    public boolean backFromFull() {
       return gsyVideoHelper.backFromFull();
    }

    /**
     * 显示购买dialog
     */
    public void showBudDialog(){
        mPayDialog.show();
    }

    private GSYVideoHelper.GSYVideoHelperBuilder builder() {
        // Player options shared by every video. setRotateViewAuto is called twice and the later
        // true value is kept, and caching starts false until setVideo sets it.
        GSYVideoHelper.GSYVideoHelperBuilder   builder = (GSYVideoHelper.GSYVideoHelperBuilder) new GSYVideoHelper.GSYVideoHelperBuilder()
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setRotateWithSystem(false)
                .setDismissControlTime(2000)
                .setShowPauseCover(true)
                .setSeekRatio(20)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setStartAfterPrepared(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {

                        // After a 1 s delay on the UI thread, hides the preview button, cover and
                        // resume button and starts the watermark.
                        HandlerUtils.runOnUIThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                btnPreview.setVisibility(View.GONE);
                                imgThumb.setVisibility(View.GONE);
                                btnPlayCoutinue.setVisibility(View.GONE);
                                startAnimation();
                            }
                        },1000);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // On completion the watermark stops and progress for bought content is
                        // saved.
                        stopAnimation();
                        savePlayTime();
                    }
                }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                        // Position in whole seconds; e.g. 95400 ms gives 95.
                        Long time = currentPosition/1000;

                        Logger.wtf("onProgress: %s",time);
                        if(! isBuy){   //不是购买的时候,才需要检验时间
                            // For unbought content, passing the audition limit (a numeric string
                            // of seconds) leaves fullscreen and releases the player. One second
                            // later it reloads the same bean's cover and shows the buy dialog.
                            // Example: a limit of "60" and a position of 61 s trigger it.
                            if(time > Integer.parseInt(currentBean.getResourcesAudition())){
                                backFromFull();
                                releasePlayer();
                                HandlerUtils.runOnUIThreadDelay(() ->{
                                    // setVideo ignores its current bean, so it is cleared to show the cover again.
                                    CourseBean bean = currentBean;
                                    currentBean = null;
                                    setVideo(bean);
                                    mPayDialog.show();
                                },1000);
                            }
                        }else {
                            if(currentBean != null){
                                // Bought content records the position on the bean and in local
                                // storage on every progress tick.
                                currentBean.setCurrentPlayTime(time);
                                savePlayTime(time);
                            }
                        }
                    }
                })
                .setCacheWithPlay(false);
        return builder;
    }

    /**
     * Cancelling leaves the watermark at its current offset; hiding it removes it from view.
     */
    private void stopAnimation() {
        mTextValueAnimator.cancel();
        mAlphaValueAnimator.cancel();
        waterMarker.setVisibility(View.GONE);
    }

    private void startAnimation() {
        mTextValueAnimator.start();
        mAlphaValueAnimator.start();
        waterMarker.setVisibility(View.VISIBLE);
    }

    /**
     * Set only when stopPlay actually paused a playing video, so resumePlay restarts only what
     * this component paused.
     */
    private boolean isPlayingBlock = false;
    public void stopPlay(){
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        IPlayerManager curPlayerManager = gsyVideoManager.getCurPlayerManager();
        // Does nothing when there is no player manager or it is not playing.
        if(curPlayerManager != null && curPlayerManager.isPlaying()){
            isPlayingBlock = true;
            gsyVideoManager.getCurPlayerManager().pause();
            stopAnimation();
        }
    }

    public void resumePlay() {
        // Clears the flag first, so a second call does nothing.
        if(isPlayingBlock){
            isPlayingBlock = false;
            IPlayerManager curPlayerManager = GSYVideoManager.instance().getCurPlayerManager();
            if(curPlayerManager != null){
                curPlayerManager.start();
                startAnimation();

            }
        }

    }
}
