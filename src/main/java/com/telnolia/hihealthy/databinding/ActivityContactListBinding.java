/*
 * Exposes the contact-list layout's swipeable list and its navigation container. The binding is
 * created either by inflating that layout or by binding to a view already inflated from it. There
 * is no model, so after construction the binding only holds these two views. Every overload
 * resolves through ViewDataBinding with the activity_contact_list resource, which selects the
 * concrete subclass.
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

import com.telnolia.hihealthy.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityContactListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView list;

  @NonNull
  public final LinearLayout nav;

  /**
   * Stores views the subclass has already located; the local field count is forwarded unchanged.
   */
  protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView list, LinearLayout nav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.nav = nav;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the root.
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until a caller adds it
    // to a parent.
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, null, false, component);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from the contact-list layout; the cast applies to whatever binding the base
    // class resolves for that layout id.
    return (ActivityContactListBinding)bind(component, view, R.layout.activity_contact_list);
  }
}
