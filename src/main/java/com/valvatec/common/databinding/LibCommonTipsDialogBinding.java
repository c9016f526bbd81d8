/*
 * View binding for the tips dialog layout, holding typed references to the root ConstraintLayout
 * and its eight child views. inflate builds the layout and hands the result to bind, which looks
 * up each child by ID. If any child is absent, bind throws a NullPointerException naming the first
 * missing ID. Callers then use the public final fields and getRoot instead of looking views up
 * themselves.
 */
package com.valvatec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.common.R;

public final class LibCommonTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View splitLineHor;

  @NonNull
  public final View splitLineVer;

  @NonNull
  public final TextView tipBottom;

  @NonNull
  public final TextView tipCenter;

  @NonNull
  public final TextView tipTop;

  @NonNull
  public final TextView title;

  private LibCommonTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancleBtn, @NonNull TextView confirmBtn, @NonNull View splitLineHor,
      @NonNull View splitLineVer, @NonNull TextView tipBottom, @NonNull TextView tipCenter,
      @NonNull TextView tipTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.confirmBtn = confirmBtn;
    this.splitLineHor = splitLineHor;
    this.splitLineVer = splitLineVer;
    this.tipBottom = tipBottom;
    this.tipCenter = tipCenter;
    this.tipTop = tipTop;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater applies no layout params from a
    // parent to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCommonTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater returns the parent instead of the
    // inflated layout; attaching is done by hand below so bind always gets the layout root.
    View root = inflater.inflate(R.layout.lib_common_tips_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCommonTipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: every lookup that fails breaks out with id still set to the failing view's
    // ID, and the block returns only when all eight views are found.
    missingId: {
      id = R.id.cancle_btn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.split_line_hor;
      View splitLineHor = ViewBindings.findChildViewById(rootView, id);
      if (splitLineHor == null) {
        break missingId;
      }

      id = R.id.split_line_ver;
      View splitLineVer = ViewBindings.findChildViewById(rootView, id);
      if (splitLineVer == null) {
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

      id = R.id.tip_top;
      TextView tipTop = ViewBindings.findChildViewById(rootView, id);
      if (tipTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LibCommonTipsDialogBinding((ConstraintLayout) rootView, cancleBtn, confirmBtn,
          splitLineHor, splitLineVer, tipBottom, tipCenter, tipTop, title);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the exception
    // message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
