/*
 * Wheel items taken from a list, shown in list order; the wheel index is the list position.
 */
package com.valvatec.pickerview.adapter;

import java.util.List;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    // items
    private List<T> items;

    /**
     * The list is kept, not copied, so later changes to it show on the wheel.
     *
     * @param items the items
     */
    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }

}
