/*
 * Exposes typed references to the views of the activity_sjjkdisease layout and one bindable
 * DiseasePresenter, plus static factories that either inflate that layout or attach to a view tree
 * that already exists. Callers get an instance through inflate or bind and then call setPresenter,
 * which a subclass implements to wire the click handling; getPresenter reads the stored field
 * back. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component on to their deprecated counterparts, which do the work through ViewDataBinding.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

/**
 * The view fields are final and assigned once in the constructor, so each one keeps pointing at
 * the view that the subclass resolved when the layout was inflated or bound.
 */
public abstract class ActivitySjjkdiseaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final LWJBaseBtn btnHealthy;

  @NonNull
  public final LWJBaseBtn btnOne;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView textAgreementTitle;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView textTime;

  /**
   * The field stays null until a subclass's setPresenter stores a value, so getPresenter can
   * return null.
   */
  @Bindable
  protected DiseasePresenter mPresenter;

  /**
   * Arguments are copied into the fields in declaration order. Several share a type (two Buttons,
   * two LWJBaseBtn, four TextViews), so swapping two of them at a call site would still compile
   * but point fields at the wrong views.
   */
  protected ActivitySjjkdiseaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreement, Button btnBack, Button btnDate, LWJBaseBtn btnHealthy,
      LWJBaseBtn btnOne, RelativeLayout main, TextView mark, TextView textAgreementTitle,
      TextView textPolicy, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnBack = btnBack;
    this.btnDate = btnDate;
    this.btnHealthy = btnHealthy;
    this.btnOne = btnOne;
    this.main = main;
    this.mark = mark;
    this.textAgreementTitle = textAgreementTitle;
    this.textPolicy = textPolicy;
    this.textTime = textTime;
  }

  public abstract void setPresenter(@Nullable DiseasePresenter presenter);

  @Nullable
  public DiseasePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkdiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkdiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree under root, while false
    // with a non-null root only uses root to build layout params.
    return ViewDataBinding.<ActivitySjjkdiseaseBinding>inflateInternal(inflater, R.layout.activity_sjjkdisease, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkdiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkdiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned binding's root view has no parent, so the caller
    // must attach it, for example through setContentView.
    return ViewDataBinding.<ActivitySjjkdiseaseBinding>inflateInternal(inflater, R.layout.activity_sjjkdisease, null, false, component);
  }

  public static ActivitySjjkdiseaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkdiseaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that is returned for this layout id being of this class.
    return (ActivitySjjkdiseaseBinding)bind(component, view, R.layout.activity_sjjkdisease);
  }
}
