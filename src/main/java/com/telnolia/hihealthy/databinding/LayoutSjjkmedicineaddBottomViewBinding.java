/*
 * Ties the views of the layout_sjjkmedicineadd_bottom_view layout to typed final fields so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which finds each required child by id and only then calls the private constructor.
 * Callers that inflated the tree themselves may call bind directly.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.v.NumberView;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public final class LayoutSjjkmedicineaddBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LWJBaseBtn btnG;

  @NonNull
  public final LWJBaseBtn btnInjectMg;

  @NonNull
  public final LWJBaseBtn btnInjectU;

  @NonNull
  public final LWJBaseBtn btnMg;

  @NonNull
  public final LWJBaseBtn btnPill;

  @NonNull
  public final LWJBaseBtn btnSlice;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout layoutInject;

  @NonNull
  public final RelativeLayout layoutMouth;

  @NonNull
  public final NumberView viewCalculator;

  /**
   * Private, so each instance comes through bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutSjjkmedicineaddBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LWJBaseBtn btnG, @NonNull LWJBaseBtn btnInjectMg, @NonNull LWJBaseBtn btnInjectU,
      @NonNull LWJBaseBtn btnMg, @NonNull LWJBaseBtn btnPill, @NonNull LWJBaseBtn btnSlice,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull RelativeLayout layoutInject, @NonNull RelativeLayout layoutMouth,
      @NonNull NumberView viewCalculator) {
    this.rootView = rootView;
    this.btnG = btnG;
    this.btnInjectMg = btnInjectMg;
    this.btnInjectU = btnInjectU;
    this.btnMg = btnMg;
    this.btnPill = btnPill;
    this.btnSlice = btnSlice;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.layoutInject = layoutInject;
    this.layoutMouth = layoutMouth;
    this.viewCalculator = viewCalculator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutSjjkmedicineaddBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static LayoutSjjkmedicineaddBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so the returned binding always wraps the
    // layout's own root rather than the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_sjjkmedicineadd_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with all eleven ids among its descendants; otherwise the cast or
   * the exception below ends the call.
   */
  @NonNull
  public static LayoutSjjkmedicineaddBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup, so on a break it still holds the failing one; if
    // btn_inject_u is absent, btn_g and btn_inject_mg are found, id ends at R.id.btn_inject_u and
    // the later eight lookups never run.
    missingId: {
      id = R.id.btn_g;
      LWJBaseBtn btnG = ViewBindings.findChildViewById(rootView, id);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btn_inject_mg;
      LWJBaseBtn btnInjectMg = ViewBindings.findChildViewById(rootView, id);
      if (btnInjectMg == null) {
        break missingId;
      }

      id = R.id.btn_inject_u;
      LWJBaseBtn btnInjectU = ViewBindings.findChildViewById(rootView, id);
      if (btnInjectU == null) {
        break missingId;
      }

      id = R.id.btn_mg;
      LWJBaseBtn btnMg = ViewBindings.findChildViewById(rootView, id);
      if (btnMg == null) {
        break missingId;
      }

      id = R.id.btn_pill;
      LWJBaseBtn btnPill = ViewBindings.findChildViewById(rootView, id);
      if (btnPill == null) {
        break missingId;
      }

      id = R.id.btn_slice;
      LWJBaseBtn btnSlice = ViewBindings.findChildViewById(rootView, id);
      if (btnSlice == null) {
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

      id = R.id.layout_inject;
      RelativeLayout layoutInject = ViewBindings.findChildViewById(rootView, id);
      if (layoutInject == null) {
        break missingId;
      }

      id = R.id.layout_mouth;
      RelativeLayout layoutMouth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMouth == null) {
        break missingId;
      }

      id = R.id.view_calculator;
      NumberView viewCalculator = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculator == null) {
        break missingId;
      }

      return new LayoutSjjkmedicineaddBottomViewBinding((LinearLayout) rootView, btnG, btnInjectMg,
          btnInjectU, btnMg, btnPill, btnSlice, cancelButton, confirmButton, layoutInject,
          layoutMouth, viewCalculator);
    }
    // Turns the numeric id into its resource name so the message names the absent view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
