/*
 * Wraps the alarm_siftings_view layout, whose root is itself an AlarmSiftingsView, so the binding
 * has no children to look up. bind casts the root once and keeps that single object as both
 * getRoot's result and layoutSiftings. Every inflate call ends in bind.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatec.main.R;
import com.valvatec.main.ui.customView.AlarmSiftingsView;

public final class AlarmSiftingsViewBinding implements ViewBinding {
  @NonNull
  private final AlarmSiftingsView rootView;

  /**
   * Refers to the same instance that getRoot returns.
   */
  @NonNull
  public final AlarmSiftingsView layoutSiftings;

  private AlarmSiftingsViewBinding(@NonNull AlarmSiftingsView rootView,
      @NonNull AlarmSiftingsView layoutSiftings) {
    this.rootView = rootView;
    this.layoutSiftings = layoutSiftings;
  }

  @Override
  @NonNull
  public AlarmSiftingsView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSiftingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSiftingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater. A true value
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.alarm_siftings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSiftingsViewBinding bind(@NonNull View rootView) {
    // A null root would pass through the cast unchanged, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException for any root that is not an AlarmSiftingsView.
    AlarmSiftingsView layoutSiftings = (AlarmSiftingsView) rootView;

    return new AlarmSiftingsViewBinding((AlarmSiftingsView) rootView, layoutSiftings);
  }
}
