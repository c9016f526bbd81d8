/*
 * Plain holder for push-registration fields, all stored as strings, including is_push.
 */
package com.valvatec.common.mqtt.bean;

public class PushDataBean {

    public String username;
    public String token;
    public String brand;
    public String is_push;
}
