/*
 * Gives typed access to the views of layout activity_sjjkaccount and holds a bindable presenter.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setPresenter is abstract, so the concrete subclass
 * decides how a presenter reaches the views; callers inflate or bind first, then set the
 * presenter.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkaccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseBtn btnSwitchAccount;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textPhone;

  @Bindable
  protected SJJKAccountActivity.Presenter mPresenter;

  /**
   * The subclass passes in views it has already located in the inflated tree; the fields are
   * final, so this set of views stays fixed for the life of the binding.
   */
  protected ActivitySjjkaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LWJBaseBtn btnSwitchAccount, ImageView iconNext, View line,
      LinearLayout main, TextView textPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSwitchAccount = btnSwitchAccount;
    this.iconNext = iconNext;
    this.line = line;
    this.main = main;
    this.textPhone = textPhone;
  }

  /**
   * Implementations store the presenter and schedule a rebind, so click handling follows the
   * presenter passed here, including null.
   */
  public abstract void setPresenter(@Nullable SJJKAccountActivity.Presenter presenter);

  @Nullable
  public SJJKAccountActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached to anything, so
    // the caller must place it, for example through setContentView.
    return ViewDataBinding.<ActivitySjjkaccountBinding>inflateInternal(inflater, R.layout.activity_sjjkaccount, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySjjkaccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySjjkaccountBinding>inflateInternal(inflater, R.layout.activity_sjjkaccount, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySjjkaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkaccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_sjjkaccount, because the lookup
    // is keyed by that layout id.
    return (ActivitySjjkaccountBinding)bind(bindingComponent, view, R.layout.activity_sjjkaccount);
  }
}
