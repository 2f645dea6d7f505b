/*
 * Typed handle on the inflated activity_sjjkble_list layout, exposing its ImageButton and
 * RecyclerView as final fields fixed at construction. Each inflate or bind overload that takes no
 * component passes DataBindingUtil's default component to its deprecated counterpart. Those
 * counterparts call ViewDataBinding with this layout id and return the concrete subclass that
 * callers hold as this abstract type.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

/**
 * Binding for R.layout.activity_sjjkble_list: the back button and the list of found devices.
 */
public abstract class ActivitySjjkbleListBinding extends ViewDataBinding {
  /**
   * Set once by the subclass from the slot mapped to R.id.btn_back.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Set once from the slot mapped to R.id.tb.
   */
  @NonNull
  public final RecyclerView tb;

  protected ActivitySjjkbleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, RecyclerView tb) {
    // The local field count tells the base class how many observable fields this binding tracks;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tb = tb;
  }

  @NonNull
  public static ActivitySjjkbleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding keeps a single path that names the layout resource for every inflate with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkbleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent can still supply layout params, but the view is not added
    // to it.
    return ViewDataBinding.<ActivitySjjkbleListBinding>inflateInternal(inflater, R.layout.activity_sjjkble_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkbleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkbleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets layout params only when a container later adds it.
    return ViewDataBinding.<ActivitySjjkbleListBinding>inflateInternal(inflater, R.layout.activity_sjjkble_list, null, false, component);
  }

  public static ActivitySjjkbleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkbleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view under this layout id and casts it to this
    // type.
    return (ActivitySjjkbleListBinding)bind(component, view, R.layout.activity_sjjkble_list);
  }
}
