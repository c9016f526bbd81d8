/*
 * Binds the item_alarm_detail_media_small layout: a ConstraintLayout root with an ImageFilterView
 * for the media picture and an ImageView for a video play icon. The inflate overloads inflate the
 * layout and hand the root to bind. bind requires both children and returns a holder whose fields
 * are never null.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class ItemAlarmDetailMediaSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ConstraintLayout library's ImageFilterView, not a plain ImageView. bind's lookup
   * therefore only accepts a view of that class under media_pic.
   */
  @NonNull
  public final ImageFilterView mediaPic;

  @NonNull
  public final ImageView videoPlay;

  private ItemAlarmDetailMediaSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView mediaPic, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.mediaPic = mediaPic;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDetailMediaSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDetailMediaSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually below. With attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_alarm_detail_media_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDetailMediaSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.media_pic;
      // The generic lookup casts on assignment. A plain ImageView with id media_pic would throw
      // ClassCastException here rather than the missing-view message.
      ImageFilterView mediaPic = ViewBindings.findChildViewById(rootView, id);
      if (mediaPic == null) {
        break missingId;
      }

      id = R.id.video_play;
      // Checked second. A missing video_play is reported only when media_pic was found.
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemAlarmDetailMediaSmallBinding((ConstraintLayout) rootView, mediaPic, videoPlay);
    }
    // id holds the last id tried, which is the missing one, so its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
