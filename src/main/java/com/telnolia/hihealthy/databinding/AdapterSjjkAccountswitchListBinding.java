/*
 * Binds the row layout R.layout.adapter_sjjk_accountswitch_list: a RelativeLayout holding an
 * ImageView, a CircleImageView and three TextViews. inflate builds the layout and hands it to
 * bind. bind resolves each child by id in a fixed order and stops at the first one it cannot find.
 * On success all five public fields are non-null and never change, and getRoot returns the
 * RelativeLayout itself.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;

public final class AdapterSjjkAccountswitchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTip;

  /**
   * Private; bind is the only caller, so none of these references can be null.
   */
  private AdapterSjjkAccountswitchListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDelete, @NonNull CircleImageView imgHead, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgHead = imgHead;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkAccountswitchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add the
    // root to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkAccountswitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is requested, so attachment happens
    // once, through addView. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sjjk_accountswitch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkAccountswitchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_head;
      // The lookup is generic, so the assigned type decides the cast: a view of another class
      // under img_head throws ClassCastException rather than returning null.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      return new AdapterSjjkAccountswitchListBinding((RelativeLayout) rootView, btnDelete, imgHead,
          textName, textPhone, textTip);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
