/*
 * Declares the abstract binding for the fragment_sjjkmonitor layout. It has a public final field
 * for each view, bindable presenter and config slots, and static factories that inflate or wrap
 * that layout. A concrete subclass supplies setPresenter and setConfig and passes every view into
 * the protected constructor. The getters here just read the protected fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_sjjkmonitor, and the
 * two-argument bind passes that same layout id to the static ViewDataBinding.bind and casts the
 * result to this type.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment;
import com.telnolia.hihealthy.tools.CircularProgressBar;
import com.telnolia.hihealthy.tools.DecoratedRelativeLayout;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.LWJBaseView;

/**
 * Callers work with this abstract type. The view fields, the two bindable slots and the factory
 * methods all live here, while the setters are left to a subclass.
 */
public abstract class FragmentSjjkmonitorBinding extends ViewDataBinding {

  /**
   * Each view field is final and non-null. It is assigned exactly once, in the constructor, from
   * the view tree the subclass maps.
   */
  @NonNull
  public final ImageView bgGlu;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final TextView btnConnecting;

  @NonNull
  public final LWJBaseBtn btnHour12;

  @NonNull
  public final LWJBaseBtn btnHour24;

  @NonNull
  public final LWJBaseBtn btnHour3;

  @NonNull
  public final LWJBaseBtn btnHour6;

  @NonNull
  public final ImageView btnNoti;

  /**
   * btnSlider is a CardView and textSlider is a Button. Code that reads these fields gets those
   * widget types, whatever the names suggest.
   */
  @NonNull
  public final CardView btnSlider;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ConstraintLayout charLayoutcharLayout;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final ImageView iconQuickGuide;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final ImageView imageHomeLogo;

  @NonNull
  public final ImageView imgUnconnect;

  @NonNull
  public final ImageView imgUnconnecting;

  @NonNull
  public final RelativeLayout layoutAlert;

  @NonNull
  public final RelativeLayout layoutComplete;

  @NonNull
  public final RelativeLayout layoutConnect;

  @NonNull
  public final DecoratedRelativeLayout layoutHour;

  @NonNull
  public final ConstraintLayout layoutMaxFluctuation;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final ConstraintLayout layoutOverlayChar;

  @NonNull
  public final RelativeLayout layoutPolarity;

  @NonNull
  public final RelativeLayout layoutUnbind;

  @NonNull
  public final RelativeLayout layoutUnconnect;

  @NonNull
  public final RelativeLayout layoutUnconnecting;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final CircularProgressBar progressBarComplete;

  @NonNull
  public final ConstraintLayout quickGuide;

  @NonNull
  public final ImageView roast;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBle;

  @NonNull
  public final TextView textBlueTitle;

  @NonNull
  public final TextView textComplete;

  @NonNull
  public final TextView textCompleteUnit;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textGap;

  @NonNull
  public final TextView textGlu;

  @NonNull
  public final TextView textHigh;

  @NonNull
  public final TextView textHighTime;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textLow;

  @NonNull
  public final TextView textLowTime;

  @NonNull
  public final TextView textPoalrityTime;

  @NonNull
  public final TextView textPolarityTimeUnit;

  @NonNull
  public final TextView textQuickGuide;

  @NonNull
  public final TextView textSensor;

  @NonNull
  public final Button textSlider;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LWJBaseView viewTip;

  /**
   * Holds the presenter. getPresenter returns it as stored, which is null until something assigns
   * it.
   */
  @Bindable
  protected SJJKMonitorFragment.MonitorPresenter mPresenter;

  /**
   * Holds the config. getConfig returns it as stored, with the same null-until-assigned rule as
   * mPresenter.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * The subclass must pass the views in exactly this parameter order, because each one is assigned
   * straight to the field of the same name. _localFieldCount is handed to ViewDataBinding as the
   * number of observable fields the binding tracks.
   */
  protected FragmentSjjkmonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgGlu, ImageView bgImage, Button btnBind, Button btnConnect,
      TextView btnConnecting, LWJBaseBtn btnHour12, LWJBaseBtn btnHour24, LWJBaseBtn btnHour3,
      LWJBaseBtn btnHour6, ImageView btnNoti, CardView btnSlider, Button btnView,
      ConstraintLayout charLayoutcharLayout, AAChartView chart, ImageView iconQuickGuide,
      ImageView iconStatus, ImageView imageHomeLogo, ImageView imgUnconnect,
      ImageView imgUnconnecting, RelativeLayout layoutAlert, RelativeLayout layoutComplete,
      RelativeLayout layoutConnect, DecoratedRelativeLayout layoutHour,
      ConstraintLayout layoutMaxFluctuation, ConstraintLayout layoutOverlay,
      ConstraintLayout layoutOverlayChar, RelativeLayout layoutPolarity,
      RelativeLayout layoutUnbind, RelativeLayout layoutUnconnect,
      RelativeLayout layoutUnconnecting, ProgressBar loadingProgress, CircularProgressBar progressBar,
      CircularProgressBar progressBarComplete, ConstraintLayout quickGuide, ImageView roast,
      ScrollView scrollView, TextView textBle, TextView textBlueTitle, TextView textComplete,
      TextView textCompleteUnit, TextView textDays, TextView textGap, TextView textGlu,
      TextView textHigh, TextView textHighTime, TextView textLoading, TextView textLow,
      TextView textLowTime, TextView textPoalrityTime, TextView textPolarityTimeUnit,
      TextView textQuickGuide, TextView textSensor, Button textSlider, TextView textStatus,
      TextView textUnit, View viewBg, LWJBaseView viewTip) {
    // Java requires the ViewDataBinding constructor to run first, before any of the final view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGlu = bgGlu;
    this.bgImage = bgImage;
    this.btnBind = btnBind;
    this.btnConnect = btnConnect;
    this.btnConnecting = btnConnecting;
    this.btnHour12 = btnHour12;
    this.btnHour24 = btnHour24;
    this.btnHour3 = btnHour3;
    this.btnHour6 = btnHour6;
    this.btnNoti = btnNoti;
    this.btnSlider = btnSlider;
    this.btnView = btnView;
    this.charLayoutcharLayout = charLayoutcharLayout;
    this.chart = chart;
    this.iconQuickGuide = iconQuickGuide;
    this.iconStatus = iconStatus;
    this.imageHomeLogo = imageHomeLogo;
    this.imgUnconnect = imgUnconnect;
    this.imgUnconnecting = imgUnconnecting;
    this.layoutAlert = layoutAlert;
    this.layoutComplete = layoutComplete;
    this.layoutConnect = layoutConnect;
    this.layoutHour = layoutHour;
    this.layoutMaxFluctuation = layoutMaxFluctuation;
    this.layoutOverlay = layoutOverlay;
    this.layoutOverlayChar = layoutOverlayChar;
    this.layoutPolarity = layoutPolarity;
    this.layoutUnbind = layoutUnbind;
    this.layoutUnconnect = layoutUnconnect;
    this.layoutUnconnecting = layoutUnconnecting;
    this.loadingProgress = loadingProgress;
    this.progressBar = progressBar;
    this.progressBarComplete = progressBarComplete;
    this.quickGuide = quickGuide;
    this.roast = roast;
    this.scrollView = scrollView;
    this.textBle = textBle;
    this.textBlueTitle = textBlueTitle;
    this.textComplete = textComplete;
    this.textCompleteUnit = textCompleteUnit;
    this.textDays = textDays;
    this.textGap = textGap;
    this.textGlu = textGlu;
    this.textHigh = textHigh;
    this.textHighTime = textHighTime;
    this.textLoading = textLoading;
    this.textLow = textLow;
    this.textLowTime = textLowTime;
    this.textPoalrityTime = textPoalrityTime;
    this.textPolarityTimeUnit = textPolarityTimeUnit;
    this.textQuickGuide = textQuickGuide;
    this.textSensor = textSensor;
    this.textSlider = textSlider;
    this.textStatus = textStatus;
    this.textUnit = textUnit;
    this.viewBg = viewBg;
    this.viewTip = viewTip;
  }

  /**
   * Abstract, so each concrete binding decides how the new presenter is stored and when the views
   * are refreshed.
   */
  public abstract void setPresenter(@Nullable SJJKMonitorFragment.MonitorPresenter presenter);

  @Nullable
  public SJJKMonitorFragment.MonitorPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract for the same reason as setPresenter. getConfig below only reads mConfig.
   */
  public abstract void setConfig(@Nullable SJJKConfig config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static FragmentSjjkmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, so callers don't need to
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSjjkmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. root may be null, in which
    // case it is not attached anywhere.
    return ViewDataBinding.<FragmentSjjkmonitorBinding>inflateInternal(inflater, R.layout.fragment_sjjkmonitor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSjjkmonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSjjkmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any parent
    // view.
    return ViewDataBinding.<FragmentSjjkmonitorBinding>inflateInternal(inflater, R.layout.fragment_sjjkmonitor, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static FragmentSjjkmonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSjjkmonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_sjjkmonitor, since that layout id is what
    // the static ViewDataBinding.bind uses to pick the binding class.
    return (FragmentSjjkmonitorBinding)bind(component, view, R.layout.fragment_sjjkmonitor);
  }
}
