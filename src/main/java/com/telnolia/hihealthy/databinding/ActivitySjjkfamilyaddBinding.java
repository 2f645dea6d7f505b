/*
 * Declares the typed view fields and the bindable presenter for the activity_sjjkfamilyadd layout,
 * with static factories that inflate or bind it. A subclass passes the cast views to the
 * constructor and implements setPresenter to mark its bindings dirty. The overloads without a
 * component argument delegate with DataBindingUtil.getDefaultComponent.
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
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

public abstract class ActivitySjjkfamilyaddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final ZpPhoneEditText editPhone;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout phoneCon;

  @NonNull
  public final TextView phoneTitle;

  /**
   * Set only by the subclass's setPresenter and returned by getPresenter; it is null until a
   * presenter is set.
   */
  @Bindable
  protected SJJKFamilyAddActivity.FamilyAddPresenter mPresenter;

  /**
   * Stores each view argument unchanged in the matching public field; which inflated view ends up
   * in each field depends on the subclass's slot casts.
   */
  protected ActivitySjjkfamilyaddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, ImageButton btnBack, EditText editEmail,
      ZpPhoneEditText editPhone, ConstraintLayout main, ConstraintLayout phoneCon,
      TextView phoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.main = main;
    this.phoneCon = phoneCon;
    this.phoneTitle = phoneTitle;
  }

  public abstract void setPresenter(@Nullable SJJKFamilyAddActivity.FamilyAddPresenter presenter);

  @Nullable
  public SJJKFamilyAddActivity.FamilyAddPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkfamilyaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkfamilyaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the result always has this binding's view
    // fields.
    return ViewDataBinding.<ActivitySjjkfamilyaddBinding>inflateInternal(inflater, R.layout.activity_sjjkfamilyadd, null, false, component);
  }

  @NonNull
  public static ActivitySjjkfamilyaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the new root is added to the parent or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkfamilyaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfamilyaddBinding>inflateInternal(inflater, R.layout.activity_sjjkfamilyadd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkfamilyaddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkfamilyaddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding made for an existing view; that view must have been inflated from
    // activity_sjjkfamilyadd.
    return (ActivitySjjkfamilyaddBinding)bind(component, view, R.layout.activity_sjjkfamilyadd);
  }
}
