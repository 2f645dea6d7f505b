/*
 * Exposes the views of the activity_alarm layout as final fields and carries the AlarmModel
 * variable that drives its texts. The model is held in the protected mModel field. setModel is
 * abstract, so storing the value and scheduling a rebind belong to the concrete subclass, while
 * getModel just returns what was stored. The static inflate and bind overloads create or attach a
 * binding for this layout id. The overloads without a component supply DataBindingUtil's default
 * one.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.mine.alarm.m.AlarmModel;

public abstract class ActivityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final RelativeLayout layout6;

  @NonNull
  public final RelativeLayout layout7;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @Bindable
  protected AlarmModel mModel;

  /**
   * Views arrive in alphabetical parameter order, not layout order; a subclass must pass them
   * exactly in this order, since seven share the type RelativeLayout and a swap would still
   * compile.
   */
  protected ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconNext, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3,
      RelativeLayout layout4, RelativeLayout layout5, RelativeLayout layout6,
      RelativeLayout layout7, LinearLayout nav, TextView textDesc, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNext = iconNext;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.nav = nav;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  public abstract void setModel(@Nullable AlarmModel Model);

  @Nullable
  public AlarmModel getModel() {
    // Returns null before any model is set.
    return mModel;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload below, so these two calls are the
    // only places tying this class to its layout id.
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, null, false, component);
  }

  public static ActivityAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_alarm layout for the lookup by this id to succeed.
    return (ActivityAlarmBinding)bind(component, view, R.layout.activity_alarm);
  }
}
