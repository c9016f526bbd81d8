/*
 * Draws a horizontal row of page dots and shows the icon_slide_s bitmap at mCurIndex and
 * icon_slide_n everywhere else. init sets the dot count and triggers a new measure, while
 * setCurIndex only redraws because the size stays the same. Width comes from the bitmap width plus
 * 6 dp gaps, and height equals the bitmap width.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.valvatec.main.R;

public class IndicatorView extends View {
    private int mTotalCount;
    private int mCurIndex;
    /**
     * Gap between dots in pixels, from 6 dp.
     */
    private int mSpace;
    /**
     * Width of the unselected bitmap, also used as the view height and as part of the horizontal
     * step per dot.
     */
    private int mIndicatorWidth;

    private Bitmap mIndicatorBp;
    private Bitmap mCurIndicatorBp;

    private Paint mPaint;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mSpace = SizeUtils.dp2px(6);
        mIndicatorBp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_slide_n);
        mCurIndicatorBp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_slide_s);
        mIndicatorWidth = mIndicatorBp.getWidth();
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * The count changes the measured width, so a layout pass is requested and not just a redraw.
     */
    public void init(int totalCount) {
        mTotalCount = totalCount;
        requestLayout();
    }

    /**
     * An index outside 0..count-1 leaves every dot unselected.
     */
    public void setCurIndex(int curIndex) {
        mCurIndex = curIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's constraints. Example: 3 dots 20 px wide with an 18 px gap give 3*20
        // + 18*2 = 96 px.
        int width = mIndicatorWidth * mTotalCount + mSpace * (mTotalCount - 1);
        setMeasuredDimension(width, mIndicatorWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (int i = 0; i < mTotalCount; i++) {
            Bitmap targetBp = (i == mCurIndex) ? mCurIndicatorBp : mIndicatorBp;
            // Dot i starts one bitmap width plus one gap after dot i-1; with 20 px and 18 px, dot
            // 2 starts at 76.
            float left = (mIndicatorWidth + mSpace) * i;
            float top = 0;
            canvas.drawBitmap(targetBp, left, top, mPaint);
        }
    }

}
