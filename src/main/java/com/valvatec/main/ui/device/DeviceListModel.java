/*
 * Holds the screen state that the view model posts to the activity. The state is two dialog flags,
 * the chosen start type (CANCEL until a decision ends the screen) and the target window, where -1
 * means normal multi-device preview.
 */
package com.valvatec.main.ui.device;

import com.valvatec.main.enums.StartPreviewType;

public class DeviceListModel {

    private boolean isShowSplitDialog;
    private boolean isShowStartPreviewDialog;
    private StartPreviewType mStartType = StartPreviewType.CANCEL;
    private int mWindowPosition = -1;

    public boolean isShowSplitDialog() {
        return isShowSplitDialog;
    }

    public void setShowSplitDialog(boolean showSplitDialog) {
        isShowSplitDialog = showSplitDialog;
    }

    public boolean isShowStartPreviewDialog() {
        return isShowStartPreviewDialog;
    }

    public void setShowStartPreviewDialog(boolean showStartPreviewDialog) {
        isShowStartPreviewDialog = showStartPreviewDialog;
    }

    public StartPreviewType getStartType() {
        return mStartType;
    }

    public void setStartType(StartPreviewType startType) {
        this.mStartType = startType;
    }

    public int getWindowPosition() {
        return mWindowPosition;
    }

    public void setWindowPosition(int windowPosition) {
        this.mWindowPosition = windowPosition;
    }
}
