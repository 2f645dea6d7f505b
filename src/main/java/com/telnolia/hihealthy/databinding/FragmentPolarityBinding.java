/*
 * Gives typed access to four views of the fragment_polarity layout as final fields and holds one
 * bindable presenter. All static inflate and bind overloads route through the data binding
 * library, which creates the concrete subclass registered for that layout id. The presenter setter
 * is abstract, so the subclass decides how a new presenter reaches the views. The getter only
 * reads the stored field.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.home.c.PolarityFragment;

public abstract class FragmentPolarityBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from views the subclass found in the
   * layout, so it stays fixed for the binding's lifetime.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView iconProcess;

  @NonNull
  public final TextView textRemainTime;

  @NonNull
  public final TextView textTime;

  /**
   * Written by the subclass's setPresenter. It stays null until a presenter is set, and
   * getPresenter returns it as is.
   */
  @Bindable
  protected PolarityFragment.PolarityPresenter mPresenter;

  protected FragmentPolarityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView iconProcess, TextView textRemainTime, TextView textTime) {
    // _localFieldCount tells the base class how many observable fields it must track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.iconProcess = iconProcess;
    this.textRemainTime = textRemainTime;
    this.textTime = textTime;
  }

  public abstract void setPresenter(@Nullable PolarityFragment.PolarityPresenter presenter);

  @Nullable
  public PolarityFragment.PolarityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentPolarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component, which is whatever was registered
    // globally and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPolarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_polarity, attaches it to root only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentPolarityBinding>inflateInternal(inflater, R.layout.fragment_polarity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPolarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPolarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root whose layout params are not derived from any
    // parent.
    return ViewDataBinding.<FragmentPolarityBinding>inflateInternal(inflater, R.layout.fragment_polarity, null, false, component);
  }

  public static FragmentPolarityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPolarityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id and returns the base type. The cast holds
    // only for a view inflated from fragment_polarity.
    return (FragmentPolarityBinding)bind(component, view, R.layout.fragment_polarity);
  }
}
