/*
 * Gives typed access to the contact-add screen's views and to the ContactAddModel shown there.
 * Instances are created either by inflating that layout or by binding to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding with the same
 * activity_contact_add resource, so callers receive the concrete subclass that the data binding
 * library picks for that layout. The views are fixed at construction, and only the model can
 * change later, through setModel.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.mine.contact.m.ContactAddModel;
import com.suke.widget.SwitchButton;

public abstract class ActivityContactAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnChoose;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final RelativeLayout layoutRelation;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final EditText textPhone;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the model last passed to setModel; it stays null until then, and getModel returns it
   * unchanged.
   */
  @Bindable
  protected ContactAddModel mModel;

  /**
   * Receives views the subclass has already located and stores them; the local field count tells
   * ViewDataBinding how many observable objects the subclass will watch.
   */
  protected ActivityContactAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnChoose, EditText editContent, RelativeLayout layoutRelation, LinearLayout nav,
      SwitchButton switchBtn, EditText textPhone, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.editContent = editContent;
    this.layoutRelation = layoutRelation;
    this.nav = nav;
    this.switchBtn = switchBtn;
    this.textPhone = textPhone;
    this.textTitle = textTitle;
  }

  /**
   * The subclass stores the model and schedules a rebind rather than updating the views at once.
   */
  public abstract void setModel(@Nullable ContactAddModel model);

  @Nullable
  public ContactAddModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless the app
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityContactAddBinding>inflateInternal(inflater, R.layout.activity_contact_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout_ attributes are not applied
    // until a caller adds it to a parent.
    return ViewDataBinding.<ActivityContactAddBinding>inflateInternal(inflater, R.layout.activity_contact_add, null, false, component);
  }

  @NonNull
  public static ActivityContactAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityContactAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the contact-add layout, because the base bind picks the binding
    // class by that layout id before the cast.
    return (ActivityContactAddBinding)bind(component, view, R.layout.activity_contact_add);
  }
}
