/*
 * Binds the main screen's views to typed, final fields. The root is a DrawerLayout, and a nested
 * ActivityMainContentBinding covers the main content. The inflate overloads inflate the layout and
 * delegate to bind. bind casts the root first and then finds six children by id in a fixed order,
 * throwing on the first absent one. drawerLayout is not looked up: it is the root itself, so it
 * and getRoot always refer to one object.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

/**
 * The constructor is private, so every instance comes from bind with all fields set.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, taken from the root cast rather than from an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgPersonPhoto;

  /**
   * The nested binding built from the main_content child, not the child view itself.
   */
  @NonNull
  public final ActivityMainContentBinding mainContent;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPersonMobile;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvSetting;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgPersonPhoto, @NonNull ActivityMainContentBinding mainContent,
      @NonNull TextView tvAbout, @NonNull TextView tvLogout, @NonNull TextView tvPersonInfo,
      @NonNull TextView tvPersonMobile, @NonNull TextView tvPersonName,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgPersonPhoto = imgPersonPhoto;
    this.mainContent = mainContent;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPersonMobile = tvPersonMobile;
    this.tvPersonName = tvPersonName;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned DrawerLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens explicitly below so the returned
    // view is the inflated root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attaching is requested, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException before any missing view can be reported. No break happens before id is
      // first assigned.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_person_photo;
      ImageView imgPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonPhoto == null) {
        break missingId;
      }

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view such as
      // tv_setting is absent, bind still throws and this binding is never returned.
      ActivityMainContentBinding binding_mainContent = ActivityMainContentBinding.bind(mainContent);

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_person_mobile;
      TextView tvPersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonMobile == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root is cast again to the same DrawerLayout as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, imgPersonPhoto,
          binding_mainContent, tvAbout, tvLogout, tvPersonInfo, tvPersonMobile, tvPersonName,
          tvSetting);
    }
    // The message names the first absent view in lookup order, for example one ending in
    // id/tv_logout when that view is missing and all earlier ones are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
