/*
 * Binds the two text views of warning_view_layout, either to an existing tree through bind or
 * after inflating the layout into a parent through inflate. bind looks up both ids in order and
 * throws an exception naming the first one it can't find, so a binding that is returned never
 * holds nulls.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

public final class WarningViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView warnningDetail;

  @NonNull
  public final TextView warnningDevice;

  private WarningViewLayoutBinding(@NonNull View rootView, @NonNull TextView warnningDetail,
      @NonNull TextView warnningDevice) {
    this.rootView = rootView;
    this.warnningDetail = warnningDetail;
    this.warnningDevice = warnningDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull is not enforced at runtime and a null parent would
    // otherwise fail later, inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.warning_view_layout, parent);
    // The parent, not a newly inflated root, becomes the binding's root, so getRoot returns it.
    return bind(parent);
  }

  @NonNull
  public static WarningViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // If warnning_detail is absent, the break leaves id at that value and warnning_device is never
    // looked up.
    missingId: {
      id = R.id.warnning_detail;
      TextView warnningDetail = ViewBindings.findChildViewById(rootView, id);
      if (warnningDetail == null) {
        break missingId;
      }

      id = R.id.warnning_device;
      TextView warnningDevice = ViewBindings.findChildViewById(rootView, id);
      if (warnningDevice == null) {
        break missingId;
      }

      return new WarningViewLayoutBinding(rootView, warnningDetail, warnningDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
