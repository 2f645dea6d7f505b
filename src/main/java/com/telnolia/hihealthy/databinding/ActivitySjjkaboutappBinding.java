/*
 * Declares the abstract binding for the activity_sjjkaboutapp layout, with fourteen view
 * references and a bindable presenter. Besides a back button and the main LinearLayout, the views
 * form two parallel groups of container, problem text, answer text, up image and line, one
 * prefixed waterProof and one prefixed wear; the wear group has three answer texts. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding, which supplies the concrete
 * subclass. Callers inflate or bind first and then call setPresenter, which the subclass
 * implements.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity;

public abstract class ActivitySjjkaboutappBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView waterProofAnswer;

  @NonNull
  public final ConstraintLayout waterProofCon;

  @NonNull
  public final ImageView waterProofImageUp;

  /**
   * Typed as plain View, so any widget class in the layout will fit here.
   */
  @NonNull
  public final View waterProofLine;

  @NonNull
  public final TextView waterProofProblem;

  @NonNull
  public final TextView wearAnswer1;

  @NonNull
  public final TextView wearAnswer2;

  @NonNull
  public final TextView wearAnswer3;

  @NonNull
  public final ConstraintLayout wearCon;

  @NonNull
  public final ImageView wearImageUp;

  @NonNull
  public final View wearLine;

  @NonNull
  public final TextView wearProblem;

  /**
   * The subclass's setPresenter writes this field; it stays null until then.
   */
  @Bindable
  protected SJJKAboutAppActivity.Presenter mPresenter;

  /**
   * The constructor takes the fourteen views in the same order as the fields and stores each of
   * them unchanged.
   */
  protected ActivitySjjkaboutappBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, LinearLayout main, TextView waterProofAnswer,
      ConstraintLayout waterProofCon, ImageView waterProofImageUp, View waterProofLine,
      TextView waterProofProblem, TextView wearAnswer1, TextView wearAnswer2, TextView wearAnswer3,
      ConstraintLayout wearCon, ImageView wearImageUp, View wearLine, TextView wearProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.main = main;
    this.waterProofAnswer = waterProofAnswer;
    this.waterProofCon = waterProofCon;
    this.waterProofImageUp = waterProofImageUp;
    this.waterProofLine = waterProofLine;
    this.waterProofProblem = waterProofProblem;
    this.wearAnswer1 = wearAnswer1;
    this.wearAnswer2 = wearAnswer2;
    this.wearAnswer3 = wearAnswer3;
    this.wearCon = wearCon;
    this.wearImageUp = wearImageUp;
    this.wearLine = wearLine;
    this.wearProblem = wearProblem;
  }

  public abstract void setPresenter(@Nullable SJJKAboutAppActivity.Presenter presenter);

  @Nullable
  public SJJKAboutAppActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkaboutappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it ends in the same inflateInternal call as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkaboutappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only sets layout
    // parameters.
    return ViewDataBinding.<ActivitySjjkaboutappBinding>inflateInternal(inflater, R.layout.activity_sjjkaboutapp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkaboutappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySjjkaboutappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached.
    return ViewDataBinding.<ActivitySjjkaboutappBinding>inflateInternal(inflater, R.layout.activity_sjjkaboutapp, null, false, component);
  }

  public static ActivitySjjkaboutappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkaboutappBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_sjjkaboutapp layout for the cast to this type to
    // succeed.
    return (ActivitySjjkaboutappBinding)bind(component, view, R.layout.activity_sjjkaboutapp);
  }
}
