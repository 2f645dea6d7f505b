/*
 * Binds the pop_event_medicine layout: two Buttons found by id and the RelativeLayout root itself.
 * bind looks up btn_type1 then btn_type2, throws naming the first absent one, and stores the root
 * in both rootView and layout, so those two fields always refer to one view.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class PopEventMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnType1;

  @NonNull
  public final Button btnType2;

  @NonNull
  public final RelativeLayout layout;

  private PopEventMedicineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnType1,
      @NonNull Button btnType2, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEventMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEventMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; the tree is attached to it separately below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_event_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEventMedicineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so the message below can name whichever of the two buttons
    // was missing.
    missingId: {
      id = R.id.btn_type1;
      Button btnType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btn_type2;
      Button btnType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnType2 == null) {
        break missingId;
      }

      // No lookup for layout: it is the root itself, so it cannot be missing, but the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new PopEventMedicineBinding((RelativeLayout) rootView, btnType1, btnType2, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
