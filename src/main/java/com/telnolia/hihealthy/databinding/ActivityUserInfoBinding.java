/*
 * Gives typed handles to the views of activity_user_info: the nav container, a ListView, and two
 * EditText and TextView pairs. Static factories either inflate that layout or wrap an existing
 * tree, each ending in ViewDataBinding.inflateInternal or bind with R.layout.activity_user_info.
 * No variables are declared, so there is no setter.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Binding for R.layout.activity_user_info: the nav bar (an include of activity_base), the profile
 * list and the two free-text fields with their counters.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInput1;

  @NonNull
  public final EditText editInput2;

  @NonNull
  public final ListView list;

  /**
   * Held as a plain LinearLayout rather than a nested binding, so its children have no typed
   * handles here.
   */
  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textInput1;

  @NonNull
  public final TextView textInput2;

  /**
   * Each handle is final and set once here. The arguments arrive from the subclass in field-name
   * order, not layout order.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput1, EditText editInput2, ListView list, LinearLayout nav, TextView textInput1,
      TextView textInput2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput1 = editInput1;
    this.editInput2 = editInput2;
    this.list = list;
    this.nav = nav;
    this.textInput1 = textInput1;
    this.textInput2 = textInput2;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to LayoutInflater unchanged.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching, so the root's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
