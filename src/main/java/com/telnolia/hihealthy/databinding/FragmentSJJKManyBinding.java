/*
 * Gives typed access to the views of the fragment_s_j_j_k_many layout as final fields and holds
 * two bindable variables, a config and a presenter, for the concrete subclass to push into those
 * views. All static inflate and bind overloads route through the data binding library, which
 * creates the subclass registered for this layout id. Both setters are abstract, and the getters
 * return only what the subclass stored. Many fields come in groups that share the suffixes Tar,
 * Tar2, Tbr, Tbr2 and Tir across BracketView, TextView and LWJBaseView types.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment;
import com.telnolia.hihealthy.tools.BracketView;
import com.telnolia.hihealthy.tools.LWJBaseView;

public abstract class FragmentSJJKManyBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor, in parameter order, from views the subclass
   * found in this layout.
   */
  @NonNull
  public final Button btnSel;

  @NonNull
  public final RelativeLayout charLayout;

  @NonNull
  public final AAChartView chartAgp;

  @NonNull
  public final AAChartView chartDays;

  /**
   * iamgeView3 and imageView2 are typed as plain View, unlike the ImageView fields around them, so
   * image-specific methods need a cast.
   */
  @NonNull
  public final View iamgeView3;

  @NonNull
  public final ImageView imageBloodSugar;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imageTipIcon;

  @NonNull
  public final View imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgAssessment;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  /**
   * The five BracketView fields cover the suffixes Tar, Tar2, Tbr, Tbr2 and Tir. The LWJBaseView
   * fields and the textRisk fields use the same five suffixes.
   */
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
  public final ScrollView scrollview;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final TextView textAgpTitle;

  @NonNull
  public final TextView textAverageBlood;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textCalendar;

  @NonNull
  public final TextView textCgm;

  @NonNull
  public final TextView textCv;

  @NonNull
  public final TextView textGlucoseManagement;

  @NonNull
  public final TextView textGlucoseVariability;

  @NonNull
  public final TextView textGmi;

  @NonNull
  public final TextView textMg;

  @NonNull
  public final TextView textMultiDay;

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
  public final TextView textSel;

  /**
   * The plain text fields of this group cover only Tar, Tar2, Tbr and Tbr2. There is no textTir,
   * although textRiskTir exists, so code that walks the suffixes has one fewer text field to
   * touch.
   */
  @NonNull
  public final TextView textTar;

  @NonNull
  public final TextView textTar2;

  @NonNull
  public final TextView textTbr;

  @NonNull
  public final TextView textTbr2;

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
   * Set only through the subclass's setConfig, and null until then. getConfig returns it as is.
   */
  @Bindable
  protected SJJKConfig mConfig;

  /**
   * Holds the last presenter given to setPresenter, or null if none has been given, and follows
   * the same rule as mConfig.
   */
  @Bindable
  protected SJJKManyFragment.ManyPresenter mPresenter;

  protected FragmentSJJKManyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSel, RelativeLayout charLayout, AAChartView chartAgp, AAChartView chartDays,
      View iamgeView3, ImageView imageBloodSugar, ImageView imageCalendar, ImageView imageTipIcon,
      View imageView2, ImageView imageView4, ImageView imgAssessment, ImageView imgSel,
      ConstraintLayout layoutOverlay, BracketView lineIndicatorTar, BracketView lineIndicatorTar2,
      BracketView lineIndicatorTbr, BracketView lineIndicatorTbr2, BracketView lineIndicatorTir,
      ScrollView scrollview, RecyclerView tb, TextView textAgpTitle, TextView textAverageBlood,
      TextView textBloodSugar, TextView textCalendar, TextView textCgm, TextView textCv,
      TextView textGlucoseManagement, TextView textGlucoseVariability, TextView textGmi,
      TextView textMg, TextView textMultiDay, TextView textRiskTar, TextView textRiskTar2,
      TextView textRiskTbr, TextView textRiskTbr2, TextView textRiskTir, TextView textSel,
      TextView textTar, TextView textTar2, TextView textTbr, TextView textTbr2, LWJBaseView viewTar,
      LWJBaseView viewTar2, LWJBaseView viewTbr, LWJBaseView viewTbr2, LWJBaseView viewTir) {
    // Many parameters share a type, so passing two of them in swapped order still compiles but
    // wires a field to the wrong view. The argument order must match the parameter list exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSel = btnSel;
    this.charLayout = charLayout;
    this.chartAgp = chartAgp;
    this.chartDays = chartDays;
    this.iamgeView3 = iamgeView3;
    this.imageBloodSugar = imageBloodSugar;
    this.imageCalendar = imageCalendar;
    this.imageTipIcon = imageTipIcon;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imgAssessment = imgAssessment;
    this.imgSel = imgSel;
    this.layoutOverlay = layoutOverlay;
    this.lineIndicatorTar = lineIndicatorTar;
    this.lineIndicatorTar2 = lineIndicatorTar2;
    this.lineIndicatorTbr = lineIndicatorTbr;
    this.lineIndicatorTbr2 = lineIndicatorTbr2;
    this.lineIndicatorTir = lineIndicatorTir;
    this.scrollview = scrollview;
    this.tb = tb;
    this.textAgpTitle = textAgpTitle;
    this.textAverageBlood = textAverageBlood;
    this.textBloodSugar = textBloodSugar;
    this.textCalendar = textCalendar;
    this.textCgm = textCgm;
    this.textCv = textCv;
    this.textGlucoseManagement = textGlucoseManagement;
    this.textGlucoseVariability = textGlucoseVariability;
    this.textGmi = textGmi;
    this.textMg = textMg;
    this.textMultiDay = textMultiDay;
    this.textRiskTar = textRiskTar;
    this.textRiskTar2 = textRiskTar2;
    this.textRiskTbr = textRiskTbr;
    this.textRiskTbr2 = textRiskTbr2;
    this.textRiskTir = textRiskTir;
    this.textSel = textSel;
    this.textTar = textTar;
    this.textTar2 = textTar2;
    this.textTbr = textTbr;
    this.textTbr2 = textTbr2;
    this.viewTar = viewTar;
    this.viewTar2 = viewTar2;
    this.viewTbr = viewTbr;
    this.viewTbr2 = viewTbr2;
    this.viewTir = viewTir;
  }

  /**
   * Implemented by the concrete binding for this layout; getConfig reads back mConfig.
   */
  public abstract void setConfig(@Nullable SJJKConfig config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  /**
   * Implemented by the concrete binding; getPresenter reads back mPresenter.
   */
  public abstract void setPresenter(@Nullable SJJKManyFragment.ManyPresenter presenter);

  @Nullable
  public SJJKManyFragment.ManyPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentSJJKManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSJJKManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_s_j_j_k_many, attaches it to root only when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentSJJKManyBinding>inflateInternal(inflater, R.layout.fragment_s_j_j_k_many, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSJJKManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSJJKManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root carries no layout params derived from a
    // parent.
    return ViewDataBinding.<FragmentSJJKManyBinding>inflateInternal(inflater, R.layout.fragment_s_j_j_k_many, null, false, component);
  }

  public static FragmentSJJKManyBinding bind(@NonNull View view) {
    // Supplies the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSJJKManyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id. The cast holds only for a view inflated
    // from fragment_s_j_j_k_many.
    return (FragmentSJJKManyBinding)bind(component, view, R.layout.fragment_s_j_j_k_many);
  }
}
