/*
 * A video player view for one recorded video: setUp gives it the url, setController lays a
 * TxVideoPlayerController over it, and start opens the url in an IjkMediaPlayer, which starts by
 * itself once prepared. Starting makes it the current player of NVideoPlayerManager, which
 * releases the one playing before. release drops the media player and returns to idle, so a
 * later start plays again from the url. The controller follows every state change.
 */
package com.valvatec.ijkplayer.nplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class NVideoPlayer extends FrameLayout {
    private static final String TAG = "NVideoPlayer";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;

    private String mUrl;
    private Map<String, String> mHeaders;
    private IjkMediaPlayer mMediaPlayer;
    private TxVideoPlayerController mController;
    private int mCurrentState = STATE_IDLE;

    public NVideoPlayer(Context context) {
        this(context, null);
    }

    public NVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * 333 is the ijk player, the only one this module plays, so there is no choice to make.
     */
    public void setPlayerType(int playerType) {
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(mController);
        mController = controller;
        mController.setNVideoPlayer(this);
        addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mController.onPlayStateChanged(mCurrentState);
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /**
     * Plays from idle, or again after an error; while preparing or playing it does nothing.
     */
    public void start() {
        if (mCurrentState != STATE_IDLE && mCurrentState != STATE_ERROR) {
            return;
        }
        NVideoPlayerManager.instance().setCurrentNVideoPlayer(this);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> setState(STATE_PLAYING));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "error " + what + "," + extra + ": " + mUrl);
            releasePlayer();
            setState(STATE_ERROR);
            return true;
        });
        setState(STATE_PREPARING);
        try {
            mMediaPlayer.setDataSource(mUrl, mHeaders);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.w(TAG, "cannot open " + mUrl, e);
            releasePlayer();
            setState(STATE_ERROR);
        }
    }

    public void release() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }
}
