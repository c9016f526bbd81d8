/*
 * A ViewGroup that lays out search-history entries left to right and wraps them onto new rows.
 * Entries past a row limit fold away behind a trailing expand icon. setData rebuilds the children
 * from SearchInfo names and appends that icon last. onMeasure caps each child at about half the
 * width and takes the height of the rows. onLayout places children row by row and hides the
 * overflow while collapsed. Clicking the icon flips the expanded flag and runs layout again. The
 * class also observes lifecycle events, which it only logs.
 */
package com.valvatec.main.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SizeUtils;
import com.valvatec.db.SearchInfo;
import com.valvatec.main.R;
import com.valvatec.main.databinding.ItemSearchHistoryBinding;
import com.valvatec.main.databinding.ItemSearchSpanBinding;

import java.util.List;

public class FlowLayout extends ViewGroup implements LifecycleEventObserver {
    /**
     * Pixel sizes converted from dp once in initView: row height, gap between items and rows, and
     * text padding.
     */
    private int mItemHeight;
    private int mItemMargin;
    private int mItemPadding;
    /**
     * Number of wrapped rows after which the remaining entries are collapsed behind the expand
     * icon.
     */
    private final int LINE_LIMIT = 6;
    /**
     * isExpand is the user's expanded state; isShowExpand records whether the last wrap reached
     * LINE_LIMIT.
     */
    private boolean isExpand;
    private boolean isShowExpand;
    private ImageView mExpandView;
    private OnItemClickListener mOnItemClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mItemHeight = SizeUtils.dp2px(26);
        mItemMargin = SizeUtils.dp2px(10);
        mItemPadding = SizeUtils.dp2px(8);

        ItemSearchSpanBinding binding = ItemSearchSpanBinding.inflate(LayoutInflater.from(getContext()));

        mExpandView = binding.getRoot();

        // The icon is created once and reused across setData calls; each click re-runs onLayout
        // with the flipped state.
        mExpandView.setOnClickListener(v -> {
            isExpand = !isExpand;
            requestLayout();
        });
    }

    public void setData(List<SearchInfo> data) {
        removeAllViews();
        // New data always starts collapsed.
        isShowExpand = false;
        isExpand = false;
        for (SearchInfo searchHistoryBean : data) {

            TextView textView = ItemSearchHistoryBinding.inflate(LayoutInflater.from(getContext())).getRoot();
            textView.setText(searchHistoryBean.name);
            addView(textView, new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    mItemHeight));
            textView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(searchHistoryBean.name);
                }
            });
        }
        // The expand icon is appended only when there is at least one entry, so it is always the
        // last child; onLayout depends on that order.
        if (getChildCount() > 0) {
            addView(mExpandView, new LayoutParams(
                    mItemHeight,
                    mItemHeight));
        }
    }

    @Override
    protected void onMeasure(int w, int h) {
        // The width comes straight from the incoming spec; the height is that of the rows set
        // below, within what the spec allows.
        super.onMeasure(w, h);
        int width = MeasureSpec.getSize(w);
        int height = MeasureSpec.getSize(h);
        // Each child may be at most half the width minus one gap; for example, 1000 px wide with a
        // 30 px gap caps a child at 485 px.
        int cWidth = MeasureSpec.makeMeasureSpec(
                (width - mItemMargin) / 2,
                MeasureSpec.AT_MOST);
        int cHeight = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // Padding is applied to text entries only, not to the square expand icon.
                child.setPadding(mItemPadding, 0, mItemPadding, 0);
            }
            measureChild(child, cWidth, cHeight);
        }
        // Rows wrap as in onLayout; while collapsed they stop at LINE_LIMIT and the expand icon
        // shares the last one.
        int lines = childCount > 0 ? 1 : 0;
        int cl = getPaddingLeft();
        for (int i = 0; i < (isExpand ? childCount : childCount - 1); i++) {
            int cw = getChildAt(i).getMeasuredWidth();
            if (cl + cw > width) {
                lines++;
                cl = getPaddingLeft();
            }
            cl += cw + mItemMargin;
        }
        lines = isExpand ? lines : Math.min(lines, LINE_LIMIT);
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getPaddingTop() + getPaddingBottom()
                + lines * (mItemHeight + mItemMargin) - (lines > 0 ? mItemMargin : 0), h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("FlowLayout", "---onLayout r:" + r);
        int cl = getPaddingLeft();
        int childLineCount = 0;
        int childCount = getChildCount();
        // Items are collapsed at most once per layout pass
        boolean isFirstExpand = true;
        // Set when items were hidden behind the expand view
        boolean hasFolded = false;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int childAllWidth = cl + cw;

            // A child that would pass the right edge starts a new row, and the row count decides
            // whether folding begins.
            if (childAllWidth > r - l) {
                childLineCount++;
                isShowExpand = childLineCount >= LINE_LIMIT;
                mExpandView.setImageResource(isExpand ? R.mipmap.icon_close_expand_more : R.mipmap.icon_open_expand_more);
                if (isFirstExpand && isShowExpand && !isExpand) {
                    // Hide every remaining item except the trailing expand view
                    int j = i;
                    // Children from the overflowing one up to the one before the icon get an empty
                    // rectangle, so they are hidden without being removed.
                    for (; j <= childCount - 2; j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                        hasFolded = true;
                    }
                    // Moves the loop on to the icon. The row count is taken back by one so the
                    // icon sits on the last visible row instead of opening a new one.
                    i = j - 1;
                    childLineCount = childLineCount - 1;
                    isFirstExpand = false;
                    continue;
                }
                // Wrap to the next line
                cl = getPaddingLeft();
                childAllWidth = cl + cw;
            }

            if (child instanceof ImageView) {
                // The icon is hidden, and layout stops there, when the limit was never reached, or
                // when the panel is collapsed and nothing was folded in this pass.
                if (!isShowExpand || (!isExpand && !hasFolded)) {
                    getChildAt(i).layout(0, 0, 0, 0);
                    break;
                }
            }
            // Row n's top is paddingTop plus n times (height + gap); with 78 px rows and 30 px
            // gaps, row 2 starts 216 px below the top padding.
            getChildAt(i).layout(cl, mItemMargin * childLineCount + getPaddingTop() + ch * childLineCount,
                    childAllWidth, ch + mItemMargin * childLineCount + getPaddingTop() + ch * childLineCount);
            cl = childAllWidth + mItemMargin;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Logs this object's hash code and the lifecycle event; it does not change the layout.
        Log.d("FlowLayout", "\u5f53\u524d\u5bf9\u8c61\u4e3a\uff1a" + this.hashCode() + " \u751f\u547d\u5468\u671f\uff1a" + event);
    }

    public interface OnItemClickListener {
        void onItemClick(String key);
    }
}
