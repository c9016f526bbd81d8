/*
 * Handled status, contact number and call-button flag that the alarm detail screen renders.
 */
package com.valvatec.main.ui.alarmDetail;

public class AlarmDetailModel {

    public int alarmHandleStatus;

    public String mobile = "";

    public boolean isShowCallBtn = true;

}
