/*
 * Exposes the about-us screen's six views as final fields and offers static factories that inflate
 * or attach R.layout.activity_sjjkaboutus. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding.inflateInternal or bind, so every path meets in the library with this one layout
 * id.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Binding for R.layout.activity_sjjkaboutus: the back button, the logo, the version lines, the
 * privacy link and the company name.
 */
public abstract class ActivitySjjkaboutusBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView fullCode;

  @NonNull
  public final TextView fullVersion;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView texCompanyName;

  @NonNull
  public final TextView textPrivacy;

  /**
   * The views arrive already found and cast by the concrete subclass; the constructor only stores
   * them after the base class records the component, the root and the observed-field count.
   */
  protected ActivitySjjkaboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, TextView fullCode, TextView fullVersion, ImageView imgLogo,
      TextView texCompanyName, TextView textPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.fullCode = fullCode;
    this.fullVersion = fullVersion;
    this.imgLogo = imgLogo;
    this.texCompanyName = texCompanyName;
    this.textPrivacy = textPrivacy;
  }

  @NonNull
  public static ActivitySjjkaboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so any binding adapters registered through
    // DataBindingUtil still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkaboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkaboutusBinding>inflateInternal(inflater, R.layout.activity_sjjkaboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkaboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkaboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's layout attributes are not
    // turned into layout parameters for any container, and the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivitySjjkaboutusBinding>inflateInternal(inflater, R.layout.activity_sjjkaboutus, null, false, component);
  }

  public static ActivitySjjkaboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkaboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id, so view is expected
    // to be the root of an inflated activity_sjjkaboutus layout.
    return (ActivitySjjkaboutusBinding)bind(component, view, R.layout.activity_sjjkaboutus);
  }
}
