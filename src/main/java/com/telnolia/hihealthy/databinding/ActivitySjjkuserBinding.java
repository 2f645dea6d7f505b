/*
 * Holds typed references to four views of the activity_sjjkuser layout and declares no bindable
 * variable or setter. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_sjjkuser, and bind wraps a view already inflated from that layout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkuserBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseBtn btnSave;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView tb;

  /**
   * Receives views already resolved and cast by a subclass; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ActivitySjjkuserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LWJBaseBtn btnSave, LinearLayout main, RecyclerView tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.main = main;
    this.tb = tb;
  }

  @NonNull
  public static ActivitySjjkuserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent; parent still supplies layout
    // parameters either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkuserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkuserBinding>inflateInternal(inflater, R.layout.activity_sjjkuser, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySjjkuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ActivitySjjkuserBinding>inflateInternal(inflater, R.layout.activity_sjjkuser, null, false, component);
  }

  public static ActivitySjjkuserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkuserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so view must be the root of an activity_sjjkuser layout.
    return (ActivitySjjkuserBinding)bind(component, view, R.layout.activity_sjjkuser);
  }
}
