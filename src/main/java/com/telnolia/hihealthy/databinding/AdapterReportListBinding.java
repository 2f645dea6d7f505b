/*
 * Holds typed references to the child views of R.layout.adapter_report_list, so callers can reach
 * them without their own findViewById calls. Both inflate methods build the layout and pass its
 * root to bind. bind looks up every required child and either returns a filled instance or throws,
 * naming the first id it could not find. Instances never change once built, and getRoot returns
 * the top ConstraintLayout.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseView;

public final class AdapterReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LWJBaseView btnShow;

  @NonNull
  public final TextView detect;

  @NonNull
  public final TextView detectName;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which passes views only after
   * each lookup has returned non-null.
   */
  private AdapterReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LWJBaseView btnShow, @NonNull TextView detect, @NonNull TextView detectName,
      @NonNull TextView device, @NonNull TextView deviceName, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.detect = detect;
    this.detectName = detectName;
    this.device = device;
    this.deviceName = deviceName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container, and the caller
    // must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching it. Attaching is left to
    // the explicit addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReportListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_show;
      LWJBaseView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.detect;
      TextView detect = ViewBindings.findChildViewById(rootView, id);
      if (detect == null) {
        break missingId;
      }

      id = R.id.detect_name;
      TextView detectName = ViewBindings.findChildViewById(rootView, id);
      if (detectName == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AdapterReportListBinding((ConstraintLayout) rootView, btnShow, detect, detectName,
          device, deviceName, title);
    }
    // Reached only through a break, so id holds the first missing view. If btn_show and title were
    // both absent, the sequence stops at btn_show and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
