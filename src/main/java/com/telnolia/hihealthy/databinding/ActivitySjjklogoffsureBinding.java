/*
 * Abstract base for the logoff-confirmation layout. It holds typed, non-null references to eight
 * of its views and the bindable presenter; the subclass supplies them and implements setPresenter.
 * The static inflate and bind factories all end in ViewDataBinding calls with layout
 * activity_sjjklogoffsure. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity;
import com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton;

public abstract class ActivitySjjklogoffsureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final VerificationCodeButton btnSms;

  @NonNull
  public final EditText editVerification;

  @NonNull
  public final RelativeLayout layoutVerification;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneTitle;

  /**
   * Written by the subclass's setPresenter and returned by getPresenter. It stays null until a
   * presenter is set.
   */
  @Bindable
  protected SJJKLogoffSureActivity.Presenter mPresenter;

  /**
   * The subclass passes each view already cast from its bindings array; this constructor only
   * stores them. _localFieldCount tells the parent how many observable fields to track.
   */
  protected ActivitySjjklogoffsureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ImageButton btnBack, VerificationCodeButton btnSms, EditText editVerification,
      RelativeLayout layoutVerification, LinearLayout main, TextView phoneNumber,
      TextView phoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSms = btnSms;
    this.editVerification = editVerification;
    this.layoutVerification = layoutVerification;
    this.main = main;
    this.phoneNumber = phoneNumber;
    this.phoneTitle = phoneTitle;
  }

  /**
   * The subclass implementation stores the presenter, marks it dirty and requests a rebind that
   * wires the button clicks.
   */
  public abstract void setPresenter(@Nullable SJJKLogoffSureActivity.Presenter presenter);

  @Nullable
  public SJJKLogoffSureActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjklogoffsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjklogoffsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true the inflated view is
    // added to root.
    return ViewDataBinding.<ActivitySjjklogoffsureBinding>inflateInternal(inflater, R.layout.activity_sjjklogoffsure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjklogoffsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjklogoffsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left detached.
    return ViewDataBinding.<ActivitySjjklogoffsureBinding>inflateInternal(inflater, R.layout.activity_sjjklogoffsure, null, false, component);
  }

  @NonNull
  public static ActivitySjjklogoffsureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjklogoffsureBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view and casts it to this
    // type.
    return (ActivitySjjklogoffsureBinding)bind(component, view, R.layout.activity_sjjklogoffsure);
  }
}
