/*
 * Declares the binding for the activity_sjjklogoff layout. It holds final references to twelve
 * views and a bindable SJJKLogoffActivity.Presenter. Its static methods inflate the layout or
 * attach to an existing view, and the overloads without a component use DataBindingUtil's default
 * one. A subclass implements setPresenter and applies the bindings.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity;

public abstract class ActivitySjjklogoffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout cancellingTitle;

  @NonNull
  public final ImageView iconPrompt;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView needKnow;

  @NonNull
  public final TextView titel1;

  @NonNull
  public final TextView titel2;

  @NonNull
  public final TextView titel3;

  @NonNull
  public final TextView titel4;

  @NonNull
  public final TextView titel5;

  @NonNull
  public final RelativeLayout title;

  /**
   * Set through the subclass's setPresenter and returned by getPresenter. It may be null.
   */
  @Bindable
  protected SJJKLogoffActivity.Presenter mPresenter;

  /**
   * The subclass must pass the views in this parameter order, because each one is stored once into
   * a final field.
   */
  protected ActivitySjjklogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ImageButton btnBack, RelativeLayout cancellingTitle, ImageView iconPrompt,
      ConstraintLayout main, TextView needKnow, TextView titel1, TextView titel2, TextView titel3,
      TextView titel4, TextView titel5, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.cancellingTitle = cancellingTitle;
    this.iconPrompt = iconPrompt;
    this.main = main;
    this.needKnow = needKnow;
    this.titel1 = titel1;
    this.titel2 = titel2;
    this.titel3 = titel3;
    this.titel4 = titel4;
    this.titel5 = titel5;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which is expected to store the presenter in mPresenter and
   * schedule a rebind.
   */
  public abstract void setPresenter(@Nullable SJJKLogoffActivity.Presenter presenter);

  @Nullable
  public SJJKLogoffActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjklogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjklogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_sjjklogoff into root and adds it there only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySjjklogoffBinding>inflateInternal(inflater, R.layout.activity_sjjklogoff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjklogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjklogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySjjklogoffBinding>inflateInternal(inflater, R.layout.activity_sjjklogoff, null, false, component);
  }

  public static ActivitySjjklogoffBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjklogoffBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_sjjklogoff. The cast assumes the view
    // came from that layout.
    return (ActivitySjjklogoffBinding)bind(component, view, R.layout.activity_sjjklogoff);
  }
}
