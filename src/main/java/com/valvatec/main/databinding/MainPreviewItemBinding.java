/*
 * Binds a preview item whose views are inflated straight into a caller-supplied container, so the
 * container itself acts as the root. It exposes an IjkVideoView and two ImageViews; bind finds
 * each by id and throws naming the first one missing.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.ijkplayer.widget.IjkVideoView;
import com.valvatec.main.R;

public final class MainPreviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView iv4k;

  @NonNull
  public final ImageView ivIcon;

  private MainPreviewItemBinding(@NonNull View rootView, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView iv4k, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.iv4k = iv4k;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is added directly into it; a null parent throws before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent at once, so every call adds another set
    // of children to the same container.
    inflater.inflate(R.layout.main_preview_item, parent);
    // Binding starts at parent, not at the inflated view, so the lookups search the container and
    // getRoot later returns it.
    return bind(parent);
  }

  @NonNull
  public static MainPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_4k;
      ImageView iv4k = ViewBindings.findChildViewById(rootView, id);
      if (iv4k == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind accepts any container that holds
      // the three ids.
      return new MainPreviewItemBinding(rootView, ijkVideoView, iv4k, ivIcon);
    }
    // Reports the first id not found, e.g. iv_4k when the video view exists but the first image
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
