/*
 * Gives typed access to the views of layout activity_sjjkaccount_switch: an add-account container,
 * the root LinearLayout, a RecyclerView and a nested binding for an included nav layout. The
 * layout declares no bindable variables, so the binding only locates views. The static inflate and
 * bind overloads all route to inflateInternal or bind with this layout id, and the
 * default-component overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivitySjjkaccountSwitchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addAccount;

  @NonNull
  public final LinearLayout main;

  /**
   * May be null: the subclass builds this nested binding only when it finds the included nav view
   * in the mapped tree.
   */
  @Nullable
  public final LayoutNavBinding nav;

  @NonNull
  public final RecyclerView tb;

  /**
   * The views arrive already located by the subclass, and nav arrives already wrapped in its own
   * binding.
   */
  protected ActivitySjjkaccountSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addAccount, LinearLayout main, LayoutNavBinding nav,
      RecyclerView tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccount = addAccount;
    this.main = main;
    this.nav = nav;
    this.tb = tb;
  }

  @NonNull
  public static ActivitySjjkaccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, which the caller must place.
    return ViewDataBinding.<ActivitySjjkaccountSwitchBinding>inflateInternal(inflater, R.layout.activity_sjjkaccount_switch, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySjjkaccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<ActivitySjjkaccountSwitchBinding>inflateInternal(inflater, R.layout.activity_sjjkaccount_switch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySjjkaccountSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaccountSwitchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_sjjkaccount_switch.
    return (ActivitySjjkaccountSwitchBinding)bind(bindingComponent, view, R.layout.activity_sjjkaccount_switch);
  }
}
