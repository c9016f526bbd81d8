/*
 * Binds a ConstraintLayout row with an icon, a label and a split line. Each inflate path runs into
 * bind, which resolves all three children by id in turn and constructs the binding only if none is
 * null, or else throws naming the first missing id.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class ItemOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView lableTv;

  @NonNull
  public final View titleSplitLine;

  private ItemOrgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImg,
      @NonNull TextView lableTv, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.lableTv = lableTv;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps parent's layout params while leaving attachment to the check below;
    // passing attachToParent true with no parent throws there.
    View root = inflater.inflate(R.layout.item_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child, so the code after the block
    // needs no extra state to know which one was missing.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.lable_tv;
      TextView lableTv = ViewBindings.findChildViewById(rootView, id);
      if (lableTv == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is another ViewGroup type throws
      // ClassCastException here after all three children were found.
      return new ItemOrgBinding((ConstraintLayout) rootView, iconImg, lableTv, titleSplitLine);
    }
    // Builds the message from the resource name of the stored id, e.g. a missing lable_tv reports
    // that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
