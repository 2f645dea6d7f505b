/*
 * Declares the binding type for the activity_sjjksingle_expand layout. It exposes the finish
 * button, the AAChartView and the root RelativeLayout as final fields, plus a bindable SJJKConfig
 * that the concrete subclass fills in through setConfig. The static inflate and bind helpers all
 * resolve against that one layout resource and return whatever binding instance the data binding
 * library creates for it.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

public abstract class ActivitySjjksingleExpandBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnFinish;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final RelativeLayout main;

  /**
   * Written only by the subclass's setConfig. It stays null until a config is set.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * The view references are assigned once here and never change for the life of the binding.
   */
  protected ActivitySjjksingleExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnFinish, AAChartView chart,
      RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.chart = chart;
    this.main = main;
  }

  /**
   * Abstract so that the subclass can mark its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setConfig(@Nullable SJJKConfig Config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ActivitySjjksingleExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjksingleExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySjjksingleExpandBinding>inflateInternal(inflater, R.layout.activity_sjjksingle_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjksingleExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjksingleExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the inflated view gets no parent layout parameters.
    return ViewDataBinding.<ActivitySjjksingleExpandBinding>inflateInternal(inflater, R.layout.activity_sjjksingle_expand, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_sjjksingle_expand.
   */
  public static ActivitySjjksingleExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjksingleExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ActivitySjjksingleExpandBinding)bind(component, view, R.layout.activity_sjjksingle_expand);
  }
}
