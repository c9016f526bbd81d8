/*
 * Binds the dialog_screen_split layout under a ConstraintLayout root: four screen TextViews, a
 * nested ConstraintLayout splitContent, horizontal and vertical divider Views, three tip
 * TextViews, a title, and TextViews used as cancel and confirm buttons. Callers inflate the layout
 * or pass an existing root to bind. bind looks up all thirteen children in a fixed order. It
 * returns a holder only when every one is present, and otherwise throws naming the first one
 * missing. After construction all fields are final and non-null, so the binding is tied to the one
 * view tree it was built from.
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

public final class DialogScreenSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * screen1 to screen4 are four separate lookups, each required. Losing any one of them makes bind
   * throw before a holder exists.
   */
  @NonNull
  public final TextView screen1;

  @NonNull
  public final TextView screen2;

  @NonNull
  public final TextView screen3;

  @NonNull
  public final TextView screen4;

  /**
   * A ConstraintLayout found among the root's descendants, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout splitContent;

  /**
   * Both divider fields are plain Views, so only View methods apply without a cast.
   */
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

  /**
   * Private, so instances exist only through bind, which has already checked all thirteen
   * arguments for null.
   */
  private DialogScreenSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancleBtn, @NonNull TextView confirmBtn, @NonNull TextView screen1,
      @NonNull TextView screen2, @NonNull TextView screen3, @NonNull TextView screen4,
      @NonNull ConstraintLayout splitContent, @NonNull View splitLineHor,
      @NonNull View splitLineVer, @NonNull TextView tipBottom, @NonNull TextView tipCenter,
      @NonNull TextView tipTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.confirmBtn = confirmBtn;
    this.screen1 = screen1;
    this.screen2 = screen2;
    this.screen3 = screen3;
    this.screen4 = screen4;
    this.splitContent = splitContent;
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
  public static DialogScreenSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually afterwards. With attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_screen_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenSplitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order from cancle_btn to title. Example: if screen3 and title
      // are both absent, id stops at R.id.screen3, and only that view appears in the message.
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

      id = R.id.screen1;
      TextView screen1 = ViewBindings.findChildViewById(rootView, id);
      if (screen1 == null) {
        break missingId;
      }

      id = R.id.screen2;
      TextView screen2 = ViewBindings.findChildViewById(rootView, id);
      if (screen2 == null) {
        break missingId;
      }

      id = R.id.screen3;
      TextView screen3 = ViewBindings.findChildViewById(rootView, id);
      if (screen3 == null) {
        break missingId;
      }

      id = R.id.screen4;
      TextView screen4 = ViewBindings.findChildViewById(rootView, id);
      if (screen4 == null) {
        break missingId;
      }

      id = R.id.split_content;
      // findChildViewById's generic result is cast on assignment. A view with id split_content
      // that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view error.
      ConstraintLayout splitContent = ViewBindings.findChildViewById(rootView, id);
      if (splitContent == null) {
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

      // Checked last, so a missing title surfaces only when the twelve earlier views were all
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the passed root is a ConstraintLayout.
      return new DialogScreenSplitBinding((ConstraintLayout) rootView, cancleBtn, confirmBtn,
          screen1, screen2, screen3, screen4, splitContent, splitLineHor, splitLineVer, tipBottom,
          tipCenter, tipTop, title);
    }
    // Looks up the name of whichever id was assigned just before the break. That makes the message
    // point at the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
