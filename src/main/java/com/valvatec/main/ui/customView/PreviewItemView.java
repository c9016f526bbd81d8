/*
 * Shows one preview cell from a PreviewModel: for a source mode of NONE it shows the icon, and for
 * IR or VIS it shows the video view and plays the matching URL. A player listener writes the 4K
 * flag, video state and disconnect time back into the model and posts an EventBus Event carrying
 * it. Selection is mirrored into the model, so it survives the model being swapped.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.valvatec.common.config.Constants;
import com.valvatec.common.model.Event;
import com.valvatec.common.utils.CommonUtils;
import com.valvatec.ijkplayer.listener.IjkVideoListener;
import com.valvatec.main.databinding.MainPreviewItemBinding;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.VideoState;
import com.valvatec.main.model.PreviewModel;

import org.greenrobot.eventbus.EventBus;

public class PreviewItemView extends FrameLayout {

    private MainPreviewItemBinding itemViewBinding;

    private PreviewModel mModel;

    public PreviewItemView(Context context) {
        this(context, null);
    }

    public PreviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated layout is attached to this view as its root.
        setBackgroundColor(0xFFDFEAFC);
        itemViewBinding = MainPreviewItemBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Called again to reload or replace a model; each call installs a new player listener tied to
     * the current mModel.
     */
    public void setPreviewModel(PreviewModel model) {
        mModel = model;
        itemViewBinding.getRoot().setSelected(mModel.isSelected());
        // For NONE, the icon and video visibility are set by stopPlay in the switch below.
        if (mModel.getMode() == SourceMode.NONE) {
            itemViewBinding.iv4k.setVisibility(View.GONE);
            mModel.setIs4k(false);
        } else {
            itemViewBinding.ivIcon.setVisibility(View.GONE);
            itemViewBinding.ijkVideoView.setVisibility(VISIBLE);
            itemViewBinding.ijkVideoView.setIjkVideoListener(new IjkVideoListener() {
                @Override
                public void onMediaSizeChanged(int width, int height) {
                    Log.d("PreviewItemView", hashCode() + " w:" + width + " h:" + height);
                    // The 4K flag comes from the reported video size, and a frame size change also
                    // clears any earlier disconnect.
                    mModel.setIs4k(CommonUtils.is4k(width, height));
                    mModel.setDisconnectTime(null);
                    mModel.setVideoState(VideoState.NORMAL);
                    itemViewBinding.iv4k.setVisibility(mModel.is4k() ? View.VISIBLE : View.GONE);
                    EventBus.getDefault().post(new Event<>(Constants.EVENT_CODE_VIDEO_SIZE_CHANGED, mModel));
                }

                @Override
                public void onNetWorkDisconnected(boolean disconnected) {
                    // A false flag is still a failure, recorded as FAIL with no disconnect time.
                    mModel.setVideoState(disconnected ? VideoState.DISCONNECTED : VideoState.FAIL);
                    mModel.setDisconnectTime(disconnected ? TimeUtils.millis2String(System.currentTimeMillis()) : null);
                    EventBus.getDefault().post(new Event<>(Constants.EVENT_CODE_VIDEO_DISCONNECT, mModel));
                }
            });
        }
        switch (mModel.getMode()) {
            case NONE:
                stopPlay();
                break;
            case IR:
                itemViewBinding.ijkVideoView.startWithCheckRenderTask(mModel.getIrUrl());
                break;
            case VIS:
                itemViewBinding.ijkVideoView.startWithCheckRenderTask(mModel.getVisUrl());
                break;
        }
    }

    public void stopPlay() {
        itemViewBinding.ivIcon.setVisibility(View.VISIBLE);
        itemViewBinding.ijkVideoView.setVisibility(View.GONE);
        itemViewBinding.ijkVideoView.stopWithCheckRenderTask();
    }

    public void restItemView() {
        setPreviewModel(mModel);
    }

    public void updateDatas(PreviewModel model) {
        // Stops the old stream before the new model starts its own.
        stopPlay();
        setPreviewModel(model);
    }

    @Override
    public void setSelected(boolean selected) {
        //这里需要改变模型状态，以便后期内容更新后保存选中状态
        super.setSelected(selected);
        // mModel must be set before any call, or this line throws.
        mModel.setSelected(selected);
    }

    public PreviewModel getModel() {
        return mModel;
    }

    /**
     * 重置并重新设置预览模型
     */
    public void resetPreviewModel() {
        // The reset model is applied again, so the view shows its post-reset mode at once.
        mModel.reset();
        setPreviewModel(mModel);
    }

    public View getIvIcon() {
        return itemViewBinding.ivIcon;
    }
}
