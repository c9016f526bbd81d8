/*
 * Binds the demo layout to typed, final fields: an EditText, a FlowLayout, a nested
 * ConstraintLayout, two Buttons, several ImageViews and TextViews, and a plain View. inflate
 * builds R.layout.activity_demo and forwards its root to bind. bind looks up eleven ids in order
 * and throws a NullPointerException naming the first one missing, so only a complete set reaches
 * the private constructor. getRoot returns the outer ConstraintLayout.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;
import com.valvatec.main.ui.customView.FlowLayout;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button changeBtn;

  /**
   * Typed as a TextView rather than a Button, so only TextView members are available through it.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final Button demoBtn;

  @NonNull
  public final ImageView demoImg;

  @NonNull
  public final FlowLayout historyLayout;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; getRoot never returns
   * this one.
   */
  @NonNull
  public final ConstraintLayout searchHistoryContent;

  @NonNull
  public final TextView searchHistoryTitle;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View titleSplitLine;

  private ActivityDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull Button changeBtn, @NonNull TextView confirmBtn, @NonNull ImageView deleteBtn,
      @NonNull Button demoBtn, @NonNull ImageView demoImg, @NonNull FlowLayout historyLayout,
      @NonNull ConstraintLayout searchHistoryContent, @NonNull TextView searchHistoryTitle,
      @NonNull EditText searchInput, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.changeBtn = changeBtn;
    this.confirmBtn = confirmBtn;
    this.deleteBtn = deleteBtn;
    this.demoBtn = demoBtn;
    this.demoImg = demoImg;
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
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root comes back; parent is used only
    // for layout params, and attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment casts the found view, so an id on a view of another class throws a
   * ClassCastException instead of counting as missing.
   */
  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_btn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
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

      id = R.id.demo_btn;
      Button demoBtn = ViewBindings.findChildViewById(rootView, id);
      if (demoBtn == null) {
        break missingId;
      }

      id = R.id.demo_img;
      ImageView demoImg = ViewBindings.findChildViewById(rootView, id);
      if (demoImg == null) {
        break missingId;
      }

      id = R.id.history_layout;
      // The assignment casts to FlowLayout, so the view under history_layout must be that class or
      // a subclass of it.
      FlowLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_history_content;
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

      // The cast to ConstraintLayout runs only after all eleven lookups have succeeded, so a root
      // of another class that holds every id fails here.
      return new ActivityDemoBinding((ConstraintLayout) rootView, backBtn, changeBtn, confirmBtn,
          deleteBtn, demoBtn, demoImg, historyLayout, searchHistoryContent, searchHistoryTitle,
          searchInput, titleSplitLine);
    }
    // back_btn is checked first, so a tree missing every id, such as the wrong layout, reports
    // back_btn in a name of the form package:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
