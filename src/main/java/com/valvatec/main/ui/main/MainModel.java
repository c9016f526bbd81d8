/*
 * Holds the home screen's state for MainViewModel: the notice count, the current and target split
 * modes, and the full-screen, landscape, split-dialog and landscape control-bar flags. The
 * defaults are FOUR split, control bar shown, and every other flag false or 0.
 */
package com.valvatec.main.ui.main;

import com.valvatec.main.enums.SplitMode;

/**
 * 首页数据类
 */
public class MainModel {
    private int noticeNum = 0;
    private SplitMode mPreviewMode = SplitMode.FOUR;
    /**
     * The split mode pending in the split dialog. It can differ from mPreviewMode only after
     * setTargetPreviewMode.
     */
    private SplitMode mTargetPreviewMode = SplitMode.FOUR;
    // 预览界面大小屏
    private boolean isFullScreen;
    // 横屏 竖屏
    private boolean isLandscreen;
    // 控制分屏的弹窗
    private boolean isShowSplitDialog;
    // 横屏时是否显示右边控制栏
    private boolean isShowControlView = true;

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public SplitMode getPreviewMode() {
        return mPreviewMode;
    }

    /**
     * Also resets the target mode, so after this call the two modes agree.
     */
    public void setPreviewMode(SplitMode mPreviewMode) {
        this.mPreviewMode = mPreviewMode;
        this.mTargetPreviewMode = mPreviewMode;
    }

    public SplitMode getTargetPreviewMode() {
        return mTargetPreviewMode;
    }

    public void setTargetPreviewMode(SplitMode targetPreviewMode) {
        this.mTargetPreviewMode = targetPreviewMode;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public boolean isLandscreen() {
        return isLandscreen;
    }

    public void setLandscreen(boolean landscreen) {
        isLandscreen = landscreen;
    }

    public boolean isShowSplitDialog() {
        return isShowSplitDialog;
    }

    public void setShowSplitDialog(boolean showSplitDialog) {
        isShowSplitDialog = showSplitDialog;
    }

    public boolean isShowControlView() {
        return isShowControlView;
    }

    public void setShowControlView(boolean showControlView) {
        isShowControlView = showControlView;
    }
}
