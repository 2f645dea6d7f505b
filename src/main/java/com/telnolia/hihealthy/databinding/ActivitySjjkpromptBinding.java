/*
 * Holds typed handles to the back button and three text views of activity_sjjkprompt, and offers
 * static factories that inflate that layout or wrap an already inflated tree. The layout declares
 * no variables, so there is no setter. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_sjjkprompt.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Binding for R.layout.activity_sjjkprompt: the back button and the three threshold texts.
 */
public abstract class ActivitySjjkpromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView textTar;

  @NonNull
  public final TextView textTbr;

  @NonNull
  public final TextView textTbr2;

  /**
   * The handles are final and set once here from the subclass's view slots, so they never change
   * for the life of the binding.
   */
  protected ActivitySjjkpromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, TextView textTar, TextView textTbr, TextView textTbr2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.textTar = textTar;
    this.textTbr = textTbr;
    this.textTbr2 = textTbr2;
  }

  @NonNull
  public static ActivitySjjkpromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkpromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag to LayoutInflater unchanged.
    return ViewDataBinding.<ActivitySjjkpromptBinding>inflateInternal(inflater, R.layout.activity_sjjkprompt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkpromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkpromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller gets a detached root that it
    // must place itself.
    return ViewDataBinding.<ActivitySjjkpromptBinding>inflateInternal(inflater, R.layout.activity_sjjkprompt, null, false, component);
  }

  public static ActivitySjjkpromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySjjkpromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from activity_sjjkprompt.
    return (ActivitySjjkpromptBinding)bind(component, view, R.layout.activity_sjjkprompt);
  }
}
