/*
 * Holds direct references to the views of the fragment_home_old layout, found by id without data
 * binding. inflate builds the view tree and passes it to bind. bind looks up eleven required
 * children, throws if any of them is absent, and returns them together with the LinearLayout root.
 * The fields are final and set only in the constructor.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class FragmentHomeOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final RelativeLayout btnDatamanage;

  @NonNull
  public final RelativeLayout layoutFood;

  @NonNull
  public final RelativeLayout layoutGuide;

  @NonNull
  public final RelativeLayout layoutMedicine;

  @NonNull
  public final LinearLayout layoutPower;

  @NonNull
  public final RelativeLayout layoutSport;

  @NonNull
  public final View tapToTodayData;

  @NonNull
  public final TextView textGlu;

  @NonNull
  public final TextView textHint;

  /**
   * Private, so instances are created only by bind, after every lookup has succeeded.
   */
  private FragmentHomeOldBinding(@NonNull LinearLayout rootView, @NonNull View bgTop,
      @NonNull Button btnConnect, @NonNull RelativeLayout btnDatamanage,
      @NonNull RelativeLayout layoutFood, @NonNull RelativeLayout layoutGuide,
      @NonNull RelativeLayout layoutMedicine, @NonNull LinearLayout layoutPower,
      @NonNull RelativeLayout layoutSport, @NonNull View tapToTodayData,
      @NonNull TextView textGlu, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnConnect = btnConnect;
    this.btnDatamanage = btnDatamanage;
    this.layoutFood = layoutFood;
    this.layoutGuide = layoutGuide;
    this.layoutMedicine = layoutMedicine;
    this.layoutPower = layoutPower;
    this.layoutSport = layoutSport;
    this.tapToTodayData = tapToTodayData;
    this.textGlu = textGlu;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches afterwards, so the returned root is
    // always the layout's own view. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id holding that view's resource id,
    // which skips the return. Reaching the end of the block means all eleven views were found.
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_datamanage;
      RelativeLayout btnDatamanage = ViewBindings.findChildViewById(rootView, id);
      if (btnDatamanage == null) {
        break missingId;
      }

      id = R.id.layout_food;
      RelativeLayout layoutFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutFood == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      RelativeLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layout_medicine;
      RelativeLayout layoutMedicine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicine == null) {
        break missingId;
      }

      id = R.id.layout_power;
      LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layout_sport;
      RelativeLayout layoutSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSport == null) {
        break missingId;
      }

      id = R.id.tap_toTodayData;
      View tapToTodayData = ViewBindings.findChildViewById(rootView, id);
      if (tapToTodayData == null) {
        break missingId;
      }

      id = R.id.text_glu;
      TextView textGlu = ViewBindings.findChildViewById(rootView, id);
      if (textGlu == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout. A root of any other type throws ClassCastException.
      return new FragmentHomeOldBinding((LinearLayout) rootView, bgTop, btnConnect, btnDatamanage,
          layoutFood, layoutGuide, layoutMedicine, layoutPower, layoutSport, tapToTodayData, textGlu,
          textHint);
    }
    // Converts the numeric id to its full resource name. For example, a missing R.id.text_hint is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
