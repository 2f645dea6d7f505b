/*
 * Declares the typed handle for the activity_sjjkmyreportlist layout: final references to its back
 * button, empty-state image and title, nav container, list, title text and title bar. It declares
 * no bindable variables, so it only gives access to views. The inflate and bind overloads without
 * a component pass DataBindingUtil's default component to the ones that take one.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivitySjjkmyreportlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout nav;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Each view is given once, already cast, and stored in a final field.
   */
  protected ActivitySjjkmyreportlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageView emptyImage, TextView emptyTitle,
      ConstraintLayout nav, RecyclerView tb, TextView textTitle, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.nav = nav;
    this.tb = tb;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySjjkmyreportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkmyreportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkmyreportlistBinding>inflateInternal(inflater, R.layout.activity_sjjkmyreportlist, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivitySjjkmyreportlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkmyreportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkmyreportlistBinding>inflateInternal(inflater, R.layout.activity_sjjkmyreportlist, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sjjkmyreportlist rather than inflating a new one.
   */
  public static ActivitySjjkmyreportlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkmyreportlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySjjkmyreportlistBinding)bind(component, view, R.layout.activity_sjjkmyreportlist);
  }
}
