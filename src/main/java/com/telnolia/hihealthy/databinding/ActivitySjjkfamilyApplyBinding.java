/*
 * Declares the family-apply screen's binding: public final fields for seven layout views and a
 * bindable presenter. Static factories inflate R.layout.activity_sjjkfamily_apply or bind an
 * existing view. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which then call into ViewDataBinding. setPresenter is
 * abstract, so a subclass decides how a new presenter reaches the views.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity;

public abstract class ActivitySjjkfamilyApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final RelativeLayout titleRe;

  /**
   * Written by the subclass's setPresenter and read back unchanged by getPresenter.
   */
  @Bindable
  protected SJJKFamilyApplyActivity.FamilyPresenter mPresenter;

  /**
   * Stores the views the subclass has already located. _localFieldCount is the number of
   * observable fields the superclass tracks.
   */
  protected ActivitySjjkfamilyApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, ImageButton btnBack, ImageView emptyImage,
      TextView emptyTitle, ConstraintLayout main, RecyclerView tb, RelativeLayout titleRe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.main = main;
    this.tb = tb;
    this.titleRe = titleRe;
  }

  public abstract void setPresenter(SJJKFamilyApplyActivity.FamilyPresenter Presenter);

  public SJJKFamilyApplyActivity.FamilyPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivitySjjkfamilyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfamilyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfamilyApplyBinding>inflateInternal(inflater, R.layout.activity_sjjkfamily_apply, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivitySjjkfamilyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfamilyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfamilyApplyBinding>inflateInternal(inflater, R.layout.activity_sjjkfamily_apply, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout and casts the result to this binding type.
   */
  public static ActivitySjjkfamilyApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkfamilyApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySjjkfamilyApplyBinding)bind(component, view, R.layout.activity_sjjkfamily_apply);
  }
}
