/*
 * Holds typed references to the views of the activity_sjjkinterpret layout and a presenter slot,
 * and offers static factories that either inflate that layout or bind a view that already holds
 * it. Every factory ends in ViewDataBinding with the resource R.layout.activity_sjjkinterpret, so
 * the object returned is the concrete subclass that the data binding library registers for that
 * layout. setPresenter is left abstract so that subclass decides what storing a presenter does to
 * the views.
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
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity;

public abstract class ActivitySjjkinterpretBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView indexRe;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView wearAnswer1;

  @NonNull
  public final TextView wearAnswer2;

  @NonNull
  public final TextView wearAnswer3;

  @NonNull
  public final TextView wearAnswer4;

  @NonNull
  public final TextView wearAnswer5;

  @NonNull
  public final ConstraintLayout wearCon;

  @NonNull
  public final ImageView wearImageUp;

  @NonNull
  public final View wearLine;

  @NonNull
  public final TextView wearProblem;

  @Bindable
  protected SJJKInterpretActivity.Presenter mPresenter;

  /**
   * The view arguments arrive already found and cast by the subclass; because the fields are
   * final, the set of views is fixed for the life of the binding.
   */
  protected ActivitySjjkinterpretBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageView indexRe, LinearLayout main, TextView wearAnswer1,
      TextView wearAnswer2, TextView wearAnswer3, TextView wearAnswer4, TextView wearAnswer5,
      ConstraintLayout wearCon, ImageView wearImageUp, View wearLine, TextView wearProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.indexRe = indexRe;
    this.main = main;
    this.wearAnswer1 = wearAnswer1;
    this.wearAnswer2 = wearAnswer2;
    this.wearAnswer3 = wearAnswer3;
    this.wearAnswer4 = wearAnswer4;
    this.wearAnswer5 = wearAnswer5;
    this.wearCon = wearCon;
    this.wearImageUp = wearImageUp;
    this.wearLine = wearLine;
    this.wearProblem = wearProblem;
  }

  public abstract void setPresenter(@Nullable SJJKInterpretActivity.Presenter presenter);

  @Nullable
  public SJJKInterpretActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkinterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkinterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, only when attachToRoot is true, also becomes the
    // parent of the inflated view.
    return ViewDataBinding.<ActivitySjjkinterpretBinding>inflateInternal(inflater, R.layout.activity_sjjkinterpret, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkinterpretBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkinterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkinterpretBinding>inflateInternal(inflater, R.layout.activity_sjjkinterpret, null, false, component);
  }

  /**
   * Binds to a view tree that already holds this layout instead of inflating a new one.
   */
  public static ActivitySjjkinterpretBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkinterpretBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view was inflated from activity_sjjkinterpret, because the
    // lookup is keyed on that layout resource.
    return (ActivitySjjkinterpretBinding)bind(component, view, R.layout.activity_sjjkinterpret);
  }
}
