/*
 * Binds the layout adapter_sjjk_notification_headerview, which exposes no child views, only its
 * RelativeLayout root. inflate builds the tree, and bind wraps it after a null check.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnolia.hihealthy.R;

public final class AdapterSjjkNotificationHeaderviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AdapterSjjkNotificationHeaderviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkNotificationHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkNotificationHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; with attachToParent true, the branch below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.adapter_sjjk_notification_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkNotificationHeaderviewBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only failures are a null argument, reported as rootView,
    // and a ClassCastException when the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterSjjkNotificationHeaderviewBinding((RelativeLayout) rootView);
  }
}
