/*
 * Exposes the two views of the activity_log layout, the LinearLayout main and the RecyclerView tb,
 * as public final fields, and declares no bindable variable. The inflate overloads create the
 * layout together with its binding, and bind wraps a view already inflated from activity_log. Each
 * returns the concrete binding the library creates for that layout.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView tb;

  /**
   * Stores the two views located by the subclass; the fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout main, RecyclerView tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.tb = tb;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component installed through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the root stays detached until the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.activity_log, null, false, component);
  }

  public static ActivityLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_log layout for the cast to this binding class to
    // hold.
    return (ActivityLogBinding)bind(component, view, R.layout.activity_log);
  }
}
