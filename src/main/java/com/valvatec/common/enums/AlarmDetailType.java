/*
 * Temperature alarm kinds, each carrying a fixed integer code from 1 to 4, returned by getIndex.
 */
package com.valvatec.common.enums;

/**
 * 温度报警类型
 */
public enum AlarmDetailType {
    HIGH(1), LOW(2), AVG(3), HIGH_LOW(4);
    private int index;

    AlarmDetailType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
