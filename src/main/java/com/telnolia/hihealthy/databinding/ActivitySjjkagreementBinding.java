/*
 * Declares the four typed views of the agreement layout, among them a WebView, plus the static
 * methods that inflate or bind R.layout.activity_sjjkagreement. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. With no bindable variables, the concrete subclass only
 * passes the views to the protected constructor.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public abstract class ActivitySjjkagreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webview;

  /**
   * The final non-null fields expect every argument to be a view from this layout.
   */
  protected ActivitySjjkagreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LinearLayout nav, TextView textTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.nav = nav;
    this.textTitle = textTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivitySjjkagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the agreement layout, cast to this type.
    return ViewDataBinding.<ActivitySjjkagreementBinding>inflateInternal(inflater, R.layout.activity_sjjkagreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkagreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, since the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkagreementBinding>inflateInternal(inflater, R.layout.activity_sjjkagreement, null, false, component);
  }

  @NonNull
  public static ActivitySjjkagreementBinding bind(@NonNull View view) {
    // For a view already inflated from the agreement layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySjjkagreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_sjjkagreement, because the base bind selects
    // the binding class by that layout id.
    return (ActivitySjjkagreementBinding) bind(component, view, R.layout.activity_sjjkagreement);
  }
}
