/*
 * Binds activity_phone's LinearLayout root to nine typed children: two Buttons, an ImageView held
 * as btnSel, a ZpPhoneEditText, a LinearLayout, three TextViews and an ActivityBaseBinding
 * wrapping the nav view. Callers inflate through an inflate overload or wrap an existing tree with
 * bind. bind checks ids in declaration order and builds the nav binding as soon as nav is found.
 * It then either returns a complete instance or throws with the first missing id.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnNext;

  /**
   * btnSel is an ImageView despite its prefix, so the element with id btn_sel must be an ImageView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnSel;

  /**
   * The element at edit_phone must be a ZpPhoneEditText or a subclass for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final ZpPhoneEditText editPhone;

  @NonNull
  public final LinearLayout layoutClause;

  @NonNull
  public final ActivityBaseBinding nav;

  @NonNull
  public final TextView textClause;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTitle;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnNext, @NonNull ImageView btnSel, @NonNull ZpPhoneEditText editPhone,
      @NonNull LinearLayout layoutClause, @NonNull ActivityBaseBinding nav,
      @NonNull TextView textClause, @NonNull TextView textPhone, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.btnSel = btnSel;
    this.editPhone = editPhone;
    this.layoutClause = layoutClause;
    this.nav = nav;
    this.textClause = textClause;
    this.textPhone = textPhone;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // yet still return the layout's own root, which bind needs; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sel;
      ImageView btnSel = ViewBindings.findChildViewById(rootView, id);
      if (btnSel == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      ZpPhoneEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layout_clause;
      LinearLayout layoutClause = ViewBindings.findChildViewById(rootView, id);
      if (layoutClause == null) {
        break missingId;
      }

      id = R.id.nav;
      // Only the absence of the nav view itself is checked here; what it contains is left to
      // ActivityBaseBinding.bind.
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      ActivityBaseBinding binding_nav = ActivityBaseBinding.bind(nav);

      id = R.id.text_clause;
      TextView textClause = ViewBindings.findChildViewById(rootView, id);
      if (textClause == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Nine children plus the root, with binding_nav in nav's slot; the cast to LinearLayout
      // throws ClassCastException if the layout's root element is another type.
      return new ActivityPhoneBinding((LinearLayout) rootView, btnClear, btnNext, btnSel, editPhone,
          layoutClause, binding_nav, textClause, textPhone, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
