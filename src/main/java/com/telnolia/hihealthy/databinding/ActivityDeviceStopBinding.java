/*
 * Declares typed fields for the activity_device_stop data-binding layout: a stop button, a
 * RelativeLayout and three text views. Every factory method passes R.layout.activity_device_stop
 * to ViewDataBinding. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). The five view fields are final and assigned once in the
 * protected constructor, after the superclass is set up.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public abstract class ActivityDeviceStopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStop;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textSensor;

  @NonNull
  public final TextView textStart;

  /**
   * The superclass call must come first. It records the component, root and local field count
   * before the view references are stored.
   */
  protected ActivityDeviceStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStop, RelativeLayout nav, TextView textEnd, TextView textSensor,
      TextView textStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.nav = nav;
    this.textEnd = textEnd;
    this.textSensor = textSensor;
    this.textStart = textStart;
  }

  @NonNull
  public static ActivityDeviceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root. With false and a non-null root, only
    // root's layout params are borrowed.
    return ViewDataBinding.<ActivityDeviceStopBinding>inflateInternal(inflater, R.layout.activity_device_stop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceStopBinding>inflateInternal(inflater, R.layout.activity_device_stop, null, false, component);
  }

  public static ActivityDeviceStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceStopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than creating one, so the view's hierarchy must come
    // from activity_device_stop.
    return (ActivityDeviceStopBinding)bind(component, view, R.layout.activity_device_stop);
  }
}
