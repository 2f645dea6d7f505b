/*
 * Binds the row layout adapter_sjjk_food_list, whose RelativeLayout root holds a plain View with
 * ID line and a TextView with ID text_title. inflate builds the tree, and bind checks both
 * children before constructing the instance, otherwise throwing a NullPointerException that names
 * the missing ID.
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

public final class AdapterSjjkFoodListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts its argument to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textTitle;

  private AdapterSjjkFoodListBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.line = line;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; the next lines do the attaching and
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sjjk_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkFoodListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AdapterSjjkFoodListBinding((RelativeLayout) rootView, line, textTitle);
    }
    // id holds whichever lookup failed first; if line exists but text_title does not, the message
    // names text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
