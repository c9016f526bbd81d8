/*
 * Gives typed access to a layout whose root view is a lone TextView: both inflate overloads build
 * the view and hand it to bind, which checks and casts it.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatec.main.R;

public final class ItemAlarmSiftingsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView lableTv;

  private ItemAlarmSiftingsBinding(@NonNull TextView rootView, @NonNull TextView lableTv) {
    this.rootView = rootView;
    this.lableTv = lableTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSiftingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSiftingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout params; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_siftings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSiftingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and label are one object, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView lableTv = (TextView) rootView;

    return new ItemAlarmSiftingsBinding((TextView) rootView, lableTv);
  }
}
