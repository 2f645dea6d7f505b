/*
 * Gives typed access to the views of the activity_sjjkencyclopedia layout together with a bindable
 * Presenter, and offers static inflate and bind factories that return it. The constructor receives
 * each view from a subclass and stores it in a final field. setPresenter is left to the subclass
 * to store the presenter and apply its bindings, while getPresenter returns the stored field.
 * Overloads without a component delegate to the deprecated ones using DataBindingUtil's default
 * component, and those call into ViewDataBinding with this layout's resource id.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter;
import com.telnolia.hihealthy.tools.LWJBaseView;

/**
 * Sixteen public final view fields are exposed. They are set once in the constructor and are never
 * reassigned here.
 */
public abstract class ActivitySjjkencyclopediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseView buttonBaseView1;

  @NonNull
  public final LWJBaseView buttonBaseView2;

  @NonNull
  public final LWJBaseView buttonBaseView3;

  @NonNull
  public final LWJBaseView buttonBaseView4;

  @NonNull
  public final ConstraintLayout customerCon;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView helloTit;

  @NonNull
  public final ImageView iconRobot;

  @NonNull
  public final ImageView imageAbout;

  @NonNull
  public final ImageView imageDetector;

  @NonNull
  public final ImageView imageOperate;

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ConstraintLayout opinionCon;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Null until a subclass's setPresenter stores a value, so getPresenter may return null.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Arguments are assigned in order. Several share a type (four LWJBaseView, five ImageView, two
   * ConstraintLayout), so swapped arguments would compile but bind the fields to the wrong views.
   */
  protected ActivitySjjkencyclopediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, LWJBaseView buttonBaseView1,
      LWJBaseView buttonBaseView2, LWJBaseView buttonBaseView3, LWJBaseView buttonBaseView4,
      ConstraintLayout customerCon, EditText editSearch, TextView helloTit, ImageView iconRobot,
      ImageView imageAbout, ImageView imageDetector, ImageView imageOperate, ImageView imageReport,
      LinearLayout main, ConstraintLayout opinionCon, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.buttonBaseView1 = buttonBaseView1;
    this.buttonBaseView2 = buttonBaseView2;
    this.buttonBaseView3 = buttonBaseView3;
    this.buttonBaseView4 = buttonBaseView4;
    this.customerCon = customerCon;
    this.editSearch = editSearch;
    this.helloTit = helloTit;
    this.iconRobot = iconRobot;
    this.imageAbout = imageAbout;
    this.imageDetector = imageDetector;
    this.imageOperate = imageOperate;
    this.imageReport = imageReport;
    this.main = main;
    this.opinionCon = opinionCon;
    this.titleLayout = titleLayout;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkencyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkencyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added under root. With false and a non-null
    // root, root only supplies layout params.
    return ViewDataBinding.<ActivitySjjkencyclopediaBinding>inflateInternal(inflater, R.layout.activity_sjjkencyclopedia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkencyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkencyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view tree that the caller must attach itself.
    return ViewDataBinding.<ActivitySjjkencyclopediaBinding>inflateInternal(inflater, R.layout.activity_sjjkencyclopedia, null, false, component);
  }

  public static ActivitySjjkencyclopediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkencyclopediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is an instance of this class.
    return (ActivitySjjkencyclopediaBinding)bind(component, view, R.layout.activity_sjjkencyclopedia);
  }
}
