/*
 * Drives a month-grid date picker in which the user picks one day or a start and end range, no
 * later than the day the adapter was created. mDatas holds the cells of the month on screen,
 * mSelectedDatas holds up to two chosen cells, and updateSelectedInfo works out each cell's
 * dateMode from them by day, which onBindViewHolder turns into circles and range bands. A tap runs
 * itemClicked, then the listener, then a full redraw, and moving by month or year rebuilds the
 * cells and applies the selection again.
 */
package com.valvatec.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.valvatec.main.R;
import com.valvatec.main.bean.DateBean;
import com.valvatec.main.databinding.ItemDateBinding;
import com.valvatec.main.enums.DateMode;
import com.valvatec.main.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 类名: CalendarAdapter
 * 说明: 日期选择适配器
 */
public class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * This starts at today and moves only through the four navigation methods.
     */
    private LocalDate mCurDisplayDate;
    /**
     * This is captured once at construction, so today's highlight and the future-date limit stay
     * fixed for the adapter's life even if the day changes.
     */
    private final LocalDate mSystemDate;
    private final List<DateBean> mDatas;
    /**
     * This holds zero, one or two cells in order; with two, index 0 is always the earlier date,
     * because itemClicked appends only a later date and replaces the start with an earlier one.
     */
    private final List<DateBean> mSelectedDatas;
    private OnItemListener mOnItemListener;

    public CalendarAdapter() {
        mSystemDate = mCurDisplayDate = LocalDate.now();
        mDatas = new ArrayList<>();
        mSelectedDatas = new ArrayList<>();

        // The grid is filled at once so getItemCount is right before any navigation.
        CalendarUtil.getMonthCalendar(mCurDisplayDate, mDatas);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDateBinding binding = ItemDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DateBean dateBean = mDatas.get(position);
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        // The background is reset on every bind because the BETWEEN edge cases swap in another
        // drawable and cell views are recycled.
        dateViewHolder.tvLabel.setBackgroundResource(R.drawable.item_date_circle_selector);
        dateViewHolder.tvLabel.setText(dateBean.getDay());
        //设置label颜色
        if (dateBean.isCurMonth) {
            // Today's cell gets its own colour list; days outside the current month get a fixed
            // hint colour.
            if (CalendarUtil.isSameDay(dateBean.localDate, mSystemDate)) {
                dateViewHolder.tvLabel.setTextColor(Utils.getApp().getResources().getColorStateList(R.color.alarm_siftings_cur_item_selector, null));
            }else{
                dateViewHolder.tvLabel.setTextColor(Utils.getApp().getResources().getColorStateList(R.color.alarm_siftings_item_selector, null));
            }

        } else {
            dateViewHolder.tvLabel.setTextColor(Utils.getApp().getResources().getColor(com.valvatec.common.R.color.lib_common_hintcolor, null));
        }
        // Dates after today are disabled, and that state decides below whether the cell gets a
        // click listener.
        dateViewHolder.tvLabel.setEnabled(!dateBean.localDate.isAfter(mSystemDate));
        //设置选择背景
        if (dateBean.dateMode == DateMode.SINGLE) {
            //设置选择标志
            dateViewHolder.leftBg.setSelected(false);
            dateViewHolder.rightBg.setSelected(false);
            dateViewHolder.tvLabel.setSelected(true);
        } else if (dateBean.dateMode == DateMode.START) {
            //设置选择标志
            dateViewHolder.leftBg.setSelected(false);
            // A START cell draws its right band so it joins the range, except when isRightEdge is
            // set.
            dateViewHolder.rightBg.setSelected(!dateBean.isRightEdge);
            dateViewHolder.tvLabel.setSelected(true);
        } else if (dateBean.dateMode == DateMode.BETWEEN) {
            //设置开始和结束之间虚线
            if (dateBean.isLeftEdge) {
                // An isLeftEdge cell inside the range draws only its right band over the plain
                // circle; isRightEdge mirrors this on the other side.
                dateViewHolder.tvLabel.setBackgroundResource(R.drawable.item_date_circle);
                dateViewHolder.leftBg.setSelected(false);
                dateViewHolder.rightBg.setSelected(true);
            } else if (dateBean.isRightEdge) {
                dateViewHolder.tvLabel.setBackgroundResource(R.drawable.item_date_circle);
                dateViewHolder.leftBg.setSelected(true);
                dateViewHolder.rightBg.setSelected(false);
            } else {
                dateViewHolder.tvLabel.setBackgroundResource(R.drawable.item_date_circle_selector);
                dateViewHolder.leftBg.setSelected(true);
                dateViewHolder.rightBg.setSelected(true);
            }
            dateViewHolder.tvLabel.setSelected(false);
        } else if (dateBean.dateMode == DateMode.END) {
            //设置选择标志
            dateViewHolder.leftBg.setSelected(!dateBean.isLeftEdge);
            // END mirrors START: the left band is drawn unless isLeftEdge is set.
            dateViewHolder.rightBg.setSelected(false);
            dateViewHolder.tvLabel.setSelected(true);
        } else {
            //设置选择标志
            dateViewHolder.leftBg.setSelected(false);
            dateViewHolder.rightBg.setSelected(false);
            dateViewHolder.tvLabel.setSelected(false);
        }
        //设置点击监听
        if (dateViewHolder.tvLabel.isEnabled()) {
            // The order matters: itemClicked updates the modes first, the listener then sees the
            // new state, and a full redraw follows because one tap can change the modes of many
            // cells.
            dateViewHolder.itemView.setOnClickListener(view -> {
                //内部处理
                itemClicked(dateBean);
                //外部监听
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position, dateBean);
                }
                notifyDataSetChanged();
            });
        } else {
            //复用的视图不保留之前日期的点击监听
            dateViewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * With nothing chosen, a tap on the 5th makes it the start. A tap on the 9th makes it the end,
     * and the 6th to 8th turn BETWEEN. A tap on the 12th then drops both and starts again from the
     * 12th. With one date chosen, an earlier tap replaces the start and a tap on the same day
     * changes nothing.
     */
    private void itemClicked(DateBean dateBean) {
        if(mSelectedDatas.size() == 1){
            if(dateBean.localDate.isBefore(mSelectedDatas.get(0).localDate)){
                mSelectedDatas.get(0).dateMode = DateMode.NONE;
                mSelectedDatas.clear();
                dateBean.dateMode = DateMode.SINGLE;
                mSelectedDatas.add(dateBean);
                //更新开始日期
                if(mOnItemListener != null){
                    mOnItemListener.onStartDateChanged(mSelectedDatas.get(0).localDate);
                }
            }else if(dateBean.localDate.isAfter(mSelectedDatas.get(0).localDate)){
                //更新结束日期
                dateBean.dateMode = DateMode.SINGLE;
                mSelectedDatas.add(dateBean);
                if(mOnItemListener != null){
                    mOnItemListener.onEndDateChanged(mSelectedDatas.get(1).localDate);
                }
            }
        }else if(mSelectedDatas.size() == 2){
            mSelectedDatas.get(0).dateMode = DateMode.NONE;
            mSelectedDatas.get(1).dateMode = DateMode.NONE;
            mSelectedDatas.clear();
            // START is set here, but updateSelectedInfo below turns it into SINGLE, since one
            // chosen date always maps to SINGLE.
            dateBean.dateMode = DateMode.START;
            mSelectedDatas.add(dateBean);
            //更新开始日期
            if(mOnItemListener != null){
                mOnItemListener.onStartDateChanged(mSelectedDatas.get(0).localDate);
            }
        }else{
            dateBean.dateMode = DateMode.SINGLE;
            mSelectedDatas.add(dateBean);
            if(mOnItemListener != null){
                mOnItemListener.onStartDateChanged(mSelectedDatas.get(0).localDate);
            }
        }
        // Every cell's mode is worked out again from the chosen dates, so the modes set above are
        // only interim values.
        updateSelectedInfo();
    }

    private void updateSelectedInfo(){
        if(mSelectedDatas.size() == 1){
            LocalDate start = mSelectedDatas.get(0).localDate;
            for(DateBean dateBean : mDatas){
                // Matching by day, not by object, lets dates chosen in another month mark the
                // right cells after navigation.
                if(CalendarUtil.isSameDay(dateBean.localDate, start)){
                    dateBean.dateMode = DateMode.SINGLE;
                }else{
                    dateBean.dateMode = DateMode.NONE;
                }
            }
        }else if(mSelectedDatas.size() == 2){
            LocalDate start = mSelectedDatas.get(0).localDate;
            LocalDate end = mSelectedDatas.get(1).localDate;
            for(DateBean dateBean : mDatas){
                if(CalendarUtil.isSameDay(dateBean.localDate, start)){
                    dateBean.dateMode = DateMode.START;
                }else if(CalendarUtil.isSameDay(dateBean.localDate, end)){
                    dateBean.dateMode = DateMode.END;
                }else if(dateBean.localDate.isAfter(start) && dateBean.localDate.isBefore(end)){
                    dateBean.dateMode = DateMode.BETWEEN;
                }else{
                    dateBean.dateMode = DateMode.NONE;
                }
            }
        }else{
            for(DateBean dateBean : mDatas){
                dateBean.dateMode = DateMode.NONE;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return mDatas.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    //上一年
    public void prevYear() {
        // Joda's LocalDate clamps the day to the target month's length, so a step from the 31st
        // lands on the last day of a shorter month.
        mCurDisplayDate = mCurDisplayDate.plusYears(-1);
        updateTargetDates();
    }

    //上个月
    public void prevMonth() {
        mCurDisplayDate = mCurDisplayDate.plusMonths(-1);
        updateTargetDates();
    }

    //下个月
    public void nextMonth() {
        mCurDisplayDate = mCurDisplayDate.plusMonths(1);
        updateTargetDates();
    }

    //下一年
    public void nextYear() {
        mCurDisplayDate = mCurDisplayDate.plusYears(1);
        updateTargetDates();
    }


    /**
     * The grid is rebuilt for the new month, the selection is applied again by day and the cells
     * are redrawn before the listener hears which month is shown.
     */
    private void updateTargetDates(){
        mDatas.clear();
        CalendarUtil.getMonthCalendar(mCurDisplayDate, mDatas);
        updateSelectedInfo();
        notifyDataSetChanged();

        if(mOnItemListener != null){
            mOnItemListener.onDisplayDateChanged(mCurDisplayDate);
        }
    }

    public LocalDate getSystemLocalDate(){
        return mSystemDate;
    }

    /**
     * 清除选中的日期
     */
    public void resetSelectedData(){
        mSelectedDatas.clear();
        updateSelectedInfo();
        notifyDataSetChanged();

        if(mOnItemListener != null){
            // Both callbacks receive null to signal that no start or end remains.
            mOnItemListener.onStartDateChanged(null);
            mOnItemListener.onEndDateChanged(null);
        }
    }

    /**
     * 返回选中的数据
     * @return
     */
    public List<DateBean> getSelectedDatas(){
        // This returns the live internal list, so changes made through it change the adapter's
        // selection.
        return mSelectedDatas;
    }

    public interface OnItemListener{
        void onItemClick(int position, DateBean date);
        void onStartDateChanged(LocalDate start);
        void onEndDateChanged(LocalDate end);
        void onDisplayDateChanged(LocalDate localDate);
    }

    /**
     * 设置ItemClick事件监听
     * @param l
     */
    public void setOnItemListener(OnItemListener l) {
        mOnItemListener = l;
        // The displayed month is reported at once, so a new listener can show the month without
        // waiting for navigation.
        if(mOnItemListener != null){
            mOnItemListener.onDisplayDateChanged(mCurDisplayDate);
        }
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        private final View leftBg,rightBg;
        private final TextView tvLabel;
        DateViewHolder(ItemDateBinding binding) {
            super(binding.getRoot());
            leftBg = binding.leftRectBg;
            rightBg = binding.rightRectBg;
            tvLabel = binding.lableTv;
        }
    }
}
