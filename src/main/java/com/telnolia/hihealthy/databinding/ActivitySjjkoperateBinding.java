/*
 * Holds the views of the operate screen, a back button, four detail buttons and the main layout,
 * together with the presenter bound to them. The constructor fixes the view references once, while
 * the presenter is stored only through the subclass's setPresenter and read back by getPresenter.
 * The static inflate overloads build the tree from R.layout.activity_sjjkoperate, and bind
 * attaches to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkoperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * The four detail buttons are declared as LWJBaseBtn, so the views placed in these fields must
   * be of that type.
   */
  @NonNull
  public final LWJBaseBtn buttonDetails1;

  @NonNull
  public final LWJBaseBtn buttonDetails2;

  @NonNull
  public final LWJBaseBtn buttonDetails3;

  @NonNull
  public final LWJBaseBtn buttonDetails4;

  @NonNull
  public final LinearLayout main;

  /**
   * Null until setPresenter runs, which is also the value getPresenter returns before then.
   */
  @Bindable
  protected SJJKOperateActivity.Presenter mPresenter;

  protected ActivitySjjkoperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LWJBaseBtn buttonDetails1, LWJBaseBtn buttonDetails2,
      LWJBaseBtn buttonDetails3, LWJBaseBtn buttonDetails4, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.buttonDetails1 = buttonDetails1;
    this.buttonDetails2 = buttonDetails2;
    this.buttonDetails3 = buttonDetails3;
    this.buttonDetails4 = buttonDetails4;
    this.main = main;
  }

  public abstract void setPresenter(@Nullable SJJKOperateActivity.Presenter presenter);

  @Nullable
  public SJJKOperateActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkoperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkoperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<ActivitySjjkoperateBinding>inflateInternal(inflater, R.layout.activity_sjjkoperate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkoperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkoperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ActivitySjjkoperateBinding>inflateInternal(inflater, R.layout.activity_sjjkoperate, null, false, component);
  }

  public static ActivitySjjkoperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkoperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from activity_sjjkoperate and casts it to this type.
    return (ActivitySjjkoperateBinding)bind(component, view, R.layout.activity_sjjkoperate);
  }
}
