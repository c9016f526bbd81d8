/*
 * Small helpers shared by the screens.
 */
package com.valvatec.common.utils;

import com.valvatec.common.config.Constants;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * A video is 4K when its frame is at least 3840 wide and 2160 high.
     */
    public static boolean is4k(int width, int height) {
        return width >= Constants.VIDEO_4K_WIDTH && height >= Constants.VIDEO_4K_HEIGHT;
    }
}
