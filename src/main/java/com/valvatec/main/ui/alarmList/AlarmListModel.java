/*
 * Carries one flag telling the list screen that the last page of alarms has arrived.
 */
package com.valvatec.main.ui.alarmList;

public class AlarmListModel {
    private boolean isLoadCompleted;

    public boolean isLoadCompleted() {
        return isLoadCompleted;
    }

    public void setLoadCompleted(boolean loadCompleted) {
        isLoadCompleted = loadCompleted;
    }
}
