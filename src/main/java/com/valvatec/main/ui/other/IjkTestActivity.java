/*
 * Plays one network video in an NVideoPlayer driven by a TxVideoPlayerController, as a test
 * screen. The player is configured in init and released in onStop through the NVideoPlayerManager
 * singleton. Back presses go to that manager first.
 */
package com.valvatec.main.ui.other;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.config.RouterPath;
import com.valvatec.ijkplayer.nplayer.NVideoPlayer;
import com.valvatec.ijkplayer.nplayer.NVideoPlayerManager;
import com.valvatec.ijkplayer.nplayer.TxVideoPlayerController;
import com.valvatec.main.databinding.ActivityIjktestBinding;

@Route(path = RouterPath.IJK_TEST_ACTIVITY)
public class IjkTestActivity extends AppCompatActivity implements View.OnClickListener {


    private ActivityIjktestBinding mViewBinding;
    private NVideoPlayer mNiceVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityIjktestBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        ARouter.getInstance().inject(this);
        init();
    }

    private void init(){
        mNiceVideoPlayer = mViewBinding.nVideoView;
        // 333: ijk player type
        mNiceVideoPlayer.setPlayerType(333);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle("Beautiful China...");
        mNiceVideoPlayer.setController(controller);

        // The address is built from MqttConfig.IP on port 8019, so it follows the configured
        // server host.
        String url = "http://"+ MqttConfig.IP+":8019/cloudir/video/2023-03-27/VL_Video_bf09b25e-707b-451b-84ed-8b55d0a7df17_20230327082922969.mp4";
        mNiceVideoPlayer.setUp(url, null);
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * 注意：请在所有的Activity的对应生命周期中调用NiceVideoPlayer的对应方法。
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Release goes through the shared manager rather than through mNiceVideoPlayer, so it acts
        // on whichever player the manager currently tracks.
        NVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    //处理返回按键
    @Override
    public void onBackPressed() {
        // When the manager reports that it handled the press, the activity stays open; otherwise
        // normal back handling finishes it.
        if (NVideoPlayerManager.instance().onBackPressed())
            return;
        super.onBackPressed();
    }
}
