/*
 * Drives the year, month, day, hour and minute wheels of a MyTimePickerView. The type decides which
 * wheels show and which fields the reported date string holds, e.g. "2024-02-29 08:05" for ALL and
 * "08:05" for HOURS_MINS. A change of year or month gives the day wheel that month's length and
 * keeps the day if it still exists, else the month's last day. Every settled wheel reports the whole
 * selection to the listener.
 */
package com.valvatec.pickerview.view;

import android.content.res.Resources;
import android.view.View;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.NumericWheelAdapter;
import com.valvatec.pickerview.lib.WheelView;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;

/**
 * setPicker has to run first: it fills every wheel, installs the listeners and picks the visible
 * wheels. After that, each wheel that settles calls reportDate, which builds a string with getTime
 * from the wheels' current indexes. Each index stands for a field with an offset: the year is
 * START_YEAR plus the index, the month index is the zero-based Calendar month, the day is the
 * index plus one, and the hour and minute equal their index. Hidden wheels keep their values;
 * getTime only leaves them out of the string for the type.
 */
public class WheelTime {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final View view;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    private final MyTimePickerView.Type type;
    private MyTimePickerView.OnDateSelectedListener dateSelectListener;

    public WheelTime(View view, MyTimePickerView.Type type) {
        this.view = view;
        this.type = type;
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        wvHours = view.findViewById(R.id.hour);
        wvMins = view.findViewById(R.id.min);
    }

    /**
     * @param month zero-based, as Calendar.MONTH
     */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        Resources res = view.getResources();

        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wvYear.setLabel(res.getString(R.string.lib_pickerview_year));
        // The year has to lie within START_YEAR..END_YEAR; index 124 stands for 2024.
        wvYear.setCurrentItem(year - START_YEAR);

        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setLabel(res.getString(R.string.lib_pickerview_month));
        // The zero-based month is used as the index directly because the wheel starts at 1, so
        // month 1 shows as 02.
        wvMonth.setCurrentItem(month);

        // The day wheel is sized for the starting month, so a start in February 2023 gives 28
        // items.
        wvDay.setAdapter(new NumericWheelAdapter(1, daysOfMonth(year, month)));
        wvDay.setLabel(res.getString(R.string.lib_pickerview_day));
        // Days are one-based, so day 29 is index 28.
        wvDay.setCurrentItem(day - 1);

        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvHours.setLabel(res.getString(R.string.lib_pickerview_hours));
        wvHours.setCurrentItem(hour);

        wvMins.setAdapter(new NumericWheelAdapter(0, 59));
        wvMins.setLabel(res.getString(R.string.lib_pickerview_minute));
        wvMins.setCurrentItem(minute);

        // Year and month share one listener because a change to either can change the month's
        // length, which must happen before the date is reported.
        OnItemSelectedListener monthChanged = index -> {
            refreshDays();
            reportDate();
        };
        wvYear.setOnItemSelectedListener(monthChanged);
        wvMonth.setOnItemSelectedListener(monthChanged);
        wvDay.setOnItemSelectedListener(index -> reportDate());
        wvHours.setOnItemSelectedListener(index -> reportDate());
        wvMins.setOnItemSelectedListener(index -> reportDate());

        // Any type not listed here shows all five wheels, which matches the full format in
        // getTime's default branch.
        switch (type) {
            case YEAR_MONTH_DAY:
                show(true, true, true, false, false);
                break;
            case YEAR_MONTH_DAY_HOUR:
                show(true, true, true, true, false);
                break;
            case HOURS_MINS:
                show(false, false, false, true, true);
                break;
            case MONTH_DAY_HOUR_MIN:
                show(false, true, true, true, true);
                break;
            case YEAR_MONTH:
                show(true, true, false, false, false);
                break;
            default:
                show(true, true, true, true, true);
                break;
        }
    }

    private void show(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
        wvYear.setVisibility(year ? View.VISIBLE : View.GONE);
        wvMonth.setVisibility(month ? View.VISIBLE : View.GONE);
        wvDay.setVisibility(day ? View.VISIBLE : View.GONE);
        wvHours.setVisibility(hour ? View.VISIBLE : View.GONE);
        wvMins.setVisibility(minute ? View.VISIBLE : View.GONE);
    }

    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every other field, so the date is exactly the first of that month;
        // February 2024 gives 29 and February 2023 gives 28.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refreshDays() {
        int days = daysOfMonth(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem());
        // The day index is read before the adapter is replaced. For example, the 31st (index 30)
        // with the month moved to April gives 30 days and index 29, which is the 30th.
        int dayIndex = Math.min(wvDay.getCurrentItem(), days - 1);
        wvDay.setAdapter(new NumericWheelAdapter(1, days));
        // setCurrentItem does not call the day listener, so this neither loops nor reports by
        // itself; the shared listener reports next.
        wvDay.setCurrentItem(dayIndex);
    }

    private void reportDate() {
        if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(getTime());
        }
    }

    /**
     * Every field is read whether its wheel is shown or not; year index 124 with month index 1
     * gives "2024-02" for YEAR_MONTH.
     */
    private String getTime() {
        int year = START_YEAR + wvYear.getCurrentItem();
        int month = wvMonth.getCurrentItem() + 1;
        int day = wvDay.getCurrentItem() + 1;
        int hour = wvHours.getCurrentItem();
        int minute = wvMins.getCurrentItem();
        switch (type) {
            case YEAR_MONTH_DAY:
                return String.format("%d-%02d-%02d", year, month, day);
            case YEAR_MONTH_DAY_HOUR:
                return String.format("%d-%02d-%02d %02d", year, month, day, hour);
            case HOURS_MINS:
                return String.format("%02d:%02d", hour, minute);
            case MONTH_DAY_HOUR_MIN:
                return String.format("%02d-%02d %02d:%02d", month, day, hour, minute);
            case YEAR_MONTH:
                return String.format("%d-%02d", year, month);
            default:
                return String.format("%d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
        }
    }

    /**
     * The size is in sp; each wheel converts it, updates its item height and lays itself out
     * again.
     */
    public void setTextSize(float textSize) {
        wvYear.setTextSize(textSize);
        wvMonth.setTextSize(textSize);
        wvDay.setTextSize(textSize);
        wvHours.setTextSize(textSize);
        wvMins.setTextSize(textSize);
    }

    public void setDateSelectListener(MyTimePickerView.OnDateSelectedListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
