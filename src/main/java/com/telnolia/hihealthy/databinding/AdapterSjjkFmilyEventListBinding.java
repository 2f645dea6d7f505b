/*
 * Binds the row layout adapter_sjjk_fmily_event_list, keeping typed references to six child views,
 * including the LWJBaseBtn at btn_save. inflate creates the tree and delegates to bind, which
 * resolves the children in declaration order and only then constructs the instance. Callers
 * therefore get every field filled, or a NullPointerException naming the first absent ID. bind can
 * be called directly on a view inflated elsewhere, as long as its root is a FrameLayout.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public final class AdapterSjjkFmilyEventListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addedTip;

  @NonNull
  public final LWJBaseBtn btnSave;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final TextView familyPhone;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ConstraintLayout phoneCon;

  private AdapterSjjkFmilyEventListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addedTip, @NonNull LWJBaseBtn btnSave, @NonNull TextView familyName,
      @NonNull TextView familyPhone, @NonNull CircleImageView head,
      @NonNull ConstraintLayout phoneCon) {
    this.rootView = rootView;
    this.addedTip = addedTip;
    this.btnSave = btnSave;
    this.familyName = familyName;
    this.familyPhone = familyPhone;
    this.head = head;
    this.phoneCon = phoneCon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkFmilyEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkFmilyEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sjjk_fmily_event_list, parent, false);
    // Attaching is done here rather than by the inflater; when attachToParent is true, parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkFmilyEventListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.added_tip;
      TextView addedTip = ViewBindings.findChildViewById(rootView, id);
      if (addedTip == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The target type is inferred from this declaration, so a view of another class at btn_save
      // causes a ClassCastException here instead of a null result.
      LWJBaseBtn btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.family_phone;
      TextView familyPhone = ViewBindings.findChildViewById(rootView, id);
      if (familyPhone == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.phone_con;
      ConstraintLayout phoneCon = ViewBindings.findChildViewById(rootView, id);
      if (phoneCon == null) {
        break missingId;
      }

      return new AdapterSjjkFmilyEventListBinding((FrameLayout) rootView, addedTip, btnSave,
          familyName, familyPhone, head, phoneCon);
    }
    // Only a break reaches this point; for example, a layout lacking both head and phone_con
    // reports head, since head is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
