/*
 * Holds typed references to the views of the activity_sjjkcare_home layout and the presenter
 * variable bound to it, plus static factories that inflate that layout or wrap a view already
 * inflated from it. Each factory hands the layout id to the data binding library (inflateInternal
 * or bind), which constructs the concrete subclass. That subclass constructor fills every final
 * view field once, so the fields stay fixed for the binding's lifetime. The concrete setPresenter
 * stores the presenter in mPresenter and schedules a rebind, and getPresenter reads that field
 * back, returning null until a presenter has been set.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkcareHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bgAlarm;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final Button btnModeSwitch;

  @NonNull
  public final LinearLayout btnMonitor;

  @NonNull
  public final LWJBaseBtn btnSure;

  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconMonitor;

  @NonNull
  public final RelativeLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textAlarmDesc;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textMine;

  @NonNull
  public final TextView textMonitor;

  @NonNull
  public final BaseViewpager viewpager;

  @Bindable
  protected SJJKCareHomeActivity.HomePresenter mPresenter;

  /**
   * Receives views the subclass has already looked up from the inflated tree; _localFieldCount is
   * the number of observed local fields given to ViewDataBinding, and the concrete class passes 0.
   */
  protected ActivitySjjkcareHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bgAlarm, LinearLayout btnHistory, LinearLayout btnMine,
      Button btnModeSwitch, LinearLayout btnMonitor, LWJBaseBtn btnSure, ImageView iconHistory,
      ImageView iconMine, ImageView iconMonitor, RelativeLayout layoutAlarm,
      LinearLayout layoutBottom, ConstraintLayout main, TextView textAlarmDesc,
      TextView textHistory, TextView textMine, TextView textMonitor, BaseViewpager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAlarm = bgAlarm;
    this.btnHistory = btnHistory;
    this.btnMine = btnMine;
    this.btnModeSwitch = btnModeSwitch;
    this.btnMonitor = btnMonitor;
    this.btnSure = btnSure;
    this.iconHistory = iconHistory;
    this.iconMine = iconMine;
    this.iconMonitor = iconMonitor;
    this.layoutAlarm = layoutAlarm;
    this.layoutBottom = layoutBottom;
    this.main = main;
    this.textAlarmDesc = textAlarmDesc;
    this.textHistory = textHistory;
    this.textMine = textMine;
    this.textMonitor = textMonitor;
    this.viewpager = viewpager;
  }

  /**
   * The concrete override stores the presenter, marks it dirty and schedules executeBindings,
   * which wires the tab and alarm-confirm click listeners from it.
   */
  public abstract void setPresenter(SJJKCareHomeActivity.HomePresenter presenter);

  public SJJKCareHomeActivity.HomePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil; attachToRoot follows
   * LayoutInflater rules, so root supplies layout params even when the view is not attached.
   */
  @NonNull
  public static ActivitySjjkcareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; inflateInternal inflates the layout and returns the
   * binding instance for it.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkcareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkcareHomeBinding>inflateInternal(inflater, R.layout.activity_sjjkcare_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params
   * until the caller adds it.
   */
  @NonNull
  public static ActivitySjjkcareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkcareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkcareHomeBinding>inflateInternal(inflater, R.layout.activity_sjjkcare_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sjjkcare_home; the layout id tells the library
   * which binding class to build for it.
   */
  public static ActivitySjjkcareHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkcareHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySjjkcareHomeBinding)bind(component, view, R.layout.activity_sjjkcare_home);
  }
}
