/*
 * Holds typed references to the views of R.layout.activity_event and offers static ways to create
 * or attach the binding. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which then calls
 * inflateInternal or bind with the layout id. The class declares no variables; its view fields are
 * set once in the constructor and never change.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

/**
 * Abstract; a concrete subclass supplies the views in the constructor's parameter order.
 */
public abstract class ActivityEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnAfter;

  @NonNull
  public final Button btnBefore;

  @NonNull
  public final Button btnEvent;

  @NonNull
  public final ImageView iconAfter;

  @NonNull
  public final ImageView iconBefore;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textDate;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks; the subclass shown
   * here passes 0.
   */
  protected ActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button btnAfter, Button btnBefore, Button btnEvent, ImageView iconAfter,
      ImageView iconBefore, ImageView iconEmpty, RecyclerView list, TextView textDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnAfter = btnAfter;
    this.btnBefore = btnBefore;
    this.btnEvent = btnEvent;
    this.iconAfter = iconAfter;
    this.iconBefore = iconBefore;
    this.iconEmpty = iconEmpty;
    this.list = list;
    this.textDate = textDate;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead, passing
   * {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller is responsible for attaching the
    // returned root view.
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_event.
   */
  public static ActivityEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead, passing
   * {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  public static ActivityEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEventBinding)bind(component, view, R.layout.activity_event);
  }
}
