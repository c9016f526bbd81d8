/*
 * Hands the IjkMediaPlayer an IjkVideoView has just created to its owner, before the data source
 * is prepared, so the owner can set player options.
 */
package com.valvatec.ijkplayer.listener;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public interface IjkPlayerListener {
    void onIjkPlayer(IjkMediaPlayer mediaPlayer);
}
