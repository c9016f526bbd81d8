/*
 * Holds the chosen alarm filters. Each reset method puts one part back to its no-filter default:
 * empty time strings, status -1, or an empty type list.
 */
package com.valvatec.main.bean;

import java.util.ArrayList;

public class AlarmSiftingsResultBean {
    /**开始时间*/
    public String alarm_begin_time = "";
    /**结束时间*/
    public String alarm_end_time = "";
    /**报警处理状态,不过滤为“-1”*/
    public int alarm_handle_status = -1;
    /**报警类型,不过滤为空数组*/
    public ArrayList<Integer> alarm_types = new ArrayList<>();

    public void resetDate(){
        alarm_begin_time = "";
        alarm_end_time = "";
    }

    public void resetStatus(){
        alarm_handle_status = -1;
    }

    public void resetType(){
        // Clearing keeps the same list object, so any holder of that reference sees the reset.
        alarm_types.clear();
    }
}
