/*
 * Declares typed handles for the views of the home layout, a bindable presenter slot, and static
 * factories that either inflate that layout or bind a view already built from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with the home layout resource, and the result
 * is cast to this type. The overloads without a component supply DataBindingUtil's default
 * component. The constructor only stores views passed in by the concrete subclass. That subclass
 * writes the presenter through setPresnter, and callers read it through getPresnter.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseViewpager;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkhomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, and each is assigned exactly once in the
   * constructor from views the subclass found in the inflated tree.
   */
  @NonNull
  public final RelativeLayout bgAlarm;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFood;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ImageButton btnMedicine;

  @NonNull
  public final Button btnMine;

  @NonNull
  public final Button btnMonitor;

  @NonNull
  public final ImageButton btnSport;

  @NonNull
  public final LWJBaseBtn btnSure;

  @NonNull
  public final Button btnTrend;

  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconMonitor;

  @NonNull
  public final ImageView iconTrend;

  @NonNull
  public final RelativeLayout layoutAlarm;

  @NonNull
  public final ConstraintLayout layoutEvent;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textAlarmDesc;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textMine;

  @NonNull
  public final TextView textMonitor;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTrend;

  @NonNull
  public final BaseViewpager viewpager;

  /**
   * Bindable presenter property. It is null until setPresnter runs, so getPresnter may return
   * null.
   */
  @Bindable
  protected SJJKHomeActivity.HomePresenter mPresnter;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * are stored in the same order as the parameters, so a subclass must pass them in this order.
   */
  protected ActivitySjjkhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgAlarm, ImageButton btnAdd, ImageButton btnClose, ImageButton btnFood,
      Button btnHistory, ImageButton btnMedicine, Button btnMine, Button btnMonitor,
      ImageButton btnSport, LWJBaseBtn btnSure, Button btnTrend, ImageView iconHistory,
      ImageView iconMine, ImageView iconMonitor, ImageView iconTrend, RelativeLayout layoutAlarm,
      ConstraintLayout layoutEvent, RelativeLayout main, TextView textAlarmDesc,
      TextView textHistory, TextView textMine, TextView textMonitor, TextView textTime,
      TextView textTrend, BaseViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAlarm = bgAlarm;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnFood = btnFood;
    this.btnHistory = btnHistory;
    this.btnMedicine = btnMedicine;
    this.btnMine = btnMine;
    this.btnMonitor = btnMonitor;
    this.btnSport = btnSport;
    this.btnSure = btnSure;
    this.btnTrend = btnTrend;
    this.iconHistory = iconHistory;
    this.iconMine = iconMine;
    this.iconMonitor = iconMonitor;
    this.iconTrend = iconTrend;
    this.layoutAlarm = layoutAlarm;
    this.layoutEvent = layoutEvent;
    this.main = main;
    this.textAlarmDesc = textAlarmDesc;
    this.textHistory = textHistory;
    this.textMine = textMine;
    this.textMonitor = textMonitor;
    this.textTime = textTime;
    this.textTrend = textTrend;
    this.viewpager = viewpager;
  }

  /**
   * The concrete subclass stores the presenter, marks it dirty and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setPresnter(@Nullable SJJKHomeActivity.HomePresenter presnter);

  @Nullable
  public SJJKHomeActivity.HomePresenter getPresnter() {
    return mPresnter;
  }

  /**
   * Inflates a new tree from the home layout. When root is given, it supplies layout params, and
   * attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static ActivitySjjkhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. The non-deprecated overloads reach this path
   * by passing the default component.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkhomeBinding>inflateInternal(inflater, R.layout.activity_sjjkhome, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree is not attached and gets no parent layout params.
   */
  @NonNull
  public static ActivitySjjkhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkhomeBinding>inflateInternal(inflater, R.layout.activity_sjjkhome, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from the home layout, using the
   * default component.
   */
  public static ActivitySjjkhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkhomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the home layout id and casts the result to
    // this type.
    return (ActivitySjjkhomeBinding)bind(component, view, R.layout.activity_sjjkhome);
  }
}
