/*
 * Gives typed, null-free access to the views of the fragment_s_j_j_k_single layout and holds two
 * bindable variables: a presenter and a config. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which builds the concrete FragmentSJJKSingleBindingImpl. That
 * subclass implements the abstract setters: each one stores its variable in the protected field
 * and schedules a rebind. The getters simply read back those fields, so they return null until the
 * matching setter has run.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.single.v.SJJKSingleFragment;
import com.telnolia.hihealthy.tools.BracketView;
import com.telnolia.hihealthy.tools.LWJBaseView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract so that the variable setters and the index-to-view mapping live in
 * FragmentSJJKSingleBindingImpl, while callers code against this type.
 */
public abstract class FragmentSJJKSingleBinding extends ViewDataBinding {
  /**
   * Its click listener is set from the presenter's rightDateClick during binding, and it is
   * cleared when the presenter is null.
   */
  @NonNull
  public final ImageButton btnNextday;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final ImageView imageBloodSugar;

  @NonNull
  public final ImageView imgAssessment;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final BracketView lineIndicatorTar;

  @NonNull
  public final BracketView lineIndicatorTar2;

  @NonNull
  public final BracketView lineIndicatorTbr;

  @NonNull
  public final BracketView lineIndicatorTbr2;

  @NonNull
  public final BracketView lineIndicatorTir;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not touched by the bindings; callers configure this list themselves.
   */
  @NonNull
  public final SwipeRecyclerView tb;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textCv;

  /**
   * Binding attaches the presenter's calendarClick to this text view.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLage;

  @NonNull
  public final TextView textMg;

  @NonNull
  public final TextView textRiskTar;

  @NonNull
  public final TextView textRiskTar2;

  @NonNull
  public final TextView textRiskTbr;

  @NonNull
  public final TextView textRiskTbr2;

  @NonNull
  public final TextView textRiskTir;

  @NonNull
  public final TextView textTir;

  @NonNull
  public final LWJBaseView viewTar;

  @NonNull
  public final LWJBaseView viewTar2;

  @NonNull
  public final LWJBaseView viewTbr;

  @NonNull
  public final LWJBaseView viewTbr2;

  @NonNull
  public final LWJBaseView viewTir;

  /**
   * Written only through setPrensenter. While it is null, binding leaves all five clickable views
   * without listeners.
   */
  @Bindable
  protected SJJKSingleFragment.SinglePresenter mPrensenter;

  /**
   * Supplies the unit string that binding copies into three text views that have no public field.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * Each view argument is stored as given, and _localFieldCount goes to the superclass. The
   * subclass passes 0 because it observes no fields.
   */
  protected FragmentSJJKSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNextday, AAChartView chart, ImageView imageBloodSugar, ImageView imgAssessment,
      ConstraintLayout layoutOverlay, BracketView lineIndicatorTar, BracketView lineIndicatorTar2,
      BracketView lineIndicatorTbr, BracketView lineIndicatorTbr2, BracketView lineIndicatorTir,
      NestedScrollView scrollView, SwipeRecyclerView tb, TextView textBloodSugar, TextView textCv,
      TextView textDate, TextView textLage, TextView textMg, TextView textRiskTar,
      TextView textRiskTar2, TextView textRiskTbr, TextView textRiskTbr2, TextView textRiskTir,
      TextView textTir, LWJBaseView viewTar, LWJBaseView viewTar2, LWJBaseView viewTbr,
      LWJBaseView viewTbr2, LWJBaseView viewTir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextday = btnNextday;
    this.chart = chart;
    this.imageBloodSugar = imageBloodSugar;
    this.imgAssessment = imgAssessment;
    this.layoutOverlay = layoutOverlay;
    this.lineIndicatorTar = lineIndicatorTar;
    this.lineIndicatorTar2 = lineIndicatorTar2;
    this.lineIndicatorTbr = lineIndicatorTbr;
    this.lineIndicatorTbr2 = lineIndicatorTbr2;
    this.lineIndicatorTir = lineIndicatorTir;
    this.scrollView = scrollView;
    this.tb = tb;
    this.textBloodSugar = textBloodSugar;
    this.textCv = textCv;
    this.textDate = textDate;
    this.textLage = textLage;
    this.textMg = textMg;
    this.textRiskTar = textRiskTar;
    this.textRiskTar2 = textRiskTar2;
    this.textRiskTbr = textRiskTbr;
    this.textRiskTbr2 = textRiskTbr2;
    this.textRiskTir = textRiskTir;
    this.textTir = textTir;
    this.viewTar = viewTar;
    this.viewTar2 = viewTar2;
    this.viewTbr = viewTbr;
    this.viewTbr2 = viewTbr2;
    this.viewTir = viewTir;
  }

  /**
   * The implementation also marks the presenter dirty and requests a rebind, so the listeners
   * update on the next frame, not immediately.
   */
  public abstract void setPrensenter(@Nullable SJJKSingleFragment.SinglePresenter Prensenter);

  @Nullable
  public SJJKSingleFragment.SinglePresenter getPrensenter() {
    return mPrensenter;
  }

  /**
   * Like setPrensenter, but it marks the config bit, so only the unit texts are refreshed.
   */
  public abstract void setConfig(@Nullable SJJKConfig Config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static FragmentSJJKSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSJJKSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    return ViewDataBinding.<FragmentSJJKSingleBinding>inflateInternal(inflater, R.layout.fragment_s_j_j_k_single, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSJJKSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and uses default layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSJJKSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentSJJKSingleBinding>inflateInternal(inflater, R.layout.fragment_s_j_j_k_single, null, false, component);
  }

  public static FragmentSJJKSingleBinding bind(@NonNull View view) {
    // Binds an already inflated view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSJJKSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_s_j_j_k_single, because the binding is
    // looked up by that layout id.
    return (FragmentSJJKSingleBinding)bind(component, view, R.layout.fragment_s_j_j_k_single);
  }
}
