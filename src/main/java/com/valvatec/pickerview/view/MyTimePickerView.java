/*
 * Shows a date and time wheel set inside the base picker container, starting at the current
 * moment. WheelTime owns the wheels and the date listener, so setting and removing the listener
 * both go through it.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valvatec.pickerview.R;

import java.util.Calendar;

public class MyTimePickerView extends MyBasePickerView {
    private WheelTime wheelTime;

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public MyTimePickerView(Context context, Type type) {
        super(context);
        initView(context, type);
    }

    private void initView(Context context, Type type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.lib_pickerview_layout_time,null);
        addView(contentView);

        wheelTime = new WheelTime(contentView, type);
        // Calendar.MONTH is zero-based, so January reaches setPicker as 0; all fields are read in
        // the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hour, minute);
        wheelTime.setTextSize(14f);
    }

    public void removeListener() {
        // Passing null clears the listener held by WheelTime.
        wheelTime.setDateSelectListener(null);
    }

    public static interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener timeSelectListener) {
        wheelTime.setDateSelectListener(timeSelectListener);
    }


}
