/*
 * Binds the layout_sjjksportadd_bottom_view layout to typed fields: inflate builds the tree
 * detached from any parent, attaches it only on request, and passes the root to bind. bind
 * resolves the two LWJBaseBtn views, both buttons and the NumberView by id in a fixed order and
 * fails fast on the first that is absent, so a returned object always holds five non-null
 * children.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.v.NumberView;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public final class LayoutSjjksportaddBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LWJBaseBtn btnHour;

  @NonNull
  public final LWJBaseBtn btnMinute;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NumberView viewCalculator;

  private LayoutSjjksportaddBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LWJBaseBtn btnHour, @NonNull LWJBaseBtn btnMinute, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull NumberView viewCalculator) {
    this.rootView = rootView;
    this.btnHour = btnHour;
    this.btnMinute = btnMinute;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.viewCalculator = viewCalculator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSjjksportaddBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSjjksportaddBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below so the
    // method returns this layout's root either way.
    View root = inflater.inflate(R.layout.layout_sjjksportadd_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root; any other root type makes the final cast throw ClassCastException
   * even when all ids are found.
   */
  @NonNull
  public static LayoutSjjksportaddBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_minute is absent, id is left at R.id.btn_minute, the break skips the remaining three
    // lookups and the message below names that resource.
    missingId: {
      id = R.id.btn_hour;
      LWJBaseBtn btnHour = ViewBindings.findChildViewById(rootView, id);
      if (btnHour == null) {
        break missingId;
      }

      id = R.id.btn_minute;
      LWJBaseBtn btnMinute = ViewBindings.findChildViewById(rootView, id);
      if (btnMinute == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.view_calculator;
      NumberView viewCalculator = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculator == null) {
        break missingId;
      }

      return new LayoutSjjksportaddBottomViewBinding((LinearLayout) rootView, btnHour, btnMinute,
          cancelButton, confirmButton, viewCalculator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
