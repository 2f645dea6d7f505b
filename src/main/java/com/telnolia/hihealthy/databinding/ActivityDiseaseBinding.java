/*
 * Binds the activity_disease layout: a LinearLayout root holding a next button, an EditText, a
 * text view and an included navigation view. bind resolves each view by id in order. The included
 * view is found as a plain View and wrapped by NavRegisterBinding.bind, so the nav field exposes a
 * nested binding. A missing view ends the lookup with a NullPointerException naming its id.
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

public final class ActivityDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editInput;

  /**
   * Nested binding for the included layout, not a view. Its root and children are reached through
   * it.
   */
  @NonNull
  public final NavRegisterBinding nav;

  @NonNull
  public final TextView textTotal;

  private ActivityDiseaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText editInput, @NonNull NavRegisterBinding nav, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editInput = editInput;
    this.nav = nav;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the root is attached by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.nav;
      // Looked up as a plain View because it is only passed on to NavRegisterBinding.bind. A null
      // here breaks out before that call is made.
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      NavRegisterBinding binding_nav = NavRegisterBinding.bind(nav);

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      return new ActivityDiseaseBinding((LinearLayout) rootView, btnNext, editInput, binding_nav,
          textTotal);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, when only text_total is absent, the message names text_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
