/*
 * Declares the views and bindable variables of the fragment_mine layout for data binding.
 * setPresenter and setUser are left to a subclass that updates the views. All static inflate and
 * bind methods go through ViewDataBinding with the fragment_mine layout id. They use
 * DataBindingUtil's default binding component unless a component is passed in.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.mine.m.MineModel;
import com.telnolia.hihealthy.mine.v.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView iconHead;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final View line;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSensor;

  /**
   * Read back through getPresenter and getUser. The subclass setters store the value and then call
   * notifyPropertyChanged for these properties.
   */
  @Bindable
  protected MineFragment.MinePresenter mPresenter;

  @Bindable
  protected MineModel mUser;

  /**
   * The subclass passes each view already cast to its field type. _localFieldCount tells the base
   * class how many observable fields the binding tracks.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView iconHead, LinearLayout layoutContact, LinearLayout layoutDevice, View line,
      ListView list, TextView textName, TextView textSensor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconHead = iconHead;
    this.layoutContact = layoutContact;
    this.layoutDevice = layoutDevice;
    this.line = line;
    this.list = list;
    this.textName = textName;
    this.textSensor = textSensor;
  }

  @Nullable
  public MineFragment.MinePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable MineFragment.MinePresenter presenter);

  @Nullable
  public MineModel getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable MineModel user);

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine under root, attaching it only if attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller has to add the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, looking up the binding by the fragment_mine layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
