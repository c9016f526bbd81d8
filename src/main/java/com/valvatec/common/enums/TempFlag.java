/*
 * Temperature measurement flags with codes 0 to 3, numbered differently from AlarmDetailType: AVG
 * is 0 here but 3 there.
 */
package com.valvatec.common.enums;

/**
 * 测温标识：0-平均，1-最高，2-最低，3-高低差
 */
public enum TempFlag {
    AVG(0), HIGH(1), LOW(2), HIGH_LOW(3);
    private int index;

    TempFlag(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
