/*
 * Gives typed access to the activity_account_switch layout's LinearLayout and RecyclerView through
 * final fields. Callers get an instance in one of two ways: inflate, which creates the view tree
 * via ViewDataBinding.inflateInternal, or bind, which wraps a tree already inflated. The overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated ones.
 * No data variables are declared, so the two fields are the whole interface.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivityAccountSwitchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final RecyclerView rv;

  /**
   * The concrete subclass passes nav and rv as located in the inflated layout; both are non-null
   * by annotation.
   */
  protected ActivityAccountSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout nav, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nav = nav;
    this.rv = rv;
  }

  @NonNull
  public static ActivityAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSwitchBinding>inflateInternal(inflater, R.layout.activity_account_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot false, so the result stands alone until the caller adds
    // it to a parent.
    return ViewDataBinding.<ActivityAccountSwitchBinding>inflateInternal(inflater, R.layout.activity_account_switch, null, false, component);
  }

  public static ActivityAccountSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAccountSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree using the activity_account_switch id; view is expected to be
    // that layout's root.
    return (ActivityAccountSwitchBinding)bind(component, view, R.layout.activity_account_switch);
  }
}
