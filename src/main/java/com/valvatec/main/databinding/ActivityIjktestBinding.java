/*
 * Binds the views of the ijktest layout, including an NVideoPlayer and three Buttons, to typed,
 * final fields. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * seven children in a fixed order. It throws on the first absent id and otherwise builds the
 * holder with every field set. Nothing is reassigned afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.ijkplayer.nplayer.NVideoPlayer;
import com.valvatec.main.R;

/**
 * The constructor is private, so instances exist only after bind has found all seven children.
 */
public final class ActivityIjktestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NVideoPlayer nVideoView;

  /**
   * Bound from the id next_5. The field name drops the underscore, so search the layout for
   * next_5, not next5.
   */
  @NonNull
  public final Button next5;

  @NonNull
  public final Button play;

  @NonNull
  public final Button stop;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSplitLine;

  private ActivityIjktestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull NVideoPlayer nVideoView, @NonNull Button next5, @NonNull Button play,
      @NonNull Button stop, @NonNull TextView title, @NonNull View titleSplitLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.nVideoView = nVideoView;
    this.next5 = next5;
    this.play = play;
    this.stop = stop;
    this.title = title;
    this.titleSplitLine = titleSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIjktestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIjktestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only. Attaching is done separately so the returned view
    // is always the inflated root.
    View root = inflater.inflate(R.layout.activity_ijktest, parent, false);
    // With a null parent, a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup result is cast to each local's type on assignment. For example, a
   * non-NVideoPlayer view with id nVideoView throws ClassCastException instead of being reported
   * as missing.
   */
  @NonNull
  public static ActivityIjktestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nVideoView;
      NVideoPlayer nVideoView = ViewBindings.findChildViewById(rootView, id);
      if (nVideoView == null) {
        break missingId;
      }

      id = R.id.next_5;
      Button next5 = ViewBindings.findChildViewById(rootView, id);
      if (next5 == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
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

      // The root is cast to ConstraintLayout only after all lookups pass.
      return new ActivityIjktestBinding((ConstraintLayout) rootView, backBtn, nVideoView, next5,
          play, stop, title, titleSplitLine);
    }
    // If play and stop are both absent, only play is named, because lookups stop at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
