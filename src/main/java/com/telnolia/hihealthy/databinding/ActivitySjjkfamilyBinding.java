/*
 * Declares the family screen's binding: public final fields for nine layout views and a bindable
 * presenter. Among the views are a save button of type LWJBaseBtn and a plain View named redDot.
 * Static factories inflate R.layout.activity_sjjkfamily or bind an existing view. The overloads
 * without a component pass DataBindingUtil's default component through, and a subclass implements
 * setPresenter.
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
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkfamilyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseBtn btnSave;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View redDot;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final RelativeLayout titleRe;

  /**
   * Set through the subclass's setPresenter and returned unchanged by getPresenter.
   */
  @Bindable
  protected SJJKFamilyActivity.FamilyPresenter mPresenter;

  /**
   * Stores views the subclass has already located; none is checked for null here.
   */
  protected ActivitySjjkfamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ImageButton btnBack, LWJBaseBtn btnSave, ImageView emptyImage,
      TextView emptyTitle, ConstraintLayout main, View redDot, RecyclerView tb,
      RelativeLayout titleRe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.main = main;
    this.redDot = redDot;
    this.tb = tb;
    this.titleRe = titleRe;
  }

  public abstract void setPresenter(SJJKFamilyActivity.FamilyPresenter Presenter);

  public SJJKFamilyActivity.FamilyPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivitySjjkfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfamilyBinding>inflateInternal(inflater, R.layout.activity_sjjkfamily, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivitySjjkfamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfamilyBinding>inflateInternal(inflater, R.layout.activity_sjjkfamily, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivitySjjkfamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkfamilyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySjjkfamilyBinding)bind(component, view, R.layout.activity_sjjkfamily);
  }
}
