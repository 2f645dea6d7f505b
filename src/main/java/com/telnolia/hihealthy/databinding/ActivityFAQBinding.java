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

/**
 * Typed access to the two views of R.layout.activity_f_a_q: nav and the RecyclerView tb. Both
 * fields are final and set only by the constructor.
 */
public abstract class ActivityFAQBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final RecyclerView tb;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The views must be
   * passed in declaration order.
   */
  protected ActivityFAQBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nav, RecyclerView tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nav = nav;
    this.tb = tb;
  }

  @NonNull
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_f_a_q; attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityFAQBinding>inflateInternal(inflater, R.layout.activity_f_a_q, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead, passing
   * {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFAQBinding>inflateInternal(inflater, R.layout.activity_f_a_q, null, false, component);
  }

  public static ActivityFAQBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead, passing
   * {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  public static ActivityFAQBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.activity_f_a_q layout.
    return (ActivityFAQBinding)bind(component, view, R.layout.activity_f_a_q);
  }
}
