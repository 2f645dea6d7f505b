package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.event.m.FSMModel;

/**
 * Binding for R.layout.activity_f_s_m_add: the name input, the type row, the unit row and the nav
 * bar (an include of activity_base). The model is the custom entry being edited; it stays null for
 * a new entry.
 */
public abstract class ActivityFSMAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInput;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textHint2;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textUnit;

  @Bindable
  protected FSMModel mModel;

  protected ActivityFSMAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput, RelativeLayout layoutBottom, RelativeLayout layoutTop, LinearLayout nav,
      TextView textHint, TextView textHint2, TextView textType, TextView textUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.nav = nav;
    this.textHint = textHint;
    this.textHint2 = textHint2;
    this.textType = textType;
    this.textUnit = textUnit;
  }

  public abstract void setModel(@Nullable FSMModel model);

  @Nullable
  public FSMModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityFSMAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFSMAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFSMAddBinding>inflateInternal(inflater, R.layout.activity_f_s_m_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFSMAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFSMAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFSMAddBinding>inflateInternal(inflater, R.layout.activity_f_s_m_add, null, false, component);
  }

  public static ActivityFSMAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFSMAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFSMAddBinding)bind(component, view, R.layout.activity_f_s_m_add);
  }
}
