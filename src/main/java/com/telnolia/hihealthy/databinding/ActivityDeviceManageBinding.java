/*
 * Declares typed view fields for the activity_device_manage data-binding layout: a stop button,
 * two RelativeLayouts, a RecyclerView, a LinearLayout and four text views. Every inflate and bind
 * overload funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_device_manage. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract and declares no bindable variables,
 * so an instance only comes from these factory methods.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivityDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStop;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutStop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textSensor;

  @NonNull
  public final TextView textStart;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding before storing the
   * view references. The nine fields are final and set only here.
   */
  protected ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStop, RelativeLayout layoutEmpty, RelativeLayout layoutStop, RecyclerView list,
      LinearLayout nav, TextView textDays, TextView textEnd, TextView textSensor,
      TextView textStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.layoutEmpty = layoutEmpty;
    this.layoutStop = layoutStop;
    this.list = list;
    this.nav = nav;
    this.textDays = textDays;
    this.textEnd = textEnd;
    this.textSensor = textSensor;
    this.textStart = textStart;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates and binds through the layout id. The type argument fixes
    // the returned binding type.
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, null, false, component);
  }

  public static ActivityDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id. bind(view) routes
    // here with the default component.
    return (ActivityDeviceManageBinding)bind(component, view, R.layout.activity_device_manage);
  }
}
