/*
 * Holds a single LoginUserModel for the login screen, changes it on input edits, toggles and MQTT
 * replies, and posts it after each change. login checks the agreement flag and the input, persists
 * user name, host and port, copies them into MqttConfig and sends a login request over MQTT. The
 * reply arrives later through handlerMqttMsg, which stores the token, role and user info on
 * success or builds an error string on failure.
 */
package com.valvatec.main.ui.login;

import android.util.Patterns;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.common.base.BaseMqttBean;
import com.valvatec.common.base.BaseViewModel;
import com.valvatec.common.config.MqttConfig;
import com.valvatec.common.manager.AppSettingManager;
import com.valvatec.common.model.Event;
import com.valvatec.common.mqtt.MqttHelper;
import com.valvatec.main.bean.mqtt.LoginBean;
import com.valvatec.main.bean.mqtt.SurplusBean;
import com.valvatec.strings.R;

import java.util.HashMap;
import java.util.UUID;

public class LoginViewModel extends BaseViewModel<LoginUserModel> {

    /**
     * The same instance is mutated and reposted every time, so flags such as checked or showPwd
     * carry over between posts.
     */
    private LoginUserModel mUserModel;

    public LoginViewModel() {
        mUserModel = new LoginUserModel();
    }

    public void loginDataChanged(String username, String password, String host, String port) {
        mUserModel.setUsername(username);
        mUserModel.setPassword(password);
        mUserModel.setHost(host);
        mUserModel.setPort(port);
        postValue(mUserModel);
    }

    // Accepts a well-formed e-mail address or any non-blank name
    private boolean isLoginUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        if (username.contains("@")) {
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            return !username.trim().isEmpty();
        }
    }

    /**
     * Used only to set the login button's selected look; login() itself checks the checkbox and
     * isInputInvalid, not the user name rule.
     */
    public boolean isDataValid(LoginUserModel loginUserModel) {
        return loginUserModel != null
                && isLoginUserNameValid(loginUserModel.getUsername())
                && !loginUserModel.isInputInvalid()
                && loginUserModel.isChecked();
    }

    public void showOrHideAdvanceGroup() {
        mUserModel.setShowAdvanceConfig(!mUserModel.isShowAdvanceConfig());
        postValue(mUserModel);

    }

    public void showOrHidePwd() {
        mUserModel.setShowPwd(!mUserModel.isShowPwd());
        postValue(mUserModel);
    }

    public void setChecked() {
        mUserModel.setChecked(!mUserModel.isChecked());
        postValue(mUserModel);
    }

    public void handlerMqttMsg(Event result) {
        if (!(result.data instanceof BaseMqttBean)) {
            return;
        }
        BaseMqttBean baseMqttBean = (BaseMqttBean) result.data;
        switch (result.code) {
            case MqttConfig.AskCode.LOGIN:
                // A login reply that arrives while the current sequence is zero is ignored and
                // leaves the model unchanged.
                if (MqttConfig.getCurSequence() == 0) {
                    return;
                }
                mUserModel.setLoginSuccess(baseMqttBean.isSuccess());
                if (baseMqttBean.isSuccess()) {
                    AppSettingManager.setIsFirst(false);
                    // The raw message is stored as is, which is the JSON the activity later parses
                    // to refill the credentials.
                    AppSettingManager.saveUserInfo(baseMqttBean.message);
                    LoginBean loginBean = GsonUtils.fromJson(baseMqttBean.message, LoginBean.class);
                    AppSettingManager.setUserToken(loginBean.token);
                    AppSettingManager.setRoleId(loginBean.user.role_id);
                    MqttHelper.Companion.init().subscribeUserTopic();
                } else {
                    // For retcode 10009 the message carries a count that is inserted into the tip
                    // text.
                    if (baseMqttBean.retcode == 10009) {
                        SurplusBean loginError = GsonUtils.fromJson(baseMqttBean.message,
                                SurplusBean.class);
                        mUserModel.setErrorStr(StringUtils.getString(R.string
                                .mqtt_tip_count, loginError.count));
                    } else {
                        // Looks up a string resource named after the code, e.g. retcode 10003
                        // looks for mqtt_tip_10003; if none exists the id is 0 and the server's
                        // retmsg is shown instead.
                        int id = Utils.getApp().getResources().getIdentifier("mqtt_tip_" + baseMqttBean.retcode, "string", Utils.getApp().getPackageName());
                        mUserModel.setErrorStr(id > 0 ? StringUtils.getString(id) : baseMqttBean.retmsg);
                    }

                }
                postValue(mUserModel);
                break;
        }
    }

    public boolean login() {
        // Clearing and posting first removes an old error tip even when the checks below reject
        // the attempt.
        mUserModel.setErrorStr(null);
        postValue(mUserModel);
        if (!mUserModel.isChecked()) {
            ToastUtils.showShort(R.string.login_check);
            return false;
        }
        if (mUserModel.isInputInvalid()) {
            return false;
        }
        AppSettingManager.setUserName(mUserModel.getUsername());
        AppSettingManager.setHostIp(mUserModel.getHost());
        AppSettingManager.setHostPort(mUserModel.getPort());
        // The connection settings are read back from the stored values, so MqttConfig uses exactly
        // what was persisted.
        MqttConfig.IP = AppSettingManager.getHostIp();
        MqttConfig.PORT = AppSettingManager.getHostPort();
        sendLoginRequest();
        return true;
    }

    private void sendLoginRequest() {
        // Each request takes a new sequence number from MqttConfig.
        BaseMqttBean baseMqttBean = new BaseMqttBean(MqttConfig.AskCode.LOGIN, MqttConfig.getSequence(), AppSettingManager.getUserName(), "");
        HashMap<String, Object> msgParams = new HashMap<>();
        msgParams.put("username", mUserModel.getUsername());
        msgParams.put("password", mUserModel.getPassword());
        // A fresh random session id is generated for every attempt.
        msgParams.put("user_session_id", UUID.randomUUID().toString());
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            msgParams.put("client_ip", NetworkUtils.getIpAddressByWifi());
        } else {
            msgParams.put("client_ip", NetworkUtils.getIPAddress(true));
        }
        msgParams.put("client_type", 3);
        baseMqttBean.message = GsonUtils.toJson(msgParams);

        // The notification topic is personalised by replacing the {clientid} placeholder with the
        // user name; the reply topic is subscribed together with publishing the request on the
        // control topic.
        String topicId = MqttConfig.SubscribeTopic.MS_CLIENTID_NOTIFICATION.replace("{clientid}", mUserModel.getUsername());
        MqttHelper.Companion.init().subscribeAndPublish(topicId, MqttConfig.PublishTopic.MS_CONTROL, baseMqttBean);

    }

    public void checkInfos() {
        if (AppSettingManager.isFirst()) {
            mUserModel.setShowAdvanceConfig(true);
            postValue(mUserModel);
        }
    }


}
