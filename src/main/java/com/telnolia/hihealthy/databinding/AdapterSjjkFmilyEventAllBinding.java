/*
 * Wraps the row layout adapter_sjjk_fmily_event_all and holds typed references to five of its
 * child views, so callers do not repeat ID lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child in a fixed order and only then calls the private
 * constructor, and it also works alone on an existing view. If any child is absent, bind throws a
 * NullPointerException naming that ID, so a returned instance never holds a null field.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;

public final class AdapterSjjkFmilyEventAllBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed FrameLayout to match the cast in bind, which throws
   * ClassCastException for a root of any other class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout deleteBg;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final TextView familyPhone;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ConstraintLayout phoneCon;

  private AdapterSjjkFmilyEventAllBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout deleteBg, @NonNull TextView familyName, @NonNull TextView familyPhone,
      @NonNull CircleImageView head, @NonNull ConstraintLayout phoneCon) {
    this.rootView = rootView;
    this.deleteBg = deleteBg;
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
  public static AdapterSjjkFmilyEventAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkFmilyEventAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters from it; attaching happens below
    // instead, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.adapter_sjjk_fmily_event_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkFmilyEventAllBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_bg;
      LinearLayout deleteBg = ViewBindings.findChildViewById(rootView, id);
      if (deleteBg == null) {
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

      return new AdapterSjjkFmilyEventAllBinding((FrameLayout) rootView, deleteBg, familyName,
          familyPhone, head, phoneCon);
    }
    // Reached only by a break, with id still set to the first absent view: if delete_bg is found
    // but family_name is not, the message names the family_name resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
