/*
 * Gives typed access to the views of the activity_sjjkdevice layout, including the back and stop
 * buttons, three text fields and the RecyclerView tb, and adds static factories that inflate the
 * layout or attach to an already inflated view. The layout declares no binding variables, so the
 * binding offers view lookup only. Every factory passes the layout id to the data binding library,
 * which constructs the concrete subclass, and that subclass fills the seven final fields once.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.LWJBaseBtn;

public abstract class ActivitySjjkdeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LWJBaseBtn btnStop;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView tb;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textRemain;

  @NonNull
  public final TextView textSensor;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount is 0 in the
   * concrete class because nothing observable is tracked.
   */
  protected ActivitySjjkdeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LWJBaseBtn btnStop, LinearLayout main, RecyclerView tb,
      TextView textDate, TextView textRemain, TextView textSensor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnStop = btnStop;
    this.main = main;
    this.tb = tb;
    this.textDate = textDate;
    this.textRemain = textRemain;
    this.textSensor = textSensor;
  }

  /**
   * Uses the default binding component; root provides layout params, and the view is attached only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivitySjjkdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; inflateInternal inflates the layout and returns its
   * binding.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkdeviceBinding>inflateInternal(inflater, R.layout.activity_sjjkdevice, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is detached and has no parent layout params until the
   * caller adds it.
   */
  @NonNull
  public static ActivitySjjkdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkdeviceBinding>inflateInternal(inflater, R.layout.activity_sjjkdevice, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sjjkdevice; the layout id tells the library which
   * binding class to build.
   */
  public static ActivitySjjkdeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkdeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySjjkdeviceBinding)bind(component, view, R.layout.activity_sjjkdevice);
  }
}
