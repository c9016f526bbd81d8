/*
 * Preview grid layouts. The index is the number of cells (or full-screen pages) the layout shows,
 * and also the most streams the split dialog lets the user keep for that layout.
 */
package com.valvatec.main.enums;

/**
 * 分屏模式：1-单屏，2-两屏，4-四屏
 */
public enum SplitMode {
    SINGLE(1), TWO(2), FOUR(4);

    private int index;

    SplitMode(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
