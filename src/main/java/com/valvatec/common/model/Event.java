/*
 * EventBus message: an int code (an MQTT cmdtype, or an internal code such as 404, 505, 506, 507,
 * 3840 and 3841) and optional data (a BaseMqttBean, an Integer cmdtype or a PreviewModel).
 */
package com.valvatec.common.model;

/**
 * EventBus 事件
 */
public class Event<T> {
    public int code;
    public T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
