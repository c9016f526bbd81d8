/*
 * Wrapper holding a single list of DeviceBean entries, which is null until assigned.
 */
package com.valvatec.main.bean.mqtt;

import java.util.ArrayList;

public class DeviceInfoBean {
    public ArrayList<DeviceBean> device_list; // 一个组织下的设备列表数据
}
