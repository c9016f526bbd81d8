/*
 * Callback receiving a wheel item position, used to index the backing list.
 */
package com.valvatec.pickerview.listener;

/**
 * 子项选中回调接口
 */
public interface OnItemSelectedListener {
    public void onItemSelected(int position);
}
