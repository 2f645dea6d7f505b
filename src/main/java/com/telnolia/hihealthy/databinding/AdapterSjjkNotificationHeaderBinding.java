/*
 * Binds the layout adapter_sjjk_notification_header, which holds a plain View with ID bg_normal
 * and a TextView with ID text_title under a RelativeLayout root. inflate builds the tree, and bind
 * verifies both children before constructing the instance. Callers get both fields filled or a
 * NullPointerException naming the absent ID.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class AdapterSjjkNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgNormal;

  @NonNull
  public final TextView textTitle;

  private AdapterSjjkNotificationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgNormal, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bgNormal = bgNormal;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, returning a detached header whose root layout parameters
    // were not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkNotificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sjjk_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkNotificationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_normal;
      View bgNormal = ViewBindings.findChildViewById(rootView, id);
      if (bgNormal == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AdapterSjjkNotificationHeaderBinding((RelativeLayout) rootView, bgNormal,
          textTitle);
    }
    // If bg_normal is missing, that ID is reported even when text_title is missing too, since
    // bg_normal is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
