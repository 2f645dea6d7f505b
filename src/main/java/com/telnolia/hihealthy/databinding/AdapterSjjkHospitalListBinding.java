/*
 * Binds the row layout adapter_sjjk_hospital_list and keeps typed references to six of its child
 * views. inflate builds the tree and delegates to bind, which looks the children up in a fixed
 * order and then constructs the instance. Any absent child ends the process with a
 * NullPointerException naming its ID, and a root that is not a FrameLayout ends it with a
 * ClassCastException.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;

public final class AdapterSjjkHospitalListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addedTip;

  /**
   * Typed ImageView, so btn_save in this layout must be an ImageView or a subclass; any other
   * class fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ConstraintLayout hospitalCon;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final TextView hospitalPhone;

  private AdapterSjjkHospitalListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addedTip, @NonNull ImageView btnSave, @NonNull CircleImageView head,
      @NonNull ConstraintLayout hospitalCon, @NonNull TextView hospitalName,
      @NonNull TextView hospitalPhone) {
    this.rootView = rootView;
    this.addedTip = addedTip;
    this.btnSave = btnSave;
    this.head = head;
    this.hospitalCon = hospitalCon;
    this.hospitalName = hospitalName;
    this.hospitalPhone = hospitalPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkHospitalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkHospitalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sjjk_hospital_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkHospitalListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.added_tip;
      TextView addedTip = ViewBindings.findChildViewById(rootView, id);
      if (addedTip == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hospital_con;
      ConstraintLayout hospitalCon = ViewBindings.findChildViewById(rootView, id);
      if (hospitalCon == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.hospital_phone;
      TextView hospitalPhone = ViewBindings.findChildViewById(rootView, id);
      if (hospitalPhone == null) {
        break missingId;
      }

      return new AdapterSjjkHospitalListBinding((FrameLayout) rootView, addedTip, btnSave, head,
          hospitalCon, hospitalName, hospitalPhone);
    }
    // Reached only by a break; if added_tip, btn_save and head are present but hospital_con is
    // missing, id is R.id.hospital_con and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
