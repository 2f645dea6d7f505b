/*
 * Declares the abstract data-binding type for activity_mine_contact, exposing a Button, an
 * ImageView, a SwipeRecyclerView and a LinearLayout as final fields. Unlike the view-binding
 * classes beside it, it extends ViewDataBinding, so inflation and binding go through
 * ViewDataBinding's inflateInternal and bind helpers with a binding component. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that do the work.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMineContactBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final SwipeRecyclerView list;

  @NonNull
  public final LinearLayout nav;

  /**
   * Protected because only a subclass can be instantiated; the first three arguments go straight
   * to ViewDataBinding, and the four views are stored as given with no null check here.
   */
  protected ActivityMineContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ImageView iconEmpty, SwipeRecyclerView list, LinearLayout nav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.iconEmpty = iconEmpty;
    this.list = list;
    this.nav = nav;
  }

  @NonNull
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_contact, root
   * , attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineContactBinding>inflateInternal(inflater, R.layout.activity_mine_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mine_contact, null, false
   * , component)
   */
  @NonNull
  @Deprecated
  public static ActivityMineContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineContactBinding>inflateInternal(inflater, R.layout.activity_mine_contact, null, false, component);
  }

  public static ActivityMineContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMineContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks data binding for the binding of layout activity_mine_contact on view using the given
    // component; the cast assumes view is the root of that layout.
    return (ActivityMineContactBinding)bind(component, view, R.layout.activity_mine_contact);
  }
}
