/*
 * Wheel items for the whole numbers from minValue to maxValue inclusive; index 0 is minValue, so
 * (0, 59) has 60 items whose index equals their value.
 */
package com.valvatec.pickerview.adapter;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private int minValue;
    private int maxValue;

    /**
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        return minValue + index;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * A value outside minValue..maxValue gives -1, as List.indexOf does for a missing item.
     */
    @Override
    public int indexOf(Integer item) {
        if (item < minValue || item > maxValue) {
            return -1;
        }
        return item - minValue;
    }
}
