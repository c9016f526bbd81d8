/*
 * Two fixed text options shown as clickable labels, with the selected one drawn white and larger
 * and the other dimmed and smaller. A click restyles both labels and reports index 0 or 1 to the
 * listener, while setCurrentIndex applies the same styling without notifying anyone.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatec.pickerview.R;
import com.valvatec.pickerview.listener.OnItemSelectedListener;

import java.util.List;

public class TwoItemNoLoopView extends LinearLayout implements View.OnClickListener {

    private TextView tvItem1, tvItem2;
    private OnItemSelectedListener mListener;
    /**
     * Kept to look up the dimmed text color when restyling.
     */
    private Context context;
    public TwoItemNoLoopView(Context context) {
        super(context);
        init(context);
    }

    public TwoItemNoLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwoItemNoLoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true this view becomes the parent, so the labels are found among its
        // own children.
        ViewGroup contentView = (ViewGroup) layoutInflater.inflate(R.layout.lib_pickerview_layout_two_item_no_loop, this,true);
        tvItem1 = contentView.findViewById(R.id.tv_item_1);
        tvItem1.setOnClickListener(this);
        tvItem2 = contentView.findViewById(R.id.tv_item_2);
        tvItem2.setOnClickListener(this);
    }

    public void setData(List<String> datas) {
        // Only the first two entries are shown; a list with fewer than two leaves both labels
        // unchanged.
        if (datas.size() > 1) {
            tvItem1.setText(datas.get(0));
            tvItem2.setText(datas.get(1));
        }
    }

    public void setCurrentIndex(int index) {
        // Index 0 highlights the first label, white at 18, and dims the other to 14; sizes are in
        // scaled pixels, TextView's default unit. Any index other than 0 or 1 changes nothing.
        if (index == 0) {
            tvItem1.setTextColor(Color.WHITE);
            tvItem1.setTextSize(18);
            tvItem2.setTextColor(context.getResources().getColor(R.color.lib_pickerview_wheelview_textcolor_out));
            tvItem2.setTextSize(14);
        }
        if (index == 1) {
            tvItem1.setTextColor(context.getResources().getColor(R.color.lib_pickerview_wheelview_textcolor_out));
            tvItem1.setTextSize(14);
            tvItem2.setTextColor(Color.WHITE);
            tvItem2.setTextSize(18);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_item_1) {
            if (mListener != null) {
                // The listener is told before the labels are restyled, so it still sees the old
                // styling if it reads them.
                mListener.onItemSelected(0);
            }
            tvItem1.setTextColor(Color.WHITE);
            tvItem1.setTextSize(18);
            tvItem2.setTextColor(context.getResources().getColor(R.color.lib_pickerview_wheelview_textcolor_out));
            tvItem2.setTextSize(14);
        }
        if (v.getId() == R.id.tv_item_2) {
            if (mListener != null) {
                mListener.onItemSelected(1);
            }
            tvItem1.setTextColor(context.getResources().getColor(R.color.lib_pickerview_wheelview_textcolor_out));
            tvItem1.setTextSize(14);
            tvItem2.setTextColor(Color.WHITE);
            tvItem2.setTextSize(18);
        }
    }

}
