/*
 * Binds the main content screen's layout to typed references for its device info, preview, source
 * and control views. The inflate overloads build the view tree from R.layout.activity_main_content
 * and pass its root to bind, which looks up every child by ID and hands them to the private
 * constructor. The resulting object holds those references for its lifetime, and getRoot returns
 * the same root that bind received. All required views are looked up before the object exists, so
 * a failed lookup throws and no partial binding is ever returned. The top and bottom control
 * layouts are the only fields that may be null.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;
import com.valvatec.main.ui.customView.PreviewGroupLayout;
import com.valvatec.main.ui.customView.WarnningView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each public field is assigned once and never changes.
 */
public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind never checks this lookup, so callers must test for null before using it.
   */
  @Nullable
  public final ConstraintLayout bottomControlLayout;

  @NonNull
  public final ImageView btn4k;

  @NonNull
  public final TextView changeOritation;

  @NonNull
  public final TextView closeDevice;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references as one unit rather
   * than holding children of its own.
   */
  @NonNull
  public final Group controlLayout;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final ConstraintLayout deviceInfoContent;

  @NonNull
  public final TextView deviceIp;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final View deviceNameAnchor;

  @NonNull
  public final TextView deviceNum;

  @NonNull
  public final ImageView icBackBtn;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView noticeBtn;

  @NonNull
  public final TextView noticeNumTv;

  @NonNull
  public final TextView openDevice;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View previewContent;

  @NonNull
  public final ImageView previewFour;

  /**
   * Custom layout type; bind relies on the inflated view at this ID being a PreviewGroupLayout, or
   * the generic lookup's assignment fails with a cast error.
   */
  @NonNull
  public final PreviewGroupLayout previewLayout;

  @NonNull
  public final ImageView previewSingel;

  @NonNull
  public final TextView previewToggle;

  @NonNull
  public final ImageView previewTwo;

  @NonNull
  public final Button sourceIr;

  @NonNull
  public final Button sourceVl;

  @NonNull
  public final View switchSourceBg;

  @NonNull
  public final ImageView tabSplit;

  /**
   * Like bottomControlLayout, this is null whenever the inflated tree has no view with this ID.
   */
  @Nullable
  public final ConstraintLayout topControlLayout;

  /**
   * Custom view type; this is the last required lookup in bind, so the binding is built only once
   * it is found.
   */
  @NonNull
  public final WarnningView warningView;

  /**
   * Stores the references exactly as bind passes them; the arguments are positional, so reordering
   * parameters here means reordering the call in bind too.
   */
  private ActivityMainContentBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout bottomControlLayout, @NonNull ImageView btn4k,
      @NonNull TextView changeOritation, @NonNull TextView closeDevice,
      @NonNull Group controlLayout, @NonNull TextView deviceAddress,
      @NonNull ConstraintLayout deviceInfoContent, @NonNull TextView deviceIp,
      @NonNull TextView deviceName, @NonNull View deviceNameAnchor, @NonNull TextView deviceNum,
      @NonNull ImageView icBackBtn, @NonNull ImageView menuBtn, @NonNull ImageView noticeBtn,
      @NonNull TextView noticeNumTv, @NonNull TextView openDevice, @NonNull View previewContent,
      @NonNull ImageView previewFour, @NonNull PreviewGroupLayout previewLayout,
      @NonNull ImageView previewSingel, @NonNull TextView previewToggle,
      @NonNull ImageView previewTwo, @NonNull Button sourceIr, @NonNull Button sourceVl,
      @NonNull View switchSourceBg, @NonNull ImageView tabSplit,
      @Nullable ConstraintLayout topControlLayout, @NonNull WarnningView warningView) {
    this.rootView = rootView;
    this.bottomControlLayout = bottomControlLayout;
    this.btn4k = btn4k;
    this.changeOritation = changeOritation;
    this.closeDevice = closeDevice;
    this.controlLayout = controlLayout;
    this.deviceAddress = deviceAddress;
    this.deviceInfoContent = deviceInfoContent;
    this.deviceIp = deviceIp;
    this.deviceName = deviceName;
    this.deviceNameAnchor = deviceNameAnchor;
    this.deviceNum = deviceNum;
    this.icBackBtn = icBackBtn;
    this.menuBtn = menuBtn;
    this.noticeBtn = noticeBtn;
    this.noticeNumTv = noticeNumTv;
    this.openDevice = openDevice;
    this.previewContent = previewContent;
    this.previewFour = previewFour;
    this.previewLayout = previewLayout;
    this.previewSingel = previewSingel;
    this.previewToggle = previewToggle;
    this.previewTwo = previewTwo;
    this.sourceIr = sourceIr;
    this.sourceVl = sourceVl;
    this.switchSourceBg = switchSourceBg;
    this.tabSplit = tabSplit;
    this.topControlLayout = topControlLayout;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, cast to ConstraintLayout, not a copy or a fresh inflate.
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; the parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so attachToParent true needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // Required views are checked in order; the first missing one is reported by its ID.
    // The top and bottom control layouts are optional and may be null.
    int id;
    // A labeled block: every failed check breaks out of it, which skips the return and falls
    // through to the throw with id still holding the ID that failed.
    missingId: {
      // The id is always set before its lookup, so the ID reported on failure is the one that was
      // just searched for.
      id = R.id.bottom_control_layout;
      // No null check follows, so a missing bottom control layout never ends binding; the field
      // simply stays null.
      ConstraintLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btn_4k;
      ImageView btn4k = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has no btn_4k, id still holds R.id.btn_4k here, the break skips
      // every later lookup, and the message names btn_4k.
      if (btn4k == null) {
        break missingId;
      }

      id = R.id.change_oritation;
      TextView changeOritation = ViewBindings.findChildViewById(rootView, id);
      if (changeOritation == null) {
        break missingId;
      }

      id = R.id.close_device;
      TextView closeDevice = ViewBindings.findChildViewById(rootView, id);
      if (closeDevice == null) {
        break missingId;
      }

      id = R.id.control_layout;
      Group controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.device_address;
      TextView deviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddress == null) {
        break missingId;
      }

      id = R.id.device_info_content;
      ConstraintLayout deviceInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoContent == null) {
        break missingId;
      }

      id = R.id.device_ip;
      TextView deviceIp = ViewBindings.findChildViewById(rootView, id);
      if (deviceIp == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_anchor;
      View deviceNameAnchor = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameAnchor == null) {
        break missingId;
      }

      id = R.id.device_num;
      TextView deviceNum = ViewBindings.findChildViewById(rootView, id);
      if (deviceNum == null) {
        break missingId;
      }

      id = R.id.ic_back_btn;
      ImageView icBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (icBackBtn == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.notice_btn;
      ImageView noticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtn == null) {
        break missingId;
      }

      id = R.id.notice_num_tv;
      TextView noticeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeNumTv == null) {
        break missingId;
      }

      id = R.id.open_device;
      TextView openDevice = ViewBindings.findChildViewById(rootView, id);
      if (openDevice == null) {
        break missingId;
      }

      id = R.id.preview_content;
      View previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.preview_four;
      ImageView previewFour = ViewBindings.findChildViewById(rootView, id);
      if (previewFour == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      PreviewGroupLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_singel;
      ImageView previewSingel = ViewBindings.findChildViewById(rootView, id);
      if (previewSingel == null) {
        break missingId;
      }

      id = R.id.preview_toggle;
      TextView previewToggle = ViewBindings.findChildViewById(rootView, id);
      if (previewToggle == null) {
        break missingId;
      }

      id = R.id.preview_two;
      ImageView previewTwo = ViewBindings.findChildViewById(rootView, id);
      if (previewTwo == null) {
        break missingId;
      }

      id = R.id.source_ir;
      Button sourceIr = ViewBindings.findChildViewById(rootView, id);
      if (sourceIr == null) {
        break missingId;
      }

      id = R.id.source_vl;
      Button sourceVl = ViewBindings.findChildViewById(rootView, id);
      if (sourceVl == null) {
        break missingId;
      }

      id = R.id.switch_source_bg;
      View switchSourceBg = ViewBindings.findChildViewById(rootView, id);
      if (switchSourceBg == null) {
        break missingId;
      }

      id = R.id.tab_split;
      ImageView tabSplit = ViewBindings.findChildViewById(rootView, id);
      if (tabSplit == null) {
        break missingId;
      }

      id = R.id.top_control_layout;
      // Also unchecked, so top_control_layout may be absent without stopping the remaining lookup
      // of warning_view.
      ConstraintLayout topControlLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.warning_view;
      WarnningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new ActivityMainContentBinding((ConstraintLayout) rootView, bottomControlLayout,
          btn4k, changeOritation, closeDevice, controlLayout, deviceAddress, deviceInfoContent,
          deviceIp, deviceName, deviceNameAnchor, deviceNum, icBackBtn, menuBtn, noticeBtn,
          noticeNumTv, openDevice, previewContent, previewFour, previewLayout, previewSingel,
          previewToggle, previewTwo, sourceIr, sourceVl, switchSourceBg, tabSplit, topControlLayout,
          warningView);
    }
    // Converts the numeric ID that failed into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a binding with a null required field never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
