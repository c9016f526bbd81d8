/*
 * Gives typed access to the views of the alarm list layout, including a nested EmptyViewBinding
 * built over the empty_view subtree. The inflate methods build R.layout.activity_alarm_list and
 * hand its root to bind. bind resolves each id in turn, wraps the empty view in its own binding,
 * and constructs the instance only when nothing is missing. All references are final and fixed at
 * construction, and getRoot returns the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alarmEventRv;

  @NonNull
  public final ImageView backBtn;

  /**
   * Holds a binding built from the view under empty_view, not that view itself, so the views
   * inside it are reached through this field's own members.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView siftingsStatus;

  @NonNull
  public final TextView siftingsTime;

  @NonNull
  public final TextView siftingsType;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final TextView titleTv;

  /**
   * Like any ViewStub, it leaves the tree once inflated, so this reference then no longer points
   * at a displayed view.
   */
  @NonNull
  public final ViewStub viewSiftingsStub;

  private ActivityAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alarmEventRv, @NonNull ImageView backBtn,
      @NonNull EmptyViewBinding emptyView, @NonNull ClassicsFooter refreshFooter,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView searchBtn, @NonNull TextView siftingsStatus,
      @NonNull TextView siftingsTime, @NonNull TextView siftingsType, @NonNull View titleSplitLine,
      @NonNull TextView titleTv, @NonNull ViewStub viewSiftingsStub) {
    this.rootView = rootView;
    this.alarmEventRv = alarmEventRv;
    this.backBtn = backBtn;
    this.emptyView = emptyView;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.siftingsStatus = siftingsStatus;
    this.siftingsTime = siftingsTime;
    this.siftingsType = siftingsType;
    this.titleSplitLine = titleSplitLine;
    this.titleTv = titleTv;
    this.viewSiftingsStub = viewSiftingsStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is always false;
    // attachToParent true with a null parent throws at addView, and a bind failure leaves the root
    // already attached.
    View root = inflater.inflate(R.layout.activity_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed assignment casts the found view, so an id on a view of another class throws a
   * ClassCastException. Ids are checked in the listed order, and only the first missing one is
   * named.
   */
  @NonNull
  public static ActivityAlarmListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.alarm_event_rv;
      RecyclerView alarmEventRv = ViewBindings.findChildViewById(rootView, id);
      if (alarmEventRv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View, because only EmptyViewBinding needs its concrete type.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is created even when a later id
      // turns out to be missing and the whole result is discarded.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.refresh_footer;
      ClassicsFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // The resource id is refreshLayout exactly as written, unlike the snake_case ids around it,
      // so the layout must use that same name.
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

      id = R.id.siftings_status;
      TextView siftingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (siftingsStatus == null) {
        break missingId;
      }

      id = R.id.siftings_time;
      TextView siftingsTime = ViewBindings.findChildViewById(rootView, id);
      if (siftingsTime == null) {
        break missingId;
      }

      id = R.id.siftings_type;
      TextView siftingsType = ViewBindings.findChildViewById(rootView, id);
      if (siftingsType == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_siftings_stub;
      ViewStub viewSiftingsStub = ViewBindings.findChildViewById(rootView, id);
      if (viewSiftingsStub == null) {
        break missingId;
      }

      // The emptyView slot takes binding_emptyView, not the raw view; the cast of rootView to
      // ConstraintLayout happens only here, after all lookups.
      return new ActivityAlarmListBinding((ConstraintLayout) rootView, alarmEventRv, backBtn,
          binding_emptyView, refreshFooter, refreshHeader, refreshLayout, searchBtn, siftingsStatus,
          siftingsTime, siftingsType, titleSplitLine, titleTv, viewSiftingsStub);
    }
    // For example, a layout without search_btn passes the first three lookups, stops there, and
    // throws with a message naming the resource in the form package:id/search_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
