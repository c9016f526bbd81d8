package com.valvatec.pickerview.listener;

/**
 * 关闭监听器
 */
public interface OnDismissListener {

    /**
     * 关闭事件
     */
    public void onDismiss(Object o);

}
