/*
 * Exposes the views of the activity_lead layout as public final fields: five RelativeLayouts
 * (layout1 to layout5), four skip buttons and five sure buttons. It also holds the LeadPresenter
 * that handles their clicks. The inflate overloads create the layout together with its binding,
 * and bind wraps a view already inflated from it. Each resolves to the concrete binding the
 * library builds for activity_lead. A presenter must be given to setPresenter before button clicks
 * reach any handler, and getPresenter returns the last one stored.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.login.v.LeadActivity;

public abstract class ActivityLeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSkip1;

  @NonNull
  public final ImageButton btnSkip2;

  @NonNull
  public final ImageButton btnSkip3;

  @NonNull
  public final ImageButton btnSkip4;

  @NonNull
  public final ImageButton btnSure1;

  @NonNull
  public final ImageButton btnSure2;

  @NonNull
  public final ImageButton btnSure3;

  @NonNull
  public final ImageButton btnSure4;

  @NonNull
  public final ImageButton btnSure5;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final RelativeLayout layout5;

  @Bindable
  protected LeadActivity.LeadPresenter mPresenter;

  /**
   * Takes the views the subclass has located in a fixed parameter order: four skip buttons, five
   * sure buttons, then five layouts. The subclass passes _localFieldCount as 0 because it observes
   * no fields.
   */
  protected ActivityLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSkip1, ImageButton btnSkip2, ImageButton btnSkip3, ImageButton btnSkip4,
      ImageButton btnSure1, ImageButton btnSure2, ImageButton btnSure3, ImageButton btnSure4,
      ImageButton btnSure5, RelativeLayout layout1, RelativeLayout layout2,
      RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip1 = btnSkip1;
    this.btnSkip2 = btnSkip2;
    this.btnSkip3 = btnSkip3;
    this.btnSkip4 = btnSkip4;
    this.btnSure1 = btnSure1;
    this.btnSure2 = btnSure2;
    this.btnSure3 = btnSure3;
    this.btnSure4 = btnSure4;
    this.btnSure5 = btnSure5;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
  }

  /**
   * Abstract so the subclass can mark its dirty flags and request a rebind whenever the presenter
   * is replaced.
   */
  public abstract void setPresenter(@Nullable LeadActivity.LeadPresenter Presenter);

  @Nullable
  public LeadActivity.LeadPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component installed through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_lead into root, adding it there only when attachToRoot is true; the
    // returned binding already holds every view field.
    return ViewDataBinding.<ActivityLeadBinding>inflateInternal(inflater, R.layout.activity_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root stays detached, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityLeadBinding>inflateInternal(inflater, R.layout.activity_lead, null, false, component);
  }

  public static ActivityLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding class, so the view
    // must be the root of an activity_lead layout.
    return (ActivityLeadBinding)bind(component, view, R.layout.activity_lead);
  }
}
