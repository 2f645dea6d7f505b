/*
 * Holds typed references to the views of the activity_sjjkmonitor_expand layout and the two
 * bindable variables, a MonitorExpandPresenter and an SJJKConfig, that feed it. Callers get an
 * instance through the static inflate or bind methods, and every one of them ends in
 * ViewDataBinding with this layout id. The concrete subclass then wires click listeners and text
 * whenever those variables are set.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity;
import com.telnolia.hihealthy.tools.DecoratedRelativeLayout;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

/**
 * Abstract so that the concrete binding subclass supplies setPresenter and setConfig, which must
 * also mark state dirty and schedule a rebind; the getters here only read the stored values.
 */
public abstract class ActivitySjjkmonitorExpandBinding extends ViewDataBinding {
  @NonNull
  public final LWJBaseBtn btnHour12;

  @NonNull
  public final LWJBaseBtn btnHour24;

  @NonNull
  public final LWJBaseBtn btnHour3;

  @NonNull
  public final LWJBaseBtn btnHour6;

  @NonNull
  public final CardView btnSlider;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final DecoratedRelativeLayout layoutHour;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Button textSlider;

  /**
   * Written only by the subclass's setPresenter, so getPresenter returns null until that setter
   * has run.
   */
  @Bindable
  protected SJJKMonitorExpandActivity.MonitorExpandPresenter mPresenter;

  @Bindable
  protected SJJKConfig mConfig;

  /**
   * Receives views the subclass already looked up in the inflated hierarchy, so each final view
   * field is set once here; _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivitySjjkmonitorExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LWJBaseBtn btnHour12, LWJBaseBtn btnHour24, LWJBaseBtn btnHour3,
      LWJBaseBtn btnHour6, CardView btnSlider, AAChartView chart,
      DecoratedRelativeLayout layoutHour, RelativeLayout main, Button textSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHour12 = btnHour12;
    this.btnHour24 = btnHour24;
    this.btnHour3 = btnHour3;
    this.btnHour6 = btnHour6;
    this.btnSlider = btnSlider;
    this.chart = chart;
    this.layoutHour = layoutHour;
    this.main = main;
    this.textSlider = textSlider;
  }

  public abstract void setPresenter(@Nullable SJJKMonitorExpandActivity.MonitorExpandPresenter Presenter);

  @Nullable
  public SJJKMonitorExpandActivity.MonitorExpandPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setConfig(@Nullable SJJKConfig Config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ActivitySjjkmonitorExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkmonitorExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component is passed through unchanged to inflateInternal together with this
    // layout id, which picks the generated binding class.
    return ViewDataBinding.<ActivitySjjkmonitorExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkmonitor_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkmonitorExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkmonitorExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkmonitorExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkmonitor_expand, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_sjjkmonitor_expand hierarchy; the layout id
   * passed in the overload below decides which binding class is created.
   */
  public static ActivitySjjkmonitorExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkmonitorExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySjjkmonitorExpandBinding)bind(component, view, R.layout.activity_sjjkmonitor_expand);
  }
}
