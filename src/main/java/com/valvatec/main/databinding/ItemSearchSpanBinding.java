/*
 * Gives typed access to a layout whose root is a single ImageView; inflation creates it and bind
 * checks it for null and casts it, without looking up any children.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatec.main.R;

public final class ItemSearchSpanBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView lableTv;

  private ItemSearchSpanBinding(@NonNull ImageView rootView, @NonNull ImageView lableTv) {
    this.rootView = rootView;
    this.lableTv = lableTv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false; the conditional addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_span, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSpanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The lableTv field holds an ImageView, the root itself, so a root of any other type fails
    // here with ClassCastException.
    ImageView lableTv = (ImageView) rootView;

    return new ItemSearchSpanBinding((ImageView) rootView, lableTv);
  }
}
