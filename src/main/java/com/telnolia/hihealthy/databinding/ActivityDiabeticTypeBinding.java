/*
 * Maps the activity_diabetic_type layout, whose root is a ScrollView, onto five buttons and a
 * LinearLayout. inflate always ends in bind. bind fetches the six views by id in order and
 * constructs the binding only when every one is present. Otherwise it raises NullPointerException
 * naming the first missing id.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class ActivityDiabeticTypeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as ScrollView to match the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final LinearLayout nav;

  private ActivityDiabeticTypeBinding(@NonNull ScrollView rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5,
      @NonNull LinearLayout nav) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiabeticTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiabeticTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent contributes only layout params. The manual addView attaches it
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_diabetic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiabeticTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was absent. Example:
    // if btn_4 is missing, btn_1 to btn_3 are found and id becomes R.id.btn_4. The message then
    // reads "Missing required view with ID: " followed by its package:id/btn_4 name.
    int id;
    missingId: {
      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.nav;
      LinearLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityDiabeticTypeBinding((ScrollView) rootView, btn1, btn2, btn3, btn4, btn5,
          nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
