/*
 * Two-wheel picker for minutes and seconds, built on MyBasePickerView so an owner can detach its
 * callback through removeListener. Construction inflates the layout, labels both wheels, fills
 * zero-padded string lists and wraps them in adapters. Selections are reported as parsed numbers
 * rather than wheel positions, because the seconds list starts at 5 and its positions differ from
 * its values.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.ArrayWheelAdapter;
import com.valvatec.pickerview.lib.WheelView;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class MinuteSecondPickerView extends MyBasePickerView {

    /**
     * Minutes "00" to "60", 61 entries, so index and value match.
     */
    private List<String> minutes;
    /**
     * Seconds "05" to "59", 55 entries; values below 5 are never offered.
     */
    private List<String> seconds;
    private WheelView wlMinute;
    private WheelView wlSecond;

    /**
     * Null when unset or after removeListener; both callbacks check it.
     */
    private OnMinuteOrSecondSelected mListener;

    public interface OnMinuteOrSecondSelected {
        public void onSelected(boolean isMinute, int value);
    }

    public MinuteSecondPickerView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void removeListener() {
        mListener = null;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_pickerview_layout_minute_second, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, params);

        this.wlMinute = view.findViewById(R.id.wl_minute);
        this.wlMinute.setLabel(getResources().getString(R.string.lib_pickerview_minutes));
        this.wlSecond = view.findViewById(R.id.wl_second);
        this.wlSecond.setLabel(getResources().getString(R.string.lib_pickerview_seconds));

        // initData needs the wheels looked up first, since it sets their adapters.
        initData();
    }

    private void initData() {
        this.minutes = new ArrayList<>();
        this.seconds = new ArrayList<>();

        dealData(this.minutes,this.seconds);

        this.wlMinute.setAdapter(new ArrayWheelAdapter<String>(this.minutes));
        this.wlSecond.setAdapter(new ArrayWheelAdapter<String>(this.seconds));

        this.wlMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Minutes start at "00", so position 7 parses to 7.
                if (mListener != null) {
                    // 从0开始
                    mListener.onSelected(true, Integer.parseInt(minutes.get(position)));
                }
            }
        });
        this.wlSecond.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Parses the string rather than using position: position 0 gives 5, position 3
                // gives 8.
                if (mListener != null) {
                    // 从5开始
                    mListener.onSelected(false, Integer.parseInt(seconds.get(position)));
                }
            }
        });
    }

    /**
     * Pads single digits with a leading zero, e.g. 7 becomes "07"; the loop runs to 60 inclusive,
     * so minutes include "60" while seconds stop at 59.
     */
    private void dealData(List<String> minutes, List<String> seconds) {
        for (int index = 0; index <= 60; index++) {
            if (index <= 9) {
                minutes.add(String.format("0%d", index));
            } else {
                minutes.add(String.valueOf(index));
            }
            if ((index >= 5) && (index <= 59)) { // 要过滤掉小于5的数据
                if (index <= 9) {
                    seconds.add(String.format("0%d", index));
                } else {
                    seconds.add(String.valueOf(index));
                }
            }
        }
    }

    public void setOnMinuteOrSecondSelected(OnMinuteOrSecondSelected listener) {
        this.mListener = listener;
    }

    /**
     * Formats both values the way dealData does so indexOf can find them: minute 7 and second 30
     * select "07" at index 7 and "30" at index 25; a second below 5 is absent and gives -1.
     */
    public void setCurrentPosition(int minute, int second) {
        String minute_str;
        if (minute <= 9)
            minute_str = String.format(("0%d"), minute);
        else
            minute_str = String.valueOf(minute);

        String second_str;
        if (second <= 9)
            second_str = String.format(("0%d"), second);
        else
            second_str = String.valueOf(second);

        this.wlMinute.setCurrentItem(this.minutes.indexOf(minute_str));
        this.wlSecond.setCurrentItem(this.seconds.indexOf(second_str));
    }
}
