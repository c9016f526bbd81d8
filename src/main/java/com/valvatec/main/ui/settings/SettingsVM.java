/*
 * Keeps one SettingsModel that all calls change, fills it from AppSettingManager, and posts it
 * after each change. Sound and vibration are stored at once. Push is stored at once only when
 * there is no push token. Otherwise the request goes through PushUtils and is stored when
 * handlerMqttMsg gets a reply with the current sequence. Until then, model.isPush holds the
 * requested value while the stored setting keeps the old one.
 */
package com.valvatec.main.ui.settings;

import android.text.TextUtils;
import android.util.Log;

import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.main.push.PushUtils;

/**
 * @ClassName: SettingsVM
 * @Description: 设置ViewModel
 */

public class SettingsVM extends BaseViewModel<SettingsModel> {
    /**
     * The same instance is changed and posted again each time, so observers always receive this
     * one object.
     */
    private final SettingsModel mSettingsModel;

    public SettingsVM() {
        mSettingsModel = new SettingsModel();
    }

    /**
     * 初始化model
     */
    public void initModel() {
        mSettingsModel.isPush = AppSettingManager.isPushSwitch();
        mSettingsModel.isAlarmSound = AppSettingManager.isAlarmSound();
        mSettingsModel.isAlarmVibration = AppSettingManager.isAlarmVibration();
        postValue(mSettingsModel);
    }

    /**
     * 设置推送
     *
     * @param isPush 打开或关闭
     */
    public void setIsPush(boolean isPush) {
        // Changes only the model here; sendTokenToServer decides whether the value is stored now
        // or after a reply.
        mSettingsModel.isPush = isPush;
        sendTokenToServer(isPush);
    }

    /**
     * 设置报警声音
     *
     * @param isAlarmSound 打开或关闭
     */
    public void setIsAlarmSound(boolean isAlarmSound) {
        mSettingsModel.isAlarmSound = isAlarmSound;
        AppSettingManager.setIsAlarmSound(isAlarmSound);
        postValue(mSettingsModel);
    }

    /**
     * 设置震动
     *
     * @param isAlarmVibration 打开或关闭
     */
    public void setIsVibration(boolean isAlarmVibration) {
        mSettingsModel.isAlarmVibration = isAlarmVibration;
        AppSettingManager.setIsAlarmVibration(isAlarmVibration);
        postValue(mSettingsModel);
    }

    /**
     * 发送token信息到服务器
     *
     * @param isPush true-打开推送开关; false-关闭推送开关
     */
    public void sendTokenToServer(boolean isPush) {
        String token = AppSettingManager.getPushToken();
        Log.i("MainViewModel", "sending token to server.");
        // With no token nothing is sent, so the switch is stored and posted right away. It reads
        // mSettingsModel.isPush, which setIsPush has already set to the same value as the
        // parameter.
        if (TextUtils.isEmpty(token)) {
            AppSettingManager.setIsPushSwitch(mSettingsModel.isPush);
            postValue(mSettingsModel);
            return;
        }
        // Nothing is stored or posted here; that waits for the reply handled by handlerMqttMsg.
        PushUtils.sendTokenInfo(token, isPush);
    }

    /**
     * 处理mqtt消息
     *
     * @param event 事件
     */
    public void handlerMqttMsg(Event event) {
        // Events whose data is not a BaseMqttBean are ignored.
        if (!(event.data instanceof BaseMqttBean)) {
            return;
        }
        BaseMqttBean result = (BaseMqttBean) event.data;
        if (event.code == MqttConfig.AskCode.PUSH_BIND) {
            // A reply whose sequence differs from MqttConfig.getCurSequence() is ignored, so only
            // the reply to the latest request commits.
            if (result.sequence == MqttConfig.getCurSequence()) {
                // Commits the value held in the model, which is the last one requested, and not a
                // value read from the reply.
                AppSettingManager.setIsPushSwitch(mSettingsModel.isPush);
                postValue(mSettingsModel);
            }
        }
    }
}
