/*
 * Binds the dialog_4k_layout views: a confirm TextView, a notPro TextView, a horizontal divider
 * View and three tip TextViews labelled top, center and bottom, under a ConstraintLayout root.
 * Both inflate overloads funnel into bind. bind checks the six children in a fixed order and
 * either returns a complete holder or throws for the first one absent. No field is ever null after
 * construction.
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

public final class Dialog4kLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView notPro;

  @NonNull
  public final View splitLineHor;

  @NonNull
  public final TextView tipBottom;

  @NonNull
  public final TextView tipCenter;

  @NonNull
  public final TextView tipTop;

  /**
   * Private, so bind is the only way an instance is made, and bind always passes six non-null
   * children.
   */
  private Dialog4kLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextView notPro, @NonNull View splitLineHor, @NonNull TextView tipBottom,
      @NonNull TextView tipCenter, @NonNull TextView tipTop) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.notPro = notPro;
    this.splitLineHor = splitLineHor;
    this.tipBottom = tipBottom;
    this.tipCenter = tipCenter;
    this.tipTop = tipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog4kLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog4kLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then attaches manually below. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_4k_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog4kLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      // findChildViewById is generic, so the assignment casts the result. A view with this id that
      // is not a TextView raises ClassCastException here instead of the missing-view error.
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.not_pro;
      TextView notPro = ViewBindings.findChildViewById(rootView, id);
      if (notPro == null) {
        break missingId;
      }

      id = R.id.split_line_hor;
      View splitLineHor = ViewBindings.findChildViewById(rootView, id);
      if (splitLineHor == null) {
        break missingId;
      }

      id = R.id.tip_bottom;
      TextView tipBottom = ViewBindings.findChildViewById(rootView, id);
      if (tipBottom == null) {
        break missingId;
      }

      id = R.id.tip_center;
      TextView tipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tipCenter == null) {
        break missingId;
      }

      // Checked last. Example: if both not_pro and tip_top are absent, the break happens at
      // not_pro, and tip_top is never reported.
      id = R.id.tip_top;
      TextView tipTop = ViewBindings.findChildViewById(rootView, id);
      if (tipTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given root is a ConstraintLayout.
      return new Dialog4kLayoutBinding((ConstraintLayout) rootView, confirmBtn, notPro,
          splitLineHor, tipBottom, tipCenter, tipTop);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
