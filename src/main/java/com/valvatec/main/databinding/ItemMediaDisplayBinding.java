/*
 * Binds a ConstraintLayout item holding an ImageView and an NVideoPlayer. The inflate overloads
 * create the item and delegate to bind, which requires both children, in image-then-video order,
 * and throws with the missing view's resource name when either lookup returns null.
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

import com.valvatec.ijkplayer.nplayer.NVideoPlayer;
import com.valvatec.main.R;

public final class ItemMediaDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaImg;

  @NonNull
  public final NVideoPlayer mediaVideo;

  private ItemMediaDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mediaImg,
      @NonNull NVideoPlayer mediaVideo) {
    this.rootView = rootView;
    this.mediaImg = mediaImg;
    this.mediaVideo = mediaVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent supplying layout params; addView attaches it only
    // on request, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_media_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_img;
      ImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
        break missingId;
      }

      id = R.id.media_video;
      // The lookup's result is cast to NVideoPlayer on assignment, so a view with this id of
      // another type throws ClassCastException rather than reaching the null check.
      NVideoPlayer mediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideo == null) {
        break missingId;
      }

      return new ItemMediaDisplayBinding((ConstraintLayout) rootView, mediaImg, mediaVideo);
    }
    // Reached only by a break, with id holding the lookup that failed, e.g. R.id.media_video when
    // the image was found but the player was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
