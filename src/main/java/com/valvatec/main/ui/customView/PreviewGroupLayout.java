/*
 * Shows one PreviewItemView per model from PreviewLayoutModel.getPreviewDatas() and arranges them
 * by the split mode: side by side or in a 2x2 grid, or, in full screen, as full-width pages in a
 * row that are swiped horizontally and snapped with a Scroller. Clicks and swipes move the
 * selection through resetChildSelected, which keeps mSelectedItemView, each view's selected flag
 * and its model's selected flag in step, and then report to OnItemSelectedListener.
 * notifyDataChanged syncs the children with the shared model list. Lifecycle stop and start events
 * stop and restart every child's playback.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valvatec.main.R;
import com.valvatec.main.enums.SplitMode;
import com.valvatec.main.model.PreviewLayoutModel;
import com.valvatec.main.model.PreviewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览布局
 */
public class PreviewGroupLayout extends ViewGroup implements LifecycleEventObserver {

    private final String TAG = PreviewGroupLayout.class.getName();

    /**
     * X of the previous touch event; onTouchEvent scrolls by the difference on each move.
     */
    private int mLastX = 0;
    /**
     * Last touch point seen by onInterceptTouchEvent, used to tell a horizontal drag from a
     * vertical one.
     */
    private int mLastInterceptX = 0;
    private int mLastInterceptY = 0;
    /**
     * Page shown in full screen; also picks which indicator dot is drawn highlighted.
     */
    private int mCurIndex;
    //控件宽高
    private int mDisplayWidth, mDisplayHeight;

    /**
     * Full display width in single or full-screen mode, otherwise half the width minus mSpace;
     * onTouchEvent uses it as the page width.
     */
    private int mMeasuredChildWidth;//子控件宽度

    /**
     * Refreshed only in onMeasure, so modifyItemView and onLayout see the count from the last
     * measure pass.
     */
    private int mChildCount;//子控件个数

    private VelocityTracker mVelocityTracker;//滑动速度检测

    private Scroller mScroller;

    private PreviewItemView mSelectedItemView;

    private SplitMode mPreviewMode = SplitMode.FOUR;//默认显示4宫格

    private Paint mPaint;

    private boolean isFullScreen;
    //指示器距离左侧距离
    private int mIndicatorOffset;

    private Bitmap mIndicatorBp, mCurIndicatorBp;

    /**
     * Dots are drawn 4 * mIndicatorRadius apart.
     */
    private int mIndicatorRadius;

    /**
     * Gap in pixels between grid cells, also the width of the divider drawn in TWO mode.
     */
    private int mSpace;

    private OnItemSelectedListener mOnItemSelectedListener;

    private List<PreviewModel> mDatas;

    public PreviewGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewGroupLayout(Context context) {
        this(context, null);
    }

    public PreviewGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mScroller = new Scroller(context);
        mVelocityTracker = VelocityTracker.obtain();
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);
        mIndicatorRadius = SizeUtils.dp2px(4);
        mSpace = SizeUtils.dp2px(4);
        mIndicatorBp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_slide_n);
        mCurIndicatorBp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_slide_s);
        initItemView();
    }

    /**
     * If more than one model is marked selected, the last one wins mSelectedItemView and
     * mCurIndex.
     */
    private void initItemView() {
        mDatas = PreviewLayoutModel.getPreviewDatas();
        PreviewItemView itemView;
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            itemView = new PreviewItemView(getContext());
            addView(itemView);
            itemView.setPreviewModel(mDatas.get(i));
            if (mDatas.get(i).isSelected()) {
                mSelectedItemView = itemView;
                Log.v(TAG, "initItem mSelectedItemView:" + mSelectedItemView + " isFull:" + isFullScreen);
                mCurIndex = i;
            }
            itemView.setOnClickListener(v -> {
                PreviewModel model = ((PreviewItemView) v).getModel();
                // Tapping a blank item only toggles the controls and does not change the
                // selection.
                if (model.isBlankItem()) {
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onShowOrHideControl();
                    }
                } else {
                    // selected is the state before the tap, so the listener gets true when the
                    // already-selected item is tapped again.
                    boolean selected = model.isSelected();
                    if (!selected) {
                        resetChildSelected(v);
                    }
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(mSelectedItemView, indexOfChild(v), selected);
                    }
                }
            });
            // The icon sits inside the item view, so the parent's child index is the item
            // position.
            itemView.getIvIcon().setOnClickListener(v -> {
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onOpenIconClicked(indexOfChild((ViewGroup) v.getParent()));
                }
            });
        }
    }

    /**
     * Compares against mPreviewMode while it still holds the old mode, so this must run before
     * setPreviewMode; otherwise a smaller mode never takes the modifyItemView path. Otherwise it
     * rereads mDatas, the list fetched at construction, by index, and children must be in the same
     * order as the list.
     */
    public void notifyDataChanged(SplitMode previewMode) {
        if (previewMode.getIndex() < mPreviewMode.getIndex()) {
            modifyItemView();
        } else {
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                PreviewItemView view = (PreviewItemView) getChildAt(i);
                PreviewModel model = view.getModel();
                PreviewModel newModel = mDatas.get(i);
                // With the same source mode, a view is only reloaded when its play status changed,
                // so running streams are not restarted.
                if (model.getMode() == newModel.getMode()) {
                    if (model.isPlayStatusChanged(newModel)) {
                        view.updateDatas(newModel);
                        newModel.setSourceChanged(false);
                    }
                } else {
                    view.updateDatas(newModel);
                }
                view.setSelected(newModel.isSelected());
                if (newModel.isBlankItem()) {
                    view.updateDatas(newModel);
                }
                if (newModel.isSelected()) {
                    mSelectedItemView = view;
                }
            }
        }
    }

    /**
     * Children whose id no longer matches a non-blank model are reset and moved to the end, and
     * survivors keep their order. For example, with A,B,C,D where only A and C remain, the order
     * becomes A,C,B,D.
     */
    private void modifyItemView() {
        boolean shouldRemove;
        PreviewItemView child;
        List<PreviewItemView> removeChilds = new ArrayList<>();
        for (int i = 0; i < mChildCount; i++) {
            shouldRemove = true;
            child = (PreviewItemView) getChildAt(i);
            for (PreviewModel model : mDatas) {
                if (!model.isBlankItem() && StringUtils.equals(child.getModel().getId(), model.getId())) {
                    shouldRemove = false;
                    break;
                }
            }
            if (shouldRemove) {
                removeChilds.add(child);
                child.resetPreviewModel();
            }
            child.setSelected(child.getModel().isSelected());
            if (child.getModel().isSelected()) {
                mSelectedItemView = child;
            }
        }
        // Moving happens after the scan because removing views inside the loop would shift
        // getChildAt indices.
        for (View view : removeChilds) {
            removeView(view);
            addView(view);
        }
        removeChilds.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mChildCount = getChildCount();
        mDisplayWidth = getMeasuredWidth();
        mDisplayHeight = getMeasuredHeight();
        // For example, width 1080, four pages and radius 12 gives (1080 - 7*24)/2 + 12 = 468, so
        // dots sit at 468, 516, 564 and 612.
        mIndicatorOffset = (mDisplayWidth - ((2 * mPreviewMode.getIndex() - 1) * mIndicatorRadius * 2)) / 2 + mIndicatorRadius;
        mMeasuredChildWidth = mDisplayWidth;//做单屏显示测量
        if (isFullScreen || mPreviewMode == SplitMode.SINGLE) {
            for (int i = 0; i < mChildCount; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mDisplayWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mDisplayHeight, MeasureSpec.EXACTLY));
            }
        } else {//不是全屏计算宽度同时重新测量以便展示最新布局
            mMeasuredChildWidth = (mDisplayWidth - mSpace) / 2;
            for (int i = 0; i < mChildCount; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mMeasuredChildWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((mDisplayHeight - mSpace) / 2, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For example, 1080x800 with mSpace 8 gives 536x396 cells.
        int cWidth = (mDisplayWidth - mSpace) / 2;
        int cHeight = (mDisplayHeight - mSpace) / 2;
        Log.d(TAG, "onLayout w:" + mDisplayWidth + " h:" + mDisplayHeight + " childCount:" + getChildCount() + " mPreviewMode:" + mPreviewMode);
        switch (mPreviewMode) {
            case SINGLE:
                for (int i = 0; i < mChildCount; i++) {
                    getChildAt(i).layout(i * mDisplayWidth, 0, mDisplayWidth * (i + 1), mDisplayHeight);
                }
                break;
            case TWO:
                for (int i = 0; i < mChildCount; i++) {
                    // TWO mode centres the cells vertically: with the numbers above, top is
                    // (800-396)/2 = 202 and bottom is 598.
                    int cellBottom = (mDisplayHeight - cHeight) / 2 + cHeight;
                    if (isFullScreen) {
                        if (i < 2) {//横向滑动
                            getChildAt(i).layout(i * mDisplayWidth, 0, mDisplayWidth * (i + 1), mDisplayHeight);
                        } else {//第三个子布局起向后空出一屏
                            getChildAt(i).layout((i + 1) * mDisplayWidth, 0, mDisplayWidth * (i + 2), mDisplayHeight);
                        }
                    } else {
                        getChildAt(i).layout((cWidth + mSpace) * i, (mDisplayHeight - cHeight) / 2, i * cWidth + i * mSpace + cWidth, cellBottom);
                    }
                }
                break;
            case FOUR:
                for (int i = 0; i < mChildCount; i++) {
                    if (isFullScreen) {//全屏模式时按全屏布局
                        getChildAt(i).layout(i * mDisplayWidth, 0, mDisplayWidth * (i + 1), mDisplayHeight);
                    } else {
                        // i % 2 picks the column and i / 2 the row, so child 3 goes to the bottom
                        // right.
                        getChildAt(i).layout((cWidth + mSpace) * (i % 2), (cHeight + mSpace) * (i / 2), (mSpace + cWidth) * (i % 2) + cWidth, (cHeight + mSpace) * (i / 2) + cHeight);
                    }
                }
                break;
        }
        // Layout can rebuild page positions, so full screen scrolls back to the selected child's
        // page every time.
        if (isFullScreen) {
            final int selectIndex = mSelectedItemView != null ? indexOfChild(mSelectedItemView) : 0;
            mCurIndex = selectIndex;
            scrollTo(mDisplayWidth * selectIndex, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Grid modes never intercept, so taps reach the item views.
        if (!isFullScreen)
            return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - mLastInterceptX;
                int deltaY = y - mLastInterceptY;
                // A horizontally dominant move takes over the gesture for paging, while vertical
                // moves and taps stay with the child.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    return true;
                }
        }
        // mLastX is set here as well so the first move handled by onTouchEvent continues from the
        // intercepted point.
        mLastX = x;
        mLastInterceptX = x;
        mLastInterceptY = y;
        return super.onInterceptTouchEvent(event);
    }

    //使用滚动布局可以用到scrollBy 或者scrollTo方法，这两个方法用于移动本页内容，scrollTo使用的是当前坐标值，
    //scrollBy方法移动偏移量是基于当前位置的，每次移动的坐标增加
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside full screen, touches are consumed without scrolling.
        if (!isFullScreen) return true;
        mVelocityTracker.addMovement(event);
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollX = x - mLastX;
                scrollBy(-scrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                int upScrollX = getScrollX();
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                // Velocity is in pixels per second; a positive value means the finger moved right,
                // which goes back one page.
                if (Math.abs(xVelocity) > 200) {
                    mCurIndex = xVelocity > 0 ? mCurIndex - 1 : mCurIndex + 1;
                } else {//计算当前索引值
                    // Rounds to the nearest page: with a page width of 1080 and scrollX 1700,
                    // (1700+540)/1080 = 2.
                    mCurIndex = (upScrollX + mMeasuredChildWidth / 2) / mMeasuredChildWidth;
                }
                // Keeps the page inside 0 to getIndex()-1 of the current mode.
                mCurIndex = Math.max(0, Math.min(mCurIndex, mPreviewMode.getIndex() - 1));
                int dx = mCurIndex * mMeasuredChildWidth - upScrollX;//移动最终距离
                // The 500 ms animation is advanced by computeScroll on each redraw.
                mScroller.startScroll(getScrollX(), 0, dx, 0, 500);
                invalidate();
                // Settling on a page also selects that child, and the listener always receives
                // false here.
                resetChildSelected(getChildAt(mCurIndex));
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mSelectedItemView, mCurIndex, false);
                }
                break;
        }
        mLastX = x;
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The dots are painted after super.draw so they sit over the children.
        super.draw(canvas);
        if (isFullScreen && mPreviewMode != SplitMode.SINGLE) {
            int top = mDisplayHeight - 54;
            // Adding getScrollX keeps the dots fixed on screen while the content scrolls.
            int startX = getScrollX() + mIndicatorOffset;
            for (int i = 0; i < mPreviewMode.getIndex(); i++) {
                canvas.drawBitmap(i == mCurIndex ? mCurIndicatorBp : mIndicatorBp, startX + i * mIndicatorRadius * 4, top, mPaint);
            }
        } else if (mPreviewMode == SplitMode.TWO) {//绘制两个子布局之间的分割线
            canvas.drawRect(mMeasuredChildWidth, 0, mMeasuredChildWidth + mSpace, mDisplayHeight, mPaint);
        }
    }

    @Override
    public void computeScroll() {
        // Keeps scrolling and requesting frames until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        // Entering full screen opens on the selected child's page, while leaving it resets to 0.
        mCurIndex = isFullScreen && mSelectedItemView != null ? indexOfChild(mSelectedItemView) : 0;
        //重新计算布局
        requestLayout();
        // requestLayout is asynchronous, so this scroll uses the old width; onLayout scrolls again
        // with fresh sizes in full screen.
        scrollTo(mDisplayWidth * mCurIndex, 0);
    }

    public void setPreviewMode(SplitMode previewMode) {
        if (previewMode == mPreviewMode) return;
        mPreviewMode = previewMode;
        // Only the non-full-screen TWO layout gets an opaque background.
        setBackgroundResource(mPreviewMode == SplitMode.TWO && !isFullScreen ? com.valvatec.common.R.color.lib_common_bg : com.valvatec.common.R.color.lib_common_transparent);
        requestLayout();
        scrollTo(0, 0);
    }

    /**
     * selectedView must be a non-null PreviewItemView, because of the cast and the setSelected
     * call.
     */
    public void resetChildSelected(View selectedView) {
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            getChildAt(i).setSelected(false);
        }
        mSelectedItemView = (PreviewItemView) selectedView;
        mSelectedItemView.setSelected(true);
    }

    public PreviewItemView getSelectedView() {
        return mSelectedItemView;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Receives events only after it is added as an observer of a Lifecycle.
        if (event == Lifecycle.Event.ON_STOP) {
            int size = getChildCount();
            for (int i = 0; i < size; i++) {
                PreviewItemView view = (PreviewItemView) getChildAt(i);
                view.stopPlay();
            }
        } else if (event == Lifecycle.Event.ON_START) {
            int size = getChildCount();
            for (int i = 0; i < size; i++) {
                PreviewItemView view = (PreviewItemView) getChildAt(i);
                // Reapplies each view's current model, which restarts its stream.
                view.restItemView();
            }
        }
    }

    public interface OnItemSelectedListener {
        /**
         * For a tap, alreadySelected carries the item's selected state before the tap, and for a
         * swipe it is always false.
         */
        void onItemSelected(PreviewItemView selectView, int selectIndex, boolean alreadySelected);

        void onOpenIconClicked(int position);

        void onShowOrHideControl();
    }
}
