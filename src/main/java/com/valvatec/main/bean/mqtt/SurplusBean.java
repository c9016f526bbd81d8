/*
 * Holds a single int count, which is zero until assigned.
 */
package com.valvatec.main.bean.mqtt;

public class SurplusBean {
    public int count;// 查询剩余消息数量
}
