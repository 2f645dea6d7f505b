/*
 * Holds typed references to the toast_notice layout's views, an ImageView and a TextView under a
 * RelativeLayout root. The inflate overloads inflate that layout, optionally attach it, and pass
 * it to bind. bind either returns an instance with both children found or throws naming the
 * missing one.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class ToastNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView textDesc;

  private ToastNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgType,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the root take layout params suited to that
   * parent. addView runs only when attachToParent is true.
   */
  @NonNull
  public static ToastNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out here with id set to the view just searched, so img_type is reported
    // when both are missing.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given the root of this layout rather
      // than any view that merely contains these ids.
      return new ToastNoticeBinding((RelativeLayout) rootView, imgType, textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
