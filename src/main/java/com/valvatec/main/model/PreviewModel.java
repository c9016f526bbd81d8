/*
 * One preview cell: the device it shows (id, name, address, ip, channel type), the stream URLs of
 * its two channels and which one plays, and the cell's state (selected, split-selected in the split
 * dialog, 4K, video state, disconnect time). A cell whose source mode is NONE is blank. reset()
 * turns a cell back into a blank one in place.
 */
package com.valvatec.main.model;

import com.blankj.utilcode.util.StringUtils;
import com.valvatec.main.enums.SourceMode;
import com.valvatec.main.enums.VideoState;

/**
 * 预览窗口数据
 */
public class PreviewModel {
    private SourceMode mode;
    private String irUrl;
    private String visUrl;
    private String name;
    private String address;
    private String ip;
    private String id;
    /**
     * The device's channel_type: 0 both channels, 1 visible light only, 2 infrared only.
     */
    private int deviceType;
    private boolean isSelected;
    private boolean isSplitSelected;
    private boolean is4k;
    private String disconnectTime;
    private VideoState videoState = VideoState.NORMAL;
    /**
     * Set when the source mode of a playing cell is switched, so the grid reloads the cell even
     * though it still holds the same device; the grid clears it after the reload.
     */
    private boolean isSourceChanged;

    public PreviewModel(SourceMode mode) {
        this.mode = mode;
    }

    public PreviewModel(SourceMode mode, String irUrl, String visUrl, String name, String address,
                        String ip, String id, int deviceType) {
        this.mode = mode;
        this.irUrl = irUrl;
        this.visUrl = visUrl;
        this.name = name;
        this.address = address;
        this.ip = ip;
        this.id = id;
        this.deviceType = deviceType;
    }

    /**
     * 是否为空窗口
     */
    public boolean isBlankItem() {
        return mode == SourceMode.NONE;
    }

    /**
     * 重置为空窗口
     */
    public void reset() {
        mode = SourceMode.NONE;
        irUrl = null;
        visUrl = null;
        name = null;
        address = null;
        ip = null;
        id = null;
        deviceType = 0;
        isSelected = false;
        isSplitSelected = false;
        is4k = false;
        disconnectTime = null;
        videoState = VideoState.NORMAL;
        isSourceChanged = false;
    }

    /**
     * Called on the model a cell shows, with the model now at its position and the same source
     * mode: the stream must be reloaded when the new model holds another device or its source was
     * switched.
     */
    public boolean isPlayStatusChanged(PreviewModel newModel) {
        return newModel.isSourceChanged || !StringUtils.equals(id, newModel.id);
    }

    public void setSourceChanged(boolean sourceChanged) {
        isSourceChanged = sourceChanged;
    }

    public SourceMode getMode() {
        return mode;
    }

    public void setMode(SourceMode mode) {
        this.mode = mode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSplitSelected() {
        return isSplitSelected;
    }

    public void setSplitSelected(boolean splitSelected) {
        isSplitSelected = splitSelected;
    }

    public boolean is4k() {
        return is4k;
    }

    public void setIs4k(boolean is4k) {
        this.is4k = is4k;
    }

    public String getDisconnectTime() {
        return disconnectTime;
    }

    public void setDisconnectTime(String disconnectTime) {
        this.disconnectTime = disconnectTime;
    }

    public VideoState getVideoState() {
        return videoState;
    }

    public void setVideoState(VideoState videoState) {
        this.videoState = videoState;
    }

    public String getIrUrl() {
        return irUrl;
    }

    public String getVisUrl() {
        return visUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getIp() {
        return ip;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
