/*
 * Drives the three option wheels (options1..options3) of an OptionsPickerView. The first wheel
 * shows the first list; the second shows options2Items.get(i) and the third
 * options3Items.get(i).get(j). With linkage, i and j follow the wheels before them, and a change on
 * a wheel starts the wheels after it again at their first item; without linkage they stay 0, so the
 * second and third wheels always show the first inner list. A level whose list is null is hidden.
 */
package com.valvatec.pickerview.view;

import android.view.View;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.ArrayWheelAdapter;
import com.valvatec.pickerview.lib.WheelView;

import java.util.ArrayList;

public class WheelOptions<T> {
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;

    private ArrayList<ArrayList<T>> mOptions2Items;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3Items;

    private boolean linkage;

    public WheelOptions(View view) {
        wvOption1 = view.findViewById(R.id.options1);
        wvOption2 = view.findViewById(R.id.options2);
        wvOption3 = view.findViewById(R.id.options3);
    }

    public void setPicker(ArrayList<T> options1Items,
                          ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items,
                          boolean linkage) {
        this.linkage = linkage;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;

        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption1.setCurrentItem(0);
        showOptions2(0);
        showOptions3(0, 0);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);

        // 联动监听器
        if (linkage) {
            wvOption1.setOnItemSelectedListener(index -> {
                showOptions2(index);
                showOptions3(index, 0);
            });
            wvOption2.setOnItemSelectedListener(index -> showOptions3(wvOption1.getCurrentItem(), index));
        } else {
            wvOption1.setOnItemSelectedListener(null);
            wvOption2.setOnItemSelectedListener(null);
        }
    }

    private void showOptions2(int option1) {
        if (mOptions2Items != null) {
            wvOption2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items.get(linkage ? option1 : 0)));
            wvOption2.setCurrentItem(0);
        }
    }

    private void showOptions3(int option1, int option2) {
        if (mOptions3Items != null) {
            wvOption3.setAdapter(new ArrayWheelAdapter<>(
                    mOptions3Items.get(linkage ? option1 : 0).get(linkage ? option2 : 0)));
            wvOption3.setCurrentItem(0);
        }
    }

    /**
     * 设置选中的item位置
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage) {
            showOptions2(option1);
            showOptions3(option1, option2);
        }
        wvOption1.setCurrentItem(option1);
        wvOption2.setCurrentItem(option2);
        wvOption3.setCurrentItem(option3);
    }

    /**
     * 设置选项的单位; a null label leaves that wheel as it is.
     */
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            wvOption1.setLabel(label1);
        }
        if (label2 != null) {
            wvOption2.setLabel(label2);
        }
        if (label3 != null) {
            wvOption3.setLabel(label3);
        }
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setLoop(cyclic1);
        wvOption2.setLoop(cyclic2);
        wvOption3.setLoop(cyclic3);
    }

    /**
     * 返回当前选中的结果对应的位置数组; a hidden level reads 0.
     */
    public int[] getCurrentItems() {
        return new int[]{wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem()};
    }

    public void setTextSize(float textSize) {
        wvOption1.setTextSize(textSize);
        wvOption2.setTextSize(textSize);
        wvOption3.setTextSize(textSize);
    }
}
