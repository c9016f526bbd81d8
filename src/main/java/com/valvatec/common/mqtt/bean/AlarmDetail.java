/*
 * Turns the fields of a parsed alarm detail into display text by building a string-resource name
 * from the alarm type and detail fields, resolving it at runtime, and formatting the matching
 * temperatures into it. AlarmEventBean parses its JSON detail into this class, into Config, or
 * into a list of AlarmPoint, and then calls the matching getDetail. When a resource name does not
 * resolve, the name itself is returned, so a missing string shows up as its key instead of
 * failing.
 */
package com.valvatec.common.mqtt.bean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.common.enums.AlarmDetailType;
import com.valvatec.common.enums.AlarmType;
import com.valvatec.common.enums.TempFlag;
import com.valvatec.strings.R;

import java.util.ArrayList;

public class AlarmDetail {

    public int type;
    public int condition;
    public float high_temp;
    public float low_temp;
    public float avg_temp;
    public String name;
    public int temp_flag;
    public ArrayList<AlarmPoint> alarm_points;

    public String getDetail(int alarmType) {
        if (alarmType == AlarmType.OBJECT.getIndex()) {
            // The key depends on alarmType, type and condition; for example, type 1 and condition
            // 3 give "alarm_desc1_1_3".
            String objectDetailName = "alarm_desc" + alarmType + "_" + this.type + "_" + this.condition;
            int id = Utils.getApp().getResources().getIdentifier(objectDetailName, "string", Utils.getApp().getPackageName());
            // getIdentifier returns 0 when no string has that name, which is why only a positive
            // id is used.
            if (id > 0) {
                if (type == AlarmDetailType.HIGH_LOW.getIndex()) {
                    return Utils.getApp().getString(id, name, high_temp, low_temp);
                } else if (type == AlarmDetailType.AVG.getIndex()) {
                    return Utils.getApp().getString(id, name, avg_temp);
                } else if (type == AlarmDetailType.LOW.getIndex()) {
                    return Utils.getApp().getString(id, name, low_temp);
                } else {
                    // Any other type, including an unknown index, is formatted with high_temp.
                    return Utils.getApp().getString(id, name, high_temp);
                }
            } else {
                return objectDetailName;
            }
        } else if (alarmType == AlarmType.WHOLE.getIndex()) {
            // Whole-image keys ignore type and condition and depend only on temp_flag, for example
            // "alarm_desc" + alarmType + "_2".
            String wholeDetailName = "alarm_desc" + alarmType + "_" + this.temp_flag;
            int id = Utils.getApp().getResources().getIdentifier(wholeDetailName, "string", Utils.getApp().getPackageName());
            if (id > 0) {
                if (temp_flag == TempFlag.HIGH_LOW.getIndex()) {
                    return Utils.getApp().getString(id, high_temp, low_temp);
                } else if (temp_flag == TempFlag.LOW.getIndex()) {
                    return Utils.getApp().getString(id, low_temp);
                } else if (temp_flag == TempFlag.HIGH.getIndex()) {
                    return Utils.getApp().getString(id, high_temp);
                } else {
                    // Every flag other than high-low, low and high falls back to avg_temp.
                    return Utils.getApp().getString(id, avg_temp);
                }
            } else {
                return wholeDetailName;
            }
        }else if (alarmType == AlarmType.AREA.getIndex()) {
            // Area alarms ignore all detail fields and always use one fixed string.
            return Utils.getApp().getResources().getString(R.string.alarm_type_15);
        } else {
            // An unrecognised alarm type yields an empty string, never null.
            return "";
        }
    }

    /**
     * One reading in a body alarm, whose temp_flag is compared with the TempFlag indexes when the
     * readings are grouped.
     */
    static class AlarmPoint {
        public int temp_flag;
        public float temperature;
    }

    static class Config {
        public int type;
        public String alarm_method;
        public String alarm_description;

        public String getDetail() {
            // A null alarm_method is concatenated as the text "null".
            String detailName = "alarm_desc10_" + this.alarm_method + "_" + this.type;
            int id = Utils.getApp().getResources().getIdentifier(detailName, "string", Utils.getApp().getPackageName());
            if (id > 0) {
                String text = Utils.getApp().getString(id);
                // The free-text description follows the resolved string after " : " only when it
                // is non-empty.
                if (!StringUtils.isEmpty(alarm_description)) {
                    return text + " : " + alarm_description;
                } else {
                    return text;
                }
            }
            return detailName;
        }
    }
}
