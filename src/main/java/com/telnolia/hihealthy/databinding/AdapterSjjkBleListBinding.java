/*
 * Binds the row layout R.layout.adapter_sjjk_ble_list: a RelativeLayout with an LWJBaseBtn, a
 * plain View under the id line, and a TextView. inflate creates the views, and bind fetches the
 * three children in order, returning a binding only when all of them exist.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public final class AdapterSjjkBleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LWJBaseBtn btnConnect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this constructor, after each lookup has succeeded.
   */
  private AdapterSjjkBleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LWJBaseBtn btnConnect, @NonNull View line, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.line = line;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the row. The addView step
    // does that, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_sjjk_ble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkBleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_connect;
      LWJBaseBtn btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new AdapterSjjkBleListBinding((RelativeLayout) rootView, btnConnect, line, textTitle);
    }
    // If btn_connect is present but line is missing, id equals R.id.line here and the message
    // names it; text_title is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
