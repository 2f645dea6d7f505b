/*
 * Gives typed access to the nine views of the fragment_sjjk_care_mine layout and holds one
 * bindable variable, a mine presenter. The static inflate and bind methods pass
 * R.layout.fragment_sjjk_care_mine to ViewDataBinding. The library builds or maps the view tree
 * and creates the concrete subclass, which fills these fields through the protected constructor.
 * The presenter is written only through the abstract setter, and getPresenter returns the stored
 * field.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment;

public abstract class FragmentSjjkCareMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final CircleImageView iconHead;

  @NonNull
  public final ImageView imageDoctor;

  @NonNull
  public final ImageView imageMineFamily;

  @NonNull
  public final LinearLayout layoutMode;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textMessageSize;

  @NonNull
  public final TextView textName;

  /**
   * Null until setPresenter runs; only the subclass setter writes it.
   */
  @Bindable
  protected SJJKCareMineFragment.MinePresenter mPresenter;

  /**
   * Views arrive already located in the inflated tree and are kept in final fields, so each
   * reference is fixed for the binding's life. redDot is held only as a plain View.
   */
  protected FragmentSjjkCareMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnScan, CircleImageView iconHead, ImageView imageDoctor, ImageView imageMineFamily,
      LinearLayout layoutMode, View redDot, TextView textInfo, TextView textMessageSize,
      TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.iconHead = iconHead;
    this.imageDoctor = imageDoctor;
    this.imageMineFamily = imageMineFamily;
    this.layoutMode = layoutMode;
    this.redDot = redDot;
    this.textInfo = textInfo;
    this.textMessageSize = textMessageSize;
    this.textName = textName;
  }

  public abstract void setPresenter(@Nullable SJJKCareMineFragment.MinePresenter presenter);

  @Nullable
  public SJJKCareMineFragment.MinePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentSjjkCareMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a binding component. Every inflate variant here ends in this one or the
   * two-argument deprecated one, both calling inflateInternal with the mine layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentSjjkCareMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSjjkCareMineBinding>inflateInternal(inflater, R.layout.fragment_sjjk_care_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSjjkCareMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSjjkCareMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSjjkCareMineBinding>inflateInternal(inflater, R.layout.fragment_sjjk_care_mine, null, false, component);
  }

  /**
   * The view must be the root of a fragment_sjjk_care_mine inflation, since the deprecated
   * overload casts whatever binding the library returns for that layout id.
   */
  @NonNull
  public static FragmentSjjkCareMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSjjkCareMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSjjkCareMineBinding)bind(component, view, R.layout.fragment_sjjk_care_mine);
  }
}
