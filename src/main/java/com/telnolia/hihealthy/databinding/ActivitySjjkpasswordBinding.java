/*
 * Declares the typed view handles and the presenter slot for the password screen, plus static
 * factories that either inflate activity_sjjkpassword or wrap an existing view tree. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with the same layout id. The concrete subclass
 * supplies the views and the setPresenter logic.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity;

/**
 * Binding for R.layout.activity_sjjkpassword: the two password fields and their hints. The
 * presenter handles the eye buttons, the confirm button and skip.
 */
public abstract class ActivitySjjkpasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final TextView textPasswordTitle;

  @NonNull
  public final TextView textPasswordTitle1;

  /**
   * Only the subclass writes this, inside setPresenter. It stays null until a presenter is set,
   * and getPresenter returns whatever was last stored.
   */
  @Bindable
  protected SJJKPasswordActivity.PasswordPresenter mPresenter;

  /**
   * Each handle is assigned once here and is final, so a binding always points at the views of the
   * one hierarchy it was built from.
   */
  protected ActivitySjjkpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editPassword1, EditText editPassword2, TextView textPasswordTitle,
      TextView textPasswordTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.textPasswordTitle = textPasswordTitle;
    this.textPasswordTitle1 = textPasswordTitle1;
  }

  /**
   * Left abstract so the concrete binding can store the presenter, mark it dirty and schedule a
   * rebind.
   */
  public abstract void setPresenter(@Nullable SJJKPasswordActivity.PasswordPresenter presenter);

  @Nullable
  public SJJKPasswordActivity.PasswordPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkpasswordBinding>inflateInternal(inflater, R.layout.activity_sjjkpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so LayoutInflater
    // has no parent to resolve the root's layout parameters against.
    return ViewDataBinding.<ActivitySjjkpasswordBinding>inflateInternal(inflater, R.layout.activity_sjjkpassword, null, false, component);
  }

  public static ActivitySjjkpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_sjjkpassword.
    return (ActivitySjjkpasswordBinding)bind(component, view, R.layout.activity_sjjkpassword);
  }
}
