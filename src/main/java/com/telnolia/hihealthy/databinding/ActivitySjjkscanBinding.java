/*
 * View binding for the activity_sjjkscan layout: a RelativeLayout root holding a camera
 * PreviewView, a ViewfinderView overlay, a torch ImageView, three buttons and two TextViews. Both
 * inflate overloads inflate the layout unattached, add it to the parent if asked, and then call
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find. The root is cast rather than looked up, and it fills both rootView and
 * layoutBase.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.king.zxing.ViewfinderView;

public final class ActivitySjjkscanBinding implements ViewBinding {
  /**
   * Same object as layoutBase; this is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnLocal;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RelativeLayout layoutBase;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView textScanBox;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivitySjjkscanBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnConnect, @NonNull Button btnLocal, @NonNull ImageView ivTorch,
      @NonNull RelativeLayout layoutBase, @NonNull PreviewView previewView,
      @NonNull TextView textScanBox, @NonNull TextView textTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnLocal = btnLocal;
    this.ivTorch = ivTorch;
    this.layoutBase = layoutBase;
    this.previewView = previewView;
    this.textScanBox = textScanBox;
    this.textTitle = textTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySjjkscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySjjkscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. With true,
    // inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_sjjkscan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySjjkscanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the labeled block with id still set, which skips the return and
    // reaches the exception below. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_local;
      Button btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never take the missing-view path. A root that is not
      // a RelativeLayout throws ClassCastException here instead.
      RelativeLayout layoutBase = (RelativeLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.text_scan_box;
      TextView textScanBox = ViewBindings.findChildViewById(rootView, id);
      if (textScanBox == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivitySjjkscanBinding((RelativeLayout) rootView, btnBack, btnConnect, btnLocal,
          ivTorch, layoutBase, previewView, textScanBox, textTitle, viewfinderView);
    }
    // getResourceName gives the full resource name, for example one ending in id/text_title when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
