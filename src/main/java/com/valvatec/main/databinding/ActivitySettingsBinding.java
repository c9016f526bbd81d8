/*
 * Binds the settings screen's layout to typed references for three on/off switches with their
 * labels, a Group over the sound and vibration rows, dividers, a title and a back button. inflate
 * creates the tree from R.layout.activity_settings and passes its root to bind, which finds each
 * required child by ID and then calls the private constructor. A missing view ends binding with a
 * NullPointerException naming the ID, so a returned binding always has every field set.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three SwitchCompat fields each pair with the TextView title of the same prefix.
   */
  @NonNull
  public final SwitchCompat alarmSoundSwitchBtn;

  @NonNull
  public final TextView alarmSoundTitle;

  @NonNull
  public final SwitchCompat alarmVibrationSwitchBtn;

  @NonNull
  public final TextView alarmVibrationTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SwitchCompat pushSwitchBtn;

  @NonNull
  public final TextView pushSwitchTitle;

  /**
   * A ConstraintLayout Group: changing its visibility changes the views it references, so the
   * sound and vibration rows can be hidden together.
   */
  @NonNull
  public final Group soundVibrationGroup;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final View splitLine3;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSplitLine;

  /**
   * Positional arguments; a reorder here has to be matched in the call at the end of bind.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alarmSoundSwitchBtn, @NonNull TextView alarmSoundTitle,
      @NonNull SwitchCompat alarmVibrationSwitchBtn, @NonNull TextView alarmVibrationTitle,
      @NonNull ImageView backBtn, @NonNull SwitchCompat pushSwitchBtn,
      @NonNull TextView pushSwitchTitle, @NonNull Group soundVibrationGroup,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull View splitLine3,
      @NonNull TextView title, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.alarmSoundSwitchBtn = alarmSoundSwitchBtn;
    this.alarmSoundTitle = alarmSoundTitle;
    this.alarmVibrationSwitchBtn = alarmVibrationSwitchBtn;
    this.alarmVibrationTitle = alarmVibrationTitle;
    this.backBtn = backBtn;
    this.pushSwitchBtn = pushSwitchBtn;
    this.pushSwitchTitle = pushSwitchTitle;
    this.soundVibrationGroup = soundVibrationGroup;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.title = title;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Required views are checked in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks here, skipping the return and reaching the throw with the failed ID
    // still in id.
    missingId: {
      id = R.id.alarm_sound_switch_btn;
      SwitchCompat alarmSoundSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundSwitchBtn == null) {
        break missingId;
      }

      id = R.id.alarm_sound_title;
      TextView alarmSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundTitle == null) {
        break missingId;
      }

      id = R.id.alarm_vibration_switch_btn;
      SwitchCompat alarmVibrationSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmVibrationSwitchBtn == null) {
        break missingId;
      }

      id = R.id.alarm_vibration_title;
      TextView alarmVibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmVibrationTitle == null) {
        break missingId;
      }

      // The back_btn ID is also used in the person info binding; each lookup stays within its own
      // root, so the two never mix.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.push_switch_btn;
      SwitchCompat pushSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchBtn == null) {
        break missingId;
      }

      id = R.id.push_switch_title;
      TextView pushSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchTitle == null) {
        break missingId;
      }

      id = R.id.sound_vibration_group;
      // Looked up like any other view, so a missing group stops binding just as a missing switch
      // would.
      Group soundVibrationGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundVibrationGroup == null) {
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

      // The cast throws if the root passed to bind is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, alarmSoundSwitchBtn,
          alarmSoundTitle, alarmVibrationSwitchBtn, alarmVibrationTitle, backBtn, pushSwitchBtn,
          pushSwitchTitle, soundVibrationGroup, splitLine1, splitLine2, splitLine3, title,
          titleSplitLine);
    }
    // Example: if push_switch_title is missing, id still holds R.id.push_switch_title here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
