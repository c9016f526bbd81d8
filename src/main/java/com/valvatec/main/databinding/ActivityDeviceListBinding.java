/*
 * Binds the device list screen's views to typed, final fields, so callers use them without
 * repeating id lookups. Both inflate overloads end in bind, as does wrapping a view tree that is
 * already inflated. bind checks every required child in a fixed order and stops at the first one
 * it cannot find. It builds the holder only after all eight are found, so an instance never
 * carries a null field and always refers to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so every instance comes from bind and has passed all eight child
 * lookups.
 */
public final class ActivityDeviceListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Holds the nested binding made from the empty_view child, not the child view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView orgRv;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView startPreview;

  @NonNull
  public final View titleSplitLine;

  private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull EmptyViewBinding emptyView,
      @NonNull RecyclerView orgRv, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView searchBtn,
      @NonNull TextView startPreview, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.orgRv = orgRv;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.startPreview = startPreview;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params and the caller
    // must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.org_rv;
      RecyclerView orgRv = ViewBindings.findChildViewById(rootView, id);
      if (orgRv == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.start_preview;
      TextView startPreview = ViewBindings.findChildViewById(rootView, id);
      if (startPreview == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityDeviceListBinding((ConstraintLayout) rootView, backBtn, binding_emptyView,
          orgRv, refreshHeader, refreshLayout, searchBtn, startPreview, titleSplitLine);
    }
    // Turns the numeric id into its full resource name, ending in id/org_rv when org_rv is the
    // first view not found. Lookups run in the order above, so if both back_btn and org_rv are
    // absent, only back_btn is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
