/*
 * A pop-up filter panel for alarms with three tabs: a date range with start and end time wheels, a
 * single alarm status, and a set of alarm types. One RecyclerView is shared, and showTab swaps its
 * adapter and grid between the calendar and the two option lists. Item clicks only change the
 * isSelected flags on the option beans. confirmSifting then turns the calendar selection, the
 * wheel positions and those flags into the reused result bean. The confirm button, the mask
 * background and dismiss() all go through that confirm step before the view hides and the listener
 * hears of it.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.main.adapter.AlarmSiftingsAdapter;
import com.valvatec.main.adapter.CalendarAdapter;
import com.valvatec.main.bean.AlarmSiftingsItemBean;
import com.valvatec.main.bean.AlarmSiftingsResultBean;
import com.valvatec.main.bean.DateBean;
import com.valvatec.main.databinding.PopAlarmSiftingsBinding;
import com.valvatec.pickerview.adapter.ArrayWheelAdapter;
import com.valvatec.strings.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

/**
 * Handles its own clicks; onClick tells the buttons apart by view id.
 */
public class AlarmSiftingsView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Tab indexes used by showTab and resetValues; any index other than TAB_DATE or TAB_STATUS is
     * treated as the type tab.
     */
    public static final int TAB_DATE = 0;
    public static final int TAB_STATUS = 1;
    public static final int TAB_TYPE = 2;
    private PopAlarmSiftingsBinding mViewBinding;

    /**
     * Zero-padded labels that back the wheels, so a wheel's current index equals the hour or
     * minute it shows.
     */
    private final ArrayList<String> mStartHours = new ArrayList<>();
    private final ArrayList<String> mStartMinutes = new ArrayList<>();
    private final ArrayList<String> mEndHours = new ArrayList<>();
    private final ArrayList<String> mEndMinutes = new ArrayList<>();

    private CalendarAdapter mCalendarAdapter;

    private AlarmSiftingsAdapter mStatusAdapter;
    private final List<AlarmSiftingsItemBean> mAlarmStatusDatas = new ArrayList<>();

    private AlarmSiftingsAdapter mTypeAdapter;
    private final List<AlarmSiftingsItemBean> mAlarmTypeDatas = new ArrayList<>();

    /**
     * A single result object reused on every confirm; each confirm overwrites its fields rather
     * than creating a new bean.
     */
    private final AlarmSiftingsResultBean mAlarmSiftingsResultBean = new AlarmSiftingsResultBean();

    private GridLayoutManager mSiftingsGridLayoutManager;
    private GridLayoutManager mDateGridLayoutManager;

    private OnAlarmSiftingListener mOnAlarmSiftingListener;

    /**
     * Set by showTab; it decides which section resetValues clears.
     */
    private int mCurTabIndex;

    public AlarmSiftingsView(Context context) {
        this(context, null);
    }

    public AlarmSiftingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmSiftingsView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as parent attaches the layout directly under this
        // ConstraintLayout.
        mViewBinding = PopAlarmSiftingsBinding.inflate(LayoutInflater.from(getContext()), this);

        initData();

        // Wheel listeners call checkTime, which reads mCalendarAdapter; that adapter is only
        // created after initTimeWheel returns.
        initTimeWheel();

        mCalendarAdapter = new CalendarAdapter();
        mStatusAdapter = new AlarmSiftingsAdapter(mAlarmStatusDatas, true);
        mTypeAdapter = new AlarmSiftingsAdapter(mAlarmTypeDatas, false);
        // Four columns for the status and type options, and seven for the calendar grid.
        mSiftingsGridLayoutManager = new GridLayoutManager(context, 4);
        mDateGridLayoutManager = new GridLayoutManager(context, 7);

        mViewBinding.siftingsRv.setLayoutManager(mDateGridLayoutManager);

        mCalendarAdapter.setOnItemListener(new CalendarAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, DateBean dateBean) {
            }

            @Override
            public void onDisplayDateChanged(LocalDate localDate) {
                // Shows the year and month of the calendar page currently displayed.
                mViewBinding.monthInfo.setText(String.format(getResources().getString(R.string.alarm_date_month), localDate.getYear(), localDate.getMonthOfYear()));
            }

            @Override
            public void onStartDateChanged(LocalDate localDate) {
                if (localDate == null) {
                    mViewBinding.tvStartDate.setText(R.string.alarm_start_date);
                } else {
                    mViewBinding.tvStartDate.setText(localDate.toString());
                    // Picking a start date also shows it as the end date until a separate end date
                    // is chosen.
                    mViewBinding.tvEndDate.setText(localDate.toString());
                }
            }

            @Override
            public void onEndDateChanged(LocalDate localDate) {
                if (localDate == null) {
                    mViewBinding.tvEndDate.setText(R.string.alarm_end_date);
                } else {
                    mViewBinding.tvEndDate.setText(localDate.toString());
                }
            }
        });

        mStatusAdapter.setOnItemClickListener((position, siftingsItemBean) -> {
            // Only one status can be selected at a time
            for (AlarmSiftingsItemBean itemBean : mAlarmStatusDatas) {
                if (!StringUtils.equals(siftingsItemBean.name, itemBean.name)) {
                    itemBean.isSelected = false;
                }
            }

            // Toggling after the others are cleared means a second click on the selected status
            // deselects it and leaves no status chosen.
            siftingsItemBean.isSelected = !siftingsItemBean.isSelected;
            mStatusAdapter.notifyDataSetChanged();
        });

        mTypeAdapter.setOnItemClickListener((position, siftingsItemBean) -> {
            siftingsItemBean.isSelected = !siftingsItemBean.isSelected;
            // An entry with value zero or above toggles alone and then recomputes entry 0; entries
            // with value 0 are ignored in that check. For example, with types valued 1, 2 and 3,
            // selecting all three also selects entry 0.
            if (siftingsItemBean.value >= 0) {
                // The first entry is selected only when every positive type is selected
                boolean isSelected = true;
                for (AlarmSiftingsItemBean itemBean : mAlarmTypeDatas) {
                    if (itemBean.value > 0 && !itemBean.isSelected) {
                        isSelected = false;
                        break;
                    }
                }
                mAlarmTypeDatas.get(0).isSelected = isSelected;
            } else {
                // A negative value selects or clears every type
                for (AlarmSiftingsItemBean itemBean : mAlarmTypeDatas) {
                    // Every entry copies the new state of the clicked entry, so one click selects
                    // or clears all of them together.
                    itemBean.isSelected = siftingsItemBean.isSelected;
                }
            }
            mTypeAdapter.notifyDataSetChanged();
        });

        mViewBinding.prevYear.setOnClickListener(this);
        mViewBinding.prevMonth.setOnClickListener(this);
        mViewBinding.nextMonth.setOnClickListener(this);
        mViewBinding.nextYear.setOnClickListener(this);
        mViewBinding.resetBtn.setOnClickListener(this);
        mViewBinding.confirmBtn.setOnClickListener(this);
        mViewBinding.maskBg.setOnClickListener(this);
    }

    private void initData() {
        String[] siftingsGroupNames = Utils.getApp().getResources().getStringArray(R.array.lib_common_alarm_status);
        int[] siftingsGroupValues = Utils.getApp().getResources().getIntArray(R.array.lib_common_alarm_status_value);
        String[] alarmTypes = Utils.getApp().getResources().getStringArray(R.array.lib_common_alarm_type);
        int[] alarmTypeValues = Utils.getApp().getResources().getIntArray(R.array.lib_common_alarm_type_value);
        // Names and values are paired by index, so each value array must be at least as long as
        // its name array or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < siftingsGroupNames.length; i++) {
            mAlarmStatusDatas.add(new AlarmSiftingsItemBean(siftingsGroupNames[i], siftingsGroupValues[i]));
        }
        for (int i = 0; i < alarmTypes.length; i++) {
            mAlarmTypeDatas.add(new AlarmSiftingsItemBean(alarmTypes[i], alarmTypeValues[i]));
        }
    }

    private void initTimeWheel() {
        for (int hour = 0; hour < 24; hour++) {
            // Produces "00" to "23" for hours and "00" to "59" for minutes.
            mStartHours.add(String.format("%02d", hour));
            mEndHours.add(String.format("%02d", hour));
        }

        for (int minute = 0; minute < 60; minute++) {
            mStartMinutes.add(String.format("%02d", minute));
            mEndMinutes.add(String.format("%02d", minute));
        }

        mViewBinding.wheelStartTimeH.setAdapter(new ArrayWheelAdapter<>(mStartHours));
        mViewBinding.wheelStartTimeM.setAdapter(new ArrayWheelAdapter<>(mStartMinutes));
        mViewBinding.wheelEndTimeH.setAdapter(new ArrayWheelAdapter<>(mEndHours));
        mViewBinding.wheelEndTimeM.setAdapter(new ArrayWheelAdapter<>(mEndMinutes));

        setWheelDefaultPosition();

        mViewBinding.wheelStartTimeH.setOnItemSelectedListener(index -> checkTime(true));
        mViewBinding.wheelStartTimeM.setOnItemSelectedListener(index -> checkTime(true));
        mViewBinding.wheelEndTimeH.setOnItemSelectedListener(index -> checkTime(false));
        mViewBinding.wheelEndTimeM.setOnItemSelectedListener(index -> checkTime(false));
    }

    private void setWheelDefaultPosition() {
        mViewBinding.wheelStartTimeH.setCurrentItem(0);
        mViewBinding.wheelStartTimeM.setCurrentItem(0);
        // The default range is 00:00 to 23:59, the last item of each end wheel;
        // buildDateSiftingsParams treats exactly this state as no time filter.
        mViewBinding.wheelEndTimeH.setCurrentItem(mEndHours.size() - 1);
        mViewBinding.wheelEndTimeM.setCurrentItem(mEndMinutes.size() - 1);
    }

    /**
     * Builds start and end date-times from the wheels and the selected days. If the wheel just
     * moved has put the range out of order, it copies that wheel pair's time onto the other pair.
     * Example: one day selected, end at 09:00, start moved to 10:30; the start is after the end,
     * so the end wheels jump to 10:30.
     */
    private void checkTime(boolean isStartTime) {
        final int startH = mViewBinding.wheelStartTimeH.getCurrentItem();
        final int startM = mViewBinding.wheelStartTimeM.getCurrentItem();
        final int endH = mViewBinding.wheelEndTimeH.getCurrentItem();
        final int endM = mViewBinding.wheelEndTimeM.getCurrentItem();
        List<DateBean> selectedDatas = mCalendarAdapter.getSelectedDatas();
        LocalDateTime startLocalDateTime;
        LocalDateTime endLocalDateTime;
        // With two days selected the times apply to different dates, so start 23:00 on the first
        // day and end 01:00 on the second stay valid and nothing is corrected.
        if (selectedDatas.size() == 2) {
            startLocalDateTime = selectedDatas.get(0).localDate.toLocalDateTime(new LocalTime(startH, startM));
            endLocalDateTime = selectedDatas.get(1).localDate.toLocalDateTime(new LocalTime(endH, endM));
        } else if (selectedDatas.size() == 1) {
            startLocalDateTime = selectedDatas.get(0).localDate.toLocalDateTime(new LocalTime(startH, startM));
            endLocalDateTime = selectedDatas.get(0).localDate.toLocalDateTime(new LocalTime(endH, endM));
        } else {
            // With no day selected, the comparison uses the date given by the calendar adapter's
            // getSystemLocalDate.
            startLocalDateTime = mCalendarAdapter.getSystemLocalDate().toLocalDateTime(new LocalTime(startH, startM));
            endLocalDateTime = mCalendarAdapter.getSystemLocalDate().toLocalDateTime(new LocalTime(endH, endM));
        }
        if (isStartTime && startLocalDateTime.isAfter(endLocalDateTime)) {
            mViewBinding.wheelEndTimeH.setCurrentItem(startH);
            mViewBinding.wheelEndTimeM.setCurrentItem(startM);
        } else if (!isStartTime && endLocalDateTime.isBefore(startLocalDateTime)) {
            mViewBinding.wheelStartTimeH.setCurrentItem(endH);
            mViewBinding.wheelStartTimeM.setCurrentItem(endM);
        }
    }

    /**
     * Shows the panel and points the shared RecyclerView at the tab's adapter and grid; the time
     * wheels are visible only on the date tab.
     */
    public void showTab(int tabIndex) {
        setVisibility(View.VISIBLE);
        mCurTabIndex = tabIndex;
        if (tabIndex == TAB_DATE) {
            mViewBinding.title.setText(R.string.alarm_start_time);
            mViewBinding.timeGroup.setVisibility(View.VISIBLE);
            mViewBinding.siftingsRv.setLayoutManager(mDateGridLayoutManager);
            mViewBinding.siftingsRv.setAdapter(mCalendarAdapter);
            mCalendarAdapter.notifyDataSetChanged();
        } else if (tabIndex == TAB_STATUS) {
            mViewBinding.title.setText(R.string.alarm_status);
            mViewBinding.timeGroup.setVisibility(View.GONE);
            mViewBinding.siftingsRv.setLayoutManager(mSiftingsGridLayoutManager);
            mViewBinding.siftingsRv.setAdapter(mStatusAdapter);
            mTypeAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.title.setText(R.string.alarm_type);
            mViewBinding.timeGroup.setVisibility(View.GONE);
            mViewBinding.siftingsRv.setLayoutManager(mSiftingsGridLayoutManager);
            mViewBinding.siftingsRv.setAdapter(mTypeAdapter);
            mStatusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids come from com.valvatec.main.R because the imported R holds only the strings.
        if (id == com.valvatec.main.R.id.reset_btn) {
            resetValues();
        } else if (id == com.valvatec.main.R.id.confirm_btn) {
            // Confirm and the mask background behave the same: both run dismiss(), which applies
            // the current filter.
            dismiss();
        } else if (id == com.valvatec.main.R.id.mask_bg) {
            dismiss();
        } else if (id == com.valvatec.main.R.id.prev_year) {
            mCalendarAdapter.prevYear();
        } else if (id == com.valvatec.main.R.id.prev_month) {
            mCalendarAdapter.prevMonth();
        } else if (id == com.valvatec.main.R.id.next_month) {
            mCalendarAdapter.nextMonth();
        } else if (id == com.valvatec.main.R.id.next_year) {
            mCalendarAdapter.nextYear();
        }
    }

    /**
     * The status becomes the value of the first selected entry, or whatever resetStatus leaves
     * when none is selected. The types become the values of every selected entry, in list order,
     * after the old list is cleared.
     */
    private void confirmSifting() {
        buildDateSiftingsParams();

        mAlarmSiftingsResultBean.resetStatus();
        for (AlarmSiftingsItemBean itemBean : mAlarmStatusDatas) {
            if (itemBean.isSelected) {
                mAlarmSiftingsResultBean.alarm_handle_status = itemBean.value;
                break;
            }
        }
        mAlarmSiftingsResultBean.alarm_types.clear();
        for (AlarmSiftingsItemBean itemBean : mAlarmTypeDatas) {
            if (itemBean.isSelected) {
                mAlarmSiftingsResultBean.alarm_types.add(itemBean.value);
            }
        }
        if (mOnAlarmSiftingListener != null) {
            mOnAlarmSiftingListener.onConfirmClicked(mAlarmSiftingsResultBean);
        }
    }


    /**
     * Writes begin and end times as the ISO date, then hours, minutes and seconds. One selected
     * day is used for both ends, and no selection falls back to getSystemLocalDate. Example: start
     * wheels 08:05 and end wheels 17:30 give the start date followed by 08:05:00 and the end date
     * followed by 17:30:59.
     */
    private void buildDateSiftingsParams() {
        String startDate;
        String endDate;
        List<DateBean> selectedDatas = mCalendarAdapter.getSelectedDatas();
        if (selectedDatas.size() == 2) {
            startDate = selectedDatas.get(0).localDate.toString();
            endDate = selectedDatas.get(1).localDate.toString();
        } else {
            if (selectedDatas.size() == 1) {
                startDate = selectedDatas.get(0).localDate.toString();
            } else {
                // No date selected and the wheels cover the whole day: no time filter
                if (mViewBinding.wheelStartTimeH.getCurrentItem() == 0
                        && mViewBinding.wheelStartTimeM.getCurrentItem() == 0
                        && mViewBinding.wheelEndTimeH.getCurrentItem() == mEndHours.size() - 1
                        && mViewBinding.wheelEndTimeM.getCurrentItem() == mEndMinutes.size() - 1) {
                    // Empty strings mean no date or time limit; the method returns early without
                    // reading the wheel labels.
                    mAlarmSiftingsResultBean.alarm_begin_time = "";
                    mAlarmSiftingsResultBean.alarm_end_time = "";
                    return;
                }
                startDate = mCalendarAdapter.getSystemLocalDate().toString();
            }
            endDate = startDate;
        }
        mAlarmSiftingsResultBean.alarm_begin_time = String.format("%s %s:%s:00", startDate, mStartHours.get(mViewBinding.wheelStartTimeH.getCurrentItem()), mStartMinutes.get(mViewBinding.wheelStartTimeM.getCurrentItem()));
        // Seconds of 59 make the end minute inclusive.
        mAlarmSiftingsResultBean.alarm_end_time = String.format("%s %s:%s:59", endDate, mEndHours.get(mViewBinding.wheelEndTimeH.getCurrentItem()), mEndMinutes.get(mViewBinding.wheelEndTimeM.getCurrentItem()));
    }

    /**
     * Order matters: the listener gets onConfirmClicked with the rebuilt result before the view
     * hides, and then onDismiss.
     */
    public void dismiss() {
        confirmSifting();
        setVisibility(View.GONE);
        if (mOnAlarmSiftingListener != null) {
            mOnAlarmSiftingListener.onDismiss();
        }
    }

    /**
     * Clears only the section of the current tab, both in the UI and in the result bean. It does
     * not call onConfirmClicked; the cleared values reach the listener on the next confirm.
     */
    private void resetValues() {
        if (mCurTabIndex == TAB_DATE) {
            mCalendarAdapter.resetSelectedData();
            setWheelDefaultPosition();
            mAlarmSiftingsResultBean.resetDate();
        } else if (mCurTabIndex == TAB_STATUS) {
            for (AlarmSiftingsItemBean itemBean : mAlarmStatusDatas) {
                itemBean.isSelected = false;
            }
            mAlarmSiftingsResultBean.resetStatus();
            mStatusAdapter.notifyDataSetChanged();
        } else {
            for (AlarmSiftingsItemBean itemBean : mAlarmTypeDatas) {
                itemBean.isSelected = false;
            }
            mAlarmSiftingsResultBean.resetType();
            mTypeAdapter.notifyDataSetChanged();
        }

        if (mOnAlarmSiftingListener != null) {
            mOnAlarmSiftingListener.onResetClicked(mCurTabIndex);
        }
    }

    /**
     * Keeps one listener; null is allowed because every call site checks for it.
     */
    public void setOnAlarmSiftingListener(OnAlarmSiftingListener onAlarmSiftingListener) {
        mOnAlarmSiftingListener = onAlarmSiftingListener;
    }

    /**
     * Callback for the host: the final filter on confirm, the tab index on reset, and the panel
     * hiding.
     */
    public interface OnAlarmSiftingListener {
        void onConfirmClicked(AlarmSiftingsResultBean alarmSiftingsResultBean);

        void onResetClicked(int curTabIndex);

        void onDismiss();
    }
}
