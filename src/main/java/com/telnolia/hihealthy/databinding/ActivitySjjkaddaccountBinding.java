/*
 * Gives typed access to the twelve views of layout activity_sjjkaddaccount and holds a bindable
 * AddPresenter. The views include a VerificationCodeButton, a ZpPhoneEditText and two plain
 * EditTexts, alongside image buttons, text views, a login Button and a ConstraintLayout. A
 * concrete subclass supplies the views and implements setPresenter. Every static inflate and bind
 * overload ends in inflateInternal or bind with this layout id, and the overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

public abstract class ActivitySjjkaddaccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnEye;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnPasswordLogin;

  @NonNull
  public final VerificationCodeButton btnSms;

  @NonNull
  public final TextView btnVerifyLogin;

  @NonNull
  public final ConstraintLayout editCon;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ZpPhoneEditText editPhone;

  @NonNull
  public final EditText editVerify;

  @NonNull
  public final TextView textLoginTip;

  @Bindable
  protected SJJKAddAccountActivity.AddPresenter mPresenter;

  /**
   * The twelve views must be passed in this parameter order, because each is assigned to the field
   * at the same position; a swapped argument of the same type would bind the wrong view without
   * any error.
   */
  protected ActivitySjjkaddaccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnEye, TextView btnForgotPassword,
      Button btnLogin, TextView btnPasswordLogin, VerificationCodeButton btnSms,
      TextView btnVerifyLogin, ConstraintLayout editCon, EditText editPassword,
      ZpPhoneEditText editPhone, EditText editVerify, TextView textLoginTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEye = btnEye;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnPasswordLogin = btnPasswordLogin;
    this.btnSms = btnSms;
    this.btnVerifyLogin = btnVerifyLogin;
    this.editCon = editCon;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editVerify = editVerify;
    this.textLoginTip = textLoginTip;
  }

  /**
   * The subclass decides how the presenter reaches the views; until it is called, getPresenter
   * returns null.
   */
  public abstract void setPresenter(@Nullable SJJKAddAccountActivity.AddPresenter presenter);

  @Nullable
  public SJJKAddAccountActivity.AddPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkaddaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaddaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached to anything, so
    // the caller must place it.
    return ViewDataBinding.<ActivitySjjkaddaccountBinding>inflateInternal(inflater, R.layout.activity_sjjkaddaccount, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySjjkaddaccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaddaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passing attachToRoot true adds the inflated tree to root as well as returning the binding
    // for it.
    return ViewDataBinding.<ActivitySjjkaddaccountBinding>inflateInternal(inflater, R.layout.activity_sjjkaddaccount, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySjjkaddaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaddaccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view came from activity_sjjkaddaccount, because the lookup is
    // keyed by that layout id.
    return (ActivitySjjkaddaccountBinding)bind(bindingComponent, view, R.layout.activity_sjjkaddaccount);
  }
}
