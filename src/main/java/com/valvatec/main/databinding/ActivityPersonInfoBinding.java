/*
 * Binds the person info screen's layout to typed references for its back and log-off controls, its
 * title, and six pairs of label and value text views separated by divider views. The inflate
 * overloads create the view tree from R.layout.activity_person_info, and bind finds each child by
 * ID below the given root before calling the private constructor. Every view here is required:
 * bind either returns a binding with all fields non-null or throws naming the first ID it could
 * not find. getRoot gives back the same root that bind received.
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

/**
 * Created only by bind or inflate; its public fields are final, so they keep pointing at the views
 * found when it was built.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A TextView, not a Button, so any click handling for it has to be set on the view by the
   * caller.
   */
  @NonNull
  public final TextView logoffBtn;

  /**
   * Each Title field pairs with the Value field of the same prefix, such as personAcountTitle with
   * personAcountValue; names are kept as spelled in the IDs.
   */
  @NonNull
  public final TextView personAcountTitle;

  @NonNull
  public final TextView personAcountValue;

  @NonNull
  public final TextView personEmailTitle;

  @NonNull
  public final TextView personEmailValue;

  @NonNull
  public final TextView personMobileTitle;

  @NonNull
  public final TextView personMobileValue;

  @NonNull
  public final TextView personNameTitle;

  @NonNull
  public final TextView personNameValue;

  @NonNull
  public final TextView personRegisterTitle;

  @NonNull
  public final TextView personRegisterValue;

  @NonNull
  public final TextView personRoleTitle;

  @NonNull
  public final TextView personRoleValue;

  /**
   * The six split lines are plain Views with no behaviour of their own here; they are required, so
   * dropping one from the layout makes bind throw.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final View splitLine3;

  @NonNull
  public final View splitLine4;

  @NonNull
  public final View splitLine5;

  @NonNull
  public final View splitLine6;

  /**
   * R.id.title also appears in the settings binding; that causes no conflict because each bind
   * searches only below the root it is given.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSplitLine;

  /**
   * The arguments are positional and all of them are assumed non-null, which bind guarantees by
   * checking each one first.
   */
  private ActivityPersonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView logoffBtn, @NonNull TextView personAcountTitle,
      @NonNull TextView personAcountValue, @NonNull TextView personEmailTitle,
      @NonNull TextView personEmailValue, @NonNull TextView personMobileTitle,
      @NonNull TextView personMobileValue, @NonNull TextView personNameTitle,
      @NonNull TextView personNameValue, @NonNull TextView personRegisterTitle,
      @NonNull TextView personRegisterValue, @NonNull TextView personRoleTitle,
      @NonNull TextView personRoleValue, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull View splitLine3, @NonNull View splitLine4, @NonNull View splitLine5,
      @NonNull View splitLine6, @NonNull TextView title, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.logoffBtn = logoffBtn;
    this.personAcountTitle = personAcountTitle;
    this.personAcountValue = personAcountValue;
    this.personEmailTitle = personEmailTitle;
    this.personEmailValue = personEmailValue;
    this.personMobileTitle = personMobileTitle;
    this.personMobileValue = personMobileValue;
    this.personNameTitle = personNameTitle;
    this.personNameValue = personNameValue;
    this.personRegisterTitle = personRegisterTitle;
    this.personRegisterValue = personRegisterValue;
    this.personRoleTitle = personRoleTitle;
    this.personRoleValue = personRoleValue;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.splitLine4 = splitLine4;
    this.splitLine5 = splitLine5;
    this.splitLine6 = splitLine6;
    this.title = title;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params for the root
    // view.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      // Attachment happens here, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    // A missing view makes bind throw after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Required views are checked in order; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leads to the throw below, with id holding
    // the ID that failed.
    missingId: {
      // Example: if back_btn is absent, the very first break fires with id set to R.id.back_btn,
      // and no later view is looked up.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.logoff_btn;
      TextView logoffBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoffBtn == null) {
        break missingId;
      }

      id = R.id.person_acount_title;
      TextView personAcountTitle = ViewBindings.findChildViewById(rootView, id);
      if (personAcountTitle == null) {
        break missingId;
      }

      id = R.id.person_acount_value;
      TextView personAcountValue = ViewBindings.findChildViewById(rootView, id);
      if (personAcountValue == null) {
        break missingId;
      }

      id = R.id.person_email_title;
      TextView personEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (personEmailTitle == null) {
        break missingId;
      }

      id = R.id.person_email_value;
      TextView personEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (personEmailValue == null) {
        break missingId;
      }

      id = R.id.person_mobile_title;
      TextView personMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (personMobileTitle == null) {
        break missingId;
      }

      id = R.id.person_mobile_value;
      TextView personMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (personMobileValue == null) {
        break missingId;
      }

      id = R.id.person_name_title;
      TextView personNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (personNameTitle == null) {
        break missingId;
      }

      id = R.id.person_name_value;
      TextView personNameValue = ViewBindings.findChildViewById(rootView, id);
      if (personNameValue == null) {
        break missingId;
      }

      id = R.id.person_register_title;
      TextView personRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (personRegisterTitle == null) {
        break missingId;
      }

      id = R.id.person_register_value;
      TextView personRegisterValue = ViewBindings.findChildViewById(rootView, id);
      if (personRegisterValue == null) {
        break missingId;
      }

      id = R.id.person_role_title;
      TextView personRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (personRoleTitle == null) {
        break missingId;
      }

      id = R.id.person_role_value;
      TextView personRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (personRoleValue == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine1 == null) {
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

      id = R.id.split_line4;
      View splitLine4 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine4 == null) {
        break missingId;
      }

      id = R.id.split_line5;
      View splitLine5 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine5 == null) {
        break missingId;
      }

      id = R.id.split_line6;
      View splitLine6 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine6 == null) {
        break missingId;
      }

      // Searched within rootView only, so a view with the same ID elsewhere in the window cannot
      // be picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      // Reached only after all required lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityPersonInfoBinding((ConstraintLayout) rootView, backBtn, logoffBtn,
          personAcountTitle, personAcountValue, personEmailTitle, personEmailValue,
          personMobileTitle, personMobileValue, personNameTitle, personNameValue,
          personRegisterTitle, personRegisterValue, personRoleTitle, personRoleValue, splitLine1,
          splitLine2, splitLine3, splitLine4, splitLine5, splitLine6, title, titleSplitLine);
    }
    // Turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with a NullPointerException instead of returning an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
