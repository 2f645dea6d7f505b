/*
 * Declares the typed view fields and the bindable presenter for the activity_sjjkfamily_expand
 * layout, with static factories that inflate or bind that layout. A subclass supplies the
 * already-cast views through the constructor and implements setPresenter so that it can mark its
 * bindings dirty. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent to the deprecated overloads that take one.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkfamilyExpandBinding extends ViewDataBinding {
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
  public final RelativeLayout hourRe;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final Button textSlider;

  @NonNull
  public final RelativeLayout todayRe;

  /**
   * Written only by the subclass's setPresenter and read back by getPresenter; it is null until a
   * presenter is set.
   */
  @Bindable
  protected SJJKFamilyExpandActivity.MonitorExpandPresenter mPresenter;

  /**
   * Stores each view exactly as it is passed; the subclass decides which slot of its bindings
   * array fills which field.
   */
  protected ActivitySjjkfamilyExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LWJBaseBtn btnHour12, LWJBaseBtn btnHour24, LWJBaseBtn btnHour3,
      LWJBaseBtn btnHour6, CardView btnSlider, AAChartView chart, RelativeLayout hourRe,
      RelativeLayout main, TextView textDate, Button textSlider, RelativeLayout todayRe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHour12 = btnHour12;
    this.btnHour24 = btnHour24;
    this.btnHour3 = btnHour3;
    this.btnHour6 = btnHour6;
    this.btnSlider = btnSlider;
    this.chart = chart;
    this.hourRe = hourRe;
    this.main = main;
    this.textDate = textDate;
    this.textSlider = textSlider;
    this.todayRe = todayRe;
  }

  public abstract void setPresenter(
      @Nullable SJJKFamilyExpandActivity.MonitorExpandPresenter presenter);

  @Nullable
  public SJJKFamilyExpandActivity.MonitorExpandPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkfamilyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkfamilyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root view is created but not attached to anything.
    return ViewDataBinding.<ActivitySjjkfamilyExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkfamily_expand, null, false, component);
  }

  @NonNull
  public static ActivitySjjkfamilyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, attachToRoot decides whether the inflated root is added to it or only
    // uses it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkfamilyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfamilyExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkfamily_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkfamilyExpandBinding bind(@NonNull View view) {
    // For a view already inflated from activity_sjjkfamily_expand; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkfamilyExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from the activity_sjjkfamily_expand
    // layout.
    return (ActivitySjjkfamilyExpandBinding)bind(component, view, R.layout.activity_sjjkfamily_expand);
  }
}
