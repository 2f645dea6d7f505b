/*
 * Declares the views and presenter slot of the update-password layout and leaves setPresenter to a
 * subclass, which also wires the click listeners. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_sjjkupdatepassword, and bind wraps a view
 * already inflated from that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

public abstract class ActivitySjjkupdatepasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnEye1;

  @NonNull
  public final ImageButton btnEye2;

  @NonNull
  public final VerificationCodeButton btnSms;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final ZpPhoneEditText editPhone;

  @NonNull
  public final EditText editVerification;

  @NonNull
  public final RelativeLayout layoutVerification;

  @NonNull
  public final LinearLayout main;

  @Bindable
  protected SJJKUpdatePasswordActivity.Presenter mPresenter;

  /**
   * Receives each view already cast by the subclass from its mapped bindings array; the local
   * field count is passed straight to ViewDataBinding.
   */
  protected ActivitySjjkupdatepasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, ImageButton btnBack, ImageButton btnEye1,
      ImageButton btnEye2, VerificationCodeButton btnSms, EditText editEmail, EditText editPassword1,
      EditText editPassword2, ZpPhoneEditText editPhone, EditText editVerification,
      RelativeLayout layoutVerification, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnEye1 = btnEye1;
    this.btnEye2 = btnEye2;
    this.btnSms = btnSms;
    this.editEmail = editEmail;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.editPhone = editPhone;
    this.editVerification = editVerification;
    this.layoutVerification = layoutVerification;
    this.main = main;
  }

  /**
   * An implementation must store the presenter and request a rebind so the click listeners follow
   * it; the one in this package detaches them when given null.
   */
  public abstract void setPresenter(@Nullable SJJKUpdatePasswordActivity.Presenter presenter);

  @Nullable
  public SJJKUpdatePasswordActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkupdatepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent; parent still supplies
    // layout parameters either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkupdatepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkupdatepasswordBinding>inflateInternal(inflater, R.layout.activity_sjjkupdatepassword, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySjjkupdatepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkupdatepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ActivitySjjkupdatepasswordBinding>inflateInternal(inflater, R.layout.activity_sjjkupdatepassword, null, false, component);
  }

  public static ActivitySjjkupdatepasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkupdatepasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so view must be the root of an
    // activity_sjjkupdatepassword layout.
    return (ActivitySjjkupdatepasswordBinding)bind(component, view, R.layout.activity_sjjkupdatepassword);
  }
}
