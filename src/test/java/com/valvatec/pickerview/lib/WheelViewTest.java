/*
 * Drives a WheelView with touch events as a finger would: a drag that settles on the nearest item,
 * the bounds of a wheel that does not loop, the wrap of one that does, and a fling carried on by
 * InertiaTimerTask. The scroll tasks run on the wheel's timer thread; the test pumps the main
 * looper until the wheel reports the item it settled on.
 */
package com.valvatec.pickerview.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.valvatec.pickerview.adapter.ArrayWheelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WheelViewTest {
    private WheelView wheel;
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void setUp() {
        wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setOnItemSelectedListener(reported::add);
    }

    private void setItems(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add("item" + i);
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private void touch(int action, long time, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, 50, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Moves the finger by distance pixels (up is positive), pausing before lifting: no fling. */
    private void drag(float distance) {
        touch(MotionEvent.ACTION_DOWN, 0, 1000);
        touch(MotionEvent.ACTION_MOVE, 1000, 1000 - distance / 2);
        touch(MotionEvent.ACTION_MOVE, 2000, 1000 - distance);
        touch(MotionEvent.ACTION_MOVE, 3000, 1000 - distance);
        touch(MotionEvent.ACTION_UP, 3000, 1000 - distance);
    }

    private int awaitSelection() throws InterruptedException {
        // The looper's clock stands still, so the wait counts real pauses: 5 s at most.
        // A further 100 ms would show a settled wheel that goes on reporting.
        for (int i = 0, after = 0; i < 1000 && after < 20; i++, after += reported.isEmpty() ? 0 : 1) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("one settle, one report", 1, reported.size());
        assertEquals(wheel.getCurrentItem(), (int) reported.get(0));
        return reported.get(0);
    }

    @Test
    public void dragSettlesOnTheNearestItemWithoutNotifyingSetCurrentItem() throws Exception {
        setItems(10);
        wheel.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported.isEmpty());

        // 1.6 items up goes on to the second item below the centre one; 1.4 would come back to 1.
        drag(wheel.itemHeight * 1.6F);
        assertEquals(4, awaitSelection());
    }

    @Test
    public void wheelThatDoesNotLoopStopsAtTheEnds() throws Exception {
        setItems(10);
        wheel.setLoop(false);
        wheel.setCurrentItem(8);
        drag(wheel.itemHeight * 5);
        assertEquals(9, awaitSelection());

        reported.clear();
        drag(-wheel.itemHeight * 20);
        assertEquals(0, awaitSelection());
    }

    @Test
    public void loopingWheelWrapsPastTheLastItem() throws Exception {
        setItems(10);
        wheel.setCurrentItem(8);
        drag(wheel.itemHeight * 3);
        assertEquals(1, awaitSelection());

        reported.clear();
        wheel.setCurrentItem(1);
        drag(-wheel.itemHeight * 4);
        assertEquals(7, awaitSelection());
    }

    @Test
    public void flingCarriesTheWheelOnAfterTheFingerLifts() throws Exception {
        setItems(100);
        // 300 pixels in 30 ms: far above the top speed, which InertiaTimerTask holds to 2000 px/s
        // and slows by 20 a tick, adding 20 + 19 + ... = 970 pixels before the wheel settles.
        touch(MotionEvent.ACTION_DOWN, 0, 1000);
        touch(MotionEvent.ACTION_MOVE, 10, 900);
        touch(MotionEvent.ACTION_MOVE, 20, 800);
        touch(MotionEvent.ACTION_MOVE, 30, 700);
        touch(MotionEvent.ACTION_UP, 40, 700);
        assertEquals(Math.round((300 + 970) / wheel.itemHeight), awaitSelection());
    }
}
