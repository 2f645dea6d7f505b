/*
 * Declares the binding for the activity_sjjklogin_suc layout. It holds final references to five of
 * the layout's views and a bindable LoginSucPresenter. Its static methods either inflate that
 * layout or attach to an already inflated view, and the overloads without a component fill in
 * DataBindingUtil's default component. A subclass supplies setPresenter and the binding logic.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginSucActivity;

public abstract class ActivitySjjkloginSucBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView textAgreementTitle;

  @NonNull
  public final TextView textPolicy;

  /**
   * Written by the subclass's setPresenter. getPresenter returns it as is, which may be null.
   */
  @Bindable
  protected SJJKLoginSucActivity.LoginSucPresenter mPresenter;

  /**
   * Views arrive in this fixed order from the subclass's bindings array and are stored once. All
   * five fields are final.
   */
  protected ActivitySjjkloginSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreement, RelativeLayout main, TextView mark, TextView textAgreementTitle,
      TextView textPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.main = main;
    this.mark = mark;
    this.textAgreementTitle = textAgreementTitle;
    this.textPolicy = textPolicy;
  }

  public abstract void setPresenter(@Nullable SJJKLoginSucActivity.LoginSucPresenter presenter);

  @Nullable
  public SJJKLoginSucActivity.LoginSucPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkloginSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkloginSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_sjjklogin_suc into root. With attachToRoot true, the inflated
    // views are added to root.
    return ViewDataBinding.<ActivitySjjkloginSucBinding>inflateInternal(inflater, R.layout.activity_sjjklogin_suc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkloginSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkloginSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ActivitySjjkloginSucBinding>inflateInternal(inflater, R.layout.activity_sjjklogin_suc, null, false, component);
  }

  public static ActivitySjjkloginSucBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkloginSucBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_sjjklogin_suc. The cast
    // assumes the view came from that layout.
    return (ActivitySjjkloginSucBinding)bind(component, view, R.layout.activity_sjjklogin_suc);
  }
}
