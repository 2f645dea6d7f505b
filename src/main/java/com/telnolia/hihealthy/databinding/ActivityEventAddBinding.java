/*
 * Declares typed fields for the activity_event_add data-binding layout plus two bindable
 * variables, an EventModel and an int type. The views are a delete button, two EditTexts, five
 * ImageViews, six RelativeLayouts, a LinearLayout and four TextViews, all final and set in the
 * protected constructor. The factory methods pass R.layout.activity_event_add to ViewDataBinding,
 * and those without a component use DataBindingUtil.getDefaultComponent(). The setters for the two
 * variables are abstract, while the getters just read the protected fields.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.event.m.EventModel;

public abstract class ActivityEventAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editUnit;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconSel1;

  @NonNull
  public final ImageView iconSel2;

  @NonNull
  public final ImageView iconSel3;

  @NonNull
  public final ImageView iconSel4;

  @NonNull
  public final RelativeLayout layoutEmoji1;

  @NonNull
  public final RelativeLayout layoutEmoji2;

  @NonNull
  public final RelativeLayout layoutEmoji3;

  @NonNull
  public final RelativeLayout layoutEmoji4;

  @NonNull
  public final RelativeLayout layoutMedicine;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textHint1;

  @NonNull
  public final TextView textHint2;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textType;

  @Bindable
  protected EventModel mModel;

  /**
   * Starts at 0, the int field default. getType returns it as stored.
   */
  @Bindable
  protected int mType;

  /**
   * The superclass call comes first, then the nineteen view references in parameter order. The two
   * bindable fields are not set here.
   */
  protected ActivityEventAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, EditText editDesc, EditText editUnit, ImageView iconNext,
      ImageView iconSel1, ImageView iconSel2, ImageView iconSel3, ImageView iconSel4,
      RelativeLayout layoutEmoji1, RelativeLayout layoutEmoji2, RelativeLayout layoutEmoji3,
      RelativeLayout layoutEmoji4, RelativeLayout layoutMedicine, RelativeLayout layoutTime,
      LinearLayout nav, TextView textHint1, TextView textHint2, TextView textTotal,
      TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.editDesc = editDesc;
    this.editUnit = editUnit;
    this.iconNext = iconNext;
    this.iconSel1 = iconSel1;
    this.iconSel2 = iconSel2;
    this.iconSel3 = iconSel3;
    this.iconSel4 = iconSel4;
    this.layoutEmoji1 = layoutEmoji1;
    this.layoutEmoji2 = layoutEmoji2;
    this.layoutEmoji3 = layoutEmoji3;
    this.layoutEmoji4 = layoutEmoji4;
    this.layoutMedicine = layoutMedicine;
    this.layoutTime = layoutTime;
    this.nav = nav;
    this.textHint1 = textHint1;
    this.textHint2 = textHint2;
    this.textTotal = textTotal;
    this.textType = textType;
  }

  /**
   * Abstract, so the behaviour comes from the instance that inflate or bind returns. null is an
   * allowed argument.
   */
  public abstract void setModel(@Nullable EventModel model);

  @Nullable
  public EventModel getModel() {
    return mModel;
  }

  /**
   * Abstract like setModel. The value is a plain int, and no range is checked here.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  @NonNull
  public static ActivityEventAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with a non-null root and attachToRoot
    // false, only layout params are taken.
    return ViewDataBinding.<ActivityEventAddBinding>inflateInternal(inflater, R.layout.activity_event_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEventAddBinding>inflateInternal(inflater, R.layout.activity_event_add, null, false, component);
  }

  public static ActivityEventAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id, so the view must be a root inflated from
    // activity_event_add.
    return (ActivityEventAddBinding)bind(component, view, R.layout.activity_event_add);
  }
}
