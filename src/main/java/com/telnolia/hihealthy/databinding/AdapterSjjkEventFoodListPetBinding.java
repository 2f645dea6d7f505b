/*
 * Binds R.layout.adapter_sjjk_event_food_list_pet: a RelativeLayout holding two EditTexts and a
 * plain View, with the same ids as three of the views bound for adapter_sjjk_event_food_list.
 * inflate builds the layout, and bind resolves the three ids in order, returning a binding only
 * when none is missing.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class AdapterSjjkEventFoodListPetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final View line;

  /**
   * Reachable only from bind, once all three lookups have succeeded.
   */
  private AdapterSjjkEventFoodListPetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editQuantity, @NonNull EditText editTitle, @NonNull View line) {
    this.rootView = rootView;
    this.editQuantity = editQuantity;
    this.editTitle = editTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkEventFoodListPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkEventFoodListPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the row when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sjjk_event_food_list_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkEventFoodListPetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids match those in the other food row, but each lookup only searches below this
      // rootView.
      id = R.id.edit_quantity;
      EditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new AdapterSjjkEventFoodListPetBinding((RelativeLayout) rootView, editQuantity,
          editTitle, line);
    }
    // With edit_title missing, id holds R.id.edit_title and line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
