/*
 * Forwards each fling's vertical velocity to WheelView.scrollBy and returns true to consume it;
 * the horizontal velocity is ignored.
 */
package com.valvatec.pickerview.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView loopView;

    LoopViewGestureListener(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
                                 float velocityX, float velocityY) {

        loopView.scrollBy(velocityY);

        return true;
    }
}
