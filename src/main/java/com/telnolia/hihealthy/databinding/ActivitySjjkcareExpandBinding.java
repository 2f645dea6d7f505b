/*
 * Typed handle on activity_sjjkcare_expand, exposing a chart view and three text views, plus two
 * bindable variables: the screen's ExpandPresenter and an SJJKConfig. The setters are abstract;
 * the concrete subclass stores each value, marks its dirty bit and schedules a rebind. The getters
 * here only return the stored fields. The inflate and bind overloads funnel into the layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

/**
 * Binding for R.layout.activity_sjjkcare_expand: the full-screen chart with the touched value, its
 * time and the tip. The presenter closes the screen and the config supplies the glucose unit.
 */
public abstract class ActivitySjjkcareExpandBinding extends ViewDataBinding {
  /**
   * Chart view found by its id, with no binding expression.
   */
  @NonNull
  public final AAChartView chart;

  /**
   * Text view for the value, found by id; its text is set by callers, not by this binding.
   */
  @NonNull
  public final TextView textGlu;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTip;

  /**
   * Read by the concrete binding to build the click listener for the close button.
   */
  @Bindable
  protected SJJKCareExpandActivity.ExpandPresenter mPresenter;

  /**
   * Source of the unit text shown in the layout.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * The four views arrive already cast from the subclass's bindings array.
   */
  protected ActivitySjjkcareExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AAChartView chart, TextView textGlu, TextView textTime, TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.textGlu = textGlu;
    this.textTime = textTime;
    this.textTip = textTip;
  }

  /**
   * Implementations store the presenter and schedule a rebind, so the listener changes on the next
   * pass rather than at once.
   */
  public abstract void setPresenter(@Nullable SJJKCareExpandActivity.ExpandPresenter presenter);

  @Nullable
  public SJJKCareExpandActivity.ExpandPresenter getPresenter() {
    // Null until setPresenter has been called.
    return mPresenter;
  }

  /**
   * Implementations store the config and schedule a rebind of the unit text.
   */
  public abstract void setConfig(@Nullable SJJKConfig config);

  @Nullable
  public SJJKConfig getConfig() {
    // Null until setConfig has been called.
    return mConfig;
  }

  @NonNull
  public static ActivitySjjkcareExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so every inflate path with a parent ends at one call
    // naming the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkcareExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent can still supply layout params without the view being
    // added.
    return ViewDataBinding.<ActivitySjjkcareExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkcare_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkcareExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkcareExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root has no container layout params yet.
    return ViewDataBinding.<ActivitySjjkcareExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkcare_expand, null, false, component);
  }

  public static ActivitySjjkcareExpandBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkcareExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view under this layout id and casts it to this
    // type.
    return (ActivitySjjkcareExpandBinding)bind(component, view, R.layout.activity_sjjkcare_expand);
  }
}
