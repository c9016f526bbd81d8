/*
 * Stores app settings and login data in one named SharedPreferences store through SPUtils, with a
 * static getter and setter for each key. Each getter supplies its own default when the key is
 * absent: empty strings for host, user and token values, 0 for the push brand, true for most
 * switches and false for the 4K prompt flag. MqttConfig reads the host, port and HTTPS flag from
 * here when it loads, so later changes only reach it once its fields are refreshed. clearUserInfo
 * wipes the login fields and keeps host, push and switch settings.
 */
package com.valvatec.common.manager;

import com.blankj.utilcode.util.SPUtils;

public class AppSettingManager {
    private static final String SP_STORAGE_NAME = "ircp_setting_configs";

    /**
     * Opened once when the class loads and shared by every method below.
     */
    private static SPUtils spInstance = SPUtils.getInstance(SP_STORAGE_NAME);

    private static final String HOST_IP = "host_ip";
    private static final String HOST_PORT = "host_port";
    private static final String USER_NAME = "user_name";
    private static final String ROLE_ID = "role_id";
    private static final String USER_TOKEN = "user_token";
    private static final String PUSH_TOKEN = "push_token";
    private static final String PUSH_BRAND = "push_brand";
    private static final String USER_INFO = "user_info";
    private static final String IS_FIRST = "is_first";
    private static final String PUSH_SWITCH = "is_push";
    private static final String ALARM_SOUND = "is_alarm_sound";
    private static final String ALARM_VIBRATION = "is_alarm_vibration";
    private static final String IS_SHOW_AGREEN = "is_show_agreen";
    private static final String NOT_PROMPT_4K = "is_not_promp_4k";
    private static final String IS_HTTPS = "is_https";

    public static String getHostIp() {
        // Empty when never set, which leaves the host part of MqttConfig.getServerUrl empty.
        return spInstance.getString(HOST_IP, "");
    }

    public static void setHostIp(String hostIp) {
        spInstance.put(HOST_IP, hostIp);
    }


    public static String getHostPort() {
        return spInstance.getString(HOST_PORT, "");
    }

    public static void setHostPort(String hostPort) {
        spInstance.put(HOST_PORT, hostPort);
    }

    public static String getUserName() {
        return spInstance.getString(USER_NAME, "");
    }

    public static void setUserName(String userName) {
        spInstance.put(USER_NAME, userName);
    }

    public static String getRoleId() {
        return spInstance.getString(ROLE_ID, "");
    }

    public static void setRoleId(String roleId) {
        spInstance.put(ROLE_ID, roleId);
    }

    public static String getUserToken() {
        return spInstance.getString(USER_TOKEN, "");
    }

    public static void setUserToken(String userToken) {
        spInstance.put(USER_TOKEN, userToken);
    }

    public static String getPushToken() {
        return spInstance.getString(PUSH_TOKEN, "");
    }

    public static void setPushToken(String token) {
        spInstance.put(PUSH_TOKEN, token);
    }

    /**
     * The brand is stored as an int and reads as 0 when never set.
     */
    public static int getPushBrand() {
        return spInstance.getInt(PUSH_BRAND, 0);
    }

    public static void setPushBrand(int brand) {
        spInstance.put(PUSH_BRAND, brand);
    }

    public static String getUserInfo() {
        return spInstance.getString(USER_INFO, "");
    }

    public static void saveUserInfo(String userInfo) {
        spInstance.put(USER_INFO, userInfo);
    }


    public static boolean isFirst() {
        // Defaults to true, so a fresh install reads as a first run until setIsFirst(false) is
        // called.
        return spInstance.getBoolean(IS_FIRST, true);
    }

    public static void setIsFirst(boolean isFirst) {
        spInstance.put(IS_FIRST, isFirst);
    }

    /**
     * The flag reads true until set.
     */
    public static void setIsShowAgreen(boolean isShow) {
        spInstance.put(IS_SHOW_AGREEN, isShow);
    }
    public static boolean isShowAgreen() {
        return spInstance.getBoolean(IS_SHOW_AGREEN, true);
    }

    public static boolean isPushSwitch() {
        return spInstance.getBoolean(PUSH_SWITCH, true);
    }

    public static void setIsPushSwitch(boolean isOpen) {
        spInstance.put(PUSH_SWITCH, isOpen);
    }

    public static boolean isAlarmSound() {
        return spInstance.getBoolean(ALARM_SOUND, true);
    }

    public static void setIsAlarmSound(boolean isOpen) {
        spInstance.put(ALARM_SOUND, isOpen);
    }

    public static boolean isAlarmVibration() {
        return spInstance.getBoolean(ALARM_VIBRATION, true);
    }

    public static void setIsAlarmVibration(boolean isOpen) {
        spInstance.put(ALARM_VIBRATION, isOpen);
    }

    public static boolean isNotprompting4k() {
        // Defaults to false, so the 4K prompt stays on until the setter stores true.
        return spInstance.getBoolean(NOT_PROMPT_4K, false);
    }

    public static void setIsNotprompting4k(boolean isNotPrompt) {
        spInstance.put(NOT_PROMPT_4K, isNotPrompt);
    }

    public static boolean isHttps() {
        return spInstance.getBoolean(IS_HTTPS, true);
    }

    public static void setIsHttps(boolean isHttps) {
        spInstance.put(IS_HTTPS, isHttps);
    }

    public static void clearUserInfo() {
        // Clears the stored user info, name, token and role id; the push token, push brand, host,
        // port and switches stay as they were.
        saveUserInfo("");
        setUserName("");
        setUserToken("");
        setRoleId("");
        // Writes the user name again with the commit flag set, so SPUtils commits synchronously
        // instead of applying in the background and the store is on disk before the method
        // returns.
        spInstance.put(USER_NAME, "", true);
    }
}
