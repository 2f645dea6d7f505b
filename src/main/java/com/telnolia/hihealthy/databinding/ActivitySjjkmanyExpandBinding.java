/*
 * Abstract base for layout activity_sjjkmany_expand. It holds non-null references to a button, a
 * chart view, an image, the root RelativeLayout, a RecyclerView and a text view, plus a bindable
 * ManyExpandPresenter. A subclass supplies the views through the constructor and implements
 * setPresenter. The static inflate and bind factories add DataBindingUtil's default component when
 * none is given, then call ViewDataBinding with this layout id.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity;

public abstract class ActivitySjjkmanyExpandBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSel;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final ImageView imgSel;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final TextView textAll;

  /**
   * Set only through the subclass's setPresenter and read through getPresenter. It is null until a
   * presenter is assigned.
   */
  @Bindable
  protected SJJKManyExpandActivity.ManyExpandPresenter mPresenter;

  /**
   * The views arrive already cast by the subclass; this constructor only stores them in order.
   */
  protected ActivitySjjkmanyExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSel, AAChartView chart, ImageView imgSel,
      RelativeLayout main, RecyclerView tb, TextView textAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSel = btnSel;
    this.chart = chart;
    this.imgSel = imgSel;
    this.main = main;
    this.tb = tb;
    this.textAll = textAll;
  }

  /**
   * The implementation stores the presenter and is expected to request a rebind so bound views
   * pick it up.
   */
  public abstract void setPresenter(@Nullable SJJKManyExpandActivity.ManyExpandPresenter presenter);

  @Nullable
  public SJJKManyExpandActivity.ManyExpandPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkmanyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkmanyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally attaching it to root, and returns the binding.
    return ViewDataBinding.<ActivitySjjkmanyExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkmany_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkmanyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkmanyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, leaving the inflated view detached.
    return ViewDataBinding.<ActivitySjjkmanyExpandBinding>inflateInternal(inflater, R.layout.activity_sjjkmany_expand, null, false, component);
  }

  @NonNull
  public static ActivitySjjkmanyExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkmanyExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on an already inflated view and casts it to this type.
    return (ActivitySjjkmanyExpandBinding)bind(component, view, R.layout.activity_sjjkmany_expand);
  }
}
