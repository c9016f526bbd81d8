/*
 * Runs an OptionsPickerView as a host would: two linked levels shown in a layout, the first wheel
 * dragged by one item, then submit. Checks that the second wheel follows the first, that submit
 * reports the wheels' indexes and takes the picker out of its layout, and that cancel reports
 * nothing. Also the date-time picker's wheels and the single-item picker's float range.
 */
package com.valvatec.pickerview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OptionsPickerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout host = new FrameLayout(context);
    private int[] selected;

    private OptionsPickerView<String> showPicker() {
        OptionsPickerView<String> picker = new OptionsPickerView<>(context);
        ArrayList<String> sizes = new ArrayList<>(Arrays.asList("S", "M", "L"));
        ArrayList<ArrayList<String>> colours = new ArrayList<>();
        colours.add(new ArrayList<>(Arrays.asList("red", "green", "blue")));
        colours.add(new ArrayList<>(Arrays.asList("black", "white")));
        colours.add(new ArrayList<>(Arrays.asList("grey")));
        picker.setPicker(sizes, colours, true);
        picker.setOnOptionsSelectListener((o1, o2, o3) -> selected = new int[]{o1, o2, o3});
        host.addView(picker);
        return picker;
    }

    /** Drags the wheel up by distance pixels, slowly, and waits until it has settled elsewhere. */
    private void drag(WheelView wheel, float distance) throws InterruptedException {
        int before = wheel.getCurrentItem();
        float[] ys = {500, 500 - distance / 2, 500 - distance, 500 - distance};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, i * 1000L, action, 10, ys[i], 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
        MotionEvent up = MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, ys[3], 0);
        wheel.dispatchTouchEvent(up);
        up.recycle();
        for (int i = 0; i < 1000 && wheel.getCurrentItem() == before; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void submitReportsTheLinkedWheelsAndDismisses() throws Exception {
        OptionsPickerView<String> picker = showPicker();
        picker.setSelectOptions(0, 2);
        WheelView first = (WheelView) picker.findViewById(R.id.options1);
        WheelView second = (WheelView) picker.findViewById(R.id.options2);
        assertEquals(2, second.getCurrentItem());

        // Item height is twice the default 18sp text size.
        float itemHeight = 2 * context.getResources().getDimension(R.dimen.lib_pickerview_textsize);
        drag(first, itemHeight);
        assertEquals(1, first.getCurrentItem());
        // The second level now lists the two colours of "M" and starts again at the first one, so
        // one item back wraps to its last, index 1 (with the colours of "S" it would be 2).
        assertEquals(0, second.getCurrentItem());
        drag(second, -itemHeight);

        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("[1, 1, 0]", Arrays.toString(selected));
        assertNull(picker.getParent());
    }

    /**
     * The date-time picker starts on this year, keeps a date picked on its wheel when the year
     * changes, and puts 24-hour values on its 1-12 wheel.
     */
    @Test
    public void dateTimePickerKeepsPickedDateAcrossYearsAndMapsHours() throws Exception {
        DateTimePickerView picker = new DateTimePickerView(context);
        host.addView(picker);
        WheelView year = (WheelView) picker.findViewById(R.id.year);
        WheelView date = (WheelView) picker.findViewById(R.id.date);
        WheelView hours = (WheelView) picker.findViewById(R.id.hours);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, year.getCurrentItem());
        picker.setDateTimeSelectedListener(new DateTimePickerView.onDateTimeSelectedListener() {
            @Override public void yearSelected(String year) { }
            @Override public void dateSelected(String date) { }
            @Override public void amPmSelected(int index) { }
            @Override public void hoursSelected(int hour) { }
            @Override public void minuteSelected(int minute) { }
        });
        picker.setYearPosition(2023);
        picker.setMonthAndDayPosition(1, 28);
        float itemHeight = 2 * context.getResources().getDimension(R.dimen.lib_pickerview_textsize);
        drag(date, itemHeight);
        drag(year, itemHeight);
        // 2024 lists 2-29, so 3-1 is item 31 + 29.
        assertEquals(60, date.getCurrentItem());

        picker.set12OR24(true, 15);
        assertEquals(2, hours.getCurrentItem());
        picker.set12OR24(true, 0);
        assertEquals(11, hours.getCurrentItem());
    }

    /** A range of hundredths lists both of its bounds. */
    @Test
    public void singleItemPickerListsBothBoundsOfAFloatRange() {
        MySingleItemPickerView picker = new MySingleItemPickerView(context);
        // Times 100 in float, 0.53 and 1.06 come to just below 53 and 106.
        picker.setfloat2DataAsc(1.06f, 0.53f, 60);
        assertEquals("0.53", picker.getItemData(0));
        assertEquals("1.06", picker.getItemData(53));
    }

    @Test
    public void cancelDismissesWithoutReporting() {
        OptionsPickerView<String> picker = showPicker();
        picker.findViewById(R.id.btnCancel).performClick();
        assertNull(selected);
        assertEquals(0, host.getChildCount());
    }
}
