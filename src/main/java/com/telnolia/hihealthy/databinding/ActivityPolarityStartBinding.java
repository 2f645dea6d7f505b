/*
 * Declares the abstract binding for the activity_polarity_start layout, exposing one TextView and
 * a bindable presenter. Its static inflate and bind overloads all pass the layout id to
 * ViewDataBinding, which supplies the concrete subclass. Callers inflate or bind first and then
 * call setPresenter, which the subclass implements.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.home.c.PolarityStartActivity;

public abstract class ActivityPolarityStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView textHint;

  /**
   * Written by the subclass's setPresenter; getPresenter returns null until a presenter has been
   * set.
   */
  @Bindable
  protected PolarityStartActivity.PolarityStartPresenter mPresenter;

  /**
   * Only textHint is exposed here; the subclass keeps the root and the button as private fields.
   */
  protected ActivityPolarityStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHint = textHint;
  }

  public abstract void setPresenter(@Nullable PolarityStartActivity.PolarityStartPresenter presenter);

  @Nullable
  public PolarityStartActivity.PolarityStartPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPolarityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this call behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolarityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityPolarityStartBinding>inflateInternal(inflater, R.layout.activity_polarity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolarityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolarityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityPolarityStartBinding>inflateInternal(inflater, R.layout.activity_polarity_start, null, false, component);
  }

  public static ActivityPolarityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolarityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_polarity_start layout for the cast to succeed.
    return (ActivityPolarityStartBinding)bind(component, view, R.layout.activity_polarity_start);
  }
}
