/*
 * Abstract LinearLayout base whose subclasses implement removeListener to drop their selection
 * callback.
 */
package com.valvatec.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class MyBasePickerView extends LinearLayout {

    public MyBasePickerView(Context context) {
        super(context);
    }

    public abstract void removeListener();
}
