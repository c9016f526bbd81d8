/*
 * Builds a composite picker from an inflated layout of five wheels for year, month-day, AM/PM,
 * hour and minute, seeded from the system clock. Construction runs initView, which reads the
 * current time into the year, month, day, hour and minute fields, then initData, which builds the
 * year and month-day lists and attaches adapters and selection listeners. The date wheel's list
 * depends on whether the stored year is a leap year, so a year change can swap it through
 * setDateSource. Selections are reported to onDateTimeSelectedListener as strings for year and
 * date and as raw wheel positions for AM/PM, hour and minute.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.ArrayWheelAdapter;
import com.valvatec.pickerview.adapter.NumericWheelAdapter;
import com.valvatec.pickerview.lib.WheelView;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerView extends LinearLayout {

    private static final String TAG = "DateTimePickerView";
    private WheelView wlYear;
    private WheelView wlDate;
    private WheelView wlAmPm;
    private WheelView wlHours;
    private WheelView wlMinutes;

    /**
     * Year and date arrive as list strings; AM/PM, hour and minute arrive as wheel positions.
     */
    public interface onDateTimeSelectedListener {
        public void yearSelected(String year);

        public void dateSelected(String date);

        public void amPmSelected(int index);

        public void hoursSelected(int hour);

        public void minuteSelected(int minute);

    }

    private onDateTimeSelectedListener dateTimeSelectedListener;
    // 年份数据源
    private List<String> yearLists;

    /**
     * "M-D" strings for a common year, 365 entries with February ending at 2-28.
     */
    private List<String> dateLists;

    /**
     * Same list for a leap year, 366 entries including 2-29.
     */
    private List<String> dateBissextileLists;

    /**
     * Calendar.AM_PM at construction: 0 before noon, 1 after.
     */
    private int isAmPm;

    private int year;
    /**
     * Zero-based Calendar month; display strings add 1.
     */
    private int month;
    private int day;
    private int hours;
    private int minutes;

    /**
     * Hour shown on the 1-12 wheel in 12-hour mode.
     */
    private int mCurrentHours;

    public DateTimePickerView(Context context) {
        super(context);
        initView(context);
    }


    public DateTimePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout without a parent, adds it with wrap_content params and looks up the
     * wheels; initData must run after these lookups because it sets adapters on them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_pickerview_layout_datetime, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, params);
        this.wlYear = view.findViewById(R.id.year);
        this.wlDate = view.findViewById(R.id.date);
        this.wlAmPm = view.findViewById(R.id.am_or_pm);
        this.wlHours  =  view.findViewById(R.id.hours);
        this.wlMinutes = view.findViewById(R.id.minutes);
        //获取当前日期
        Calendar calendar = Calendar.getInstance();
        // Fills the fields that initData uses to preselect each wheel.
        calendar.setTimeInMillis(System.currentTimeMillis());

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        isAmPm = calendar.get(Calendar.AM_PM);

        initData();
    }


    /**
     * Order matters: dealYear and dealData fill the lists before any adapter is set or
     * setDateSource reads them.
     */
    private void initData() {
        //先处理年
        dealYear();

        //处理日期数据
        dealData();

        //处理上下午数据
        List<String> amPms = Arrays.asList(getResources().getStringArray(R.array.lib_pickerview_time_type));

        //接着设置年控件的数据
        String year_String = this.year + getResources().getString(R.string.lib_pickerview_year);
        // month is zero-based, so month+1 gives the displayed month number.
        String month_day_String = String.format(getResources().getString(R.string.lib_pickerview_M_D),
                month+1, day);

        Log.d(TAG, "dateLists的数据为" + dateLists.toString());

        // The adapter wraps yearLists, so the listener can read yearLists.get(position).
        wlYear.setAdapter(new ArrayWheelAdapter<String>(yearLists));
        wlYear.setCurrentItem(yearLists.indexOf(year_String));
        wlYear.setVisibility(View.VISIBLE);
        wlYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                String yearResult = yearLists.get(position);
                // The stored year, the February 29 adjustment and the date-list swap all happen
                // only while a listener is registered.
                if (dateTimeSelectedListener != null) {
                    int yearBefore = DateTimePickerView.this.year;
                    // Removes the year suffix resource text, then parses the digits;
                    // Integer.parseInt throws if other characters remain.
                    DateTimePickerView.this.year = Integer.parseInt(yearResult.replace(getResources().getString(R.string.lib_pickerview_year), ""));
                    String formatOfMD = String.format(getResources().getString(R.string.lib_pickerview_M_D), month + 1, day);
                    // A kept date of February 29 (month 1, day 29) becomes March 1 by setting the
                    // zero-based month to 2 and day to 1, and that new date is reported, when the
                    // new year lacks February 29.
                    if (DateTimePickerView.this.month + 1 == 2 && DateTimePickerView.this.day == 29
                            && !isBissextile(DateTimePickerView.this.year)) {
                        DateTimePickerView.this.month = 2;
                        DateTimePickerView.this.day = 1;
                        formatOfMD = String.format(getResources().getString(R.string.lib_pickerview_M_D), month + 1, day);
                        if (dateTimeSelectedListener != null) {
                            dateTimeSelectedListener.dateSelected(formatOfMD);
                        }
                    }

                    // The date adapter is rebuilt only when leap status changes: 2024 to 2025
                    // swaps from the 366-entry to the 365-entry list, while 2025 to 2026 keeps the
                    // current list and position.
                    if (isBissextile(yearBefore) != isBissextile(DateTimePickerView.this.year)) {
                        setDateSource(formatOfMD);
                    }
                    dateTimeSelectedListener.yearSelected(yearResult);

                }
            }
        });
        //但有许多月份为31天，许多月份为29天，所以最明智的办法是根据不同的年月加载不同的数据
        setDateSource(month_day_String);
        wlDate.setVisibility(View.VISIBLE);
        wlDate.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                String date;
                // Reads from the same list setDateSource chose for this.year, so position indexes
                // the list actually shown.
                if (isBissextile(DateTimePickerView.this.year)) {
                    date = dateBissextileLists.get(position);
                } else {
                    date = dateLists.get(position);
                }
                // Kept as the zero-based month and the day, for a later change of year.
                String[] monthAndDay = date.split("-");
                DateTimePickerView.this.month = Integer.parseInt(monthAndDay[0]) - 1;
                DateTimePickerView.this.day = Integer.parseInt(monthAndDay[1]);
                if (dateTimeSelectedListener != null) {
                    dateTimeSelectedListener.dateSelected(date);
                }
            }
        });
        // 设置AM或PM
        wlAmPm.setAdapter(new ArrayWheelAdapter<String>(amPms));
        // Starts on the first entry of lib_pickerview_time_type; the wheel stays hidden until
        // set12OR24 enables 12-hour mode.
        wlAmPm.setCurrentItem(0);
        wlAmPm.setVisibility(View.GONE);
        // Without looping, scrolling is held between the first and last entries, as the timer
        // tasks' bounds checks show.
        wlAmPm.setLoop(false);
        wlAmPm.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                //0或1
                if(dateTimeSelectedListener != null){
                    // position is 0 or 1, the index in the time-type array.
                    dateTimeSelectedListener.amPmSelected(position);
                }
            }
        });

        //计算当前是几时,默认24制显示
        wlHours.setAdapter(new NumericWheelAdapter(0,23));
        // The adapter starts at 0, so a 0-23 hour equals its item index.
        wlHours.setCurrentItem(hours);
        wlHours.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                //点击后显示的是几时，24小时制
                if(dateTimeSelectedListener != null){
                    // Reports the position, which equals the hour only with the 0-23 adapter; in
                    // 12-hour mode position 0 means hour 1.
                    dateTimeSelectedListener.hoursSelected(position);
                }
            }
        });

        wlMinutes.setAdapter(new NumericWheelAdapter(0,59));
        // The adapter starts at 0, so the minute equals its index.
        wlMinutes.setCurrentItem(minutes);
        wlMinutes.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                //这个值是0到59之间
                if(dateTimeSelectedListener != null){
                    dateTimeSelectedListener.minuteSelected(position);
                }
            }
        });
    }

    /**
     * 决策控件的显示方式
     * @param is12_Hours true为12小时制，false为24
     * @param currentHours 获取当前时间的小时数
     */
    public void set12OR24(boolean is12_Hours,int currentHours) {
        // Stores the raw 24-hour value even when 12-hour mode is chosen.
        this.hours = currentHours;

        //决策上午下午是否显示，在12小时制显示
        wlAmPm.setVisibility(is12_Hours ?  View.VISIBLE : View.GONE);
        wlAmPm.setLoop(false);

        // Mapping follows currentHours: 15 gives mCurrentHours 3 and item 2; 0 gives 12 and item
        // 11.
        if (is12_Hours) {
            wlHours.setAdapter(new NumericWheelAdapter(1,12));
            //12小时制也要根据时间显示
            // 在滚轮awheelview中0表示上午，1表示下午
            if (currentHours < 12) { //上午
                // 转到时间
                if (currentHours == 0) {
                    mCurrentHours = 12;
                } else {
                    mCurrentHours = currentHours;
                }
            } else { //下午
                // 12小时时间
                if (currentHours > 12) {
                    mCurrentHours = currentHours - 12;
                } else {
                    mCurrentHours = currentHours;
                }
            }
            //1~12
            wlHours.setCurrentItem(mCurrentHours - 1);
        } else {
            //继续使用NumericWheelAdapter
            wlHours.setAdapter(new NumericWheelAdapter(0, 23));
            // With the 0-23 adapter the hour value is the item index.
            wlHours.setCurrentItem(currentHours);
        }
    }

    /**
     * 设置当前是上午还是下午
     *
     * @param currentAmPm
     */
    public void setAmPm(int currentAmPm) {
        // Any nonzero value selects the second entry.
        if (currentAmPm == 0) {
            this.wlAmPm.setCurrentItem(0);
        } else {
            this.wlAmPm.setCurrentItem(1);
        }
    }
    /*******************************************年数据*******************************************************/
    private void dealYear() {
        // Plain number strings "2000" to "2037", 38 entries; position 0 is 2000.
        this.yearLists = new ArrayList<>();
        for (int i = 2000; i <= 2037; i++) {
            this.yearLists.add(i + "");
        }
    }

    /**
     * One pass over months 1-12 builds both lists as unpadded "M-D" strings such as "2-9"; only
     * February differs, with 29 leap entries and 28 common ones.
     */
    private void dealData() {
        Log.d(TAG, "开始处理日期数据");
        this.dateLists = new ArrayList<>();
        this.dateBissextileLists = new ArrayList<>();
        // 有31天的月份，实际需要什么数据，我们只需要返回月和日就好，所以数据源存的是几月，几日
        String[] month_of_31 = {"1", "3", "5", "7", "8", "10", "12"};
        String[] month_of_30 = {"4", "6", "9", "11"};
        List<String> item_31 = Arrays.asList(month_of_31);
        List<String> item_30 = Arrays.asList(month_of_30);
        for (int month = 1; month < 13; month++) {
            if (item_31.contains(String.valueOf(month))) {
                for (int day = 1; day <= 31; day++) {
                    this.dateLists.add(String.format("%d-%d", month, day));
                    this.dateBissextileLists.add(String.format("%d-%d", month, day));
                }
            } else if (item_30.contains(String.valueOf(month))) {
                for (int day = 1; day <= 30; day++) {
                    this.dateLists.add(String.format("%d-%d", month, day));
                    this.dateBissextileLists.add(String.format("%d-%d", month, day));
                }
            } else {
                for (int day = 1; day <= 29; day++) {
                    this.dateBissextileLists.add(String.format("%d-%d", month, day));
                }

                for (int day = 1; day <= 28; day++) {
                    this.dateLists.add(String.format("%d-%d", month, day));
                }
            }
        }
    }
    //判断给定年份是否是闰年
    private boolean isBissextile(int year) {
        //先被4整除但不被100整除，再被400整除都为闰年
        // Gregorian rule: 1900 is not a leap year, while 2000 and 2024 are.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    //设置好日期数据
    private void setDateSource(String month_day_String) {
        // Picks the list by this.year, so year must be stored before calling; the argument must
        // use the "M-D" form, since List.indexOf returns -1 for a string not in the list.
        if (isBissextile(this.year)) {
            this.wlDate.setAdapter(new ArrayWheelAdapter<String>(dateBissextileLists));
            wlDate.setCurrentItem(dateBissextileLists.indexOf(month_day_String));
        } else {
            this.wlDate.setAdapter(new ArrayWheelAdapter<String>(dateLists));
            wlDate.setCurrentItem(dateLists.indexOf(month_day_String));
        }
    }


    //设置月份
    public void setMonth(int month) {
        // Only stores the zero-based month; setMonthAndDayPosition is what repositions the date
        // wheel.
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * 外部设置年控件的选中值
     */
    public void setYearPosition(int year) {
        // Looks up the plain year string, matching entries "2000" to "2037"; other years give
        // index -1.
        this.year = year;
        String yearString = year + "";
        wlYear.setCurrentItem(yearLists.indexOf(yearString));
    }
    /**
     * 外部设置日期控件的显示，已经选中值
     *
     * @param month 月份，从0开始
     * @param day 日
     */
    public void setMonthAndDayPosition(int month, int day) {
        //1-1  1-31
        String monthAndDay = String.format("%d-%d",month+1,day);
        //保留当前设置的月和日
        this.month = month;
        this.day = day;
        // Example: month 1, day 29 becomes "2-29", which exists only in the leap-year list.
        setDateSource(monthAndDay);
    }
    //从外部设置分钟值
    public void setMinutePosition(int minute){
        this.minutes= minute;
        // The minute equals the wheel index because the adapter starts at 0.
        wlMinutes.setCurrentItem(minute);
    }

    public void setDateTimeSelectedListener(onDateTimeSelectedListener dateTimeSelectedListener) {
        // Null is allowed; every callback checks for it before reporting.
        this.dateTimeSelectedListener = dateTimeSelectedListener;
    }
}
