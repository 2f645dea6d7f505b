/*
 * Gives typed access to the views of layout activity_sjjkfamilydetails and holds two bindable
 * variables, a presenter and a config. Their setters are abstract, so a subclass decides how a new
 * value reaches the views. The static inflate and bind factories both go through ViewDataBinding
 * with R.layout.activity_sjjkfamilydetails. The object returned is whatever binding the data
 * binding library maps to that layout. The getters return the protected fields, which the subclass
 * writes in its setters, so they reflect the last value set and are null before that.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity;
import com.telnolia.hihealthy.tools.DecoratedLinearLayout;
import com.telnolia.hihealthy.tools.DecoratedRelativeLayout;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Each view field is final and assigned once in the constructor, so a reference never changes for
 * the life of the binding. Code that holds a binding can read these views directly instead of
 * calling findViewById.
 */
public abstract class ActivitySjjkfamilydetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseBtn btnHour12;

  @NonNull
  public final LWJBaseBtn btnHour24;

  @NonNull
  public final LWJBaseBtn btnHour3;

  @NonNull
  public final LWJBaseBtn btnHour6;

  @NonNull
  public final ImageButton btnNextday;

  @NonNull
  public final LWJBaseBtn btnSave;

  @NonNull
  public final CardView btnSlider;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final TextView dayGlucose;

  @NonNull
  public final DecoratedRelativeLayout hourRe;

  @NonNull
  public final CircleImageView iconHead;

  @NonNull
  public final RelativeLayout lineGraphRe;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView rangeTimeTitle;

  @NonNull
  public final TextView rangeTimeTitle2;

  @NonNull
  public final TextView realTimeCurve;

  @NonNull
  public final ConstraintLayout realTimeGlucoseCon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DecoratedLinearLayout singleDayLin;

  @NonNull
  public final SwipeRecyclerView tb;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final Button textSlider;

  @NonNull
  public final TextView textTir;

  @NonNull
  public final View tipHomeHigh;

  @NonNull
  public final TextView tipHomeHighTitle;

  @NonNull
  public final View tipHomeLow;

  @NonNull
  public final TextView tipHomeLowTitle;

  @NonNull
  public final View tipHomeNormal;

  @NonNull
  public final TextView tipHomeNormalTitle;

  @NonNull
  public final TextView tirText;

  @NonNull
  public final RelativeLayout todayRe;

  @NonNull
  public final TextView tvRealTimeGlucose;

  @NonNull
  public final TextView tvRealTimeGlucoseTitle;

  /**
   * Written by the subclass's setPresenter, whose click handlers it wires to views. getPresenter
   * returns null until a presenter has been set.
   */
  @Bindable
  protected SJJKFamilyDetailsActivity.FamilyDetailsPresenter mPresenter;

  /**
   * Source of the unit text in the subclass. Null until setConfig is called.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The subclass passes 0
   * as the count because it tracks no observable fields.
   */
  protected ActivitySjjkfamilydetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, LWJBaseBtn btnHour12, LWJBaseBtn btnHour24,
      LWJBaseBtn btnHour3, LWJBaseBtn btnHour6, ImageButton btnNextday, LWJBaseBtn btnSave,
      CardView btnSlider, AAChartView chart, TextView dayGlucose,
      DecoratedRelativeLayout hourRe, CircleImageView iconHead, RelativeLayout lineGraphRe,
      ConstraintLayout main, TextView rangeTimeTitle, TextView rangeTimeTitle2,
      TextView realTimeCurve, ConstraintLayout realTimeGlucoseCon, ScrollView scrollView,
      DecoratedLinearLayout singleDayLin, SwipeRecyclerView tb, TextView textDate,
      TextView textName, TextView textPhone, Button textSlider, TextView textTir, View tipHomeHigh,
      TextView tipHomeHighTitle, View tipHomeLow, TextView tipHomeLowTitle, View tipHomeNormal,
      TextView tipHomeNormalTitle, TextView tirText, RelativeLayout todayRe,
      TextView tvRealTimeGlucose, TextView tvRealTimeGlucoseTitle) {
    // The superclass is initialized first. Each view argument is then copied to the field of the
    // same name, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHour12 = btnHour12;
    this.btnHour24 = btnHour24;
    this.btnHour3 = btnHour3;
    this.btnHour6 = btnHour6;
    this.btnNextday = btnNextday;
    this.btnSave = btnSave;
    this.btnSlider = btnSlider;
    this.chart = chart;
    this.dayGlucose = dayGlucose;
    this.hourRe = hourRe;
    this.iconHead = iconHead;
    this.lineGraphRe = lineGraphRe;
    this.main = main;
    this.rangeTimeTitle = rangeTimeTitle;
    this.rangeTimeTitle2 = rangeTimeTitle2;
    this.realTimeCurve = realTimeCurve;
    this.realTimeGlucoseCon = realTimeGlucoseCon;
    this.scrollView = scrollView;
    this.singleDayLin = singleDayLin;
    this.tb = tb;
    this.textDate = textDate;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textSlider = textSlider;
    this.textTir = textTir;
    this.tipHomeHigh = tipHomeHigh;
    this.tipHomeHighTitle = tipHomeHighTitle;
    this.tipHomeLow = tipHomeLow;
    this.tipHomeLowTitle = tipHomeLowTitle;
    this.tipHomeNormal = tipHomeNormal;
    this.tipHomeNormalTitle = tipHomeNormalTitle;
    this.tirText = tirText;
    this.todayRe = todayRe;
    this.tvRealTimeGlucose = tvRealTimeGlucose;
    this.tvRealTimeGlucoseTitle = tvRealTimeGlucoseTitle;
  }

  /**
   * Abstract because setting a variable must also mark what to rebind and request a rebind, which
   * only the subclass knows how to do.
   */
  public abstract void setPresenter(@Nullable SJJKFamilyDetailsActivity.FamilyDetailsPresenter presenter);

  @Nullable
  public SJJKFamilyDetailsActivity.FamilyDetailsPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Same contract as setPresenter, for the config that supplies the displayed unit.
   */
  public abstract void setConfig(@Nullable SJJKConfig config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  /**
   * Uses the default DataBindingComponent, so any binding adapters registered there apply to this
   * layout.
   */
  @NonNull
  public static ActivitySjjkfamilydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfamilydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivitySjjkfamilydetailsBinding>inflateInternal(inflater, R.layout.activity_sjjkfamilydetails, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent view.
   */
  @NonNull
  public static ActivitySjjkfamilydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfamilydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached. The caller
    // must add it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySjjkfamilydetailsBinding>inflateInternal(inflater, R.layout.activity_sjjkfamilydetails, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_sjjkfamilydetails layout.
   */
  public static ActivitySjjkfamilydetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkfamilydetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind result is cast to this type, so a view from another layout fails here.
    return (ActivitySjjkfamilydetailsBinding)bind(component, view, R.layout.activity_sjjkfamilydetails);
  }
}
