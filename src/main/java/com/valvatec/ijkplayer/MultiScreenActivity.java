/*
 * Plays four live video streams side by side, one per IjkVideoView, and holds helpers that assign
 * clients to numbered channels and switch one view to full screen. onCreate reads the intent
 * extras, binds the four views from the layout, and then gives each view a fixed stream path and a
 * listener that passes its IjkMediaPlayer to setOptions before starting it. channelMap records,
 * for each channel number, whether that channel is casting, and clientMap maps a client address to
 * a channel number; parseIntent seeds both. The channel and screen-mode helpers act only on
 * channels 1 and 2.
 */
package com.valvatec.ijkplayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvatec.ijkplayer.listener.IjkPlayerListener;
import com.valvatec.ijkplayer.widget.IjkVideoView;

import java.util.HashMap;
import java.util.TreeMap;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MultiScreenActivity extends AppCompatActivity {
    private static final String TAG = "MultiScreenActivity";

    private IjkVideoView mVideoView1;
    private IjkVideoView mVideoView2;
    private IjkVideoView mVideoView3;
    private IjkVideoView mVideoView4;

    /**
     * Starts false. changeScreenMode flips it, and true means a single channel is shown full
     * screen.
     */
    private boolean isFullScreen;
    //streaming ip address
    private String ipAddress;

    /**
     * Keys are client addresses and values are channel numbers.
     */
    private HashMap<String,Integer> clientMap = new HashMap<String,Integer>();
    /**
     * Maps a channel number to true while that channel is casting and to false while it is idle.
     */
    private TreeMap<Integer,Boolean> channelMap = new TreeMap<Integer,Boolean>();

    /**
     * This default is replaced by a non-empty "url" intent extra; setupView only logs it and plays
     * its own fixed paths.
     */
    private String url ="http://172.16.102.243:8090/live/ch2/main/1060494696469630976/1.flv";
    private String ir_url = "http://172.16.102.243:8090/live/ch2/main/1060494696469630976/1.flv";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because findViewById can only find the surfaces
        // once the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        // parseIntent runs first so the url and ipAddress fields hold their final values before
        // the views are set up.
        parseIntent();
        initView();
        setupView();
    }

    private void initView(){
        mVideoView1 = findViewById(R.id.m_vis_surface);
        mVideoView2 = findViewById(R.id.m_ir_surface);
        mVideoView3 = findViewById(R.id.m_vis_surface1);
        mVideoView4 = findViewById(R.id.m_ir_surface1);
    }
    private void setupView(){
        mVideoView1.setVideoPath("http://"+ipAddress+":1935/live/ch2/main/1055514174651764736/1.flv");
        Log.d(TAG,"url:"+url);
        // The listener is attached before start(), so the callback is registered by the time
        // playback begins.
        mVideoView1.setIjkPlayerListener(new IjkPlayerListener() {

            @Override
            public void onIjkPlayer(IjkMediaPlayer mediaPlayer) {
                setOptions(mediaPlayer);
                Log.d(TAG,"onIjkPlayer");
            }
        });
        mVideoView1.start();

        mVideoView2.setVideoPath("http://"+ipAddress+":1935/live/ch2/main/1055514257736732672/1.flv");
        mVideoView2.setIjkPlayerListener(new IjkPlayerListener() {

            @Override
            public void onIjkPlayer(IjkMediaPlayer mediaPlayer) {
                setOptions(mediaPlayer);
            }
        });
        mVideoView2.start();

        mVideoView3.setVideoPath("rtmp://"+ipAddress+":1935/live/ch1/main/1055794963297734656/1.flv");
        mVideoView3.setIjkPlayerListener(new IjkPlayerListener() {

            @Override
            public void onIjkPlayer(IjkMediaPlayer mediaPlayer) {
                setOptions(mediaPlayer);
            }
        });
        mVideoView3.start();

        mVideoView4.setVideoPath("rtmp://"+ipAddress+":1935/live/ch1/main/1055795379142004736/1.flv");
        mVideoView4.setIjkPlayerListener(new IjkPlayerListener() {

            @Override
            public void onIjkPlayer(IjkMediaPlayer mediaPlayer) {
                setOptions(mediaPlayer);
            }
        });
        mVideoView4.start();
    }

    private void parseIntent(){
        // With the seed below, channel 1 is casting and channel 2 is idle.
        channelMap.put(2,false);//ir
        channelMap.put(1,true);
        Intent intent =getIntent();
        String urlExtra = intent.getStringExtra("url");
        // A missing or empty extra leaves the default in place; ip below follows the same rule.
        if(!TextUtils.isEmpty(urlExtra)){
            url = urlExtra;
        }
        String ip = intent.getStringExtra("ip");
        if(!TextUtils.isEmpty(ip)){
            ipAddress = ip;
        }
        clientMap.put(ipAddress,1);//current client
    }
    private void setOptions(IjkMediaPlayer ijkMediaPlayer) {
        // A null player is ignored and gets no options.
        if (ijkMediaPlayer == null) {
            return;
        }
        //设置options优化延时
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast",                  1);
        // Options in the FORMAT category go to the demuxer, and PLAYER options go to the player
        // core.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,  "probesize",           200);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,  "flush_packets",       1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,  "packet-buffering",    0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,  "start-on-prepared",   1);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,   "mediacodec",         0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,  "mediacodec-auto-rotate", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,  "mediacodec-handle-resolution-change",0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 30);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1);
        // fflags is the one option here that takes a string value, so it uses the String overload
        // of setOption.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzedmaxduration", 100);
    }

    private int selectIdleChannel(int maxChannel){
        // Only channels below maxChannel are scanned. With the seeded map {1:true, 2:false},
        // selectIdleChannel(3) returns 2. selectIdleChannel(2) checks only channel 1, finds it
        // busy, and falls through.
        for(int i=1;i<maxChannel;i++){
            if(!channelMap.get(i)){
                return i;
            }
        }
        // If no channel below maxChannel is idle, the result is maxChannel itself.
        return maxChannel;
    }

    private int getCastingChannel(){
        // Channels are checked in ascending order, so the lowest casting channel wins. With the
        // seeded map this returns 1, and the loop never reaches 3 or 4.
        for(int i=1;i<=4;i++){
            if(channelMap.get(i)){
                return i;
            }
        }
        // A result of 0 means no checked channel is casting.
        return 0;
    }

    private void addClient(int channel,String url){
        // Channels other than 1 and 2 fall through to default and change nothing.
        switch(channel){
            case 1:
                mVideoView1.setVisibility(View.VISIBLE);
                mVideoView1.setVideoPath(url);
                mVideoView1.start();
                break;
            case 2:
                mVideoView2.setVisibility(View.VISIBLE);
                mVideoView2.setVideoPath(url);
                mVideoView2.start();
                break;
            default:
                break;
        }
    }

    private void removeClient(int channel){
        switch(channel){
            case 1:
                // Playback is stopped first, so a hidden view does not keep streaming.
                mVideoView1.stopPlayback();
                mVideoView1.setVisibility(View.GONE);
                break;
            case 2:
                mVideoView2.stopPlayback();
                mVideoView2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void enterFullScreen(int channel){
        // Both the render view and the widget of the other channel are hidden, and only the chosen
        // one stays visible.
        switch(channel){
            case 1:
                mVideoView1.setRenderViewVisible();
                mVideoView2.setRenderViewGone();
                mVideoView1.setVisibility(View.VISIBLE);
                mVideoView2.setVisibility(View.GONE);
                break;
            case 2:
                mVideoView1.setRenderViewGone();
                mVideoView2.setRenderViewVisible();
                mVideoView1.setVisibility(View.GONE);
                mVideoView2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    private void exitFullScreen(){
        // Restores both the render views and the widgets of channels 1 and 2, whichever one was
        // full screen.
        mVideoView1.setRenderViewVisible();
        mVideoView2.setRenderViewVisible();
        mVideoView1.setVisibility(View.VISIBLE);
        mVideoView2.setVisibility(View.VISIBLE);
    }

    private void changeScreenMode(int channel){
        // The flag flips on every call. The first call enters full screen for the channel, and the
        // next call exits. A channel other than 1 or 2 still flips the flag even though
        // enterFullScreen does nothing for it.
        isFullScreen = !isFullScreen;
        if(isFullScreen){
            enterFullScreen(channel);
        }else{
            exitFullScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView1.stopPlayback();
        mVideoView1.release(true);
        mVideoView2.stopPlayback();
        mVideoView2.release(true);
        mVideoView3.stopPlayback();
        mVideoView3.release(true);
        mVideoView4.stopPlayback();
        mVideoView4.release(true);
        // Native profiling is ended only after the players have been stopped and released.
        IjkMediaPlayer.native_profileEnd();
    }
}
