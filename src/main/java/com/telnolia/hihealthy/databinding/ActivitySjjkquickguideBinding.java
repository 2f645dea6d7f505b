/*
 * Abstract data-binding base for the activity_sjjkquickguide layout. It exposes four views (a back
 * button, the root ConstraintLayout, a media PlayerView and a title RelativeLayout) and one
 * bindable FamilyPresenter variable. Each static factory ends in ViewDataBinding's inflateInternal
 * or bind with that layout id, and the binding the library maps to the layout comes back cast to
 * this type. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). setPresenter is abstract, so the concrete binding decides
 * whether a new presenter schedules a rebind.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity;

public abstract class ActivitySjjkquickguideBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout titleRe;

  /**
   * Holds the presenter last passed to setPresenter. It is null until then, and getPresenter
   * returns it as is.
   */
  @Bindable
  protected SJJKFamilyApplyActivity.FamilyPresenter mPresenter;

  protected ActivitySjjkquickguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ConstraintLayout main, PlayerView playerView, RelativeLayout titleRe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.main = main;
    this.playerView = playerView;
    this.titleRe = titleRe;
  }

  public abstract void setPresenter(@Nullable SJJKFamilyApplyActivity.FamilyPresenter presenter);

  @Nullable
  public SJJKFamilyApplyActivity.FamilyPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkquickguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the three-argument form is the
   * usual entry.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkquickguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkquickguideBinding>inflateInternal(inflater, R.layout.activity_sjjkquickguide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkquickguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkquickguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the returned root has no parent and the
    // caller must attach it, for example with setContentView.
    return ViewDataBinding.<ActivitySjjkquickguideBinding>inflateInternal(inflater, R.layout.activity_sjjkquickguide, null, false, component);
  }

  @NonNull
  public static ActivitySjjkquickguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkquickguideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_sjjkquickguide layout. The result
    // is cast because the base bind returns a general ViewDataBinding.
    return (ActivitySjjkquickguideBinding)bind(component, view, R.layout.activity_sjjkquickguide);
  }
}
