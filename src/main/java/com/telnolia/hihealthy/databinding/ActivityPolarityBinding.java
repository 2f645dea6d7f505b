/*
 * Declares the abstract binding for the activity_polarity layout: it holds final references to
 * four views plus a bindable presenter, and its static inflate and bind factories hand the layout
 * id to ViewDataBinding, which returns the concrete binding for that layout. A caller inflates or
 * binds once and then calls setPresenter. The subclass stores that presenter and schedules a
 * rebind, and getPresenter returns null until then.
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
import com.telnolia.hihealthy.home.c.PolarityActivity;

public abstract class ActivityPolarityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView iconProcess;

  @NonNull
  public final TextView textRemainTime;

  @NonNull
  public final TextView textTime;

  /**
   * Protected so the subclass's setPresenter can write it; it is null until a presenter is set.
   */
  @Bindable
  protected PolarityActivity.PolarityPresenter mPresenter;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount is the number of
   * observable fields the base class will track for change events.
   */
  protected ActivityPolarityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView iconProcess, TextView textRemainTime, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.iconProcess = iconProcess;
    this.textRemainTime = textRemainTime;
    this.textTime = textTime;
  }

  public abstract void setPresenter(@Nullable PolarityActivity.PolarityPresenter presenter);

  @Nullable
  public PolarityActivity.PolarityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPolarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form uses the default component, so every overload ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPolarityBinding>inflateInternal(inflater, R.layout.activity_polarity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolarityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityPolarityBinding>inflateInternal(inflater, R.layout.activity_polarity, null, false, component);
  }

  public static ActivityPolarityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolarityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_polarity layout for the cast to this type
    // to hold.
    return (ActivityPolarityBinding)bind(component, view, R.layout.activity_polarity);
  }
}
