/*
 * Base of the pop-up pickers: a full-size overlay (outmost_container) with the picker's own content
 * at its bottom (content_container). A subclass inflates its layout into contentContainer and finds
 * its views with findViewById; the host adds the picker to one of its layouts to show it, and
 * dismiss takes it out again.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvatec.pickerview.R;

public class BasePickerView extends FrameLayout {

    protected ViewGroup contentContainer;

    public BasePickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.lib_pickerview_layout_basepickerview, this, true);
        contentContainer = findViewById(R.id.content_container);
    }

    /**
     * Removes the picker from the layout it was added to; a picker not shown stays as it is.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
