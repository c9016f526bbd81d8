/*
 * Alarm history result, made of a total count and a list of AlarmEventBean entries.
 */
package com.valvatec.main.bean.mqtt;

import com.valvatec.common.mqtt.bean.AlarmEventBean;

import java.util.ArrayList;

public class AlarmListBean {
    public int total_count;
    public ArrayList<AlarmEventBean> history_list;
}
