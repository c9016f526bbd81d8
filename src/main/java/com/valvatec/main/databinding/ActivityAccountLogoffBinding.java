/*
 * View binding for the activity_account_logoff layout: the root ConstraintLayout plus twelve child
 * views, including the reasonEdt EditText that takes the typed reason. inflate creates the tree
 * and hands it to bind. bind resolves every child by id, in the order listed, and throws as soon
 * as one lookup returns null. A caller gets either a fully filled binding or an exception, never a
 * partly filled one.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class ActivityAccountLogoffBinding implements ViewBinding {
  /**
   * getRoot returns this reference as it is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView logoffReasonTitle;

  /**
   * The only editable view in this layout; its text is read from here.
   */
  @NonNull
  public final EditText reasonEdt;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final View splitLine3;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final TextView tipsValueTv;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final TextView titleTv;

  private ActivityAccountLogoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNameTv, @NonNull TextView accountTitle, @NonNull ImageView backBtn,
      @NonNull TextView confirmBtn, @NonNull TextView logoffReasonTitle,
      @NonNull EditText reasonEdt, @NonNull View splitLine2, @NonNull View splitLine3,
      @NonNull TextView tipTitleTv, @NonNull TextView tipsValueTv, @NonNull View titleSplitLine,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountTitle = accountTitle;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.logoffReasonTitle = logoffReasonTitle;
    this.reasonEdt = reasonEdt;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.tipTitleTv = tipTitleTv;
    this.tipsValueTv = tipsValueTv;
    this.titleSplitLine = titleSplitLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params, and attaching happens on the next lines. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoffBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any break from this block skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.account_name_tv;
      // The lookup returns null when rootView has no child with this id, which ends the whole
      // bind.
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.logoff_reason_title;
      TextView logoffReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoffReasonTitle == null) {
        break missingId;
      }

      id = R.id.reason_edt;
      EditText reasonEdt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdt == null) {
        break missingId;
      }

      id = R.id.split_line2;
      View splitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.split_line3;
      View splitLine3 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine3 == null) {
        break missingId;
      }

      id = R.id.tip_title_tv;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      id = R.id.tips_value_tv;
      TextView tipsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsValueTv == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ActivityAccountLogoffBinding((ConstraintLayout) rootView, accountNameTv,
          accountTitle, backBtn, confirmBtn, logoffReasonTitle, reasonEdt, splitLine2, splitLine3,
          tipTitleTv, tipsValueTv, titleSplitLine, titleTv);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
