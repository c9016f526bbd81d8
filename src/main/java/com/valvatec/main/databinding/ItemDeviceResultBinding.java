/*
 * Binds a ConstraintLayout row with two TextViews and a split line. Both inflate overloads end in
 * bind, which checks deviceTv, lableTv and titleSplitLine in that order and constructs the binding
 * only after every lookup returns a view; otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class ItemDeviceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView lableTv;

  @NonNull
  public final View titleSplitLine;

  private ItemDeviceResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceTv,
      @NonNull TextView lableTv, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.lableTv = lableTv;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params while attachToRoot stays false; the optional addView
    // below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceResultBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the shared error path report the right view: a
    // break always leaves id at the child that came back null.
    missingId: {
      id = R.id.device_tv;
      // The generic lookup returns whatever type is assigned to, so a view with this id that is
      // not a TextView fails with ClassCastException on this line.
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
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

      return new ItemDeviceResultBinding((ConstraintLayout) rootView, deviceTv, lableTv,
          titleSplitLine);
    }
    // Only the first missing view is named; if lable_tv and title_split_line were both absent,
    // lable_tv is reported because checking stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
