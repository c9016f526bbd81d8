/*
 * Counts the alarm notices received since the alarm list was last opened (kept in memory, capped
 * at Constants.MAX_NOTICE_NUM), and tells whether the app may post notifications.
 */
package com.valvatec.common.utils;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;
import com.valvatec.common.config.Constants;

/**
 * 通知工具类
 */
public class NotificationUtils {

    /**
     * Raised from the MQTT thread and read on the main thread.
     */
    private static volatile int sUnReadNoticeNum = 0;

    public static synchronized void plusNoticeNum(int num) {
        sUnReadNoticeNum = Math.min(sUnReadNoticeNum + num, Constants.MAX_NOTICE_NUM);
    }

    public static synchronized void resetNoticeNum() {
        sUnReadNoticeNum = 0;
    }

    public static int getUnReadNoticeNum() {
        return sUnReadNoticeNum;
    }

    /**
     * 通知权限是否打开
     */
    public static boolean isNotificationsEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }
}
