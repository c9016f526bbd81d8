/*
 * Plays one live stream through an IjkMediaPlayer into a render view that fills it. setVideoPath
 * only records the path (dropping any player of the old one); start opens it, first handing the
 * new player to the IjkPlayerListener so its owner can set options. The IjkVideoListener hears the
 * video size once the stream plays and hears of its failure. startWithCheckRenderTask also watches
 * the stream: every CHECK_RENDER_INTERVAL it checks that the player still plays and, when it does
 * not, reports the loss once and opens the stream again.
 */
package com.valvatec.ijkplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.valvatec.ijkplayer.listener.IjkPlayerListener;
import com.valvatec.ijkplayer.listener.IjkVideoListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";
    private static final long CHECK_RENDER_INTERVAL = 10000;

    private final View mRenderView;
    private String mPath;
    private IjkMediaPlayer mMediaPlayer;
    private IjkPlayerListener mIjkPlayerListener;
    private IjkVideoListener mIjkVideoListener;

    /**
     * True once the current player reported its video size; an error or a new open clears it.
     */
    private boolean mRendering;
    /**
     * True once the stream of the current path played, so a later loss is a disconnect rather
     * than a failure to load.
     */
    private boolean mHasRendered;
    /**
     * Set when a loss is reported and cleared by the next size, so one outage is reported once.
     */
    private boolean mLossReported;

    private final Runnable mCheckRenderTask = new Runnable() {
        @Override
        public void run() {
            if (!mRendering) {
                notifyLoss();
                openVideo();
            }
            postDelayed(this, CHECK_RENDER_INTERVAL);
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderView = new View(context);
        mRenderView.setBackgroundColor(Color.BLACK);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIjkPlayerListener(IjkPlayerListener listener) {
        mIjkPlayerListener = listener;
    }

    public void setIjkVideoListener(IjkVideoListener listener) {
        mIjkVideoListener = listener;
    }

    public void setVideoPath(String path) {
        releasePlayer();
        mPath = path;
        mHasRendered = false;
        mLossReported = false;
    }

    /**
     * Opens the path unless a player for it is already open; a prepared player starts by itself.
     */
    public void start() {
        if (mMediaPlayer == null) {
            openVideo();
        }
    }

    public void stopPlayback() {
        releasePlayer();
    }

    /**
     * Releases the player. Nothing reopens it on its own here, so there is no target state left
     * to clear and cleartargetstate changes nothing.
     */
    public void release(boolean cleartargetstate) {
        releasePlayer();
    }

    public void startWithCheckRenderTask(String url) {
        removeCallbacks(mCheckRenderTask);
        setVideoPath(url);
        start();
        postDelayed(mCheckRenderTask, CHECK_RENDER_INTERVAL);
    }

    public void stopWithCheckRenderTask() {
        removeCallbacks(mCheckRenderTask);
        stopPlayback();
    }

    public void setRenderViewVisible() {
        mRenderView.setVisibility(View.VISIBLE);
    }

    public void setRenderViewGone() {
        mRenderView.setVisibility(View.GONE);
    }

    private void openVideo() {
        releasePlayer();
        mMediaPlayer = new IjkMediaPlayer();
        if (mIjkPlayerListener != null) {
            mIjkPlayerListener.onIjkPlayer(mMediaPlayer);
        }
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            mRendering = true;
            mHasRendered = true;
            mLossReported = false;
            if (mIjkVideoListener != null) {
                mIjkVideoListener.onMediaSizeChanged(width, height);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "error " + what + "," + extra + ": " + mPath);
            releasePlayer();
            notifyLoss();
            return true;
        });
        try {
            mMediaPlayer.setDataSource(mPath, null);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.w(TAG, "cannot open " + mPath, e);
            releasePlayer();
            notifyLoss();
        }
    }

    private void releasePlayer() {
        mRendering = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void notifyLoss() {
        if (mLossReported) {
            return;
        }
        mLossReported = true;
        if (mIjkVideoListener != null) {
            mIjkVideoListener.onNetWorkDisconnected(mHasRendered);
        }
    }
}
