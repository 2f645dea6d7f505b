/*
 * Holds typed references to the views of the activity_sjjklocal_notice layout and a presenter
 * slot. The views are three LWJBaseBtn buttons, three LWJBaseView tip views, an LWJBaseView
 * slider, an empty-state image and title, two ConstraintLayouts, a RecyclerView and an included
 * nav layout. Static factories inflate R.layout.activity_sjjklocal_notice or bind a view that
 * already holds it, both through ViewDataBinding. setPresenter is abstract, so the concrete
 * subclass decides how storing a presenter affects the views.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.LWJBaseView;

public abstract class ActivitySjjklocalNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LWJBaseBtn btnTar;

  @NonNull
  public final LWJBaseBtn btnTbr;

  @NonNull
  public final LWJBaseBtn btnTbr2;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding for the included nav layout rather than a plain View; the views inside the
   * include are reached through it.
   */
  @NonNull
  public final LayoutNavBinding nav;

  @NonNull
  public final LWJBaseView slider;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final LWJBaseView viewTipTar;

  @NonNull
  public final LWJBaseView viewTipTbr;

  @NonNull
  public final LWJBaseView viewTipTbr2;

  @Bindable
  protected SJJKLocalNoticeActivity.Presenter mPresenter;

  /**
   * The subclass passes every view already found and cast; the final fields then keep those same
   * instances for the life of the binding.
   */
  protected ActivitySjjklocalNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LWJBaseBtn btnTar, LWJBaseBtn btnTbr, LWJBaseBtn btnTbr2,
      ImageView emptyImage, TextView emptyTitle, ConstraintLayout layoutTitle,
      ConstraintLayout main, LayoutNavBinding nav, LWJBaseView slider, RecyclerView tb,
      LWJBaseView viewTipTar, LWJBaseView viewTipTbr, LWJBaseView viewTipTbr2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTar = btnTar;
    this.btnTbr = btnTbr;
    this.btnTbr2 = btnTbr2;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.nav = nav;
    this.slider = slider;
    this.tb = tb;
    this.viewTipTar = viewTipTar;
    this.viewTipTbr = viewTipTbr;
    this.viewTipTbr2 = viewTipTbr2;
  }

  public abstract void setPresenter(@Nullable SJJKLocalNoticeActivity.Presenter presenter);

  @Nullable
  public SJJKLocalNoticeActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjklocalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjklocalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivitySjjklocalNoticeBinding>inflateInternal(inflater, R.layout.activity_sjjklocal_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjklocalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller must add its root view, for example
    // with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjklocalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjklocalNoticeBinding>inflateInternal(inflater, R.layout.activity_sjjklocal_notice, null, false, component);
  }

  /**
   * Wraps an already-inflated view tree instead of inflating a new one.
   */
  public static ActivitySjjklocalNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjklocalNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_sjjklocal_notice, because the lookup
    // is keyed on that layout.
    return (ActivitySjjklocalNoticeBinding)bind(component, view, R.layout.activity_sjjklocal_notice);
  }
}
