/*
 * Wraps one WheelView in a picker with an arrow beside it, fills the wheel with string items and
 * reports the chosen string rather than its index. The int, float and list setters each rebuild or
 * replace chooseDataList, wrap it in a new ArrayWheelAdapter and give that to the wheel, so the
 * adapter, the list and the wheel hold the same items. A selection goes from the wheel's index
 * callback, through chooseDataList, to the MyOnItemSelectedListener. A data setter must run before
 * getItemData, because the adapter is only created there.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.ArrayWheelAdapter;
import com.valvatec.pickerview.lib.WheelView;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MySingleItemPickerView extends LinearLayout {

    private WheelView wlPhotoMode;
    private MyOnItemSelectedListener mListener;
    /**
     * Backs the adapter and the index-to-string lookup in the selection callback; the numeric
     * setters clear and refill it in place, while setData swaps in the caller's own list.
     */
    private List<String> chooseDataList = new ArrayList<>();
    private ArrayWheelAdapter<String> arrayWheelAdapter;
    private LinearLayout llSinglel;
    private View arrowView;

    public MySingleItemPickerView(Context context) {
        super(context);
        initView(context);
    }

    public MySingleItemPickerView(Context context, int width, int height) {
        super(context);
        initView(context);
    }

    public MySingleItemPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MySingleItemPickerView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned group is this view itself, so findViewById searches
        // the freshly inflated children.
        ViewGroup contentView = (ViewGroup) layoutInflater.inflate(R.layout.lib_pickerview_pop_my_singlel, this,true);
        llSinglel = contentView.findViewById(R.id.ll_singlel);
        wlPhotoMode = contentView.findViewById(R.id.wl_photo_mode);
        wlPhotoMode.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mListener != null) {
                    // The wheel index is used directly as a list position, which relies on the
                    // adapter and chooseDataList holding the same items.
                    mListener.onItemSelected(chooseDataList.get(index));
                }
            }
        });
        arrowView = contentView.findViewById(R.id.v_singlel_arrow);
        arrowView.setBackgroundResource(R.mipmap.lib_pickerview_arrow_right);
    }

    /**
     * Builds ascending strings from startIndex to endIndex and selects the one equal to select;
     * end 10, start 5, select 7 gives "5".."10" at position 2. A select outside the range leaves
     * the first item selected, and an end below start leaves the list empty.
     */
    public void setIntDataDesc(int endIndex, int startIndex, int select) {
        chooseDataList.clear();
        int position = 0;
        for (int i = 0; i < endIndex-startIndex+1; i++) {
            chooseDataList.add(""+(i+startIndex));
            if (select == i+startIndex) {
                position = i;
            }
        }
        arrayWheelAdapter = new ArrayWheelAdapter(chooseDataList);
        wlPhotoMode.setAdapter(arrayWheelAdapter);
        wlPhotoMode.setCurrentItem(position);
    }

    /**
     * select is compared as a float, so only whole values can match; 3.5 leaves position 0.
     */
    public void setIntDataAsc(int endIndex, int startIndex, float select) {
        chooseDataList.clear();
        int position = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            chooseDataList.add(""+i);
            if (select == i) {
                position = i - startIndex;
            }
        }
        arrayWheelAdapter = new ArrayWheelAdapter(chooseDataList);
        wlPhotoMode.setAdapter(arrayWheelAdapter);
        wlPhotoMode.setCurrentItem(position);
    }

    public void setIntDataAsc(int endIndex, int startIndex, int select) {
        chooseDataList.clear();
        int position = 0;
        int j = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            chooseDataList.add(""+i);
            if (select == i) {
                position = j;
            }
            j++;
        }
        arrayWheelAdapter = new ArrayWheelAdapter(chooseDataList);
        wlPhotoMode.setAdapter(arrayWheelAdapter);
        wlPhotoMode.setCurrentItem(position);

    }

    /**
     * Both bounds become hundredths by rounding, so start 1.0 and end 1.5 give 100 and 150 and
     * 51 entries "1.00".."1.50". resultF is matched against the hundredths value: 125 selects
     * position 25, shown as "1.25".
     */
    public void setfloat2DataAsc(float endFloat, float startFloat, float resultF){
        chooseDataList.clear();
        int position = 0;
        int endNum = Math.round(endFloat*100);
        int startNum = Math.round(startFloat*100);
        for (int i = 0; i <= endNum - startNum; i++) {
            chooseDataList.add(float2StrWithTwoDecimal((float)(i+startNum)/100));
            if (resultF == (i+startNum)) {
                position = i;
            }
        }

        arrayWheelAdapter = new ArrayWheelAdapter(chooseDataList);
        wlPhotoMode.setAdapter(arrayWheelAdapter);
        wlPhotoMode.setCurrentItem(position);
    }

    /**
     * The caller's list itself is kept, so later numeric setters clear and refill that same list;
     * the wheel position is not set here.
     */
    public void setData(List<String> datas) {
        this.chooseDataList = datas;
        arrayWheelAdapter = new ArrayWheelAdapter(chooseDataList);
        wlPhotoMode.setAdapter(arrayWheelAdapter);
    }

    /**
     * Reads from the adapter, which stays null until a data setter has run.
     */
    public String getItemData(int index) {
        return arrayWheelAdapter.getItem(index);
    }

    public void setCurrentIndex(int index) {
        wlPhotoMode.setCurrentItem(index);
    }

    public int indexOfData(String value) {
        // A value not in the list maps to 0, the same result as a match on the first item.
        return (chooseDataList.indexOf(value) == -1) ? 0 : chooseDataList.indexOf(value);
    }

    public void setTextSize(float size) {
        wlPhotoMode.setTextSize(size);
    }

    public void setCyclic(boolean cyclic) {
        wlPhotoMode.setLoop(cyclic);
    }

    public void setArrowViewLayoutParams(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // The cast needs the arrow's params to be LinearLayout.LayoutParams; setting them again
        // makes the new margins trigger a layout pass.
        LayoutParams lp = (LayoutParams)arrowView.getLayoutParams();
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        lp.rightMargin = rightMargin;
        lp.bottomMargin = bottomMargin;
        arrowView.setLayoutParams(lp);
    }

    public static interface MyOnItemSelectedListener {
        void onItemSelected(String number);
    }

    public static String float2StrWithTwoDecimal(final float f) {
        // A new "0.00" formatter is made per call and always gives two decimals, e.g. 1.5f becomes
        // "1.50".
        final DecimalFormat df = new DecimalFormat("0.00");
        return float2Str(f, df);
    }

    public static String float2Str(final float f, final DecimalFormat df) {
        if (df == null) {
            return (null);
        }
        return (df.format(f));
    }

    public int getArrowHeight() {
        // Gives 0 until the arrow has been laid out.
        return arrowView.getHeight();
    }

    public void setSinglelLayoutParams(LayoutParams layoutParams) {
        llSinglel.setLayoutParams(layoutParams);
    }

    public void setOnItemSelectedListener(MyOnItemSelectedListener listener) {
        this.mListener = listener;
    }
    public void removeListener() {
        this.mListener = null;
    }


}
