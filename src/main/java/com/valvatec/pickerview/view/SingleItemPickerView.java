/*
 * Single wheel of strings inside the base picker container that reports the selected index, not
 * the text, to its listener. setData builds the adapter that both the wheel and getItemData use,
 * and keeps the list that indexOfData searches.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.ArrayWheelAdapter;
import com.valvatec.pickerview.lib.WheelView;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.util.List;

public class SingleItemPickerView extends MyBasePickerView {

    private WheelView wlPhotoMode;
    private OnItemSelectedListener mListener;
    private List<String> chooseDataList;
    private ArrayWheelAdapter<String> arrayWheelAdapter;

    public SingleItemPickerView(Context context) {
        super(context);
        initView(context);
    }

    public WheelView getWlPhotoMode() {
        return wlPhotoMode;
    }

    public void setWlPhotoMode(WheelView wlPhotoMode) {
        // Only the field is replaced; the index forwarding installed in initView stays on the
        // inflated wheel.
        this.wlPhotoMode = wlPhotoMode;
    }

    public void removeListener() {
        mListener = null;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewGroup contentView = (ViewGroup) layoutInflater.inflate(R.layout.lib_pickerview_layout_photo_mode, null);
        addView(contentView);
        wlPhotoMode = contentView.findViewById(R.id.wl_photo_mode);
        wlPhotoMode.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mListener != null) {
                    // Passes the wheel index through unchanged; removeListener stops this by
                    // clearing the field.
                    mListener.onItemSelected(index);
                }
            }
        });
    }

    public void setData(List<String> datas) {
        this.chooseDataList = datas;
        arrayWheelAdapter = new ArrayWheelAdapter(chooseDataList);
        wlPhotoMode.setAdapter(arrayWheelAdapter);
    }

    public String getItemData(int index) {
        // The adapter is null until setData has run.
        return arrayWheelAdapter.getItem(index);
    }

    public void setCurrentIndex(int index) {
        wlPhotoMode.setCurrentItem(index);
    }

    public int indexOfData(String value) {
        // A missing value maps to 0, the first item; chooseDataList must be set by setData first.
        return (chooseDataList.indexOf(value) == -1) ? 0 : chooseDataList.indexOf(value);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

}
