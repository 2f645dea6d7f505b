/*
 * Declares typed access to the views of the activity_sjjkmyassistant layout, plus bindable
 * Presenter and SJJKConfig variables. Instances come from the static inflate and bind methods,
 * which pass this layout id to ViewDataBinding. The concrete subclass implements the setters that
 * store these variables and schedule a rebind.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity;

/**
 * Leaves setPresenter and setConfig abstract; the getters only return what the generated subclass
 * last stored, and that is null before any set.
 */
public abstract class ActivitySjjkmyassistantBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final View line;

  @NonNull
  public final View line0;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textMessageSize;

  @NonNull
  public final TextView textUnit;

  /**
   * Protected so the subclass setter can assign it directly before flagging a rebind.
   */
  @Bindable
  protected SJJKMyAssistantActivity.Presenter mPresenter;

  @Bindable
  protected SJJKConfig mConfig;

  /**
   * View arguments arrive in the order the subclass resolved them from the inflated hierarchy;
   * each is stored once, since the fields are final.
   */
  protected ActivitySjjkmyassistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, RelativeLayout layout1, RelativeLayout layout2,
      RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5, View line, View line0,
      LinearLayout main, TextView textMessageSize, TextView textUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.line = line;
    this.line0 = line0;
    this.main = main;
    this.textMessageSize = textMessageSize;
    this.textUnit = textUnit;
  }

  public abstract void setPresenter(@Nullable SJJKMyAssistantActivity.Presenter Presenter);

  @Nullable
  public SJJKMyAssistantActivity.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setConfig(@Nullable SJJKConfig Config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ActivitySjjkmyassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkmyassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as Object; inflateInternal hands it on together
    // with this layout id.
    return ViewDataBinding.<ActivitySjjkmyassistantBinding>inflateInternal(inflater, R.layout.activity_sjjkmyassistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkmyassistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as above, but no parent view is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkmyassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself,
    // for example through setContentView.
    return ViewDataBinding.<ActivitySjjkmyassistantBinding>inflateInternal(inflater, R.layout.activity_sjjkmyassistant, null, false, component);
  }

  public static ActivitySjjkmyassistantBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_sjjkmyassistant; the layout id passed in the
    // next overload decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkmyassistantBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySjjkmyassistantBinding)bind(component, view, R.layout.activity_sjjkmyassistant);
  }
}
