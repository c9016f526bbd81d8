/*
 * Binds a popup layout rooted at a ConstraintLayout that holds a close ImageView, an IndicatorView
 * and a ViewPager. The inflate overloads create the popup and call bind, which finds the three
 * children by id in order, reuses the root for mediaDisplayRoot, and throws with the resource name
 * of the first child it cannot find.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valvatec.main.R;
import com.valvatec.main.ui.customView.IndicatorView;

public final class PopAlarmMediaDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager mediaDispalyVp;

  /**
   * Holds the same object as rootView, the root cast a second time in bind.
   */
  @NonNull
  public final ConstraintLayout mediaDisplayRoot;

  private PopAlarmMediaDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePop, @NonNull IndicatorView indicatorView,
      @NonNull ViewPager mediaDispalyVp, @NonNull ConstraintLayout mediaDisplayRoot) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.indicatorView = indicatorView;
    this.mediaDispalyVp = mediaDispalyVp;
    this.mediaDisplayRoot = mediaDisplayRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAlarmMediaDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAlarmMediaDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies layout params only; addView attaches it when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_alarm_media_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAlarmMediaDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out on a null result leaves id at the missing
    // child for the error path.
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = ViewBindings.findChildViewById(rootView, id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // The result is cast to IndicatorView on assignment; a view with this id of another type
      // throws ClassCastException before the null check.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.media_dispaly_vp;
      ViewPager mediaDispalyVp = ViewBindings.findChildViewById(rootView, id);
      if (mediaDispalyVp == null) {
        break missingId;
      }

      // No lookup is needed for mediaDisplayRoot because it is the root itself; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout mediaDisplayRoot = (ConstraintLayout) rootView;

      return new PopAlarmMediaDisplayBinding((ConstraintLayout) rootView, closePop, indicatorView,
          mediaDispalyVp, mediaDisplayRoot);
    }
    // Only close_pop, indicator_view and media_dispaly_vp can appear in this message; e.g. a
    // missing pager yields its resource name after the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
