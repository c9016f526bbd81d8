/*
 * Envelope for MQTT requests and replies. The one-argument constructor stamps a new sequence
 * number and the stored user name and token, other fields default to a request to service with an
 * empty JSON body, and the predicates read action and retcode of a received reply.
 */
package com.valvatec.common.base;

import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;

public class BaseMqttBean {
    //命令类型
    public int cmdtype;
    //消息流水
    public int sequence;
    //token
    public String token;
    public String action = "request";
    //接收方
    public String to = "service";
    //发送的内容
    public String message = "{}";
    //返回值
    public int retcode;
    //返回信息
    public String retmsg;


    public BaseMqttBean() {
    }

    public BaseMqttBean(int cmdtype) {
        this.cmdtype = cmdtype;
        this.sequence = MqttConfig.getSequence();
        this.from = AppSettingManager.getUserName();
        this.token = AppSettingManager.getUserToken();
    }

    public BaseMqttBean(int cmdtype, int sequence, String from, String token) {
        this.cmdtype = cmdtype;
        this.sequence = sequence;
        this.from = from;
        this.token = token;
    }

    //发送方
    public String from;

    //请求返回是否成功
    public boolean isSuccess() {
        return MqttConfig.ResultCode.SUCCESS == retcode;
    }

    //请求返回
    public boolean isResponse() {
        // Replies and notifications differ only by action; an unsent request keeps "request", so
        // both checks return false.
        return "response".equals(action);
    }

    //协议通告
    public boolean isNotify() {
        return "notify".equals(action);
    }

    //是否Token是否过期
    public boolean isTokenInvalid() {
        return MqttConfig.ResultCode.TOKEN_INVALID == retcode;
    }
}
