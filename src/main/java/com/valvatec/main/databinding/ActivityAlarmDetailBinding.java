/*
 * Holds typed references to every view in the alarm detail layout, so callers can read and set
 * them without repeated id lookups. A caller gets an instance from either inflate method, which
 * builds the tree from R.layout.activity_alarm_detail and passes its root to bind, or calls bind
 * directly on a tree it already has. bind looks up each required id in a fixed order and builds
 * the object only once all thirty-one views are found; otherwise it throws, and no instance
 * exists. Every field is final, so the references never change after construction, and getRoot
 * hands back the top ConstraintLayout.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valvatec.main.R;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every instance has passed all of bind's null checks.
 */
public final class ActivityAlarmDetailBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout, so a layout whose root is another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmDetailTitle;

  @NonNull
  public final TextView alarmDetailValue;

  @NonNull
  public final TextView alarmDeviceBlockTitle;

  @NonNull
  public final TextView alarmPersonTitle;

  @NonNull
  public final TextView alarmPersonValue;

  @NonNull
  public final TextView alarmStatusBlockTitle;

  @NonNull
  public final TextView alarmStatusTitle;

  @NonNull
  public final TextView alarmStatusValue;

  @NonNull
  public final TextView alarmTypeTitle;

  @NonNull
  public final TextView alarmTypeValue;

  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View dashCircleLeft;

  @NonNull
  public final View dashCircleRight;

  @NonNull
  public final View detailDashHor;

  @NonNull
  public final View deviceAnchor;

  @NonNull
  public final View deviceDashHor;

  @NonNull
  public final TextView deviceNameTitle;

  @NonNull
  public final TextView deviceNameValue;

  @NonNull
  public final TextView devicePositionTitle;

  @NonNull
  public final TextView devicePositionValue;

  @NonNull
  public final TextView deviceTypeTitle;

  @NonNull
  public final TextView deviceTypeValue;

  @NonNull
  public final ImageView imgMobile;

  /**
   * Keeps the reference to the stub itself; a ViewStub removes itself from its parent once it
   * inflates, so after that this field no longer points at anything in the displayed tree.
   */
  @NonNull
  public final ViewStub mediaDisplayStub;

  @NonNull
  public final ViewPager mediaVp;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * single field shows or hides that whole set together.
   */
  @NonNull
  public final Group noMediaGroup;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final View statusDashHor;

  @NonNull
  public final View titleSplitLine;

  /**
   * Stores the references bind found without checking them again; the argument order must match
   * the call at the end of bind, because most parameters share a type and a swapped pair would
   * still compile.
   */
  private ActivityAlarmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmDetailTitle, @NonNull TextView alarmDetailValue,
      @NonNull TextView alarmDeviceBlockTitle, @NonNull TextView alarmPersonTitle,
      @NonNull TextView alarmPersonValue, @NonNull TextView alarmStatusBlockTitle,
      @NonNull TextView alarmStatusTitle, @NonNull TextView alarmStatusValue,
      @NonNull TextView alarmTypeTitle, @NonNull TextView alarmTypeValue, @NonNull View anchor,
      @NonNull ImageView backBtn, @NonNull View dashCircleLeft, @NonNull View dashCircleRight,
      @NonNull View detailDashHor, @NonNull View deviceAnchor, @NonNull View deviceDashHor,
      @NonNull TextView deviceNameTitle, @NonNull TextView deviceNameValue,
      @NonNull TextView devicePositionTitle, @NonNull TextView devicePositionValue,
      @NonNull TextView deviceTypeTitle, @NonNull TextView deviceTypeValue,
      @NonNull ImageView imgMobile, @NonNull ViewStub mediaDisplayStub,
      @NonNull ViewPager mediaVp, @NonNull Group noMediaGroup, @NonNull TextView startTimeTitle,
      @NonNull TextView startTimeValue, @NonNull View statusDashHor, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.alarmDetailTitle = alarmDetailTitle;
    this.alarmDetailValue = alarmDetailValue;
    this.alarmDeviceBlockTitle = alarmDeviceBlockTitle;
    this.alarmPersonTitle = alarmPersonTitle;
    this.alarmPersonValue = alarmPersonValue;
    this.alarmStatusBlockTitle = alarmStatusBlockTitle;
    this.alarmStatusTitle = alarmStatusTitle;
    this.alarmStatusValue = alarmStatusValue;
    this.alarmTypeTitle = alarmTypeTitle;
    this.alarmTypeValue = alarmTypeValue;
    this.anchor = anchor;
    this.backBtn = backBtn;
    this.dashCircleLeft = dashCircleLeft;
    this.dashCircleRight = dashCircleRight;
    this.detailDashHor = detailDashHor;
    this.deviceAnchor = deviceAnchor;
    this.deviceDashHor = deviceDashHor;
    this.deviceNameTitle = deviceNameTitle;
    this.deviceNameValue = deviceNameValue;
    this.devicePositionTitle = devicePositionTitle;
    this.devicePositionValue = devicePositionValue;
    this.deviceTypeTitle = deviceTypeTitle;
    this.deviceTypeValue = deviceTypeValue;
    this.imgMobile = imgMobile;
    this.mediaDisplayStub = mediaDisplayStub;
    this.mediaVp = mediaVp;
    this.noMediaGroup = noMediaGroup;
    this.startTimeTitle = startTimeTitle;
    this.startTimeValue = startTimeValue;
    this.statusDashHor = statusDashHor;
    this.titleSplitLine = titleSplitLine;
  }

  /**
   * Returns the same view that was passed to bind, so after an inflate call with attachToParent
   * true it is the view already added to parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent, and nothing is
   * attached, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own root
    // rather than parent; parent still supplies the root's layout params, and attaching is done
    // below by hand.
    View root = inflater.inflate(R.layout.activity_alarm_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if bind throws, the inflated tree stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree, such as one inflated elsewhere. Each typed local assignment casts
   * the found view, so an id that sits on a view of another class fails with a ClassCastException
   * rather than being treated as missing.
   */
  @NonNull
  public static ActivityAlarmDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Ids are checked in the order listed, and the first missing one ends the search; when several
    // views are absent, only the earliest, starting with alarm_detail_title, is reported.
    missingId: {
      id = R.id.alarm_detail_title;
      TextView alarmDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmDetailTitle == null) {
        break missingId;
      }

      id = R.id.alarm_detail_value;
      TextView alarmDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmDetailValue == null) {
        break missingId;
      }

      id = R.id.alarm_device_block_title;
      TextView alarmDeviceBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmDeviceBlockTitle == null) {
        break missingId;
      }

      id = R.id.alarm_person_title;
      TextView alarmPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmPersonTitle == null) {
        break missingId;
      }

      id = R.id.alarm_person_value;
      TextView alarmPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmPersonValue == null) {
        break missingId;
      }

      id = R.id.alarm_status_block_title;
      TextView alarmStatusBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusBlockTitle == null) {
        break missingId;
      }

      id = R.id.alarm_status_title;
      TextView alarmStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusTitle == null) {
        break missingId;
      }

      id = R.id.alarm_status_value;
      TextView alarmStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmStatusValue == null) {
        break missingId;
      }

      id = R.id.alarm_type_title;
      TextView alarmTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTitle == null) {
        break missingId;
      }

      id = R.id.alarm_type_value;
      TextView alarmTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeValue == null) {
        break missingId;
      }

      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dash_circle_left;
      View dashCircleLeft = ViewBindings.findChildViewById(rootView, id);
      if (dashCircleLeft == null) {
        break missingId;
      }

      id = R.id.dash_circle_right;
      View dashCircleRight = ViewBindings.findChildViewById(rootView, id);
      if (dashCircleRight == null) {
        break missingId;
      }

      id = R.id.detail_dash_hor;
      View detailDashHor = ViewBindings.findChildViewById(rootView, id);
      if (detailDashHor == null) {
        break missingId;
      }

      id = R.id.device_anchor;
      View deviceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (deviceAnchor == null) {
        break missingId;
      }

      id = R.id.device_dash_hor;
      View deviceDashHor = ViewBindings.findChildViewById(rootView, id);
      if (deviceDashHor == null) {
        break missingId;
      }

      id = R.id.device_name_title;
      TextView deviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTitle == null) {
        break missingId;
      }

      id = R.id.device_name_value;
      TextView deviceNameValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameValue == null) {
        break missingId;
      }

      id = R.id.device_position_title;
      TextView devicePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionTitle == null) {
        break missingId;
      }

      id = R.id.device_position_value;
      TextView devicePositionValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionValue == null) {
        break missingId;
      }

      id = R.id.device_type_title;
      TextView deviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.device_type_value;
      TextView deviceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeValue == null) {
        break missingId;
      }

      id = R.id.img_mobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.media_display_stub;
      // After the stub has inflated it is no longer in the tree, so a second bind on that same
      // tree finds nothing under this id unless the inflated view carries it, and the whole bind
      // fails here.
      ViewStub mediaDisplayStub = ViewBindings.findChildViewById(rootView, id);
      if (mediaDisplayStub == null) {
        break missingId;
      }

      id = R.id.media_vp;
      ViewPager mediaVp = ViewBindings.findChildViewById(rootView, id);
      if (mediaVp == null) {
        break missingId;
      }

      id = R.id.no_media_group;
      Group noMediaGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMediaGroup == null) {
        break missingId;
      }

      id = R.id.start_time_title;
      TextView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.start_time_value;
      TextView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      id = R.id.status_dash_hor;
      View statusDashHor = ViewBindings.findChildViewById(rootView, id);
      if (statusDashHor == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // lookups, so a root that is not a ConstraintLayout but holds every id fails with a
      // ClassCastException at this point.
      return new ActivityAlarmDetailBinding((ConstraintLayout) rootView, alarmDetailTitle,
          alarmDetailValue, alarmDeviceBlockTitle, alarmPersonTitle, alarmPersonValue,
          alarmStatusBlockTitle, alarmStatusTitle, alarmStatusValue, alarmTypeTitle, alarmTypeValue,
          anchor, backBtn, dashCircleLeft, dashCircleRight, detailDashHor, deviceAnchor,
          deviceDashHor, deviceNameTitle, deviceNameValue, devicePositionTitle, devicePositionValue,
          deviceTypeTitle, deviceTypeValue, imgMobile, mediaDisplayStub, mediaVp, noMediaGroup,
          startTimeTitle, startTimeValue, statusDashHor, titleSplitLine);
    }
    // For example, if the layout lacks media_vp, the search stops with id set to R.id.media_vp,
    // getResourceName turns that into a name of the form package:id/media_vp, and the message
    // reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding and
    // no field can be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
