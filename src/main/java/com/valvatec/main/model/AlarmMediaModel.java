/*
 * One media item of an alarm detail: a video or a picture, and its URL.
 */
package com.valvatec.main.model;

/**
 * 报警媒体
 */
public class AlarmMediaModel {
    public boolean isVideo;
    public String url;

    public AlarmMediaModel(boolean isVideo, String url) {
        this.isVideo = isVideo;
        this.url = url;
    }
}
