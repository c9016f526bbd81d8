/*
 * Runs repeatedly on a timer to carry a fling on after the finger lifts. Each tick moves the
 * wheel's totalScrollY by a step proportional to the current velocity, then slows that velocity by
 * 20 toward zero and sends message 1000 to the wheel's handler. Once the speed is 20 or less, the
 * task calls cancelFuture and sends 2000 instead. When the wheel does not loop, the scroll is held
 * between the first and last item.
 */
package com.valvatec.pickerview.lib;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {

    final float velocityY;
    final WheelView loopView;
    /**
     * Integer.MAX_VALUE marks that run has not yet read velocityY.
     */
    float currentVelocity; // 当前滚动速度

    InertiaTimerTask(WheelView loopview, float velocityY) {
        this.loopView = loopview;
        this.velocityY = velocityY;
        this.currentVelocity = Integer.MAX_VALUE; // 标记为尚未初始化
    }

    @Override
    public final void run() {

        // First tick only: clamps the fling speed to ±2000, so 3500 becomes 2000 and -800 stays
        // -800.
        if (currentVelocity == Integer.MAX_VALUE) {
            /**
             * WheelView默认最大速度
             */
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0) {
                    currentVelocity = 2000F;
                } else { //向下
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }

        // Checked before moving, so a speed of 20 or less ends the fling without a final step.
        if (Math.abs(currentVelocity) <= 20F) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
            return;
        }

        // 设置速度比例
        int velocityScale = 10;
        // 设置递减的档位
        int velocityDecrease = 20;
        // 按速度进行滚动（Y轴正负变化）
        int dy = (int) (velocityScale * currentVelocity / 1000F);
        // 根据dy更新滚动距离
        loopView.totalScrollY = loopView.totalScrollY - dy;

        if (!loopView.isLoop) {

            float itemHeight = loopView.itemHeight;
            // 最小滚动高度
            float top = -loopView.initPosition * itemHeight;
            // 最大滚动高度
            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;

            // Within 0.3 of an item height from an edge, that edge is moved to the position before
            // this tick's step, so a step toward it is undone by the clamp below.
            if (loopView.totalScrollY - itemHeight * .3 < top) {
                // 滚动到顶方向
                top = loopView.totalScrollY + dy;
            } else if (loopView.totalScrollY + itemHeight * .3 > bottom) {
                // 滚动到底方向
                bottom = loopView.totalScrollY + dy;
            }

            // At an edge the position is clamped and the speed set to ±40; after the decrement
            // below it is ±20, so the next tick ends the fling.
            if (loopView.totalScrollY <= top) {
                //已滚动到顶
                currentVelocity = 40F;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                //已滚动到底
                loopView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }

        // Example: from 2000 the speed reaches 20 after 99 ticks, the first step being
        // 10*2000/1000 = 20 pixels, truncated to int.
        if (currentVelocity < 0F) { //速度向0衰减
            currentVelocity = (currentVelocity + velocityDecrease);
        } else {
            currentVelocity = (currentVelocity - velocityDecrease);
        }

        loopView.handler.sendEmptyMessage(WheelView.WHAT_INVALIDATE_LOOP_VIEW);
    }

}
