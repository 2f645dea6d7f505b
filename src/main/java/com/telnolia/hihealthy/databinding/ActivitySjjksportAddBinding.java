/*
 * Declares the binding type for the activity_sjjksport_add layout. It exposes eleven view fields,
 * one of them a nested LayoutNavBinding, along with a bindable
 * SJJKSportAddActivity.SJJKSportPresenter that the concrete subclass sets through setPresenter.
 * The static inflate and bind helpers all work against that one layout resource and use the
 * default DataBindingComponent unless one is passed in.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity;

public abstract class ActivitySjjksportAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDateEnd;

  @NonNull
  public final Button btnDateStart;

  @NonNull
  public final Button btnType;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout main;

  @Nullable
  public final LayoutNavBinding nav;

  @NonNull
  public final TextView textDateEnd;

  @NonNull
  public final TextView textDateStart;

  @NonNull
  public final TextView textSport;

  @NonNull
  public final TextView textType;

  /**
   * Written by the subclass's setPresenter and read back through getPresenter. It is null until
   * set.
   */
  @Bindable
  protected SJJKSportAddActivity.SJJKSportPresenter mPresenter;

  /**
   * Every view reference is assigned once here. The values arrive already cast by the subclass
   * from the mapped bindings array.
   */
  protected ActivitySjjksportAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDateEnd, Button btnDateStart, Button btnType,
      ImageView imageNext, EditText inputEdit, LinearLayout main, LayoutNavBinding nav,
      TextView textDateEnd, TextView textDateStart, TextView textSport, TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDateEnd = btnDateEnd;
    this.btnDateStart = btnDateStart;
    this.btnType = btnType;
    this.imageNext = imageNext;
    this.inputEdit = inputEdit;
    this.main = main;
    this.nav = nav;
    this.textDateEnd = textDateEnd;
    this.textDateStart = textDateStart;
    this.textSport = textSport;
    this.textType = textType;
  }

  /**
   * Abstract so that the subclass can mark its dirty state and request a rebind when the presenter
   * changes.
   */
  public abstract void setPresenter(@Nullable SJJKSportAddActivity.SJJKSportPresenter Presenter);

  @Nullable
  public SJJKSportAddActivity.SJJKSportPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjksportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjksportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before it is returned.
    return ViewDataBinding.<ActivitySjjksportAddBinding>inflateInternal(inflater, R.layout.activity_sjjksport_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjksportAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjksportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivitySjjksportAddBinding>inflateInternal(inflater, R.layout.activity_sjjksport_add, null, false, component);
  }

  public static ActivitySjjksportAddBinding bind(@NonNull View view) {
    // The view must come from activity_sjjksport_add.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjksportAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (ActivitySjjksportAddBinding)bind(component, view, R.layout.activity_sjjksport_add);
  }
}
