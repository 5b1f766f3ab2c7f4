/*
 * Plays a looping background video with ExoPlayer, drawn into a SurfaceView inflated from a
 * layout. The constructors inflate the layout and register the surface callback, but the player
 * exists only between init() and destroy(). Every public control method returns early while the
 * player is null, so the working order is init(), setDataSource(url), start(), and then destroy().
 * mCurrentUrl is shared by setDataSource, setVisibility and destroy to decide when a URL must be
 * loaded again. Video size reports from the player resize the surface to the video's aspect ratio.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.video.VideoSize;

import app.util.LogUtils;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public class BackgroundVideoView extends RelativeLayout {
    private static final String TAG = "BackgroundVideoView";
    private SurfaceView mSurfaceView;
    /**
     * The URL last handed to the player. setDataSource skips a URL equal to it, and it is cleared
     * whenever the loaded item is stopped or released, so that the same URL then loads again.
     */
    private String mCurrentUrl;
    /**
     * Guards init() against building a second player. Only destroy() resets it.
     */
    private boolean mIsInit = false;
    private ExoPlayer mExoPlayer;

    public BackgroundVideoView(Context context) {
        super(context);
        initView();
    }

    public BackgroundVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BackgroundVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Registered from the constructor, before any player exists. Each handler returns while
     * mExoPlayer is null, so surface events that arrive before init() or after destroy() are
     * ignored.
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mExoPlayer == null) return;

            mExoPlayer.setVideoSurfaceHolder(holder);
            LogUtils.d(TAG, "surfaceCreated");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mExoPlayer == null) return;

            mExoPlayer.setVideoSurfaceHolder(holder);
            LogUtils.d(TAG, "surfaceChanged**"+width+"**"+height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mExoPlayer == null) return;

            // Detaches the player from the surface that is going away. A later surfaceCreated
            // attaches the new holder.
            mExoPlayer.setVideoSurfaceHolder(null);
            LogUtils.d(TAG, "surfaceDestroyed");
        }
    };

    private void initView() {
        inflate(getContext(), LayoutIds.resId32, this);
        mSurfaceView = findViewById(ViewIds.resId2131427826);
        // Only the callback is hooked up here, because the player is built later in init().
        mSurfaceView.getHolder().addCallback(mCallback);
    }

    /**
     * Stops before releasing, and detaches the callback so later surface events do not reach the
     * released player. Clearing mCurrentUrl lets a later setDataSource with the same URL load
     * again, and clearing the player lets a later init() build a new one.
     */
    public void destroy(){
        if(mExoPlayer == null) return;
        mExoPlayer.stop();;
        mExoPlayer.release();
        mSurfaceView.getHolder().removeCallback(mCallback);
        mCurrentUrl = null;
        mExoPlayer = null;
        mIsInit = false;
    }

    /**
     * Runs once until destroy(); repeated calls return immediately.
     */
    public void init(){
        if (mIsInit) {
            return;
        }
        mIsInit = true;
        mExoPlayer = new ExoPlayer.Builder(getContext()).build();
        // repeat the current item
        mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        // Every size the player reports is forwarded, including the zero-height size that
        // autoFitVideoSize skips.
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                autoFitVideoSize(videoSize);
            }
        });

        // If the surface was created before init(), surfaceCreated has already run and returned
        // with no player, so the holder is attached here directly.
        SurfaceHolder holder = mSurfaceView.getHolder();
        if (holder != null) {
            mExoPlayer.setVideoSurfaceHolder(holder);
        }
    }



    public boolean isPlaying(){
        // Reports false when there is no player, for example before init() or after destroy().
        return mExoPlayer != null && mExoPlayer.isPlaying();
    }

    public void pause(){
        if(mExoPlayer == null) return;
        // Pauses only while playing, so the log line marks a real state change.
        if (mExoPlayer.isPlaying()) {
            mExoPlayer.pause();
            Log.i(TAG, "pause()");
        }
    }

    public void setDataSource(String url){
        // Does nothing before init(). TextUtils.isEmpty also rejects null, so an absent URL leaves
        // the current item playing.
        if(mExoPlayer == null) return;

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A repeated call with the URL that is already loaded leaves the player untouched, instead
        // of resetting the item.
        if (url.equals(mCurrentUrl)) {
            return;
        }

        LogUtils.d(TAG, "setDataSource "+url);
        mCurrentUrl = url;
        MediaItem mediaItem = MediaItem.fromUri(url);
        mExoPlayer.setMediaItem(mediaItem);
        // prepare() loads the item but does not call play(); playback begins once start() has been
        // called.
        mExoPlayer.prepare();
    }

    @Override
    public void setVisibility(int visibility) {
        // The view's own visibility changes first, whether or not a player exists.
        super.setVisibility(visibility);

        if(mExoPlayer == null) return;
        // Hiding stops the player only while it is playing, and clears mCurrentUrl so that the
        // same URL reloads later. A paused player keeps its item. Making the view visible restarts
        // nothing: the caller must call setDataSource and start again.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            if (mExoPlayer != null && mExoPlayer.isPlaying()) {
                mExoPlayer.stop();
                mCurrentUrl = null;
            }
        }
    }

    public void setVolume(float volume){
        if(mExoPlayer == null) return;
        mExoPlayer.setVolume(volume);
    }

    public void start(){
        if(mExoPlayer == null) return;
        // A player that is already playing is left alone.
        if (mExoPlayer.isPlaying()) {
            return;
        }

        mExoPlayer.play();
        LogUtils.d(TAG, "start()");
    }

    /**
     * Keeps the surface's current height and scales its width to the video's aspect ratio, e.g. a
     * 1920x1080 video in a 540 px tall view gets 1920*540/1080 = 960 px. An unknown size (zero
     * height, as reported on stop or a media change) leaves the surface as it is.
     */
    private void autoFitVideoSize(VideoSize size){
        if (size.height == 0) return;
        int height = mSurfaceView.getHeight();
        // The product is computed in int and truncated, for example 1280*333/720 = 592 (592.0
        // exactly) and 1000*333/720 = 462.
        int w = size.width * height / size.height;
        // The cast requires the surface's layout params to be FrameLayout.LayoutParams, which
        // depends on its parent in the inflated layout; otherwise it throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();
        params.width = w;
        params.height = height;
        mSurfaceView.setLayoutParams(params);
        mSurfaceView.requestLayout();
    }
}
