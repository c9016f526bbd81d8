/*
 * Stand-in for tv.danmaku.ijk.media.player.IMediaPlayer of ijkplayer-java (the native ijkplayer,
 * which no registry serves). Only the listener interfaces the project's video views use.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
