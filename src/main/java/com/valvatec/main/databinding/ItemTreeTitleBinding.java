/*
 * Binds a ConstraintLayout row made of a label and a split line. Both inflate overloads finish in
 * bind, which looks up the two children by id, label first, and returns the binding only when both
 * exist, otherwise throwing with the missing id's resource name.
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

public final class ItemTreeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lableTv;

  @NonNull
  public final View titleSplitLine;

  private ItemTreeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lableTv,
      @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.lableTv = lableTv;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached so parent only shapes its layout params; addView then attaches
    // it when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.item_tree_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it at the first child that came back
    // null.
    missingId: {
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

      // The root cast is unchecked, so a non-ConstraintLayout root throws ClassCastException here
      // even when both children exist.
      return new ItemTreeTitleBinding((ConstraintLayout) rootView, lableTv, titleSplitLine);
    }
    // With lable_tv missing, the second lookup never runs and lable_tv's resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
