/*
 * Builds the server addresses and MQTT settings from values kept in AppSettingManager. IP and PORT
 * are read once when the class loads, and the static block then runs init(), which uses the HTTPS
 * flag to pick the broker scheme, the HTTP prefix and the video and file path suffixes. Calling
 * init() again refreshes only those derived strings; it does not reread IP or PORT, which must be
 * reassigned separately. getServerUrl joins scheme, host and port, and getSequence hands out
 * increasing message numbers from one shared counter.
 */
package com.valvatec.common.config;

import com.valvatec.common.manager.AppSettingManager;

/**
 * http 接口配置
 *
 */
public class MqttConfig {
    /**
     * Read once at class load, so a later AppSettingManager.setHostIp or setHostPort has no effect
     * here until these public fields are reassigned.
     */
    public static String IP = AppSettingManager.getHostIp();
    public static String PORT = AppSettingManager.getHostPort();

    public static final String USER_NAME = "user1";
    public static final String PASSWORD = "MQTT_PASSWORD_PLACEHOLDER";
    private static String PROTOCOL;
    public static String URL_PREFIX;
    public static final String FLV = "/1.flv";
    public static String VEDIO_CH1;
    public static String VEDIO_CH2;
    public static String VEDIO_FILE;
    private static boolean isHttps;

    private static int sSequence = 0;

    static {
        init();
    }

    public static void init() {
        isHttps = AppSettingManager.isHttps();
        PROTOCOL = isHttps ? "ssl://" : "tcp://";
        URL_PREFIX = isHttps ? "https://" : "http://";
        // Each suffix starts with ':' and a port, so it goes right after a bare host; HTTPS and
        // plain modes use different ports and paths.
        VEDIO_CH1 = isHttps ? ":8180/video/live/ch1/main/" : ":8090/live/ch1/main/";
        VEDIO_CH2 = isHttps ? ":8180/video/live/ch2/main/" : ":8090/live/ch2/main/";
        VEDIO_FILE = isHttps ? ":8180/file/cloudir/" : ":8019/cloudir/";
    }

    public static final int MQTT_CONNECT_LOST = 404; //连接断开
    public static final int MQTT_CONNECT_FAIL = 505; //连接失败
    public static final int MQTT_PUBLISH_FAIL = 506; //发布失败
    public static final int MQTT_PUBLISH_LOG_OUT = 507;


    public static class SubscribeTopic {
        public static String MS_NOTIFICATION = "guide/ms/exchange/devices/notification";
        public static String MS_CLIENTID_NOTIFICATION = "guide/ms/{clientid}/notification";
        public static String MS_ROLEID_NOTIFICATION = "guide/ms/{roleid}/notification";
        public static String MS_PUBLIC = "guide/ms/public";
    }

    public static class PublishTopic {
        public static String MS_AUTH = "guide/ms/auth";
        public static String MS_CONTROL = "guide/ms/exchange/control";
    }

    /**
     * 接口定义的askcode
     */
    public static class AskCode {
        public static final int GET_DEVICE_INFO = 500;
        public static final int LOGIN = 10001;
        public static final int PUSH_BIND = 70002;
        public static final int LOG_OFF = 70003;
        public static final int LOGOUT = 10007;
        public static final int ALARM_INFO_NOTIFICATION = 10009; //报警信息通知
        public static final int GET_ALARM_DETAIL = 10010; //获取报警详情
        public static final int GET_DEVICE_LIST = 10040;
        public static final int GET_ALARM_LIST = 10511;
        public static final int SEARCH_ORG_LIST = 10414;
        public static final int GET_ORG_LIST = 10341;
    }

    /**
     * 接口定义的resultcode
     */
    public static class ResultCode {
        public static final int SUCCESS = 0;
        public static final int TOKEN_INVALID= 10111;
    }

    /**
     * 获取自增序列
     */
    public static int getSequence() {
        // Pre-increment, so the first call returns 1, the next 2; getCurSequence reports the last
        // number handed out without advancing it, and 0 before any call.
        return ++sSequence;
    }

    /**
     * 获取当前序列
     */
    public static int getCurSequence() {
        return sSequence;
    }

    /**
     * 服务器ip+端口
     */
    public static String getServerUrl() {
        return PROTOCOL + IP + ":" + PORT;
    }

}
