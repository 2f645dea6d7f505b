/*
 * Holds the views of the notification-settings layout and the four values bound to it: a config, a
 * notice model, a list of method strings and a presenter. The constructor fixes twenty-two
 * references, among them nav, which is itself a binding for an included layout. The bindable
 * fields start null and are filled only through the abstract setters a subclass implements, and
 * the getters return whatever was last stored. Static inflate overloads build the tree from
 * R.layout.activity_sjjknotice, and bind attaches to a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKNoticeActivity;
import com.telnolia.hihealthy.sjjk.tools.SwitchButton;

import java.util.List;

public abstract class ActivitySjjknoticeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout glucoseEffectiveEndTime;

  @NonNull
  public final RelativeLayout glucoseEffectiveStartTime;

  @NonNull
  public final RelativeLayout layoutTemp;

  @NonNull
  public final LinearLayout main;

  /**
   * Unlike the other fields, nav is a binding object rather than a view, so the included layout's
   * views and variables are reached through it.
   */
  @NonNull
  public final LayoutNavBinding nav;

  @NonNull
  public final SwitchButton switchEmergency;

  @NonNull
  public final SwitchButton switchGlucose;

  @NonNull
  public final SwitchButton switchRapid;

  @NonNull
  public final SwitchButton switchSensor;

  @NonNull
  public final SwitchButton switchSignal;

  @NonNull
  public final SwitchButton switchTemp;

  @NonNull
  public final TextView textEmergencyFrequency;

  @NonNull
  public final TextView textEmergencyMode;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textMin2;

  @NonNull
  public final TextView textRangeFrequency;

  @NonNull
  public final TextView textRangeMode;

  @NonNull
  public final TextView textRapidMode;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView textTimeEnd;

  @NonNull
  public final TextView textTimeStart;

  /**
   * This field and the three bindable fields below are written only by the subclass's setters;
   * this class just stores them and returns them.
   */
  @Bindable
  protected SJJKConfig mConfig;

  @Bindable
  protected SJJKNoticeModel mModel;

  /**
   * Null until setMethodArr runs; getMethodArr then returns whichever list was last given.
   */
  @Bindable
  protected List<String> mMethodArr;

  @Bindable
  protected SJJKNoticeActivity.Presenter mPresenter;

  protected ActivitySjjknoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout glucoseEffectiveEndTime, RelativeLayout glucoseEffectiveStartTime,
      RelativeLayout layoutTemp, LinearLayout main, LayoutNavBinding nav,
      SwitchButton switchEmergency, SwitchButton switchGlucose, SwitchButton switchRapid,
      SwitchButton switchSensor, SwitchButton switchSignal, SwitchButton switchTemp,
      TextView textEmergencyFrequency, TextView textEmergencyMode, TextView textMax, TextView textMin,
      TextView textMin2, TextView textRangeFrequency, TextView textRangeMode, TextView textRapidMode,
      TextView textTemp, TextView textTimeEnd, TextView textTimeStart) {
    // The local field count goes to the base class unchanged and sets how many observable fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.glucoseEffectiveEndTime = glucoseEffectiveEndTime;
    this.glucoseEffectiveStartTime = glucoseEffectiveStartTime;
    this.layoutTemp = layoutTemp;
    this.main = main;
    this.nav = nav;
    this.switchEmergency = switchEmergency;
    this.switchGlucose = switchGlucose;
    this.switchRapid = switchRapid;
    this.switchSensor = switchSensor;
    this.switchSignal = switchSignal;
    this.switchTemp = switchTemp;
    this.textEmergencyFrequency = textEmergencyFrequency;
    this.textEmergencyMode = textEmergencyMode;
    this.textMax = textMax;
    this.textMin = textMin;
    this.textMin2 = textMin2;
    this.textRangeFrequency = textRangeFrequency;
    this.textRangeMode = textRangeMode;
    this.textRapidMode = textRapidMode;
    this.textTemp = textTemp;
    this.textTimeEnd = textTimeEnd;
    this.textTimeStart = textTimeStart;
  }

  /**
   * The subclass implements this setter; getConfig only reads mConfig, so it returns null until a
   * config is set.
   */
  public abstract void setConfig(@Nullable SJJKConfig config);

  @Nullable
  public SJJKConfig getConfig() {
    return mConfig;
  }

  public abstract void setModel(@Nullable SJJKNoticeModel model);

  @Nullable
  public SJJKNoticeModel getModel() {
    return mModel;
  }

  public abstract void setMethodArr(@Nullable List<String> methodArr);

  @Nullable
  public List<String> getMethodArr() {
    return mMethodArr;
  }

  /**
   * The same holds for the presenter: getPresenter reads mPresenter and returns null before
   * setPresenter runs.
   */
  public abstract void setPresenter(@Nullable SJJKNoticeActivity.Presenter presenter);

  @Nullable
  public SJJKNoticeActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjknoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjknoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<ActivitySjjknoticeBinding>inflateInternal(inflater, R.layout.activity_sjjknotice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjknoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjknoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivitySjjknoticeBinding>inflateInternal(inflater, R.layout.activity_sjjknotice, null, false, component);
  }

  public static ActivitySjjknoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjknoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from activity_sjjknotice and casts it to this type.
    return (ActivitySjjknoticeBinding)bind(component, view, R.layout.activity_sjjknotice);
  }
}
