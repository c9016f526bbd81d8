package com.valvatec.common.config;

/**
 * ARouter 路由地址
 */
public class RouterPath {

    /**
     * 设置页
     */
    public static final String SETTINGS_ACTIVITY = "/main/ui/settings/SearchActivity";

    /**
     * 搜索设备页
     */
    public static final String SEARCH_ACTIVITY = "/main/ui/search/SearchActivity";

    /**
     * 阈值告警列表
     */
    public static final String ALARM_LIST_ACTIVITY = "/main/ui/alarm/AlarmListActivity";

    /**
     * 阈值告警详情
     */
    public static final String ALARM_DETAIL_ACTIVITY = "/main/ui/alarm/AlarmDetailActivity";

    /**
     * 关于
     */
    public static final String ABOUT_ACTIVITY = "/main/ui/about/AboutActivity";

    /**
     * 注销
     */
    public static final String LOGOFF_ACTIVITY = "/main/other/LogoggActivity";

    /**
     * 个人中心
     */
    public static final String PERSON_INFO_ACTIVITY = "/main/ui/other/PersonInfoActivity";

    /**
     * IJK 测试页面
     */
    public static final String IJK_TEST_ACTIVITY = "/main/ui/IjkTestActivity";

    /**
     *  Html 页面
     */
    public static final String WEBVIEW_ACTIVITY = "/main/ui/WeViewActivity";

    /**
     * 登录会话失效弹窗
     */
    public static final String LOGIN_SESSION_ACTIVITY = "/main/ui/SessionInvalidDialog";
}
