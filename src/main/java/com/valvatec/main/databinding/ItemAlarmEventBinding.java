/*
 * Binds the item_alarm_event layout: a ConstraintLayout root holding alarm detail, alarm type,
 * device name and time TextViews, an alarm level ImageView and a background View named detailBg.
 * Callers get a binding by inflating the layout or by passing an existing root to bind. bind looks
 * up the six children in a fixed order and either returns a full holder or throws naming the first
 * one absent. The fields are final, so a binding stays tied to the view tree it was created from.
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

public final class ItemAlarmEventBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmDetail;

  /**
   * An ImageView, unlike the text fields around it, so the layout's alarm_level view must be an
   * ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView alarmLevel;

  @NonNull
  public final TextView alarmType;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View detailBg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ItemAlarmEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmDetail, @NonNull ImageView alarmLevel, @NonNull TextView alarmType,
      @NonNull View detailBg, @NonNull TextView deviceName, @NonNull TextView time) {
    this.rootView = rootView;
    this.alarmDetail = alarmDetail;
    this.alarmLevel = alarmLevel;
    this.alarmType = alarmType;
    this.detailBg = detailBg;
    this.deviceName = deviceName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The explicit addView means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.alarm_detail;
      // The assignment casts the generic result. A view with this id of another type raises
      // ClassCastException instead of the missing-view message.
      TextView alarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (alarmDetail == null) {
        break missingId;
      }

      id = R.id.alarm_level;
      ImageView alarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevel == null) {
        break missingId;
      }

      id = R.id.alarm_type;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.detail_bg;
      View detailBg = ViewBindings.findChildViewById(rootView, id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // Checked last. Example: if device_name and time are both absent, the break happens at
      // device_name, so time is never reported.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new ItemAlarmEventBinding((ConstraintLayout) rootView, alarmDetail, alarmLevel,
          alarmType, detailBg, deviceName, time);
    }
    // Resolves the id of the first failed lookup to its resource name, so the message identifies
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
