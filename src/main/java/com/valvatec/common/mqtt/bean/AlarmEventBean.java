/*
 * Holds one received alarm event and produces its display text lazily. getDetail chooses how to
 * read alarm_detail from alarm_type: as a Config, as a list of body points, or as an AlarmDetail.
 * It caches the result in displayDetailStr. getAlarmTimeWithoutYear caches a shortened alarm_time
 * in the same way.
 */
package com.valvatec.common.mqtt.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.common.config.Constants;
import com.valvatec.common.enums.AlarmType;
import com.valvatec.common.enums.TempFlag;
import com.valvatec.strings.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmEventBean {

    public String device_position;
    public String device_name;
    public String alarm_time;
    public String alarm_begin_time;
    public String alarm_detail;
    public String alarm_id;
    public String alarm_pic_name;
    /**
     * Once this is non-null it is returned as is, so later changes to alarm_detail or alarm_type
     * are not reflected.
     */
    private String displayDetailStr;
    /**
     * {@link AlarmType#getIndex()}
     */
    public int alarm_type = 1;
    public int alarm_level;
    public int alarm_handle_status;
    public int device_type;

    public Integer notifyId;

    public String getDetail() {
        if (displayDetailStr != null) {
            return displayDetailStr;
        }
        // Only a JSON object ("{...}") or list ("[...]", the body points) goes through JSON
        // parsing; anything else is shown as received.
        if (alarm_detail != null && (alarm_detail.startsWith("{") && alarm_detail.endsWith("}")
                || alarm_detail.startsWith("[") && alarm_detail.endsWith("]"))) {
            try {
                if (alarm_type == AlarmType.DEVICE.getIndex() || alarm_type == AlarmType.VIDEO.getIndex() || alarm_type == AlarmType.OTHER.getIndex()) {
                    displayDetailStr = GsonUtils.fromJson(alarm_detail, AlarmDetail.Config.class).getDetail();
                } else if (alarm_type == AlarmType.BODY.getIndex()) {
                    displayDetailStr = getBodyDetailStr();
                } else {
                    displayDetailStr = GsonUtils.fromJson(alarm_detail, AlarmDetail.class).getDetail(alarm_type);
                }
            } catch (Exception e) {
                // A parse failure leaves the cache null, so the call returns null and parsing is
                // retried on the next call.
                e.printStackTrace();
            }
        } else {
            //特殊处理
            if (alarm_type == AlarmType.AREA.getIndex()) {
                // Area alarms get the fixed string even when their detail is not JSON.
                displayDetailStr = Utils.getApp().getResources().getString(R.string.alarm_type_15);
            } else {
                displayDetailStr = alarm_detail;
            }
        }
        return displayDetailStr;
    }

    private String getBodyDetailStr() {
        // A null parse result yields an empty string.
        ArrayList<AlarmDetail.AlarmPoint> alarmPointList = GsonUtils.fromJson(alarm_detail, GsonUtils.getListType(AlarmDetail.AlarmPoint.class));
        if (alarmPointList == null) {
            return "";
        }
        List<String> highTempRanges = new ArrayList<>();
        List<String> lowTempRanges = new ArrayList<>();
        // Points whose flag is neither high nor low are skipped.
        for (AlarmDetail.AlarmPoint point : alarmPointList) {
            if (point.temp_flag == TempFlag.HIGH.getIndex()) {
                // For example, 38.5f becomes "38.5℃", and the list's toString later gives "[38.5℃,
                // 39.0℃]".
                highTempRanges.add(point.temperature + "℃");
            } else if (point.temp_flag == TempFlag.LOW.getIndex()) {
                lowTempRanges.add(point.temperature + "℃");
            }
        }
        String value = "";
        if (!highTempRanges.isEmpty()) {
            String name = "alarm_desc" + alarm_type + "_1";
            int id = Utils.getApp().getResources().getIdentifier(name, "string", Utils.getApp().getPackageName());
            // Keys ending "_1" and "_2" take the number of points and the bracketed list as format
            // arguments.
            value = Utils.getApp().getString(id, highTempRanges.size(), highTempRanges.toString());
        }
        if (!lowTempRanges.isEmpty()) {
            String name = "alarm_desc" + alarm_type + "_2";
            int id = Utils.getApp().getResources().getIdentifier(name, "string", Utils.getApp().getPackageName());
            // The low-temperature text is appended directly after any high text, with no
            // separator.
            value += Utils.getApp().getString(id, lowTempRanges.size(), lowTempRanges.toString());
        }
        return value;
    }

    private String alarmDateStr;

    public String getAlarmTimeWithoutYear() {
        if (alarmDateStr == null) {
            // The first five characters are dropped; a value of five characters or fewer leaves
            // the result null, so it is checked again on each call.
            if (alarm_time != null && alarm_time.length() > Constants.MONTH_INDEX) {
                alarmDateStr = alarm_time.substring(Constants.MONTH_INDEX);
            }
        }
        return alarmDateStr;
    }

}
