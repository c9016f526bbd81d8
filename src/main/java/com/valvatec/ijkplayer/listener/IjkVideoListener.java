/*
 * Reports the state of the stream an IjkVideoView plays: its size once known, and its loss.
 */
package com.valvatec.ijkplayer.listener;

public interface IjkVideoListener {
    /**
     * The stream plays and its frames are width x height.
     */
    void onMediaSizeChanged(int width, int height);

    /**
     * The stream failed or stopped coming. disconnected is true when the stream of this path had
     * played before, false when it never came.
     */
    void onNetWorkDisconnected(boolean disconnected);
}
