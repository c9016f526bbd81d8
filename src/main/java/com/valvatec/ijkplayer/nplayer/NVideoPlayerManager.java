/*
 * Tracks the NVideoPlayer that plays now, so only one plays at a time and screens can release it
 * when they stop.
 */
package com.valvatec.ijkplayer.nplayer;

public class NVideoPlayerManager {
    private static NVideoPlayerManager sInstance;

    private NVideoPlayer mVideoPlayer;

    private NVideoPlayerManager() {
    }

    public static synchronized NVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NVideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * Releases the player that played before when another one starts.
     */
    public void setCurrentNVideoPlayer(NVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /**
     * True when the current player used the back press. The player has no full-screen or small
     * window to leave, so back is never used here and goes on to the screen.
     */
    public boolean onBackPressed() {
        return false;
    }
}
