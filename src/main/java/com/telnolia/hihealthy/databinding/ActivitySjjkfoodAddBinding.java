/*
 * Gives typed access to the views of the activity_sjjkfood_add layout and holds the
 * FoodAddPrensenter used by its bindings. The views are found when one of the static inflate or
 * bind methods hands this layout's id to ViewDataBinding. The concrete subclass then passes them
 * to the constructor, which stores each in a final field. The nav field is itself a binding for a
 * nested layout rather than a plain view, so that layout's views are reached through it. A
 * presenter is attached later through setPresenter, which is declared here and implemented by the
 * subclass.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity;

public abstract class ActivitySjjkfoodAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnReduce;

  @NonNull
  public final Button btnSlot;

  @NonNull
  public final ImageView iconReduce;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LayoutNavBinding nav;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textReduce;

  /**
   * The fields numbered 1 to 4 across upload, uploadCon and uploadPictureCon form four sets that
   * share a number. The constructor keeps that pairing by parameter position only.
   */
  @NonNull
  public final ImageView upload1;

  @NonNull
  public final ImageView upload2;

  @NonNull
  public final ImageView upload3;

  @NonNull
  public final ImageView upload4;

  @NonNull
  public final ConstraintLayout uploadCon1;

  @NonNull
  public final ConstraintLayout uploadCon2;

  @NonNull
  public final ConstraintLayout uploadCon3;

  @NonNull
  public final ConstraintLayout uploadCon4;

  @NonNull
  public final ConstraintLayout uploadPictureCon1;

  @NonNull
  public final ConstraintLayout uploadPictureCon2;

  @NonNull
  public final ConstraintLayout uploadPictureCon3;

  @NonNull
  public final ConstraintLayout uploadPictureCon4;

  @Bindable
  protected SJJKFoodAddActivity.FoodAddPrensenter mPresenter;

  /**
   * The views arrive in the same order as the fields. Many share a type: nine are ConstraintLayout
   * and five are ImageView. Because of that, a wrong order still compiles and silently stores the
   * wrong view in a field.
   */
  protected ActivitySjjkfoodAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, Button btnDate, Button btnReduce, Button btnSlot, ImageView iconReduce,
      ConstraintLayout layoutPhoto, View line, LinearLayout main, LayoutNavBinding nav,
      RecyclerView tb, TextView textClock, TextView textDate, TextView textDuration,
      TextView textReduce, ImageView upload1, ImageView upload2, ImageView upload3,
      ImageView upload4, ConstraintLayout uploadCon1, ConstraintLayout uploadCon2,
      ConstraintLayout uploadCon3, ConstraintLayout uploadCon4, ConstraintLayout uploadPictureCon1,
      ConstraintLayout uploadPictureCon2, ConstraintLayout uploadPictureCon3,
      ConstraintLayout uploadPictureCon4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnDate = btnDate;
    this.btnReduce = btnReduce;
    this.btnSlot = btnSlot;
    this.iconReduce = iconReduce;
    this.layoutPhoto = layoutPhoto;
    this.line = line;
    this.main = main;
    this.nav = nav;
    this.tb = tb;
    this.textClock = textClock;
    this.textDate = textDate;
    this.textDuration = textDuration;
    this.textReduce = textReduce;
    this.upload1 = upload1;
    this.upload2 = upload2;
    this.upload3 = upload3;
    this.upload4 = upload4;
    this.uploadCon1 = uploadCon1;
    this.uploadCon2 = uploadCon2;
    this.uploadCon3 = uploadCon3;
    this.uploadCon4 = uploadCon4;
    this.uploadPictureCon1 = uploadPictureCon1;
    this.uploadPictureCon2 = uploadPictureCon2;
    this.uploadPictureCon3 = uploadPictureCon3;
    this.uploadPictureCon4 = uploadPictureCon4;
  }

  public abstract void setPresenter(@Nullable SJJKFoodAddActivity.FoodAddPrensenter presenter);

  @Nullable
  public SJJKFoodAddActivity.FoodAddPrensenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkfoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfoodAddBinding>inflateInternal(inflater, R.layout.activity_sjjkfood_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkfoodAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfoodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfoodAddBinding>inflateInternal(inflater, R.layout.activity_sjjkfood_add, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_sjjkfood_add. It passes the default
   * component through to the two-argument form.
   */
  public static ActivitySjjkfoodAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkfoodAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns a general binding type.
    return (ActivitySjjkfoodAddBinding)bind(component, view, R.layout.activity_sjjkfood_add);
  }
}
