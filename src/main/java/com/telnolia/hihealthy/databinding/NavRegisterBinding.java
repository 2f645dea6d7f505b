/*
 * Binds the nav_register layout, two buttons and two TextViews under a LinearLayout root, to final
 * fields. inflate produces the tree and delegates to bind, which locates back, skip, text_num and
 * title in that order and throws naming the first one missing.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class NavRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button skip;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes each view only after checking it is non-null.
   */
  private NavRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button back,
      @NonNull Button skip, @NonNull TextView textNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.skip = skip;
    this.textNum = textNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the binding holds this layout's root whether or not the
    // caller attaches it.
    View root = inflater.inflate(R.layout.nav_register, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If text_num is absent, back and skip are found, id is set to R.id.text_num, the break skips
    // title, and the exception message carries text_num's resource name.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NavRegisterBinding((LinearLayout) rootView, back, skip, textNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
