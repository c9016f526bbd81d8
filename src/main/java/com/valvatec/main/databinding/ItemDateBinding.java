/*
 * Holds typed references to a ConstraintLayout row with a label and two background views. The
 * inflate overloads create the row and pass it to bind, which looks up each required child by id
 * and builds the binding only once all three are found.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lableTv;

  @NonNull
  public final View leftRectBg;

  @NonNull
  public final View rightRectBg;

  private ItemDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lableTv,
      @NonNull View leftRectBg, @NonNull View rightRectBg) {
    this.rootView = rootView;
    this.lableTv = lableTv;
    this.leftRectBg = leftRectBg;
    this.rightRectBg = rightRectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without adding the view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // first missing child; checks run label, left, then right.
    missingId: {
      id = R.id.lable_tv;
      TextView lableTv = ViewBindings.findChildViewById(rootView, id);
      if (lableTv == null) {
        break missingId;
      }

      id = R.id.left_rect_bg;
      View leftRectBg = ViewBindings.findChildViewById(rootView, id);
      if (leftRectBg == null) {
        break missingId;
      }

      id = R.id.right_rect_bg;
      View rightRectBg = ViewBindings.findChildViewById(rootView, id);
      if (rightRectBg == null) {
        break missingId;
      }

      return new ItemDateBinding((ConstraintLayout) rootView, lableTv, leftRectBg, rightRectBg);
    }
    // The stored id becomes its resource name only for the message: if just right_rect_bg is
    // absent, the first two checks pass and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
