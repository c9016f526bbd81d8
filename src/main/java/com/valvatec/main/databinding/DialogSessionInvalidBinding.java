/*
 * Binds the dialog_session_invalid layout: a ConstraintLayout root with a confirm TextView, a
 * horizontal divider View, a centered tip TextView and a title TextView. Both inflate overloads
 * pass the inflated root to bind. bind resolves the four children in order and throws for the
 * first one missing. A returned binding always has every field set.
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

public final class DialogSessionInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Plain View, so it supports only View methods without a cast.
   */
  @NonNull
  public final View splitLineHor;

  @NonNull
  public final TextView tipCenter;

  @NonNull
  public final TextView title;

  /**
   * Private constructor. bind is the only caller and supplies four already checked children.
   */
  private DialogSessionInvalidBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull View splitLineHor, @NonNull TextView tipCenter,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.splitLineHor = splitLineHor;
    this.tipCenter = tipCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only provides layout params. The explicit addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_session_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionInvalidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      // The assignment casts the generic lookup result. A non-TextView with this id therefore
      // throws ClassCastException here.
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.split_line_hor;
      View splitLineHor = ViewBindings.findChildViewById(rootView, id);
      if (splitLineHor == null) {
        break missingId;
      }

      id = R.id.tip_center;
      TextView tipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tipCenter == null) {
        break missingId;
      }

      // Checked last. Example: if tip_center is absent, the break comes before this lookup, and
      // the message names tip_center even when title is absent too.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new DialogSessionInvalidBinding((ConstraintLayout) rootView, confirmBtn, splitLineHor,
          tipCenter, title);
    }
    // Converts the id of the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
