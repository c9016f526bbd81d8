/*
 * Runs an OptionsPickerView as a host would: two linked levels shown in a layout, the first wheel
 * dragged by one item, then submit. Checks that the second wheel follows the first, that submit
 * reports the wheels' indexes and takes the picker out of its layout, and that cancel reports
 * nothing.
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
        picker.setOnoptionsSelectListener((o1, o2, o3) -> selected = new int[]{o1, o2, o3});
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

    @Test
    public void cancelDismissesWithoutReporting() {
        OptionsPickerView<String> picker = showPicker();
        picker.findViewById(R.id.btnCancel).performClick();
        assertNull(selected);
        assertEquals(0, host.getChildCount());
    }
}
