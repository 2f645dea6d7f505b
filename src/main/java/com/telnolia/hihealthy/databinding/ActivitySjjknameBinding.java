/*
 * Holds the views of the name-entry layout and the presenter they call, and offers static ways to
 * get an instance. The inflate overloads build the view tree from R.layout.activity_sjjkname,
 * while bind wraps a view that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The constructor fixes the view fields once, whereas the
 * presenter is stored by the subclass's setPresenter and read back by getPresenter.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjknameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final Button btnBirth;

  @NonNull
  public final LWJBaseBtn btnMan;

  @NonNull
  public final LWJBaseBtn btnOther;

  @NonNull
  public final LWJBaseBtn btnWoman;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView textAgreementTitle;

  @NonNull
  public final TextView textPolicy;

  @Bindable
  protected SJJKNameActivity.NamePresenter mPresenter;

  protected ActivitySjjknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreement, Button btnBirth, LWJBaseBtn btnMan, LWJBaseBtn btnOther,
      LWJBaseBtn btnWoman, EditText editName, RelativeLayout main, TextView mark,
      TextView textAgreementTitle, TextView textPolicy) {
    // The local field count tells the base class how many observable fields to track; it is passed
    // through from the subclass unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnBirth = btnBirth;
    this.btnMan = btnMan;
    this.btnOther = btnOther;
    this.btnWoman = btnWoman;
    this.editName = editName;
    this.main = main;
    this.mark = mark;
    this.textAgreementTitle = textAgreementTitle;
    this.textPolicy = textPolicy;
  }

  public abstract void setPresenter(@Nullable SJJKNameActivity.NamePresenter presenter);

  @Nullable
  public SJJKNameActivity.NamePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivitySjjknameBinding>inflateInternal(inflater, R.layout.activity_sjjkname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is attached nowhere and the caller must add the
    // root view itself.
    return ViewDataBinding.<ActivitySjjknameBinding>inflateInternal(inflater, R.layout.activity_sjjkname, null, false, component);
  }

  public static ActivitySjjknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from activity_sjjkname and casts the result to this
    // type.
    return (ActivitySjjknameBinding)bind(component, view, R.layout.activity_sjjkname);
  }
}
