/*
 * Exposes the views of the activity_hospital layout as public final fields and holds the
 * NamePresenter that handles their clicks. Callers get an instance from one of the inflate
 * overloads, which inflate the layout, or from bind, which wraps a view already inflated from it.
 * Each of these resolves to the concrete binding the library creates for that layout. setPresenter
 * must be called before clicks can reach a presenter, and getPresenter returns whatever was stored
 * last.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity;

public abstract class ActivityHospitalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final AutoCompleteTextView editHospital;

  @NonNull
  public final AutoCompleteTextView eidtDoctor;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView textAgreementTitle;

  @Bindable
  protected SJJKHospitalActivity.NamePresenter mPresenter;

  /**
   * Receives the views the subclass has already located and keeps them for the life of the
   * binding; _localFieldCount is the number of observed fields, which the subclass passes as 0.
   */
  protected ActivityHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreement, Button btnBack, AutoCompleteTextView editHospital,
      AutoCompleteTextView eidtDoctor, RelativeLayout main, TextView mark,
      TextView textAgreementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnBack = btnBack;
    this.editHospital = editHospital;
    this.eidtDoctor = eidtDoctor;
    this.main = main;
    this.mark = mark;
    this.textAgreementTitle = textAgreementTitle;
  }

  /**
   * Abstract because replacing the presenter must also mark the bindings dirty and schedule a
   * rebind, and the subclass does both.
   */
  public abstract void setPresenter(@Nullable SJJKHospitalActivity.NamePresenter Presenter);

  @Nullable
  public SJJKHospitalActivity.NamePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component installed through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHospitalBinding>inflateInternal(inflater, R.layout.activity_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add binding.getRoot() to
    // a view hierarchy itself.
    return ViewDataBinding.<ActivityHospitalBinding>inflateInternal(inflater, R.layout.activity_hospital, null, false, component);
  }

  public static ActivityHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding class, so the view
    // must be the root of an activity_hospital layout.
    return (ActivityHospitalBinding)bind(component, view, R.layout.activity_hospital);
  }
}
