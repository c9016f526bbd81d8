/*
 * Playback state of a preview cell as reported by its player: NORMAL once frames arrive,
 * DISCONNECTED when the network dropped, FAIL when the stream could not be played.
 */
package com.valvatec.main.enums;

/**
 * 视频状态：正常、断开、失败
 */
public enum VideoState {
    NORMAL, DISCONNECTED, FAIL
}
