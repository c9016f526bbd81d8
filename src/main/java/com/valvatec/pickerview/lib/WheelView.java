/*
 * A vertical wheel of the adapter's items drawn around a centre band. totalScrollY is how far the
 * wheel has moved in pixels from the item at initPosition (positive shows later items), so the item
 * in the centre is initPosition + round(totalScrollY / itemHeight), wrapped around the item count
 * when the wheel loops and held to the first and last item when it does not. A drag moves the wheel
 * with the finger; a fling runs an InertiaTimerTask, and a lifted drag or an ended fling runs a
 * SmoothScrollTimerTask that glides to the nearest item. The tasks run on a timer thread and talk
 * to the view through handler: 1000 redraws, 2000 starts the glide, 3000 means the wheel has
 * settled, and then the centre item is reported to the OnItemSelectedListener. setCurrentItem
 * moves the wheel without telling the listener.
 */
package com.valvatec.pickerview.lib;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.adapter.WheelAdapter;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮控件
 */
public class WheelView extends View {

    // 刷新
    static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    // 滚动结束后对齐到最近的一项
    static final int WHAT_SMOOTH_SCROLL = 2000;
    // 已停稳，回调选中项
    static final int WHAT_ITEM_SELECTED = 3000;

    /**
     * One daemon timer thread runs the scroll tasks of every wheel, so an idle wheel keeps no
     * thread alive.
     */
    private static final ScheduledExecutorService EXECUTOR =
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "WheelView");
                thread.setDaemon(true);
                return thread;
            });

    /**
     * Created on the main looper, so the tasks' messages are handled on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
            }
        }
    };

    private final GestureDetector gestureDetector;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * The running scroll task. Set and cancelled under the view's lock: a task may end, and call
     * cancelFuture, before the call that scheduled it has stored it here.
     */
    private ScheduledFuture<?> mFuture;

    private final Paint paintOuterText;
    private final Paint paintCenterText;
    private final Paint paintIndicator;
    private final Paint paintCenterRect;

    private WheelAdapter adapter;
    // 附加单位
    private String label;

    private float textSize;
    private final float lineSpacingMultiplier;
    private final int visibleItems;
    private final int gravity;
    private final boolean showCenterDivider;
    private final boolean showCenterBg;

    // 每行高度
    float itemHeight;
    // 是否循环
    boolean isLoop = true;
    // 滚动总高度y值
    float totalScrollY;
    // 初始化默认选中项
    int initPosition;
    // 停稳后选中的项
    private int selectedItem;

    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, 0, 0);
        gravity = a.getInt(R.styleable.WheelView_lib_pickerview_gravity, Gravity.CENTER);
        int textColorOut = a.getColor(R.styleable.WheelView_lib_pickerview_textColorOut,
                context.getColor(R.color.lib_pickerview_wheelview_textcolor_out));
        int textColorCenter = a.getColor(R.styleable.WheelView_lib_pickerview_textColorCenter,
                context.getColor(R.color.lib_pickerview_wheelview_textcolor_center));
        int dividerColor = a.getColor(R.styleable.WheelView_lib_pickerview_dividerColor,
                context.getColor(R.color.lib_pickerview_wheelview_textcolor_divider));
        int rectColorCenter = a.getColor(R.styleable.WheelView_lib_pickerview_rectColorCenter,
                context.getColor(R.color.lib_pickerview_focus_bg));
        textSize = a.getDimension(R.styleable.WheelView_lib_pickerview_textSize,
                res.getDimension(R.dimen.lib_pickerview_textsize));
        lineSpacingMultiplier = a.getFloat(R.styleable.WheelView_lib_pickerview_lineSpacingMultiplier, 2.0F);
        visibleItems = a.getInt(R.styleable.WheelView_lib_pickerview_visibleItems, 5);
        float textScaleX = a.getFloat(R.styleable.WheelView_lib_pickerview_textScaleX, 1.0F);
        boolean centerTextBold = a.getBoolean(R.styleable.WheelView_lib_pickerview_centerTextBold, false);
        showCenterDivider = a.getBoolean(R.styleable.WheelView_lib_pickerview_showcenter_divider, true);
        showCenterBg = a.getBoolean(R.styleable.WheelView_lib_pickerview_showcenter_bg, false);
        a.recycle();

        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterText.setColor(textColorOut);
        paintOuterText.setTextScaleX(textScaleX);
        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText.setColor(textColorCenter);
        paintCenterText.setTextScaleX(textScaleX);
        if (centerTextBold) {
            paintCenterText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator.setColor(dividerColor);
        paintCenterRect = new Paint();
        paintCenterRect.setColor(rectColorCenter);
        applyTextSize();

        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    private void applyTextSize() {
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        itemHeight = lineSpacingMultiplier * textSize;
    }

    /**
     * @param size 文字大小，单位sp
     */
    public final void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        applyTextSize();
        requestLayout();
        invalidate();
    }

    public final void setLoop(boolean loop) {
        isLoop = loop;
        invalidate();
    }

    public final void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /**
     * Keeps the current position; callers set it again with setCurrentItem when the items change.
     */
    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /**
     * Puts the item in the centre at once; the listener is not told.
     */
    public final void setCurrentItem(int currentItem) {
        this.initPosition = currentItem;
        this.selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item the wheel last settled on, or the one last set by setCurrentItem.
     */
    public final int getCurrentItem() {
        return selectedItem;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    synchronized void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(false);
            mFuture = null;
        }
    }

    /**
     * Carries a fling on; see InertiaTimerTask.
     */
    synchronized void scrollBy(float velocityY) {
        cancelFuture();
        mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Glides to the nearest item boundary: a remainder over half an item goes on to the next item,
     * otherwise back. With itemHeight 40, totalScrollY 65 goes to 80 and 55 back to 40.
     */
    private synchronized void smoothScroll() {
        cancelFuture();
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset;
        if (rest > itemHeight / 2.0F) {
            offset = (int) (itemHeight - rest);
        } else {
            offset = (int) -rest;
        }
        mFuture = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10,
                TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        selectedItem = positionOf(Math.round(totalScrollY / itemHeight));
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    /**
     * The adapter index shown `steps` items away from initPosition.
     */
    private int positionOf(int steps) {
        int count = getItemsCount();
        int position = initPosition + steps;
        if (isLoop) {
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(position, count - 1));
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        // Numbers read as time fields: 5 shows as "05".
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            textWidth = Math.max(textWidth, paintCenterText.measureText(getContentText(adapter.getItem(i))));
        }
        if (label != null) {
            textWidth += labelGap() + paintCenterText.measureText(label);
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float labelGap() {
        return textSize / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0F;
        float firstLineY = centerY - itemHeight / 2;
        float secondLineY = centerY + itemHeight / 2;
        if (showCenterBg) {
            canvas.drawRect(0, firstLineY, getWidth(), secondLineY, paintCenterRect);
        }
        if (showCenterDivider) {
            canvas.drawLine(0, firstLineY, getWidth(), firstLineY, paintIndicator);
            canvas.drawLine(0, secondLineY, getWidth(), secondLineY, paintIndicator);
        }
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Whole items scrolled, and the pixels past them.
        int change = (int) (totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // Room for the label, which follows the centre item, is kept beside every item, so the
        // items stay in one column.
        float labelWidth = label == null ? 0 : labelGap() + paintCenterText.measureText(label);
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index > count - 1) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean inCenter = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = inCenter ? paintCenterText : paintOuterText;
            String text = getContentText(adapter.getItem(index));
            float textWidth = paint.measureText(text);
            float x;
            if (gravity == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if (gravity == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - labelWidth - textWidth;
            } else {
                x = (getWidth() - textWidth - labelWidth) / 2.0F;
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2.0F;
            canvas.drawText(text, x, baseline, paint);
            if (inCenter && label != null) {
                canvas.drawText(label, x + textWidth + labelGap(), baseline, paintCenterText);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        // True only when the gesture ended in a fling, which then carries the wheel on by itself.
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY = totalScrollY + dy;
                // 不循环时不能越过第一项和最后一项
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    if (totalScrollY < top) {
                        totalScrollY = top;
                    } else if (totalScrollY > bottom) {
                        totalScrollY = bottom;
                    }
                }
                invalidate();
                break;
            default:
                if (!eventConsumed) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }
}
