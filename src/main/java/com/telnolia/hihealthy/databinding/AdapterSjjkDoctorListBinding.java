/*
 * Binds R.layout.adapter_sjjk_doctor_list, whose root is a FrameLayout holding three LWJBaseBtn
 * views, three TextViews, a CircleImageView and a nested ConstraintLayout. inflate creates the
 * tree, and bind resolves all eight children by id, in the order they are declared, before any
 * instance exists. The result exposes each child as a final public field, and getRoot returns the
 * FrameLayout.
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

public final class AdapterSjjkDoctorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LWJBaseBtn addedTip;

  @NonNull
  public final LWJBaseBtn btnApply;

  @NonNull
  public final LWJBaseBtn btnCancel;

  @NonNull
  public final TextView doctorPhone;

  @NonNull
  public final CircleImageView head;

  /**
   * Bound as a ConstraintLayout in its own right. Views nested inside it are still found by the
   * other lookups, because findChildViewById searches the whole subtree below the root.
   */
  @NonNull
  public final ConstraintLayout phoneCon;

  @NonNull
  public final TextView textDoctorJob;

  @NonNull
  public final TextView textDoctorName;

  /**
   * Takes the root plus eight children in field order. Adding or removing a view means changing
   * the fields, this constructor and bind together.
   */
  private AdapterSjjkDoctorListBinding(@NonNull FrameLayout rootView,
      @NonNull LWJBaseBtn addedTip, @NonNull LWJBaseBtn btnApply, @NonNull LWJBaseBtn btnCancel,
      @NonNull TextView doctorPhone, @NonNull CircleImageView head,
      @NonNull ConstraintLayout phoneCon, @NonNull TextView textDoctorJob,
      @NonNull TextView textDoctorName) {
    this.rootView = rootView;
    this.addedTip = addedTip;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.doctorPhone = doctorPhone;
    this.head = head;
    this.phoneCon = phoneCon;
    this.textDoctorJob = textDoctorJob;
    this.textDoctorName = textDoctorName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_sjjk_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkDoctorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order matters only for the error: the first null in this sequence ends the search.
      id = R.id.added_tip;
      LWJBaseBtn addedTip = ViewBindings.findChildViewById(rootView, id);
      if (addedTip == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      LWJBaseBtn btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LWJBaseBtn btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.doctor_phone;
      TextView doctorPhone = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhone == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.phone_con;
      // The found view must be a ConstraintLayout; otherwise the assignment throws
      // ClassCastException before the null check runs.
      ConstraintLayout phoneCon = ViewBindings.findChildViewById(rootView, id);
      if (phoneCon == null) {
        break missingId;
      }

      id = R.id.text_doctor_job;
      TextView textDoctorJob = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorJob == null) {
        break missingId;
      }

      id = R.id.text_doctor_name;
      TextView textDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textDoctorName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AdapterSjjkDoctorListBinding((FrameLayout) rootView, addedTip, btnApply, btnCancel,
          doctorPhone, head, phoneCon, textDoctorJob, textDoctorName);
    }
    // For example, with head and phone_con both absent, the sequence breaks at head, so id holds
    // R.id.head and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
