/*
 * Read-only item source for a wheel: item count, item by index, and reverse lookup.
 */
package com.valvatec.pickerview.adapter;

/**
 * Adapter interface
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    public T getItem(int index);

    public int indexOf(T item);

}
