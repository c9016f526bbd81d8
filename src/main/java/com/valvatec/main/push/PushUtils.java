/*
 * Reports the phone's vendor push token to the server: cmdtype 70002 on MS_CONTROL, whose message
 * is a PushDataBean with the user name, the token, the push brand code (0 Huawei, 1 Xiaomi, 2 OPPO,
 * 3 vivo) and is_push "1" to receive alarm pushes or "0" to stop them. MqttHelper reads is_push
 * back from the message to raise event 507 (or 506) for the logout that follows an "0".
 */
package com.valvatec.main.push;

import com.blankj.utilcode.util.GsonUtils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.common.mqtt.bean.PushDataBean;

/**
 * 推送 token 上报
 */
public class PushUtils {

    /**
     * @param token 推送 token，可为空
     * @param state true-打开推送; false-关闭推送
     */
    public static void sendTokenInfo(String token, boolean state) {
        BaseMqttBean baseReq = new BaseMqttBean(MqttConfig.AskCode.PUSH_BIND);
        PushDataBean pushData = new PushDataBean();
        pushData.username = AppSettingManager.getUserName();
        pushData.token = token;
        pushData.brand = String.valueOf(AppSettingManager.getPushBrand());
        pushData.is_push = state ? "1" : "0";
        baseReq.message = GsonUtils.toJson(pushData);
        MqttHelper.Companion.init().publish(MqttConfig.PublishTopic.MS_CONTROL, baseReq);
    }
}
