package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Binding for R.layout.activity_found_detail: the nav bar (an include of activity_base) and the
 * web view.
 */
public abstract class ActivityFoundDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final WebView webview;

  protected ActivityFoundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nav, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nav = nav;
    this.webview = webview;
  }

  @NonNull
  public static ActivityFoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFoundDetailBinding>inflateInternal(inflater, R.layout.activity_found_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFoundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFoundDetailBinding>inflateInternal(inflater, R.layout.activity_found_detail, null, false, component);
  }

  public static ActivityFoundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFoundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFoundDetailBinding)bind(component, view, R.layout.activity_found_detail);
  }
}
