/*
 * Declares the typed view fields of the add-doctor layout and the static methods that inflate or
 * bind it. Every inflate or bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart. Those counterparts call ViewDataBinding with
 * R.layout.activity_sjjkadddoctor and return the binding created for that layout. No bindable
 * variables are declared; the concrete subclass only supplies the views through the protected
 * constructor.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivitySjjkadddoctorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imageLocate;

  @NonNull
  public final ConstraintLayout layoutLocate;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDescribe1;

  @NonNull
  public final TextView textDescribe2;

  @NonNull
  public final TextView textDescribe3;

  @NonNull
  public final TextView textDescribe4;

  @NonNull
  public final TextView textDescribe5;

  @NonNull
  public final TextView textHospitalName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleCon;

  /**
   * Stores the views passed in by the subclass in final fields marked non-null, so each argument
   * is expected to be a view from this layout; _localFieldCount goes to the base class as the
   * number of observed fields.
   */
  protected ActivitySjjkadddoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageView imageLocate, ConstraintLayout layoutLocate,
      ConstraintLayout main, RecyclerView tb, TextView textAddress, TextView textDescribe1,
      TextView textDescribe2, TextView textDescribe3, TextView textDescribe4,
      TextView textDescribe5, TextView textHospitalName, TextView title,
      ConstraintLayout titleCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageLocate = imageLocate;
    this.layoutLocate = layoutLocate;
    this.main = main;
    this.tb = tb;
    this.textAddress = textAddress;
    this.textDescribe1 = textDescribe1;
    this.textDescribe2 = textDescribe2;
    this.textDescribe3 = textDescribe3;
    this.textDescribe4 = textDescribe4;
    this.textDescribe5 = textDescribe5;
    this.textHospitalName = textHospitalName;
    this.title = title;
    this.titleCon = titleCon;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySjjkadddoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkadddoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding made for
    // it, cast to this type.
    return ViewDataBinding.<ActivitySjjkadddoctorBinding>inflateInternal(inflater, R.layout.activity_sjjkadddoctor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkadddoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkadddoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root view gets no parent layout parameters from a container.
    return ViewDataBinding.<ActivitySjjkadddoctorBinding>inflateInternal(inflater, R.layout.activity_sjjkadddoctor, null, false, component);
  }

  @NonNull
  public static ActivitySjjkadddoctorBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, binding it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySjjkadddoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_sjjkadddoctor, since the base bind call
    // picks the binding class by that layout id.
    return (ActivitySjjkadddoctorBinding) bind(component, view, R.layout.activity_sjjkadddoctor);
  }
}
