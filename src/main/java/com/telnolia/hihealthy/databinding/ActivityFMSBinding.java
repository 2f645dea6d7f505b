/*
 * Holds typed references to the views of R.layout.activity_f_m_s: the add button, the food,
 * medicine and sport buttons with their containers, the search field, the empty-state layout, the
 * slider and the swipeable list. The fields are set once in the constructor. Each static inflate
 * or bind entry point ends in inflateInternal or bind with that layout id, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract; a concrete subclass casts each view from its bindings array and passes it in the
 * constructor's parameter order.
 */
public abstract class ActivityFMSBinding extends ViewDataBinding {
  /**
   * A RoundButton from the XUI widget library, not a platform Button.
   */
  @NonNull
  public final RoundButton btnAdd;

  @NonNull
  public final Button btnFood1;

  @NonNull
  public final Button btnFood2;

  @NonNull
  public final Button btnMedicine1;

  @NonNull
  public final Button btnMedicine2;

  @NonNull
  public final Button btnMedicine3;

  @NonNull
  public final Button btnMedicine4;

  @NonNull
  public final Button btnSport1;

  @NonNull
  public final Button btnSport2;

  @NonNull
  public final Button btnSport3;

  @NonNull
  public final Button btnSport4;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final LinearLayout layoutFood;

  @NonNull
  public final LinearLayout layoutMedicine;

  @NonNull
  public final LinearLayout layoutSport;

  @NonNull
  public final RelativeLayout nav;

  /**
   * Typed as a plain View, so no subclass behaviour is available through this field.
   */
  @NonNull
  public final View slider;

  /**
   * A SwipeRecyclerView list rather than a platform RecyclerView.
   */
  @NonNull
  public final SwipeRecyclerView tb;

  /**
   * The parameter order is fixed: a subclass that passes two views of the same type in swapped
   * order compiles but binds the wrong views.
   */
  protected ActivityFMSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnAdd, Button btnFood1, Button btnFood2, Button btnMedicine1,
      Button btnMedicine2, Button btnMedicine3, Button btnMedicine4, Button btnSport1,
      Button btnSport2, Button btnSport3, Button btnSport4, EditText editSearch,
      RelativeLayout empty, LinearLayout layoutFood, LinearLayout layoutMedicine,
      LinearLayout layoutSport, RelativeLayout nav, View slider, SwipeRecyclerView tb) {
    // _localFieldCount tells the superclass how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnFood1 = btnFood1;
    this.btnFood2 = btnFood2;
    this.btnMedicine1 = btnMedicine1;
    this.btnMedicine2 = btnMedicine2;
    this.btnMedicine3 = btnMedicine3;
    this.btnMedicine4 = btnMedicine4;
    this.btnSport1 = btnSport1;
    this.btnSport2 = btnSport2;
    this.btnSport3 = btnSport3;
    this.btnSport4 = btnSport4;
    this.editSearch = editSearch;
    this.empty = empty;
    this.layoutFood = layoutFood;
    this.layoutMedicine = layoutMedicine;
    this.layoutSport = layoutSport;
    this.nav = nav;
    this.slider = slider;
    this.tb = tb;
  }

  @NonNull
  public static ActivityFMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead,
   * passing {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityFMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_f_m_s under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityFMSBinding>inflateInternal(inflater, R.layout.activity_f_m_s, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFMSBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead, passing
   * {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityFMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the returned root unattached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<ActivityFMSBinding>inflateInternal(inflater, R.layout.activity_f_m_s, null, false, component);
  }

  public static ActivityFMSBinding bind(@NonNull View view) {
    // Attaches to a view that already holds the activity_f_m_s hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead, passing
   * {@code DataBindingUtil.getDefaultComponent()} as the final argument. {@see
   * DataBindingUtil#getDefaultComponent}
   */
  @Deprecated
  public static ActivityFMSBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind with the layout id to this type.
    return (ActivityFMSBinding)bind(component, view, R.layout.activity_f_m_s);
  }
}
