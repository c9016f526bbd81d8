/*
 * Selection state of a calendar day cell: not selected, a single picked day, the start or end of a
 * picked range, or a day between the two.
 */
package com.valvatec.main.enums;

/**
 * 日历日期选中状态
 */
public enum DateMode {
    NONE, SINGLE, START, BETWEEN, END
}
