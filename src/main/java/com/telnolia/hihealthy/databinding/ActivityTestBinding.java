/*
 * Exposes typed handles to the four buttons, the number input, the list and the total text of
 * activity_test, along with static factories that inflate that layout or wrap an existing view
 * tree. Factories without a component pass the default DataBindingComponent to their deprecated
 * twins. Those twins end in ViewDataBinding.inflateInternal or bind with R.layout.activity_test.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

/**
 * Binding for R.layout.activity_test: the connect, confirm, clear and export buttons, the number
 * input, the total line and the reading list.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTotal;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so the subclass
   * must pass each view to the matching slot. For example, btnClear comes first here although
   * btn_clear is mapped fourth.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnConnect, Button btnExport, Button btnSure, EditText editInput,
      RecyclerView list, TextView textTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnConnect = btnConnect;
    this.btnExport = btnExport;
    this.btnSure = btnSure;
    this.editInput = editInput;
    this.list = list;
    this.textTotal = textTotal;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached, with its layout parameters not resolved against any
    // parent.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
