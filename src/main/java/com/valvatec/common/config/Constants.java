package com.valvatec.common.config;

/**
 * 常量管理
 */
public class Constants {
    /**
     * 订阅频道，全部
     */
    public static final int CHANNEL_TYPE_ALL = 0;
    /**
     * 订阅频道：所有可见光
     */
    public static final int CHANNEL_TYPE_VIS = 1;
    /**
     * 视频预览数限制
     */
    public static final int PREVIEW_LIMIT = 4;
    /**
     * 通知上限
     */
    public static final int MAX_NOTICE_NUM = 100;

    /**
     * 视频互通 视频大小发生变化
     */
    public static final int EVENT_CODE_VIDEO_SIZE_CHANGED = 0x0f00;
    /**
     * 视频互通 视频断开
     */
    public static final int EVENT_CODE_VIDEO_DISCONNECT= 0x0f01;

    /**
     * 四K 宽
     */
    public static final int VIDEO_4K_WIDTH = 3840;
    /**
     * 四K 高
     */
    public static final int VIDEO_4K_HEIGHT = 2160;

    /**
     * 报警月份的下标，报警图标显示
     */
    public static final int MONTH_INDEX = 5;

}
