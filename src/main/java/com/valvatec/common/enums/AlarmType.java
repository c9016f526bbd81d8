/*
 * Alarm categories, each tied to the non-contiguous integer code listed in its Javadoc and
 * returned by getIndex.
 */
package com.valvatec.common.enums;

/**
 * 报警类型：1-目标检测，2-全局检测，7-人体检测，8-设备异常，9-视频告警，10-环境感知，15-区域测温
 */
public enum AlarmType {
    OBJECT(1), WHOLE(2), BODY(7), DEVICE(8), VIDEO(9), OTHER(10),AREA(15);

    private int index;

    AlarmType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }


}
