/*
 * Binds R.layout.adapter_sjjk_event_food_list, a RelativeLayout row with a Button, two EditTexts,
 * an ImageView, a plain View and two TextViews. inflate produces the view tree, and bind looks up
 * the seven children one after another, building the binding only if every one is present. Fields
 * are assigned once in the private constructor and never change.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class AdapterSjjkEventFoodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTitle;

  /**
   * The binding holds no listeners or state of its own; reading or watching the text in these
   * EditTexts is left to the caller.
   */
  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imageNext;

  /**
   * Held as a plain View, so a view of any class with the id line satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private AdapterSjjkEventFoodListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTitle, @NonNull EditText editQuantity, @NonNull EditText editTitle,
      @NonNull ImageView imageNext, @NonNull View line, @NonNull TextView textQuantity,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.editQuantity = editQuantity;
    this.editTitle = editTitle;
    this.imageNext = imageNext;
    this.line = line;
    this.textQuantity = textQuantity;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkEventFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkEventFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The explicit addView below performs the
    // attachment instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_sjjk_event_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkEventFoodListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_title;
      Button btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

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

      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      // The same id is used by other rows in this package, but the lookup is scoped to rootView,
      // so only a view inside this row counts.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AdapterSjjkEventFoodListBinding((RelativeLayout) rootView, btnTitle, editQuantity,
          editTitle, imageNext, line, textQuantity, textTitle);
    }
    // The message carries the resource name of the first missing id. text_title, checked last, is
    // reported only when all six earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
