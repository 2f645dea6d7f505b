/*
 * Binds R.layout.adapter_sjjk_device_list, whose RelativeLayout root holds an ImageView, an
 * LWJBaseBtn stored as textDate, and a TextView. Both inflate overloads end in bind. bind checks
 * the three ids in declaration order and either builds the binding or throws a
 * NullPointerException carrying the missing id's resource name.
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

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public final class AdapterSjjkDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReport;

  /**
   * Declared as LWJBaseBtn, so the view found under text_date must be of that class or the
   * lookup's cast fails.
   */
  @NonNull
  public final LWJBaseBtn textDate;

  @NonNull
  public final TextView textName;

  /**
   * Private: only bind builds instances, and it does so only after all lookups succeed.
   */
  private AdapterSjjkDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnReport, @NonNull LWJBaseBtn textDate, @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sjjk_device_list, parent, false);
    // Requires a non-null parent when true. The inflater was told not to attach, so this is the
    // only place the row joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.text_date;
      LWJBaseBtn textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new AdapterSjjkDeviceListBinding((RelativeLayout) rootView, btnReport, textDate,
          textName);
    }
    // Names only the first absent view; with btn_report missing, text_date and text_name are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
