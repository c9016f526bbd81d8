/*
 * Binds the dialog_agreement layout: a LinearLayout root holding an agreement text and two
 * TextViews used as cancel and confirm buttons. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the three children in order and throws on the first one absent.
 * The finished holder's fields are final and non-null.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreenmentTv;

  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView confirmBtn;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreenmentTv,
      @NonNull TextView cancleBtn, @NonNull TextView confirmBtn) {
    this.rootView = rootView;
    this.agreenmentTv = agreenmentTv;
    this.cancleBtn = cancleBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.agreenment_tv;
      // The generic lookup casts on assignment, so a non-TextView carrying this id causes
      // ClassCastException rather than the missing-view message.
      TextView agreenmentTv = ViewBindings.findChildViewById(rootView, id);
      if (agreenmentTv == null) {
        break missingId;
      }

      id = R.id.cancle_btn;
      TextView cancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancleBtn == null) {
        break missingId;
      }

      // Checked last. A missing confirm_btn is reported only when agreenment_tv and cancle_btn
      // were both found.
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, agreenmentTv, cancleBtn,
          confirmBtn);
    }
    // Turns the numeric id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
