/*
 * Binds the grid cell layout adapter_sjjk_many_grid, whose RelativeLayout root holds a single
 * LWJBaseBtn with ID btn. inflate builds the cell, and bind checks for that one child before
 * constructing the instance.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public final class AdapterSjjkManyGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LWJBaseBtn btn;

  private AdapterSjjkManyGridBinding(@NonNull RelativeLayout rootView, @NonNull LWJBaseBtn btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkManyGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the cell is returned detached and its root's layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkManyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sjjk_many_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkManyGridBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      // With only one required child, a failed lookup here always leads to the exception naming
      // btn; a view of another class at that ID throws ClassCastException instead.
      LWJBaseBtn btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new AdapterSjjkManyGridBinding((RelativeLayout) rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
