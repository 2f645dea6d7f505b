/*
 * Holds typed references to the views of the fragment_s_j_j_k_mine layout plus a bindable
 * MinePresenter, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. All inflate overloads funnel into ViewDataBinding.inflateInternal, and
 * both bind overloads funnel into the superclass bind; each uses the default component when none
 * is given. Storing the presenter and updating views from it is left to the abstract setPresenter.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment;
import com.telnolia.hihealthy.tools.LWJBaseView;

public abstract class FragmentSJJKMineBinding extends ViewDataBinding {
  public final LWJBaseView bgEditData;

  public final Button btnInfo;

  public final ImageView btnScan;

  public final ImageView btnUpdateLanguage;

  public final CircleImageView iconHead;

  public final ImageView imageNextSjjk;

  public final RelativeLayout layoutDevice;

  public final RelativeLayout layoutModeSwitch;

  public final ConstraintLayout layoutScan;

  public final View redDot;

  public final RecyclerView tb;

  public final TextView textEditData;

  public final TextView textInfo;

  public final TextView textMessageSize;

  public final TextView textName;

  public final TextView textProfile;

  public final View viewBg;

  public final View viewBgInfo;

  /**
   * Null until setPresenter runs; getPresenter returns it unchanged.
   */
  @Bindable
  protected SJJKMineFragment.MinePresenter mPresenter;

  /**
   * Only stores the view references it receives and passes the local field count to the
   * superclass, which tracks that many observable fields.
   */
  protected FragmentSJJKMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LWJBaseView bgEditData, Button btnInfo, ImageView btnScan, ImageView btnUpdateLanguage,
      CircleImageView iconHead, ImageView imageNextSjjk, RelativeLayout layoutDevice,
      RelativeLayout layoutModeSwitch, ConstraintLayout layoutScan, View redDot, RecyclerView tb,
      TextView textEditData, TextView textInfo, TextView textMessageSize, TextView textName,
      TextView textProfile, View viewBg, View viewBgInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgEditData = bgEditData;
    this.btnInfo = btnInfo;
    this.btnScan = btnScan;
    this.btnUpdateLanguage = btnUpdateLanguage;
    this.iconHead = iconHead;
    this.imageNextSjjk = imageNextSjjk;
    this.layoutDevice = layoutDevice;
    this.layoutModeSwitch = layoutModeSwitch;
    this.layoutScan = layoutScan;
    this.redDot = redDot;
    this.tb = tb;
    this.textEditData = textEditData;
    this.textInfo = textInfo;
    this.textMessageSize = textMessageSize;
    this.textName = textName;
    this.textProfile = textProfile;
    this.viewBg = viewBg;
    this.viewBgInfo = viewBgInfo;
  }

  public abstract void setPresenter(@Nullable SJJKMineFragment.MinePresenter presenter);

  @Nullable
  public SJJKMineFragment.MinePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentSJJKMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSJJKMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding built here matches the view fields of this class.
    return ViewDataBinding.<FragmentSJJKMineBinding>inflateInternal(inflater, R.layout.fragment_s_j_j_k_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSJJKMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSJJKMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSJJKMineBinding>inflateInternal(inflater, R.layout.fragment_s_j_j_k_mine, null, false, component);
  }

  public static FragmentSJJKMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSJJKMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass bind result for this layout id to this type; view must be the root of a
    // fragment_s_j_j_k_mine layout.
    return (FragmentSJJKMineBinding)bind(component, view, R.layout.fragment_s_j_j_k_mine);
  }
}
