/*
 * Exposes the views of the activity_alarm_sub layout as final fields, including a SwitchButton
 * from the com.suke.widget library, and holds the AlarmSubModel variable in mModel. setModel is
 * abstract, so a subclass decides how the model reaches the views, while getModel simply returns
 * the stored reference. The inflate overloads create the layout by deferring to
 * ViewDataBinding.inflateInternal with the activity_alarm_sub id. bind attaches a binding to an
 * existing tree instead. Overloads without a component use DataBindingUtil's default one.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.mine.alarm.m.AlarmSubModel;
import com.suke.widget.SwitchButton;

public abstract class ActivityAlarmSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconNext2;

  @NonNull
  public final ImageView iconNext3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView textDesc2;

  @NonNull
  public final TextView textDesc3;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle3;

  @Bindable
  protected AlarmSubModel mModel;

  /**
   * Twelve views follow in alphabetical order; a subclass must keep this order, since neighbours
   * share a type and a swap would still compile.
   */
  protected ActivityAlarmSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconNext2, ImageView iconNext3, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layout3, LinearLayout nav, SwitchButton switchBtn, TextView textDesc2,
      TextView textDesc3, TextView textTitle1, TextView textTitle2, TextView textTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNext2 = iconNext2;
    this.iconNext3 = iconNext3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.nav = nav;
    this.switchBtn = switchBtn;
    this.textDesc2 = textDesc2;
    this.textDesc3 = textDesc3;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
  }

  public abstract void setModel(@Nullable AlarmSubModel Model);

  @Nullable
  public AlarmSubModel getModel() {
    // May return null before setModel is called.
    return mModel;
  }

  @NonNull
  public static ActivityAlarmSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAlarmSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still supplies layout parameters
    // without becoming the parent.
    return ViewDataBinding.<ActivityAlarmSubBinding>inflateInternal(inflater, R.layout.activity_alarm_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAlarmSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the new tree is detached and gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAlarmSubBinding>inflateInternal(inflater, R.layout.activity_alarm_sub, null, false, component);
  }

  public static ActivityAlarmSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAlarmSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view already being the root of activity_alarm_sub; the layout id passed here
    // selects which binding class is built.
    return (ActivityAlarmSubBinding)bind(component, view, R.layout.activity_alarm_sub);
  }
}
