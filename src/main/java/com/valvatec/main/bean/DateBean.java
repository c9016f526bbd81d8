/*
 * One day cell of a calendar, carrying the date, a DateMode that starts as NONE, and flags for the
 * row edges and the shown month.
 */
package com.valvatec.main.bean;

import com.valvatec.main.enums.DateMode;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class DateBean {
    public LocalDate localDate;
    public DateMode dateMode;
    public boolean isLeftEdge;
    public boolean isRightEdge;
    public boolean isCurMonth;

    public DateBean(LocalDate localDate, boolean isCurMonth) {
        this.localDate = localDate;
        this.dateMode = DateMode.NONE;
        this.isCurMonth = isCurMonth;
        // Sunday marks the left edge and Saturday the right edge of a week row.
        this.isLeftEdge = localDate.getDayOfWeek() == DateTimeConstants.SUNDAY;
        this.isRightEdge = localDate.getDayOfWeek() == DateTimeConstants.SATURDAY;
    }

    public String getDay() {
        return String.valueOf(localDate.getDayOfMonth());
    }

}
