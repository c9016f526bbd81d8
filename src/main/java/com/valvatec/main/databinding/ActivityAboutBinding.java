/*
 * View binding for the activity_about layout: one final field for each view with an id, plus the
 * root ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks up every
 * required child in a fixed order and builds the instance only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first id that is missing. The fields are
 * resolved once, so callers reach views through them instead of searching again.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept under its ConstraintLayout type, so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreenmentTv;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView copyrightEn;

  @NonNull
  public final TextView curVersionTv;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView privacyPolicyTv;

  /**
   * Named as a button but typed TextView, since the binding follows the view class used in the
   * layout.
   */
  @NonNull
  public final TextView pushSwitchBtn;

  /**
   * The split lines are plain Views because only their presence and id matter to the binding.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final TextView updateValue;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreenmentTv, @NonNull TextView appName, @NonNull ImageView backBtn,
      @NonNull TextView basicTitle, @NonNull TextView copyright, @NonNull TextView copyrightEn,
      @NonNull TextView curVersionTv, @NonNull ImageView logoImg,
      @NonNull TextView privacyPolicyTv, @NonNull TextView pushSwitchBtn, @NonNull View splitLine1,
      @NonNull View splitLine2, @NonNull TextView title, @NonNull View titleSplitLine,
      @NonNull TextView updateTitle, @NonNull TextView updateValue) {
    this.rootView = rootView;
    this.agreenmentTv = agreenmentTv;
    this.appName = appName;
    this.backBtn = backBtn;
    this.basicTitle = basicTitle;
    this.copyright = copyright;
    this.copyrightEn = copyrightEn;
    this.curVersionTv = curVersionTv;
    this.logoImg = logoImg;
    this.privacyPolicyTv = privacyPolicyTv;
    this.pushSwitchBtn = pushSwitchBtn;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.title = title;
    this.titleSplitLine = titleSplitLine;
    this.updateTitle = updateTitle;
    this.updateValue = updateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent, where nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done by hand below, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched. If a break leaves the block, id
    // still holds the one that failed, and the code after the block uses it for the message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, skipping all
    // later lookups and the constructor call.
    missingId: {
      id = R.id.agreenment_tv;
      // findChildViewById searches below rootView and returns null when no view has this id.
      TextView agreenmentTv = ViewBindings.findChildViewById(rootView, id);
      if (agreenmentTv == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.basic_title;
      TextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.copyright_en;
      TextView copyrightEn = ViewBindings.findChildViewById(rootView, id);
      if (copyrightEn == null) {
        break missingId;
      }

      id = R.id.cur_version_tv;
      TextView curVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (curVersionTv == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.push_switch_btn;
      TextView pushSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchBtn == null) {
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

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.update_value;
      TextView updateValue = ViewBindings.findChildViewById(rootView, id);
      if (updateValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, agreenmentTv, appName, backBtn,
          basicTitle, copyright, copyrightEn, curVersionTv, logoImg, privacyPolicyTv, pushSwitchBtn,
          splitLine1, splitLine2, title, titleSplitLine, updateTitle, updateValue);
    }
    // This is reached only through a break, and it turns the numeric id into its resource name for
    // a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
