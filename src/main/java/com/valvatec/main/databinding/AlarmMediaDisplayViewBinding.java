/*
 * Wraps the alarm_media_display_view layout, whose root view is itself a MediaDisplayView, so bind
 * does no child lookups. It only casts the root and stores that one object in both fields. Both
 * inflate overloads end in bind.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatec.main.R;
import com.valvatec.main.ui.customView.MediaDisplayView;

public final class AlarmMediaDisplayViewBinding implements ViewBinding {
  @NonNull
  private final MediaDisplayView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final MediaDisplayView layoutMediaDisplay;

  private AlarmMediaDisplayViewBinding(@NonNull MediaDisplayView rootView,
      @NonNull MediaDisplayView layoutMediaDisplay) {
    this.rootView = rootView;
    this.layoutMediaDisplay = layoutMediaDisplay;
  }

  @Override
  @NonNull
  public MediaDisplayView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmMediaDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmMediaDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A true flag with a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.alarm_media_display_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmMediaDisplayViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave null in both fields, so this check is what backs the
    // @NonNull promise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type, such as a root taken from a
    // different layout.
    MediaDisplayView layoutMediaDisplay = (MediaDisplayView) rootView;

    return new AlarmMediaDisplayViewBinding((MediaDisplayView) rootView, layoutMediaDisplay);
  }
}
