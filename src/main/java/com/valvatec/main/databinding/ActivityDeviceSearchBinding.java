/*
 * Binds the device search screen's views to typed, final fields, among them a FlowLayout, an
 * EditText and a nested empty-view binding. The inflate overloads inflate the layout and then call
 * bind, and bind can also wrap a tree the caller has already inflated. bind looks up ten children
 * by id in a fixed order and builds the holder only when every one is present. Otherwise it
 * reports the first absent id. Fields never change after construction, so the binding stays tied
 * to one view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;
import com.valvatec.main.ui.customView.FlowLayout;

/**
 * Built only through bind, because the constructor is private, so all eleven fields are always
 * non-null.
 */
public final class ActivityDeviceSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. It is a different object from searchHistoryContent,
   * which is found by id inside this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RecyclerView deviceRv;

  /**
   * The empty_view child is wrapped through EmptyViewBinding.bind, so this field is that binding
   * rather than a plain View.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final FlowLayout historyLayout;

  @NonNull
  public final ConstraintLayout searchHistoryContent;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View titleSplitLine;

  private ActivityDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView confirmBtn, @NonNull ImageView deleteBtn,
      @NonNull RecyclerView deviceRv, @NonNull EmptyViewBinding emptyView,
      @NonNull FlowLayout historyLayout, @NonNull ConstraintLayout searchHistoryContent,
      @NonNull TextView searchHistoryTitle, @NonNull EditText searchInput,
      @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.deleteBtn = deleteBtn;
    this.deviceRv = deviceRv;
    this.emptyView = emptyView;
    this.historyLayout = historyLayout;
    this.searchHistoryContent = searchHistoryContent;
    this.searchHistoryTitle = searchHistoryTitle;
    this.searchInput = searchInput;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no parent-derived layout params until someone
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here. Attaching is done explicitly
    // below, so the method always returns the layout root.
    View root = inflater.inflate(R.layout.activity_device_search, parent, false);
    // A true flag with a null parent fails at addView. Callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is cast to the type of its local variable. A view of another
   * type under a matching id therefore throws ClassCastException before the null check.
   */
  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.device_rv;
      RecyclerView deviceRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the included view right after finding it means the nested binding is built before
      // the remaining lookups. A later missing view still makes the whole call throw.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.history_layout;
      FlowLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_history_content;
      // Looked up by id like any other child, unlike the root. A layout where
      // search_history_content is absent fails even though the root is also a ConstraintLayout.
      ConstraintLayout searchHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContent == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so the missing-view error takes
      // precedence over a wrong root type.
      return new ActivityDeviceSearchBinding((ConstraintLayout) rootView, backBtn, confirmBtn,
          deleteBtn, deviceRv, binding_emptyView, historyLayout, searchHistoryContent,
          searchHistoryTitle, searchInput, titleSplitLine);
    }
    // getResourceName turns the int id into a readable name such as one ending in id/search_input.
    // The message then names exactly the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
