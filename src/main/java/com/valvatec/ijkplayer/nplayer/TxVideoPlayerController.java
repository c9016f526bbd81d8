/*
 * The controls laid over an NVideoPlayer: a poster image (loaded by the caller into imageView()),
 * a title, a start button, a preparing indicator and an error view whose retry button plays
 * again. The poster and start button show while idle, the indicator while preparing, the error
 * view after an error; once the video plays, all of them hide.
 */
package com.valvatec.ijkplayer.nplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatec.ijkplayer.R;

public class TxVideoPlayerController extends FrameLayout implements View.OnClickListener {
    private NVideoPlayer mNVideoPlayer;
    private final ImageView mImage;
    private final TextView mTitle;
    private final View mCenterStart;
    private final View mLoading;
    private final View mError;

    public TxVideoPlayerController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tx_video_palyer_controller, this, true);
        mImage = findViewById(R.id.image);
        mTitle = findViewById(R.id.title);
        mCenterStart = findViewById(R.id.center_start);
        mLoading = findViewById(R.id.loading);
        mError = findViewById(R.id.error);
        mCenterStart.setOnClickListener(this);
        findViewById(R.id.retry).setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView imageView() {
        return mImage;
    }

    void setNVideoPlayer(NVideoPlayer videoPlayer) {
        mNVideoPlayer = videoPlayer;
    }

    void onPlayStateChanged(int state) {
        mImage.setVisibility(state == NVideoPlayer.STATE_PLAYING ? View.GONE : View.VISIBLE);
        mCenterStart.setVisibility(state == NVideoPlayer.STATE_IDLE ? View.VISIBLE : View.GONE);
        mLoading.setVisibility(state == NVideoPlayer.STATE_PREPARING ? View.VISIBLE : View.GONE);
        mError.setVisibility(state == NVideoPlayer.STATE_ERROR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both the start button and retry play from the url set up on the player.
        mNVideoPlayer.start();
    }
}
