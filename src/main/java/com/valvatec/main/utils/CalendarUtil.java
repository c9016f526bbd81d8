/*
 * Date helpers on Joda LocalDate for a month calendar: month and day comparisons, the distance in
 * months between dates, and a grid of DateBean cells. getMonthCalendar lays weeks out Sunday first
 * and fills the first and last rows with days from the neighbouring months, marked false. Joda
 * numbers weekdays Monday 1 to Sunday 7, and the grid arithmetic depends on that.
 */
package com.valvatec.main.utils;

import com.valvatec.main.bean.DateBean;

import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Months;

/**
 * @ClassName: CalendarUtil
 * @Description: 日期帮助类 使用的是joda类
 */
public class CalendarUtil {

    public static boolean isSameMonth(LocalDate left, LocalDate right) {
        // Compares year and month only, so any two days of the same month match.
        return left.getYear() == right.getYear() && left.getMonthOfYear() == right.getMonthOfYear();
    }

    public static boolean isSameDay(LocalDate left, LocalDate right) {
        return left.getYear() == right.getYear() && left.getDayOfYear() == right.getDayOfYear();
    }

    public static boolean isLastMonth(LocalDate left, LocalDate right) {
        // For right in January, plusMonths(-1) gives December of the year before; only the month
        // number is compared afterwards.
        LocalDate lastMonthDate = right.plusMonths(-1);
        return left.getMonthOfYear() == lastMonthDate.getMonthOfYear();
    }

    public static boolean isNextMonth(LocalDate left, LocalDate right) {
        LocalDate nextMonthDate = right.plusMonths(1);
        return left.getMonthOfYear() == nextMonthDate.getMonthOfYear();
    }

    public static int getIntervalMonths(LocalDate left, LocalDate right) {
        // Both dates are moved to the first of their month, so the day does not count: Jan 31 to
        // Feb 1 gives 1. The result is negative when left is later.
        Months months =
                Months.monthsBetween(left.withDayOfMonth(1), right.withDayOfMonth(1));
        return months.getMonths();
    }


    public static boolean isToday(LocalDate val) {
        // new LocalDate() is today's date in the default time zone.
        LocalDate localDate = new LocalDate();
        return localDate.equals(val);
    }

    /**
     * 在第一行，如果本月的天数和上月的天数不是7天，补齐上月末尾几天
     * 在末尾行补齐下一个月的尾巴
     */
    public static void getMonthCalendar(LocalDate calendar, List<DateBean> days) {
        // Results are appended to days and the list is not cleared, so the size check at the end
        // assumes an empty list was passed.
        LocalDate lastMonthCalendar = calendar.plusMonths(-1);
        LocalDate nextMonthCalendar = calendar.plusMonths(1);
        int currentMonthDays = calendar.dayOfMonth().getMaximumValue();
        int lastMonthDays = lastMonthCalendar.dayOfMonth().getMaximumValue();

        /*每月的第一天是周几*/
        LocalDate monthFirstDay = new LocalDate(calendar.getYear(), calendar.getMonthOfYear(), 1);
        // In a Sunday-first row, the number of leading cells equals this weekday number. Sunday
        // needs none, which is why it is skipped below.
        int monthFirstDayWeek = monthFirstDay.getDayOfWeek();

        /*每月的最后一天是周几*/
        LocalDate monthEndDay = new LocalDate(calendar.getYear(), calendar.getMonthOfYear(), currentMonthDays);
        int monthEndDayWeek = monthEndDay.getDayOfWeek();

        if (monthFirstDayWeek != DateTimeConstants.SUNDAY) {
            for (int i = 0; i < monthFirstDayWeek; i++) {
                // Month starting on Wednesday (3), previous month of 31 days: i = 0, 1, 2 gives
                // days 29, 30, 31, in ascending order.
                LocalDate lastMonthLocalDate = new LocalDate(lastMonthCalendar.getYear(), lastMonthCalendar.getMonthOfYear(), lastMonthDays - ((monthFirstDayWeek - i) - 1));
                DateBean dateBean = new DateBean(lastMonthLocalDate, false);
                days.add(dateBean);
            }
        }

        for (int i = 0; i < currentMonthDays; i++) {
            LocalDate current = new LocalDate(calendar.getYear(), calendar.getMonthOfYear(), i + 1);
            DateBean dateBean = new DateBean(current, true);
            days.add(dateBean);
        }

        if (monthEndDayWeek == DateTimeConstants.SUNDAY) {
            // With Sunday as 0, 6 minus the weekday is the number of cells needed to reach
            // Saturday: Saturday needs 0 and Sunday needs 6.
            monthEndDayWeek = 0;
        }
        for (int i = 0; i < (6 - monthEndDayWeek); i++) {
            LocalDate nextMonthLocalDate = new LocalDate(nextMonthCalendar.getYear(), nextMonthCalendar.getMonthOfYear(), i + 1);
            DateBean dateBean = new DateBean(nextMonthLocalDate, false);
            days.add(dateBean);
        }

        // Exactly 28 cells happens only for a 28-day February that starts on Sunday. One more week
        // of next month's days 1 to 7 gives the grid a fifth row.
        if (days.size() == 28) {
            for (int i = 0; i < 7; i++) {
                LocalDate nextMonthLocalDate = new LocalDate(nextMonthCalendar.getYear(), nextMonthCalendar.getMonthOfYear(), i + 1);
                DateBean dateBean = new DateBean(nextMonthLocalDate, false);
                days.add(dateBean);
            }
        }
    }

    public static LocalDate getMonFirstDayOfWeek(LocalDate date) {
        // Returns the Monday of the same ISO week, so a Sunday maps to the Monday six days before
        // it, even though the month grid starts weeks on Sunday.
        return date.dayOfWeek().withMinimumValue();
    }
}
