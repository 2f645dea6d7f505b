/*
 * Holds typed references to the views of the activity_sjjklogin layout and a LoginPresenter slot.
 * The views are phone, email, password and verification inputs, several buttons, the layouts
 * around them, tip and agreement text views, and a divider line. Static factories inflate
 * R.layout.activity_sjjklogin or bind a view that already holds it, both through ViewDataBinding.
 * setPresenter is abstract, to be supplied by the concrete class the data binding library maps to
 * this layout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

public abstract class ActivitySjjkloginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageButton btnCheck;

  @NonNull
  public final ImageButton btnEye;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPassword;

  /**
   * Typed as VerificationCodeButton instead of a plain Button, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  public final VerificationCodeButton btnSms;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  /**
   * Typed as ZpPhoneEditText instead of a plain EditText, unlike the other input fields.
   */
  @NonNull
  public final ZpPhoneEditText editPhone;

  @NonNull
  public final EditText editVerification;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutVerification;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A plain View reference; no widget-specific type is exposed for it.
   */
  @NonNull
  public final View passwordLine;

  @NonNull
  public final TextView textLoginTip;

  @NonNull
  public final TextView tvAgreement;

  @Bindable
  protected SJJKLoginActivity.LoginPresenter mPresenter;

  /**
   * Each view argument arrives already found and cast by the subclass; the final fields keep those
   * instances for the life of the binding.
   */
  protected ActivitySjjkloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreementLayout, ImageButton btnCheck, ImageButton btnEye,
      TextView btnForgotPassword, Button btnLogin, Button btnPassword, VerificationCodeButton btnSms,
      Button btnVerification, EditText editEmail, EditText editPassword, ZpPhoneEditText editPhone,
      EditText editVerification, RelativeLayout layoutPassword, LinearLayout layoutTitle,
      RelativeLayout layoutVerification, ConstraintLayout main, View passwordLine,
      TextView textLoginTip, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.btnCheck = btnCheck;
    this.btnEye = btnEye;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnPassword = btnPassword;
    this.btnSms = btnSms;
    this.btnVerification = btnVerification;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editVerification = editVerification;
    this.layoutPassword = layoutPassword;
    this.layoutTitle = layoutTitle;
    this.layoutVerification = layoutVerification;
    this.main = main;
    this.passwordLine = passwordLine;
    this.textLoginTip = textLoginTip;
    this.tvAgreement = tvAgreement;
  }

  /**
   * Declared abstract so the concrete binding decides how storing the presenter changes the views;
   * getPresenter returns whatever that implementation stored in mPresenter.
   */
  public abstract void setPresenter(@Nullable SJJKLoginActivity.LoginPresenter presenter);

  @Nullable
  public SJJKLoginActivity.LoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and becomes the parent of the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySjjkloginBinding>inflateInternal(inflater, R.layout.activity_sjjklogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySjjkloginBinding>inflateInternal(inflater, R.layout.activity_sjjklogin, null, false, component);
  }

  public static ActivitySjjkloginBinding bind(@NonNull View view) {
    // Wraps a view tree that already holds the login layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_sjjklogin, because the lookup is
    // keyed on that layout resource.
    return (ActivitySjjkloginBinding)bind(component, view, R.layout.activity_sjjklogin);
  }
}
