/*
 * Binding for layout activity_sjjkmain. It exposes only the non-null ConstraintLayout main and has
 * no variables, so nothing is ever set after inflation. The static inflate and bind factories pass
 * DataBindingUtil's default component to the overloads that take one, which call ViewDataBinding.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Declares no bindable variable, so this binding has no setPresenter.
 */
public abstract class ActivitySjjkmainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  /**
   * Stores the view its subclass finds in the layout; _localFieldCount goes to the parent.
   */
  protected ActivitySjjkmainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ActivitySjjkmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ActivitySjjkmainBinding>inflateInternal(inflater, R.layout.activity_sjjkmain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivitySjjkmainBinding>inflateInternal(inflater, R.layout.activity_sjjkmain, null, false, component);
  }

  @NonNull
  public static ActivitySjjkmainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkmainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts it to this type.
    return (ActivitySjjkmainBinding)bind(component, view, R.layout.activity_sjjkmain);
  }
}
