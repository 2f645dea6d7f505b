/*
 * Binds R.layout.adapter_sjjk_event_medicine_list: a RelativeLayout with three Buttons, two
 * ImageViews and three TextViews. inflate creates the views, and bind resolves the eight children
 * in a fixed order before calling the private constructor, so a binding exists only when all eight
 * were found. Each child is exposed as a final public field, and getRoot returns the
 * RelativeLayout.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class AdapterSjjkEventMedicineListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInject;

  @NonNull
  public final Button btnMouth;

  @NonNull
  public final Button btnTitle;

  @NonNull
  public final ImageView iconInject;

  @NonNull
  public final ImageView iconMouth;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnit;

  /**
   * Several parameters share a type, so bind must pass the views in exactly this sequence;
   * swapping two Buttons or two TextViews would still compile and bind the wrong views.
   */
  private AdapterSjjkEventMedicineListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInject, @NonNull Button btnMouth, @NonNull Button btnTitle,
      @NonNull ImageView iconInject, @NonNull ImageView iconMouth, @NonNull TextView textQuantity,
      @NonNull TextView textTitle, @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.btnInject = btnInject;
    this.btnMouth = btnMouth;
    this.btnTitle = btnTitle;
    this.iconInject = iconInject;
    this.iconMouth = iconMouth;
    this.textQuantity = textQuantity;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkEventMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkEventMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sjjk_event_medicine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkEventMedicineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; the first null ends the block and leaves its id in id.
      id = R.id.btn_inject;
      Button btnInject = ViewBindings.findChildViewById(rootView, id);
      if (btnInject == null) {
        break missingId;
      }

      id = R.id.btn_mouth;
      Button btnMouth = ViewBindings.findChildViewById(rootView, id);
      if (btnMouth == null) {
        break missingId;
      }

      id = R.id.btn_title;
      Button btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.icon_inject;
      ImageView iconInject = ViewBindings.findChildViewById(rootView, id);
      if (iconInject == null) {
        break missingId;
      }

      // Each ImageView is checked on its own, so icon_inject can be present while a missing
      // icon_mouth still fails the whole bind.
      id = R.id.icon_mouth;
      ImageView iconMouth = ViewBindings.findChildViewById(rootView, id);
      if (iconMouth == null) {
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

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new AdapterSjjkEventMedicineListBinding((RelativeLayout) rootView, btnInject, btnMouth,
          btnTitle, iconInject, iconMouth, textQuantity, textTitle, textUnit);
    }
    // For example, if only text_unit is absent, all seven earlier lookups pass, the last check
    // breaks out, and the message names text_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
