/*
 * One option in an alarm filter list, holding its display name, its int value and whether it is
 * picked.
 */
package com.valvatec.main.bean;

/**
 * 报警筛选项数据bean
 */
public class AlarmSiftingsItemBean {
    /**名称*/
    public String name;
    /**值*/
    public int value;
    /**是否选择*/
    public boolean isSelected;

    public AlarmSiftingsItemBean(String name, int value){
        this.name = name;
        this.value = value;
    }
}
