/*
 * State of the login form: the typed user name, password, host and port, the agreement check box,
 * the advanced (host and port) panel, the password visibility, the error text under the form and
 * whether the last login succeeded.
 */
package com.valvatec.main.ui.login;

import com.blankj.utilcode.util.StringUtils;

/**
 * 登录界面数据
 */
public class LoginUserModel {
    private String username;
    private String password;
    private String host;
    private String port;
    private boolean isChecked;
    private boolean isShowAdvanceConfig;
    private boolean isShowPwd;
    private boolean isLoginSuccess;
    private String errorStr;

    /**
     * The form cannot be sent while the user name, password, host or port is missing; user name,
     * host and port made of spaces count as missing.
     */
    public boolean isInputInvalid() {
        return StringUtils.isTrimEmpty(username)
                || StringUtils.isEmpty(password)
                || StringUtils.isTrimEmpty(host)
                || StringUtils.isTrimEmpty(port);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowAdvanceConfig() {
        return isShowAdvanceConfig;
    }

    public void setShowAdvanceConfig(boolean showAdvanceConfig) {
        isShowAdvanceConfig = showAdvanceConfig;
    }

    public boolean isShowPwd() {
        return isShowPwd;
    }

    public void setShowPwd(boolean showPwd) {
        isShowPwd = showPwd;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }
}
