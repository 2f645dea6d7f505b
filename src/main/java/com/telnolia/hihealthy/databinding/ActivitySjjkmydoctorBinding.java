/*
 * Declares the typed handle for the activity_sjjkmydoctor layout: final references to its views, a
 * bindable presenter, and static inflate and bind entry points. Subclasses supply setPresenter.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, and those build or attach the binding for this layout.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkmydoctorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseBtn btnSave;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View redDot;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final RelativeLayout titleRe;

  /**
   * Written by the subclass's setPresenter; getPresenter returns whatever was last set, or null
   * before that.
   */
  @Bindable
  protected SJJKMyDoctorActivity.Presenter mPresenter;

  /**
   * Views are handed in already cast, so each field is set once here and cannot be reassigned.
   */
  protected ActivitySjjkmydoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LWJBaseBtn btnSave, ImageView emptyImage, TextView emptyTitle,
      ConstraintLayout main, View redDot, RecyclerView tb, RelativeLayout titleRe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.main = main;
    this.redDot = redDot;
    this.tb = tb;
    this.titleRe = titleRe;
  }

  public abstract void setPresenter(@Nullable SJJKMyDoctorActivity.Presenter presenter);

  @Nullable
  public SJJKMyDoctorActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot works as it does with LayoutInflater: when true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivitySjjkmydoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkmydoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkmydoctorBinding>inflateInternal(inflater, R.layout.activity_sjjkmydoctor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivitySjjkmydoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkmydoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkmydoctorBinding>inflateInternal(inflater, R.layout.activity_sjjkmydoctor, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sjjkmydoctor instead of inflating a new tree.
   */
  public static ActivitySjjkmydoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkmydoctorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySjjkmydoctorBinding)bind(component, view, R.layout.activity_sjjkmydoctor);
  }
}
