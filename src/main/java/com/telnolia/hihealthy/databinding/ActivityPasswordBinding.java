/*
 * Binds activity_password's LinearLayout root to four Buttons, two EditTexts, a TextView and an
 * ActivityBaseBinding built over the nav view. bind resolves ids in a fixed order. For nav, it
 * finds the view as a plain View and delegates to ActivityBaseBinding.bind to wrap it. Every field
 * is final and is set once by the private constructor, which only bind calls.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear1;

  @NonNull
  public final Button btnClear2;

  @NonNull
  public final Button btnEye;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  /**
   * Holds a binding for the subtree rooted at the nav view rather than the view itself, so nav's
   * children are reached through this object.
   */
  @NonNull
  public final ActivityBaseBinding nav;

  @NonNull
  public final TextView textTitle;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear1,
      @NonNull Button btnClear2, @NonNull Button btnEye, @NonNull Button btnNext,
      @NonNull EditText editPassword1, @NonNull EditText editPassword2,
      @NonNull ActivityBaseBinding nav, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnClear1 = btnClear1;
    this.btnClear2 = btnClear2;
    this.btnEye = btnEye;
    this.btnNext = btnNext;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.nav = nav;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind requires, not
    // parent; addView attaches it afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_clear1;
      Button btnClear1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClear1 == null) {
        break missingId;
      }

      id = R.id.btn_clear2;
      Button btnClear2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClear2 == null) {
        break missingId;
      }

      id = R.id.btn_eye;
      Button btnEye = ViewBindings.findChildViewById(rootView, id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_password1;
      EditText editPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_password2;
      EditText editPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (editPassword2 == null) {
        break missingId;
      }

      // nav is fetched as a plain View because it is passed to ActivityBaseBinding.bind instead of
      // being stored; the null check comes first, so a missing nav reports the nav id.
      id = R.id.nav;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      // This runs before text_title is checked, so nav's binding is built even if the text_title
      // lookup then fails and this method throws.
      ActivityBaseBinding binding_nav = ActivityBaseBinding.bind(nav);

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The nav slot receives binding_nav, not the raw view, and the cast requires a LinearLayout
      // root.
      return new ActivityPasswordBinding((LinearLayout) rootView, btnClear1, btnClear2, btnEye,
          btnNext, editPassword1, editPassword2, binding_nav, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
