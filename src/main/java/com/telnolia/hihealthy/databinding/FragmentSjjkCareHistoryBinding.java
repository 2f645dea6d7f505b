/*
 * Gives typed access to the views of the fragment_sjjk_care_history layout and holds two bindable
 * variables: a history presenter and a config. Callers get an instance from the static inflate or
 * bind methods. These hand R.layout.fragment_sjjk_care_history to ViewDataBinding, which builds or
 * maps the view tree and creates the concrete subclass that passes the located views into the
 * protected constructor. Variables are written only through the abstract setters, which record the
 * change and schedule a rebind. The getters just return the stored fields.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

public abstract class FragmentSjjkCareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextday;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDurationTar;

  @NonNull
  public final TextView textDurationTbr;

  @NonNull
  public final TextView textDurationTir;

  @NonNull
  public final TextView textRatioTir;

  @NonNull
  public final TextView textSelGlu;

  @NonNull
  public final TextView textSelTime;

  @NonNull
  public final TextView textSymbol;

  @NonNull
  public final TextView textTip;

  /**
   * Stays null until setPresenter runs. Only the subclass setter writes it, and the subclass reads
   * it when wiring click listeners.
   */
  @Bindable
  protected SJJKCareHistoryFragment.HistoryPresenter mPresenter;

  /**
   * Null until setConfig runs; the subclass reads its unit into a text view.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * Each view arrives already found in the inflated tree and is kept in a final field, so the
   * references never change for the life of the binding. The concrete subclass passes 0 for
   * _localFieldCount.
   */
  protected FragmentSjjkCareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextday, AAChartView chart, ConstraintLayout layoutOverlay, ScrollView scrollView,
      TextView textDate, TextView textDurationTar, TextView textDurationTbr,
      TextView textDurationTir, TextView textRatioTir, TextView textSelGlu, TextView textSelTime,
      TextView textSymbol, TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextday = btnNextday;
    this.chart = chart;
    this.layoutOverlay = layoutOverlay;
    this.scrollView = scrollView;
    this.textDate = textDate;
    this.textDurationTar = textDurationTar;
    this.textDurationTbr = textDurationTbr;
    this.textDurationTir = textDurationTir;
    this.textRatioTir = textRatioTir;
    this.textSelGlu = textSelGlu;
    this.textSelTime = textSelTime;
    this.textSymbol = textSymbol;
    this.textTip = textTip;
  }

  public abstract void setPresenter(@Nullable SJJKCareHistoryFragment.HistoryPresenter presenter);

  @Nullable
  public SJJKCareHistoryFragment.HistoryPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setConfig(@Nullable SJJKConfig config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  /**
   * Takes the default component from DataBindingUtil and defers to the four-argument overload;
   * with attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static FragmentSjjkCareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component. inflateInternal inflates the layout and
   * returns the binding the library creates for it.
   */
  @NonNull
  @Deprecated
  public static FragmentSjjkCareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSjjkCareHistoryBinding>inflateInternal(inflater, R.layout.fragment_sjjk_care_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSjjkCareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSjjkCareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSjjkCareHistoryBinding>inflateInternal(inflater, R.layout.fragment_sjjk_care_history, null, false, component);
  }

  /**
   * The view must be the root of a fragment_sjjk_care_history inflation, since the deprecated
   * overload casts whatever binding the library returns for that layout id.
   */
  @NonNull
  public static FragmentSjjkCareHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSjjkCareHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSjjkCareHistoryBinding)bind(component, view, R.layout.fragment_sjjk_care_history);
  }
}
