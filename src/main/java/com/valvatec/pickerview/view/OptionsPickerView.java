/*
 * Multi-level option picker shown in the base picker's content container, with a title, a submit
 * button and a cancel button. The setPicker overloads and the selection and label setters all
 * forward to WheelOptions, passing null or 0 for levels not in use. Clicks are told apart by the
 * string tag on each button: submit reads the three current wheel indexes, reports them to the
 * listener and closes, while cancel only closes.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvatec.pickerview.R;

import java.util.ArrayList;

/**
 * 条件选择器
 *
 * @param <T>
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View btnCancel;
    private View btnSubmit;
    private TextView tvTitle;
    /**
     * Package-private, so other classes in this package can reach the wheels directly.
     */
    WheelOptions<T> wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        // Inflated into the base class's contentContainer, which is why the following findViewById
        // lookups find the buttons and wheels.
        LayoutInflater.from(context).inflate(R.layout.lib_pickerview_options, contentContainer);
        // -----确定和取消按钮
        btnSubmit = findViewById(R.id.btnSubmit);
        // Tags rather than ids identify the buttons in onClick.
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // ----转轮
        tvTitle = findViewById(R.id.tvTitle);
        final View optionspicker = findViewById(R.id.optionspicker);
        wheelOptions = new WheelOptions<>(optionspicker);
    }


    public void setPicker(ArrayList<T> optionsItems) {
        // One level only, with no second or third list; linkage is forced off.
        wheelOptions.setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    /**
     * 不联动情况下 ，单个显示
     *
     * @param option1
     */
    public void setSelectOptions(int option1) {
        // Unused levels are set to 0.
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    /**
     * 不联动情况下 ，显示二级
     *
     * @param option1
     * @param option2
     */
    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }


    /**
     * 设置选项的单位
     *
     * @param label1
     */
    public void setLabels(String label1) {
        wheelOptions.setLabels(label1, null, null);
    }

    /**
     * 设置选项的单位
     *
     * @param label1
     * @param label2
     */
    public void setLabels(String label1, String label2) {
        wheelOptions.setLabels(label1, label2, null);
    }

    /**
     * 设置选项的单位
     *
     * @param label1
     * @param label2
     * @param label3
     */
    public void setLabels(String label1, String label2, String label3) {
        wheelOptions.setLabels(label1, label2, label3);
    }


    /**
     * 设置是否循环滚动
     *
     * @param cyclic
     */
    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic1
     * @param cyclic2
     * @param cyclic3
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
    }


    @Override
    public void onClick(View v) {
        // Both buttons carry String tags set in the constructor; any other view routed here would
        // need one too for the cast and equals to work.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (optionsSelectListener != null) {
                // The array is read at indexes 0 to 2 whatever the level count, so getCurrentItems
                // must return three entries.
                int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            // The picker closes after submit whether or not a listener is set.
            dismiss();
        }
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * 设置选项的文字大小
     *
     * @param size
     */
    public void setTextSize(float size) {
        wheelOptions.setTextSize(size);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
