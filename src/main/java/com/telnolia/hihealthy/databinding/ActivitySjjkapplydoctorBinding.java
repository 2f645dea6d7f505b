/*
 * Declares the typed views of the apply-doctor layout, including two RecyclerViews, a search
 * EditText and an LWJBaseView, together with a bindable SJJKApplyDoctorActivity.Presenter
 * variable. The concrete subclass implements setPresenter and fills the final view fields through
 * the protected constructor. getPresenter returns whatever is in mPresenter. The static inflate
 * and bind methods resolve R.layout.activity_sjjkapplydoctor. Overloads without a component
 * argument pass the default DataBindingComponent to the deprecated ones.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity;
import com.telnolia.hihealthy.tools.LWJBaseView;

public abstract class ActivitySjjkapplydoctorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView hospitalLevel;

  @NonNull
  public final ImageView hospitalLevelIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView province;

  @NonNull
  public final ImageView provinceIcon;

  @NonNull
  public final LWJBaseView slider;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final RecyclerView tb2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleCon;

  @Bindable
  protected SJJKApplyDoctorActivity.Presenter mPresenter;

  /**
   * Each view argument lands in a final non-null field, so all must come from this layout;
   * _localFieldCount tells the base class how many fields are observed.
   */
  protected ActivitySjjkapplydoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView city, ImageView cityIcon,
      EditText editSearch, TextView hospitalLevel, ImageView hospitalLevelIcon,
      ConstraintLayout main, TextView province, ImageView provinceIcon, LWJBaseView slider,
      RecyclerView tb, RecyclerView tb2, TextView title, ConstraintLayout titleCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.city = city;
    this.cityIcon = cityIcon;
    this.editSearch = editSearch;
    this.hospitalLevel = hospitalLevel;
    this.hospitalLevelIcon = hospitalLevelIcon;
    this.main = main;
    this.province = province;
    this.provinceIcon = provinceIcon;
    this.slider = slider;
    this.tb = tb;
    this.tb2 = tb2;
    this.title = title;
    this.titleCon = titleCon;
  }

  /**
   * The subclass decides how a new presenter is stored and when the views are rebound.
   */
  public abstract void setPresenter(@Nullable SJJKApplyDoctorActivity.Presenter presenter);

  /**
   * Only reads the field; nothing in this class writes it, so the value is whatever the subclass's
   * setPresenter stored, or null before that.
   */
  @Nullable
  public SJJKApplyDoctorActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkapplydoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkapplydoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding made for the apply-doctor layout, cast to this type.
    return ViewDataBinding.<ActivitySjjkapplydoctorBinding>inflateInternal(inflater, R.layout.activity_sjjkapplydoctor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkapplydoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, since the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkapplydoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkapplydoctorBinding>inflateInternal(inflater, R.layout.activity_sjjkapplydoctor, null, false, component);
  }

  @NonNull
  public static ActivitySjjkapplydoctorBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySjjkapplydoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_sjjkapplydoctor, because the base bind picks
    // the binding class by that layout id.
    return (ActivitySjjkapplydoctorBinding) bind(component, view, R.layout.activity_sjjkapplydoctor);
  }
}
