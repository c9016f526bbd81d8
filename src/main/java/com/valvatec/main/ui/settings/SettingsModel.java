/*
 * Holds the three switch states that SettingsVM fills and posts.
 */
package com.valvatec.main.ui.settings;

/**
 * @ClassName:SettingsModel
 * @Description: 数据model
 */

public class SettingsModel {
    public boolean isPush;
    public boolean isAlarmSound;
    public boolean isAlarmVibration;
}
