/*
 * Defines the data-binding holder for the fragment_home layout. Its views are exposed as public
 * final fields, and the layout has one bindable variable, a HomeFragment.HomePresenter. The views
 * range from text labels and image icons to an AAChartView chart and two ScrollView panels, and
 * the constructor sets each of them once. The static inflate and bind methods pass
 * R.layout.fragment_home to the data-binding library, which builds the concrete subclass.
 * setPresenter is left abstract for that subclass, and getPresenter returns whatever mPresenter
 * holds.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.home.c.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgGlu;

  @NonNull
  public final Button btnHealth;

  @NonNull
  public final Button btnRecord;

  /**
   * Typed as AAChartView, so the layout must declare that class at this id for the cast to succeed
   * when the views are mapped.
   */
  @NonNull
  public final AAChartView chart;

  @NonNull
  public final ImageView iconTrend;

  @NonNull
  public final ImageView imgPolarity;

  @NonNull
  public final RelativeLayout layoutConnect;

  @NonNull
  public final RelativeLayout layoutEmpty;

  /**
   * layoutHealthy and layoutRecord are ScrollViews, while layoutConnect, layoutEmpty and
   * layoutPolarity are RelativeLayouts; if a view's type changes in the XML, the field type here
   * must change with it.
   */
  @NonNull
  public final ScrollView layoutHealthy;

  @NonNull
  public final RelativeLayout layoutPolarity;

  @NonNull
  public final ScrollView layoutRecord;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDietNum;

  @NonNull
  public final TextView textGap;

  @NonNull
  public final TextView textGlu;

  @NonNull
  public final TextView textHba1cLb;

  @NonNull
  public final TextView textHigh;

  @NonNull
  public final TextView textHighratio;

  @NonNull
  public final TextView textLow;

  @NonNull
  public final TextView textLowratio;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMedicateNum;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textPolarity;

  @NonNull
  public final TextView textSportNum;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView textUnit;

  @Bindable
  protected HomeFragment.HomePresenter mPresenter;

  /**
   * Takes the 29 views in alphabetical order of their field names. Eighteen of them are TextViews,
   * so swapping two of them still compiles but wires the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgGlu, Button btnHealth, Button btnRecord, AAChartView chart, ImageView iconTrend,
      ImageView imgPolarity, RelativeLayout layoutConnect, RelativeLayout layoutEmpty,
      ScrollView layoutHealthy, RelativeLayout layoutPolarity, ScrollView layoutRecord,
      TextView textAppName, TextView textAverage, TextView textDay, TextView textDietNum,
      TextView textGap, TextView textGlu, TextView textHba1cLb, TextView textHigh,
      TextView textHighratio, TextView textLow, TextView textLowratio, TextView textMax,
      TextView textMedicateNum, TextView textMin, TextView textPolarity, TextView textSportNum,
      TextView textTemp, TextView textUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGlu = bgGlu;
    this.btnHealth = btnHealth;
    this.btnRecord = btnRecord;
    this.chart = chart;
    this.iconTrend = iconTrend;
    this.imgPolarity = imgPolarity;
    this.layoutConnect = layoutConnect;
    this.layoutEmpty = layoutEmpty;
    this.layoutHealthy = layoutHealthy;
    this.layoutPolarity = layoutPolarity;
    this.layoutRecord = layoutRecord;
    this.textAppName = textAppName;
    this.textAverage = textAverage;
    this.textDay = textDay;
    this.textDietNum = textDietNum;
    this.textGap = textGap;
    this.textGlu = textGlu;
    this.textHba1cLb = textHba1cLb;
    this.textHigh = textHigh;
    this.textHighratio = textHighratio;
    this.textLow = textLow;
    this.textLowratio = textLowratio;
    this.textMax = textMax;
    this.textMedicateNum = textMedicateNum;
    this.textMin = textMin;
    this.textPolarity = textPolarity;
    this.textSportNum = textSportNum;
    this.textTemp = textTemp;
    this.textUnit = textUnit;
  }

  /**
   * Left abstract; the concrete binding class supplies the body, and null is accepted as the
   * annotation allows.
   */
  public abstract void setPresenter(@Nullable HomeFragment.HomePresenter presenter);

  @Nullable
  public HomeFragment.HomePresenter getPresenter() {
    // Reads mPresenter directly, so the result is null until something has stored a presenter
    // there.
    return mPresenter;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the overload that takes the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_home, because the library picks the
    // binding class by the layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
